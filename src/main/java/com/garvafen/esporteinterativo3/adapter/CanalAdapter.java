/*
 * Adapts an array of CanalObj entries into list rows, each row inflated fresh from item_canal. For
 * each channel, getView picks a badge text, a description and a background image from the
 * channel's programacao when one is present, and falls back to the channel's own fields otherwise.
 * Images are loaded through the shared ImageLoader instance, using Utils.getDefaultImageOptions
 * for both background and logo. Row ids are simply the array index.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.obj.CanalObj;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CanalAdapter extends BaseAdapter{

    private CanalObj[] canais;
    private LayoutInflater inflater;

    public CanalAdapter(Context context, CanalObj[] canais){
        this.canais = canais;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The channel array must be non-null; its length is the row count.
        return canais.length;
    }

    @Override
    public CanalObj getItem(int i) {
        return canais[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View v, ViewGroup vg) {

        CanalObj canal = getItem(i);

        View itemCanal = inflater.inflate(R.layout.item_canal, null);

        TextView tipoTransmissao = (TextView)itemCanal.findViewById(R.id.txtTpTransmissao);

        // The badge starts hidden, so it stays hidden when neither branch below applies.
        tipoTransmissao.setVisibility(View.GONE);

        // A live programacao wins over the on-air flag: a channel with both set shows "AO VIVO",
        // never "NO AR".
        if(canal.getProgramacao() != null && canal.getProgramacao().getAo_vivo()) {
            tipoTransmissao.setVisibility(View.VISIBLE);
            tipoTransmissao.setText("AO VIVO");
        } else if(canal.isNo_ar()) {
            tipoTransmissao.setVisibility(View.VISIBLE);
            tipoTransmissao.setText("NO AR");
        }

        TextView descricao = (TextView)itemCanal.findViewById(R.id.txtDescricaoCanal);

        // The programacao title takes precedence over the channel name; if both are empty per
        // Utils.ehVazio, the text view keeps whatever the layout defines.
        if(canal.getProgramacao() != null && !Utils.ehVazio(canal.getProgramacao().getTitulo())){
            descricao.setText(canal.getProgramacao().getTitulo());
        }else if(!Utils.ehVazio(canal.getNome())) {
            descricao.setText(canal.getNome());
        }

        ImageView bgCanal = (ImageView)itemCanal.findViewById(R.id.img_canal_bg);

        // Without a programacao image, the channel's placeholder is loaded into the background
        // instead.
        if(canal.getProgramacao() != null && !Utils.ehVazio(canal.getProgramacao().getImagem())) {

            ImageLoader.getInstance().displayImage(canal.getProgramacao().getImagem(), bgCanal, Utils.getDefaultImageOptions());

        } else {

            ImageLoader.getInstance().displayImage(canal.getPlaceholder(), bgCanal, Utils.getDefaultImageOptions());

        }

        ImageView logoCanal = (ImageView)itemCanal.findViewById(R.id.img_canal_logo);

        // The logo is loaded from the channel regardless of any programacao.
        ImageLoader.getInstance().displayImage(canal.getLogo(), logoCanal, Utils.getDefaultImageOptions());

        return itemCanal;
    }
}
