/*
 * Shows one page of a carousel: a single highlight item with an image, a tag line, a title and a
 * description. The caller must fill the public fields destaqueObj, listener and position before
 * the fragment starts. onCreateView only inflates the layout, and onStart binds the item and sends
 * taps on the image to the listener with this page's position. When destaqueObj is null, the
 * layout stays unbound.
 */
package com.garvafen.esporteinterativo3.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvafen.esporteinterativo3.R;
import com.garvafen.esporteinterativo3.helpers.FragmentsManager;
import com.garvafen.esporteinterativo3.listener.CarroseulListener;
import com.garvafen.esporteinterativo3.obj.DestaqueObj;
import com.garvafen.esporteinterativo3.utils.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewCarroseulFragment extends FragmentsManager {

    private View view;
    public DestaqueObj destaqueObj;
    public CarroseulListener listener;
    public int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.item_destaque, container, false);

        return view;
    }
    /**
     * Binding happens in onStart rather than in onCreateView. It therefore repeats each time the
     * fragment starts, reloading the image and attaching the click listener again.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (destaqueObj != null) {
            ImageView destaqueBackground = (ImageView) view.findViewById(R.id.img_destaque);
            TextView txtAoVivo = (TextView) view.findViewById(R.id.txt_destaque_vivo);
            TextView txtTitle = (TextView) view.findViewById(R.id.txt_destaque_titulo);
            TextView txtDesc = (TextView) view.findViewById(R.id.txt_destaque_descricao);

            ImageLoader.getInstance().displayImage(destaqueObj.getImagem(), destaqueBackground, Utils.getDefaultImageOptions());
            txtAoVivo.setText(destaqueObj.getChapeu());
            // The underline flag is OR-ed into the existing paint flags, so flags already set on
            // the text keep working.
            txtAoVivo.setPaintFlags(txtAoVivo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtTitle.setText(destaqueObj.getTitulo());
            txtDesc.setText(destaqueObj.getDescricao());

            // The click handler calls listener directly, so listener must be set whenever
            // destaqueObj is non-null.
            destaqueBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickCarroseulItem(position);
                }
            });
        }
    }
}
