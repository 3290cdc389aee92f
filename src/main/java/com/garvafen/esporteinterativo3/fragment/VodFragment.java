/*
 * Shows a video category screen, reusing the HomeManager section builders. onStart reads the
 * arguments: "categoria_object" as the toolbar title and "home_object" as an int category id. A
 * valid id triggers a CategoriaRequest, and missing arguments show the error view. Each successful
 * response rebuilds all six sections from scratch, sets the analytics screen name from the
 * category name, and sets the title from that name when no title came in the arguments.
 */
package com.garvafen.esporteinterativo3.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvafen.esporteinterativo3.view.activity.login.LoginActivity;
import com.gardelio.core.domain.HomeModel;
import com.garvafen.esporteinterativo3.helpers.HomeManager;
import com.garvafen.esporteinterativo3.listener.Listeners;
import com.garvafen.esporteinterativo3.requests.CategoriaRequest;
import com.garvafen.esporteinterativo3.utils.AlertUtil;
import com.garvafen.esporteinterativo3.utils.Utils;

public class VodFragment extends HomeManager {

    /**
     * The value -1 means no category id; it is both the default and the sentinel checked in
     * onStart.
     */
    private int vod_id = -1;
    private String title = null;

    @Override
    public void onStart() {
        super.onStart();

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("categoria_object", null);

            if (title != null) {
                getToolbar().setTitle(title);
            }



            // If the key is missing, getInt returns -1, so no request is sent and the progress
            // state is left unchanged.
            vod_id = bundle.getInt("home_object", -1);
            if(vod_id != -1){
                callService();
            }

        } else {
            progress.setVisibility(View.GONE);
            showError();
        }

    }

    /**
     * The progress indicator is shown whenever enviar returns true, regardless of cached data.
     * This override does not call the superclass step.
     */
    @Override
    protected void callService() {
        CategoriaRequest request = new CategoriaRequest(getActivity(), new Listeners.HomeListener() {
            @Override
            public void onSuccess(HomeModel obj) {
                progress.setVisibility(View.GONE);

                home = obj;
                initVideoView(view, obj);

                if (!Utils.ehVazio(obj.getNome())) {

                    analyticsEventos.setScreenName("Categoria - " + obj.getNome());

                    // A title from the arguments takes precedence; the category name is used only
                    // when none was given.
                    if (title == null)
                        getToolbar().setTitle(obj.getNome());
                }
            }

            @Override
            public void onFailure(String error, boolean userUnauthorized) {
                progress.setVisibility(View.GONE);
                if (userUnauthorized) {
                    AlertUtil.showDialogAlertMsg(getActivity(), error, new AlertUtil.AlertListenerDouble() {
                        @Override
                        public void onClickPositive() {
                            callService();
                        }

                        @Override
                        public void onClickNegative() {
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(i);
                        }
                    });
                } else if (data.homeDataIsNull()) {
                    showError();
                }
            }
        }, String.valueOf(vod_id));

        if (request.enviar()) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This does nothing when the fragment is not attached. Otherwise it rebuilds all six sections
     * from the given model on every call, without comparing against previous content.
     */
    private void initVideoView(View view, HomeModel videoData) {
        if (isAdded()) {
            home = videoData;
            initCarrosuel(view, home.getDestaques());
            initCanais(view, home.getChannels());
            initEventos(view, home.getProximos_eventos());
            initJogos(view, home.getJogos_ao_vivo());
            initVideosGratis(view, home.getRecentVideos());
            initMaisVideos(view, home.getMostSeenVideos());
        }
    }

}
