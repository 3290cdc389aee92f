/*
 * Shows search results, one row per VODVideoModel, inflating item_resultado_pesquisa for each. The
 * title and description come from the model's HTML fields and are rendered as styled text through
 * Html.fromHtml. Row ids are the array positions.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.VODVideoModel;

public class PesquisaAdapter extends BaseAdapter {

    private VODVideoModel[] resultados;
    private LayoutInflater inflater;

    public PesquisaAdapter(Context context, VODVideoModel[] resultados) {
        this.resultados = resultados;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The results array must be non-null; an empty array gives an empty list.
        return resultados.length;
    }

    @Override
    public VODVideoModel getItem(int position) {
        return resultados[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View layout = inflater.inflate(R.layout.item_resultado_pesquisa, null);

        VODVideoModel obj = getItem(position);

        TextView txtTitulo = (TextView)layout.findViewById(R.id.txtTituloPesquisa);
        // Html.fromHtml turns the markup in the title into styled spans instead of showing the raw
        // tags.
        txtTitulo.setText(Html.fromHtml(obj.getHtml_titulo()));

        TextView txtDescricao = (TextView)layout.findViewById(R.id.txtDescricaoPesquisa);
        // The description goes through the same conversion.
        txtDescricao.setText(Html.fromHtml(obj.getHtml_descricao()));

        return layout;
    }
}
