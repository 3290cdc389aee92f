/*
 * Binds a list of VOD items to RecyclerView rows, each showing a thumbnail, title, description, a
 * lock icon driven by access level and the stored login and premium flags, and a favorite toggle.
 * Each ItemHolder builds, once at creation, a debounced stream that saves or deletes favorites and
 * registers it in the adapter-wide disposables, which only onDestroy clears. The per-bind favorite
 * lookup is held in the holder's mDisposable and released on rebind or when the row detaches.
 * Callers swap data through onNewData and must call onDestroy when the list is gone.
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
import com.gardelio.core.domain.estadio.content.AccessLevelEnum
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

class VideosAdapter(var source: ArrayList<VODModel>, val onItemClickListener: VideosAdapter.OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Injection fills favoriteUseCase here, before any holder exists, because setup calls it
        // directly on every bind.
        EsporteInterativoApplication.get().component.inject(this)
    }

    @Inject
    lateinit var favoriteUseCase: FavoriteUseCase

    /**
     * Holds every holder's favorite-save stream; these live across binds until onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.vh_video_list_holder, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ItemHolder rows are bound, and onCreateViewHolder creates nothing else.
        if (holder is ItemHolder) (holder as ItemHolder).setup(source.get(position))
    }

    override fun getItemCount(): Int = source.size

    /**
     * Detaching drops only the row's favorite lookup so an off-screen row stops updating; its save
     * stream keeps running.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ItemHolder) {
            (holder as ItemHolder).dispose()
        }
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Keeps the passed list reference and rebinds all rows; later changes to that list show only
     * after another notify.
     */
    fun onNewData(source: ArrayList<VODModel>) {
        this.source = source
        notifyDataSetChanged()
    }

    /**
     * Ends every holder's save stream, so a favorite tap still waiting inside the 300 ms debounce
     * is never saved or deleted.
     */
    fun onDestroy() {
        disposables.dispose()
    }

    interface OnItemClickListener {
        fun onItemClick(vod: VODModel)
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var mDisposable: Disposable? = null

        private val mImageVideo: ImageView
        private val mImageFavorite: ImageView
        private val mImageContentLocker: ImageView
        private val mTxtVideoTitle: TextView
        private val mTxtVideoDescription: TextView
        private val mBtnMoreOptions: ImageView
        /**
         * Each tap pushes the video with the state the user toggled to; true means favorite.
         */
        private val mPublishSubject = PublishSubject.create<Pair<VODModel, Boolean>>()

        init {
            mImageVideo = itemView.findViewById(R.id.imageVideo)
            mImageFavorite = itemView.findViewById(R.id.imageFavorite)
            mImageContentLocker = itemView.findViewById(R.id.imageContentLocker)
            mTxtVideoTitle = itemView.findViewById(R.id.txtVideoTitle)
            mTxtVideoDescription = itemView.findViewById(R.id.txtVideoDescription)
            mBtnMoreOptions = itemView.findViewById(R.id.btnMoreOptions)

            val white = ContextCompat.getColor(itemView.context, android.R.color.white)
            mTxtVideoTitle.setTextColor(white)
            mBtnMoreOptions.setColorFilter(white)

            // Favorite toggles are debounced before being saved or deleted
            val disposableSave = mPublishSubject.debounce(300L, TimeUnit.MILLISECONDS)
                    .flatMap {
                        // Debounce passes only the last pair of a burst: tapping on, off, on
                        // within 300 ms yields a single save, while an ending off yields one
                        // delete.
                        if (it.second) {
                            favoriteUseCase.saveFavoriteVideo(it.first).toObservable()
                        } else {
                            favoriteUseCase.deleteFavoriteVideo(it.first).toObservable()
                        }
                    }
                    .doOnError { Timber.e(it) }
                    .retry()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Timber.d("Favorite: changed")
                    }, {
                        // Upstream failures are logged by doOnError and resubscribed by retry, so
                        // later taps still reach the use case instead of ending here.
                        Timber.e(it)
                    })
            // Added to the adapter's set, not to mDisposable, so rebinding never cancels a pending
            // save.
            disposables.add(disposableSave)
        }

        fun setup(video: VODModel) {
            // Reset first so a recycled row does not show the previous video's favorite state
            // while the lookup runs; dispose cancels the earlier bind's lookup.
            mImageFavorite.isSelected = false
            dispose()

            mDisposable = favoriteUseCase.hasFavoriteVideo(video.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Results are applied only when the emitted id matches this bind's
                            // video.
                            if (it.first.equals(video.id)) {
                                mImageFavorite.isSelected = it.second
                            }
                        },
                        {
                            Timber.e(it)
                        }
                )

            // Clears the old bitmap so a recycled row does not show the previous thumbnail while
            // the new one loads.
            mImageVideo.setImageBitmap(null);

            ImageLoader.getInstance().displayImage(video.thumbnail, mImageVideo, Utils.getDefaultImageOptions())

            mTxtVideoTitle.text = video.title
            mTxtVideoDescription.text = video.description

            val isLogged: Boolean = EiPreferenceHelper.getInstance().isLoggedIn()
            val isSubscriber: Boolean = EiPreferenceHelper.getInstance().isPremium()

            // The lock shows only when the user lacks the required level, with isSelected matching
            // visibility; any other access level leaves the locker as the previously bound video
            // set it.
            when (video.access_level) {
                AccessLevelEnum.SUBSCRIBER -> {
                    mImageContentLocker.visibility = if (isSubscriber) View.GONE else View.VISIBLE
                    mImageContentLocker.isSelected = !isSubscriber
                }
                AccessLevelEnum.AUTHENTICATED -> {
                    mImageContentLocker.visibility = if (isLogged) View.GONE else View.VISIBLE
                    mImageContentLocker.isSelected = !isLogged
                }
                AccessLevelEnum.PUBLIC -> {
                    mImageContentLocker.visibility = View.GONE
                    mImageContentLocker.isSelected = false
                }
                else -> {
                }
            }

            // The icon flips at once and the new state goes to the debounced stream; the listener
            // is replaced on each bind so it captures the current video.
            mImageFavorite.setOnClickListener {
                val isSelected = mImageFavorite.isSelected
                mImageFavorite.isSelected = !isSelected
                mPublishSubject.onNext(Pair(video, !isSelected))
            }

            itemView.setOnClickListener {
                onItemClickListener.onItemClick(video)
            }
        }

        /**
         * Nulling after dispose makes repeated calls, from setup and detach, do nothing.
         */
        fun dispose() {
            if (mDisposable != null) {
                if (!mDisposable!!.isDisposed) {
                    mDisposable?.dispose()
                }
                mDisposable = null
            }
        }
    }
}
