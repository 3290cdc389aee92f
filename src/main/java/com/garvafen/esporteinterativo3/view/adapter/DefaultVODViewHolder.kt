/*
 * Binds one VOD video model into a list row by filling the title, subtitle and image views, with
 * the image loaded through Universal Image Loader using the app's default display options.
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

class DefaultVODViewHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView) {

    fun setup(vodVideoModel: VODVideoModel) {
        // The views are looked up again on every bind instead of being kept in fields.
        val title: TextView = itemView.findViewById(R.id.vodTitle)
        val subTitle: TextView = itemView.findViewById(R.id.vodSubTitle)
        val image: ImageView = itemView.findViewById(R.id.imageVideoAlsoWatch)

        title.text = vodVideoModel.titulo
        subTitle.text = vodVideoModel.descricao

        ImageLoader.getInstance().displayImage(vodVideoModel.imagem, image, Utils.getDefaultImageOptions())
    }

}
