/*
 * Lists VideoObj entries as rows inflated from item_videos, showing each video's title and loading
 * its image through ImageLoader. The array goes both to ArrayAdapter, which supplies the row
 * count, and to a field read by getItem. getItem returns null past the array's end, and getView
 * then leaves that row unfilled.
 */
package com.garvafen.esporteinterativo3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.obj.VideoObj;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class VideosAdapter extends ArrayAdapter<VideoObj> {

    private VideoObj[] videos;
    private LayoutInflater mInflater;

    public  VideosAdapter(Context context, VideoObj[] videos) {
        // The array handed to super backs getCount, so the row count equals videos.length.
        super(context, R.layout.item_videos, videos);
        this.mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.videos = videos;
    }

    @Override
    public VideoObj getItem(int position) {
        // With 3 videos, position 3 or above returns null instead of throwing.
        return videos.length <= position ? null : videos[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = mInflater.inflate(R.layout.item_videos, parent, false);

        ImageView bg = (ImageView) v.findViewById(R.id.img_video);
        TextView titulo = (TextView) v.findViewById(R.id.txt_titulo_video);

        VideoObj obj = getItem(position);

        if(obj != null){

            // An empty title leaves the text view with the layout's own text.
            if(!Utils.ehVazio(obj.getTitulo())) {
                titulo.setText(obj.getTitulo().toString());
            }

            ImageLoader.getInstance().displayImage(obj.getImagem(), bg,  Utils.getDefaultImageOptions());
        }



        return v;
    }
}
