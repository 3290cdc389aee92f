/*
 * Fills a watch-now row from a VODVideoModel with its title, description and an image loaded
 * through ImageLoader with the shared default options.
 */
package com.garvafen.esporteinterativo3.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.utils.Utils
import com.nostra13.universalimageloader.core.ImageLoader
import com.gardelio.core.domain.VODVideoModel

class WatchNowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun setup(vodVideoModel: VODVideoModel) {
        // Views are looked up again on every setup call rather than cached in the holder.
        val vodTitle: TextView = itemView.findViewById(R.id.vodTitle) as TextView
        vodTitle.text = vodVideoModel.titulo
        val vodSubTitle: TextView = itemView.findViewById(R.id.vodSubTitle) as TextView
        vodSubTitle.text = vodVideoModel.descricao
        val imageVideoAlsoWatch: ImageView = itemView.findViewById(R.id.imageVideoAlsoWatch) as ImageView

        // getImagem supplies the image source passed to the loader.
        ImageLoader.getInstance().displayImage(vodVideoModel.getImagem(), imageVideoAlsoWatch, Utils.getDefaultImageOptions())
    }
}
