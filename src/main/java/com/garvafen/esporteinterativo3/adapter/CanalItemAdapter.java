/*
 * Turns a list of ItemCanalObj into list rows, where each row is a container filled with one
 * sub-view per programacao of that channel. getView inflates item_list_programacao, then inflates
 * an itemprogramacao view for each entry, sets its time, title and description, and appends it to
 * the lyScrollProgramacao layout. The sub-views are appended in list order, so the first
 * programacao appears first.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.obj.ItemCanalObj;
import com.garvafen.esporteinterativo3.obj.ItemProgramacaoObj;

import java.util.List;

public class CanalItemAdapter extends BaseAdapter {
    private List<ItemCanalObj> canais;
    private LayoutInflater inflater;
    /**
     * Kept for View.inflate when building each programacao sub-view.
     */
    private Context context;

    public CanalItemAdapter(Context context, List<ItemCanalObj> canais) {
        this.canais = canais;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return canais.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the ItemCanalObj at index i, typed as Object as BaseAdapter declares.
        return canais.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View layoutProgramacao = inflater.inflate(R.layout.item_list_programacao, null);

        LinearLayout linearLayout = (LinearLayout)layoutProgramacao.findViewById(R.id.lyScrollProgramacao);

        // A channel with an empty programacao list yields a row whose container holds no children.
        for(int x = 0; x < canais.get(i).getProgramacoes().size(); x++) {

                ItemProgramacaoObj programacao = canais.get(i).getProgramacoes().get(x);

                // Each entry gets its own freshly inflated view, because one view can be added to
                // only one parent.
                LinearLayout newView = (LinearLayout) View.inflate(context, R.layout.itemprogramacao, null);

                TextView txtHorario = (TextView) newView.findViewById(R.id.txtProgramacaoHorario);

                txtHorario.setText(programacao.getHorario());

                TextView txtTitulo = (TextView) newView.findViewById(R.id.txtProgramacaoTitulo);

                txtTitulo.setText(programacao.getTitulo());

                TextView txtDescricao = (TextView) newView.findViewById(R.id.txtProgramacaoDescricao);

                txtDescricao.setText(programacao.getDescricao());

                linearLayout.addView(newView);

        }

        return layoutProgramacao;
    }
}
