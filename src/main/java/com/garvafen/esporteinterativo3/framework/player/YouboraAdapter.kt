/*
 * Configures the Youbora analytics plugin for a playback session. It reads the user's id, plan and
 * payment method from EiPreferenceHelper and combines them with the playable item's id, URL and
 * title. The plugin is created on the first applyOptions and only has its options replaced on
 * later calls. setAdapter then binds an ExoPlayer instance, and it does nothing until applyOptions
 * has created the plugin. onDestroy detaches and drops the plugin.
 */
package com.garvafen.esporteinterativo3.framework.player

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.exoplayer2.SimpleExoPlayer
import com.garvafen.esporteinterativo3.R
import com.garvafen.esporteinterativo3.preferences.EiPreferenceHelper
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin
import com.gardelio.core.domain.estadio.content.PlayableItem
import com.gardelio.core.domain.estadio.subscription.SubscriptionPeriodEnum

class YouboraAdapter {

    var plugin: Plugin? = null

    /**
     * Returns without configuring anything when context is null or no user auth model is stored.
     */
    fun applyOptions(activity: Activity?, context: Context?, playableItem: PlayableItem, isLive: Boolean) {
        if(context == null) return

        val data = EiPreferenceHelper.getInstance(context).userAuthModel
        data?.let { entity ->
            val usermail = entity.id
            // A non-empty partner is used as the plan name. Otherwise the stored plan's billing
            // period is used: MONTHLY maps to "mensal" and any other period to "anual". If no plan
            // is stored, the name stays null.
            var planName: String? = entity.partner
            if(planName == null || planName.isEmpty()) {
                planName = EiPreferenceHelper.getInstance().userPlan?.let {
                    when (it.billing_period) {
                        SubscriptionPeriodEnum.MONTHLY -> MONTHLY
                        else -> ANNUAL
                    }
                }
            }
            val userPaymentMethod = EiPreferenceHelper.getInstance(context).stringPaymentMethod
            val videoId = playableItem.itemId.toString()

            val userTealium = Bundle()
            userTealium.putString("planoId", planName)
            // Live content reports its id as the channel id and VOD as the video id, leaving the
            // other key null.
            userTealium.putString("videoId", if(isLive) null else videoId)
            userTealium.putString("canalId", if(isLive) videoId else null)
            userTealium.putString("formaPagamento", userPaymentMethod)

            val options = Options()
            options.accountCode = "YOUR_ACCOUNT_CODE"
            options.httpSecure = true
            options.setContentMetadata(userTealium)
            options.contentResource = playableItem.url
            options.contentTitle = playableItem.title
            options.contentId = playableItem.itemId.toString()
            options.contentIsLive = isLive
            options.username = usermail
            options.appName = context.getString(R.string.app_name)
            options.contentCustomDimension1 = "Arena Live Channel"
            options.contentCustomDimension2 = planName
            // The payment method dimension is only set for users without a partner.
            if(entity.partner.isNullOrEmpty()) options.contentCustomDimension3 = userPaymentMethod
            options.contentCustomDimension4 = playableItem.title
            options.deviceIsAnonymous = false

            // The activity is bound only when the plugin is created, so later calls ignore their
            // activity argument.
            if(plugin == null) {
                plugin = Plugin(options, context)
                plugin?.setActivity(activity)
            } else {
               plugin?.setOptions(options)
            }
        }
    }

    fun setAdapter(exoPlayer: SimpleExoPlayer?) {
        exoPlayer?.let { player ->
            plugin?.setAdapter(Exoplayer2Adapter(player))
        }
    }

    fun onDestroy() {
        // The adapter is removed before the reference is dropped, and the next applyOptions
        // builds a new Plugin.
        plugin?.removeAdapter()
        plugin = null
    }

    companion object {
        private const val MONTHLY = "mensal"
        private const val ANNUAL = "anual"
    }
}
