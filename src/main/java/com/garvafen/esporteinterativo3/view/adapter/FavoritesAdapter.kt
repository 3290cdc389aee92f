/*
 * Lists the user's favorite videos and shows a single placeholder row when the list is empty. The
 * row type, the count and the binding all read the same source list, so the placeholder appears
 * only while that list has no items. Each item row shows a thumbnail, title and description, plus
 * a lock icon chosen from the video's access level and the login and premium flags in preferences.
 * Tapping the favorite icon removes the row from the local list before the callback is told, and
 * tapping the row reports a click.
 */
package com.garvafen.esporteinterativo3.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.Utils
import com.nostra13.universalimageloader.core.ImageLoader
import com.gardelio.core.domain.FavoriteVideoModel
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.interactor.FavoriteUseCase
import javax.inject.Inject

class FavoritesAdapter(var source: ArrayList<FavoriteVideoModel>, val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private val TYPE_EMPTY = 0
        private val TYPE_ITEM = 1
    }

    interface Callback {
        fun onItemClick(favorite: FavoriteVideoModel)
        fun onRemoveFavorite(favorite: FavoriteVideoModel)
    }

    /**
     * The application's injection component fills this in init, so it is set once the constructor
     * returns.
     */
    @Inject
    lateinit var favoriteUseCase: FavoriteUseCase

    init {
        EsporteInterativoApplication.get().component.inject(this)
    }

    /**
     * The type depends on the whole list, not on the position: with no items the single row is the
     * placeholder, and otherwise every row is an item.
     */
    override fun getItemViewType(position: Int): Int {
        return if(source.isEmpty()) {
            TYPE_EMPTY
        } else {
            TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vh_favorites_empty, parent, false)
            EmptyHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.vh_video_list_holder, parent, false)
            ItemHolder(itemView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder holder has nothing to bind.
        if (holder is ItemHolder) {
            holder.setup(source[position])
        }
    }

    override fun getItemCount(): Int {
        // An empty list still shows a single "no favorites" row
        return if(source.isEmpty()) {
            1
        } else {
            source.size
        }
    }

    /**
     * Only the list reference is replaced, so later removals made from the favorite icon change
     * the caller's list too.
     */
    fun onNewData(source: ArrayList<FavoriteVideoModel>) {
        this.source = source
        notifyDataSetChanged()
    }

    private class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mImageVideo: ImageView = itemView.findViewById(R.id.imageVideo)
        private val mImageFavorite: ImageView = itemView.findViewById(R.id.imageFavorite)
        private val mImageContentLocker: ImageView = itemView.findViewById(R.id.imageContentLocker)
        private val mTxtVideoTitle: TextView = itemView.findViewById(R.id.txtVideoTitle)
        private val mTxtVideoDescription: TextView = itemView.findViewById(R.id.txtVideoDescription)
        private val mBtnMoreOptions: ImageView = itemView.findViewById(R.id.btnMoreOptions)

        /**
         * The white title and options icon are set once per holder because they do not depend on
         * the bound video.
         */
        init {
            val color: Int = ContextCompat.getColor(itemView.context, android.R.color.white)
            mTxtVideoTitle.setTextColor(color)
            mBtnMoreOptions.setColorFilter(color)
        }

        fun setup(video: FavoriteVideoModel) {
            // Every row here is a favorite, so the favorite icon always shows its selected state.
            mImageFavorite.isSelected = true
            // Clearing the bitmap first keeps a recycled row from showing the previous video's
            // thumbnail while the new one loads.
            mImageVideo.setImageBitmap(null)
            ImageLoader.getInstance().displayImage(video.thumbnail, mImageVideo, Utils.getDefaultImageOptions())
            mTxtVideoTitle.text = video.title
            mTxtVideoDescription.text = video.description

            val loggedIn = EiPreferenceHelper.getInstance().isLoggedIn
            val premium = EiPreferenceHelper.getInstance().isPremium

            // For example, an AUTHENTICATED video with a logged-out user shows the lock in its
            // selected state, and once the user is logged in the lock is hidden. Access values
            // outside these three cases are not handled here.
            when (video.access) {
                AccessLevelEnum.PUBLIC -> {
                    mImageContentLocker.visibility = View.GONE
                    mImageContentLocker.isSelected = false
                }
                AccessLevelEnum.AUTHENTICATED -> {
                    mImageContentLocker.visibility = if (loggedIn) View.GONE else View.VISIBLE
                    mImageContentLocker.isSelected = !loggedIn
                }
                AccessLevelEnum.SUBSCRIBER -> {
                    mImageContentLocker.visibility = if (premium) View.GONE else View.VISIBLE
                    mImageContentLocker.isSelected = !premium
                }
                else -> {}
            }

            mImageFavorite.setOnClickListener {
                // The video is looked up by equality at tap time because earlier removals shift
                // the row positions.
                val indexOf = source.indexOf(video)
                // A second tap while the removed row still animates out finds nothing to remove.
                if (indexOf < 0) return@setOnClickListener
                source.removeAt(indexOf)
                // The row is removed locally first, and then the callback is told. The last
                // favorite's row turns into the placeholder, so the count stays 1.
                if (source.isEmpty()) notifyItemChanged(indexOf) else notifyItemRemoved(indexOf)
                callback.onRemoveFavorite(video)
            }

            itemView.setOnClickListener {
                callback.onItemClick(video)
            }

        }
    }
}
