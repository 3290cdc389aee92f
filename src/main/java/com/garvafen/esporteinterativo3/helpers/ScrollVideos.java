/*
 * Fills a given LinearLayout with up to 20 video rows from an array and reports taps by index to a
 * ClickVideoListener. addInView must be called before populatelayout, which adds into that layout;
 * getVideo maps a reported index back to its model.
 */
package com.garvafen.esporteinterativo3.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.gardelio.core.domain.VODVideoModel;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ScrollVideos {

	private LinearLayout layout;
	private Context ctx;
	private VODVideoModel[] videos;
	private ClickVideoListener listener;


	public ScrollVideos(Context ctx, VODVideoModel[] videos, ClickVideoListener listener) {
		this.videos = videos;
		this.ctx = ctx;
		this.listener = listener;
	}
	
	public void addInView(LinearLayout layout) {
		this.layout = layout;
	}

	public VODVideoModel getVideo(int position) {
		return videos[position];
	}

	/**
	 * Caps the rows at 20: 35 videos give 20 rows, 7 give 7. Each call appends rows without
	 * clearing the layout first.
	 */
	public void populatelayout() {
		int tamanho = 0;

		if(videos.length > 20) {
			tamanho = 20;
		} else {
			tamanho = videos.length;
		}

		for(int i =0; i< tamanho  ;i++){

			VODVideoModel video = getVideo(i);

			RelativeLayout featureLayout = (RelativeLayout) View.inflate(ctx, R.layout.item_videos, null);
			ImageView bg = (ImageView)featureLayout.findViewById(R.id.img_video);
			TextView titulo = (TextView)featureLayout.findViewById(R.id.txt_titulo_video);
			// The title is set only when non-empty, so an empty one keeps the row layout's default
			// text.
			if(!Utils.ehVazio(video.getTitulo()))
			titulo.setText(video.getTitulo().toString());
			ImageLoader.getInstance().displayImage(video.getImagem(), bg, Utils.getDefaultImageOptions());
			// Copied to a final local so each click listener reports its own row index, which
			// matches the array position getVideo reads.
			final int position = i;

			featureLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					listener.onClickVideo(position);

				}
			});

			layout.addView(featureLayout);
		}
		
	}


	public interface ClickVideoListener {
		public void onClickVideo(int posicao);
	}

}
