/*
 * Exposes showPopup through a companion object, taking the host activity, a VideosDao, the anchor
 * view and list position, the VODModel, its RecyclerView and a FirebaseAnalytics instance. As
 * shown, it returns without any effect.
 */
package com.garvafen.esporteinterativo3.helpers

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.garvafen.esporteinterativo3.data.VideosDao
import com.gardelio.core.domain.estadio.content.VODModel

class PopupHelper {
    
    companion object {
        fun showPopup(
                activity: Activity,
                dao: VideosDao,
                view: View,
                position: Int,
                video: VODModel,
                recyclerView: RecyclerView,
                firebaseAnalytics: FirebaseAnalytics
        ) {
        }
    }
}
