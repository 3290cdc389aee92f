/*
 * Serves one ViewPager page per EventoObj, each a view inflated from item_evento that shows the
 * event's time, name and channel. instantiateItem adds the view to the container and returns the
 * view itself as the page key. isViewFromObject matches a page by that identity, and destroyItem
 * removes the same view again.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.obj.EventoObj;

public class EventoPagerAdapter extends PagerAdapter{

    private EventoObj[] eventos;

    public EventoPagerAdapter(EventoObj[] eventos) {
        this.eventos = eventos;
    }

    /**
     * Throws for an index outside the array; the pager only asks for indexes below getCount.
     */
    public EventoObj getEvento(int index){
        return eventos[index];
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The page is inflated without a parent and then added by hand below, as PagerAdapter
        // requires.
        View itemView = inflater.inflate(R.layout.item_evento, null);

        TextView txtHorario = (TextView) itemView.findViewById(R.id.txt_evento_horario);
        TextView txtNome = (TextView) itemView.findViewById(R.id.txt_evento_nome);
        TextView txtCanal = (TextView) itemView.findViewById(R.id.txt_evento_canal);

        EventoObj evento = getEvento(position);
        txtHorario.setText(evento.getHorario());
        txtNome.setText(evento.getNome());
        txtCanal.setText(evento.getCanal());

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is cast to LinearLayout, so the root of item_evento has to be a LinearLayout for
        // removal to succeed.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // A null array gives a pager with no pages rather than failing.
        return eventos == null ? 0 : eventos.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
