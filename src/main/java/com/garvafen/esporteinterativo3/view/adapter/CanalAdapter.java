/*
 * Supplies channel rows for an AdapterView from a fixed array of ChannelModel. Each row shows a
 * live or on-air badge, a caption, a background image and a logo, and the images load through the
 * shared ImageLoader. Item ids are simply the array positions.
 */
package com.garvafen.esporteinterativo3.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gardelio.core.domain.ChannelModel;

public class CanalAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private ChannelModel[] canais;
	public CanalAdapter(Context context, ChannelModel[] canais){
		this.canais = canais;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		return canais.length;
	}

	@Override
	public ChannelModel getItem(int position) {
		return canais[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ChannelModel canal = getItem(position);

		// Each call inflates a fresh row and ignores convertView, so nothing from an earlier row
		// carries over and each view starts from the layout defaults.
		View view = inflater.inflate(R.layout.item_canal, null);

		TextView txtTpTransmissao = view.findViewById(R.id.txtTpTransmissao);
		// The badge stays hidden unless one of the cases below applies. The schedule's live flag
		// wins over the channel's on-air flag, so a live programme on an on-air channel shows "AO
		// VIVO".
		txtTpTransmissao.setVisibility(View.GONE);
		if(canal.getProgramacao() != null && canal.getProgramacao().getAo_vivo()){
			txtTpTransmissao.setVisibility(View.VISIBLE);
			txtTpTransmissao.setText("AO VIVO");
		}else if(canal.isNo_ar()){
			txtTpTransmissao.setVisibility(View.VISIBLE);
			txtTpTransmissao.setText("NO AR");
		}

		TextView txtDescricaoCanal = view.findViewById(R.id.txtDescricaoCanal);
		// The caption prefers the programme title and falls back to the channel name. If both are
		// empty, the text stays as inflated.
		if (canal.getProgramacao() != null && !Utils.isStringEmpty(canal.getProgramacao().getTitulo())) {
			txtDescricaoCanal.setText(canal.getProgramacao().getTitulo());
		} else if (!Utils.isStringEmpty(canal.getNome())) {
			txtDescricaoCanal.setText(canal.getNome());
		}

		ImageView imgBackground = view.findViewById(R.id.img_canal_bg);
		// The background uses the programme image when there is one, otherwise the channel's
		// placeholder.
		if (canal.getProgramacao() != null && !Utils.isStringEmpty(canal.getProgramacao().getImagem())) {
			ImageLoader.getInstance().displayImage(canal.getProgramacao().getImagem(), imgBackground, Utils.getDefaultImageOptions());
		} else {
			ImageLoader.getInstance().displayImage(canal.getPlaceholder(), imgBackground, Utils.getDefaultImageOptions());
		}

		ImageView imgLogo = view.findViewById(R.id.img_canal_logo);
		ImageLoader.getInstance().displayImage(canal.getLogo(), imgLogo, Utils.getDefaultImageOptions());

		return view;
	}

}
