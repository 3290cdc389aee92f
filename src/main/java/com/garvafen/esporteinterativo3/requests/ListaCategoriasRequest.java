package com.garvafen.esporteinterativo3.requests;

import android.content.Context;

import com.google.gson.Gson;
import com.gardelio.core.domain.CategoriesModel;
import com.gardelio.core.domain.DefaultRest;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.rest.CoreComm;
import com.garvafen.esporteinterativo3.rest.ICallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListaCategoriasRequest extends CoreComm {


    /**
     * GET categorias/. The object and array forms are both deserialized straight into
     * CategoriesModel, with no wrapping step.
     */
    public ListaCategoriasRequest(Context ctx, final Listeners.CategoriasListener listener) {
        super(ctx, RequestType.GET, "categorias/", new ICallback() {

            @Override
            public void onSuccess(JSONObject response) {
                Gson gson = new Gson();

                CategoriesModel obj = gson.fromJson(response.toString(), CategoriesModel.class);
                listener.onSuccess(obj);
            }

            @Override
            public void onSuccess(JSONArray response) {
                Gson gson = new Gson();

                // The array text is passed as is, so CategoriesModel must accept a top-level JSON
                // array.
                CategoriesModel obj = gson.fromJson(response.toString(), CategoriesModel.class);
                listener.onSuccess(obj);
            }

            @Override
            public void onFailure(String errorString, boolean userUnauthorized) {
                // userUnauthorized is forwarded alongside the message.
                listener.onFailure(errorString, userUnauthorized);
            }
        });
    }

    @Override
    public boolean enviar(DefaultRest obj) {

        return super.enviar();

    }
}
