/*
 * Shows playable items in one row layout, with an optional playing label, an access lock and, on
 * non-playout items, a favorite toggle. Each VideoHolder feeds favorite clicks into its own
 * PublishSubject. In the holder's init, that subject is debounced and sent to FavoriteUseCase to
 * save or delete the item, and the subscription is added to the adapter's shared
 * CompositeDisposable. onDestroy disposes all of these subscriptions at once. setCurrentId and
 * update change the adapter's state and rebind every row.
 */
package com.garvafen.esporteinterativo3.view.adapter.home.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garvafen.esporteinterativo3.EsporteInterativoApplication
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.garvafen.esporteinterativo3.utils.Utils
import com.nostra13.universalimageloader.core.ImageLoader
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
import com.gardelio.core.domain.estadio.content.PlayableItem
import com.gardelio.core.domain.estadio.content.VODModel
import com.gardelio.core.interactor.FavoriteUseCase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.Pair

import timber.log.Timber

/**
 * Lists playable items in one layout, with a favorite toggle on VOD items. Call onDestroy to
 * dispose every holder's favorite subscription.
 */
class VODAdapter(var source: ArrayList<PlayableItem>,
                 val listener: Companion.OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the injection in init. The holders use it only when a favorite click reaches their
     * subscription.
     */
    @Inject
    lateinit var favoriteUseCase: FavoriteUseCase

    /**
     * Compared with each item's itemId in setup to decide whether the playing label shows.
     */
    private var currentVODId: String? = null

    /**
     * Holds one subscription per created holder. After onDestroy disposes it, RxJava disposes any
     * subscription added later right away.
     */
    private val disposables = CompositeDisposable()

    init {
        EsporteInterativoApplication.get().component.inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.vh_video_list_holder, parent, false)
        return VideoHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoHolder) {
            holder.setup(source[position])
        }
    }

    override fun getItemCount(): Int = source.size

    /**
     * Rebinds every row, so the playing label moves to the row whose itemId equals the new id. A
     * null id hides the label on every row.
     */
    fun setCurrentId(id: String?) {
        currentVODId = id
        notifyDataSetChanged()
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * up at the next bind.
     */
    fun update(source: ArrayList<PlayableItem>) {
        this.source = source
        notifyDataSetChanged()
    }

    fun onDestroy() {
        disposables.dispose()
    }

    /**
     * An inner class, so it can reach favoriteUseCase, the adapter's disposables, currentVODId and
     * listener.
     */
    inner class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var mDisposable: Disposable? = null
        // PublishSubject <Pair<VodModel, requested favorite state>>
        private val mPublishSubject: PublishSubject<Pair<VODModel, Boolean>> = PublishSubject.create()
        private val mImageVideo: ImageView = itemView.findViewById(R.id.imageVideo)
        private val mTxtPlaying: TextView = itemView.findViewById(R.id.txtPlaying)
        private val mImageFavorite: ImageView = itemView.findViewById(R.id.imageFavorite)
        private val mImageContentLocker: ImageView = itemView.findViewById(R.id.imageContentLocker)
        private val mTxtVideoTitle: TextView = itemView.findViewById(R.id.txtVideoTitle)
        private val mTxtVideoDescription: TextView = itemView.findViewById(R.id.txtVideoDescription)
        private var mIsFavorite: Boolean = false

        /**
         * Debounce passes a pair on only after 300 ms with no newer pair. For example, clicks at
         * 0, 100 and 200 ms send just the third pair, at 500 ms, so only the final state is saved.
         * retry resubscribes after a failed save or delete, so later clicks are still processed.
         */
        init {
            // Debounce the favorite marking so the operation is done only when the user
            // stops clicking
            disposables.add(mPublishSubject
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .flatMap { pair ->
                        val vodModel = pair.first
                        val favorite = pair.second
                        if (favorite)
                            return@flatMap favoriteUseCase.saveFavoriteVideo(vodModel).toObservable()
                        else
                            return@flatMap favoriteUseCase.deleteFavoriteVideo(vodModel).toObservable()
                    }
                    .doOnError { Timber.e(it) }
                    .retry()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ b -> Timber.d("Favorite: changed") }, { e -> Timber.e(e) }))
        }

        /**
         * The bitmap is cleared before the new load so that a recycled row does not briefly show
         * the previous item's image.
         */
        private fun setup(title: String?, description: String?, imageUrl: String?, isLive: Boolean) {
            mImageVideo.setImageBitmap(null)
            ImageLoader.getInstance().displayImage(imageUrl, mImageVideo, Utils.getDefaultImageOptions())
            mTxtVideoTitle.text = title ?: ""
            mTxtVideoDescription.text = description ?: ""
        }

        fun setup(channel: PlayableItem) {
            val loggedIn = EiPreferenceHelper.getInstance().isLoggedIn
            val premium = EiPreferenceHelper.getInstance().isPremium

            // Passes the negation of isPlayout() as the isLive argument of the private overload.
            setup(channel.title, channel.description, channel.thumb, channel.isPlayout().not())
            if (channel.isPlayout()) {
                mImageFavorite.visibility = View.GONE
                mImageFavorite.setOnClickListener(null)
                mImageContentLocker.visibility = View.GONE
            } else {
                // The favorite icon starts unselected on every bind, and only this row's clicks
                // change its state.
                mImageFavorite.isSelected = false
                mImageFavorite.visibility = View.VISIBLE
                // Each click flips the selected state and emits the new state. The cast requires
                // every non-playout item to be a VODModel.
                mImageFavorite.setOnClickListener { v ->
                    val isFavorite = mImageFavorite.isSelected
                    mImageFavorite.isSelected = !isFavorite
                    mPublishSubject.onNext(Pair(channel as VODModel, !isFavorite))
                }
            }

            when (channel.access) {
                AccessLevelEnum.AUTHENTICATED -> {
                    mImageContentLocker.visibility = if (loggedIn) View.GONE else View.VISIBLE
                    mImageContentLocker.isSelected = !loggedIn

                    mImageContentLocker.visibility = View.GONE
                    mImageContentLocker.isSelected = false

                    mImageContentLocker.visibility = if (premium) View.GONE else View.VISIBLE
                    mImageContentLocker.isSelected = !premium

                    mTxtPlaying.visibility = if (currentVODId != null && currentVODId == channel.itemId && loggedIn)
                        View.VISIBLE else View.GONE
                }
                // The playing label shows only when the item's id equals currentVODId and the user
                // is logged in.
                AccessLevelEnum.PUBLIC -> {
                    mImageContentLocker.visibility = View.GONE
                    mImageContentLocker.isSelected = false
                    mTxtPlaying.visibility = if (currentVODId != null && currentVODId == channel.itemId && loggedIn)
                        View.VISIBLE else View.GONE
                }
                AccessLevelEnum.SUBSCRIBER -> {
                    mImageContentLocker.visibility = if (premium) View.GONE else View.VISIBLE
                    mImageContentLocker.isSelected = !premium
                    mTxtPlaying.visibility = if (currentVODId != null && currentVODId == channel.itemId && loggedIn)
                        View.VISIBLE else View.GONE
                }
                else -> {
                }
            }

            // Playout items never show the lock, whatever their access level set above.
            if (channel.isPlayout()) {
                mImageContentLocker.visibility = View.GONE
            }

            itemView.setOnClickListener { v -> listener.onItemClick(channel) }
        }

        fun dispose() {
            if (mDisposable != null) {
                if (!mDisposable!!.isDisposed) mDisposable!!.dispose()
                mDisposable = null
            }
        }
    }

    companion object {
        /**
         * Receives the tapped item from the row click listener that setup sets.
         */
        interface OnItemClickListener {
            fun onItemClick(playableItem: PlayableItem)
        }
    }
}
