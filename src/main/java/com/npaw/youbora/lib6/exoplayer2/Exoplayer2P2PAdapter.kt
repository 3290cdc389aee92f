/*
 * Extends the ExoPlayer analytics adapter with peer-to-peer traffic figures taken from a
 * DnaClient. fireStart starts a one-second timer that asks the client for stats, and the callback
 * caches the latest CDN, P2P and upload byte counts. The getters report those cached values.
 * fireStop cancels the timer, so the figures stop updating but keep their last values.
 */
package com.npaw.youbora.lib6.exoplayer2

import com.google.android.exoplayer2.ExoPlayer

import io.streamroot.dna.core.DnaClient
import io.streamroot.dna.core.InformationCallback

import java.util.Timer

import kotlin.concurrent.fixedRateTimer

@Deprecated("Use Exoplayer2StreamrootAdapter instead")
open class Exoplayer2P2PAdapter(val dnaClient: DnaClient, player: ExoPlayer) : Exoplayer2Adapter(player) {

    /**
     * Becomes true on the first stats callback and is never set back to false.
     */
    var isP2pEnabled: Boolean = false

    /**
     * These stay null until the first stats callback arrives.
     */
    var lastCDNTraffic: Long? = null
    var lastUploadTraffic: Long? = null
    var lastP2PTraffic: Long? = null

    var statsTimer: Timer? = null

    override fun getIsP2PEnabled(): Boolean {
        return isP2pEnabled
    }

    override fun getP2PTraffic(): Long? {
        return lastP2PTraffic
    }


    override fun getCdnTraffic(): Long? {
        return lastCDNTraffic
    }

    override fun getUploadTraffic(): Long? {
        return lastUploadTraffic
    }

    override fun fireStart(params: Map<String, String>?) {

        // The first fetch runs at once (delay 0), then every 1000 ms on the timer's own thread.
        val timer = fixedRateTimer(name = "infoTimer", initialDelay = 0L, period = 1000L) {
            dnaClient.fetchStats(informationCallback)
        }

        statsTimer = timer

        super.fireStart(params)
    }

    override fun fireStop(params: Map<String, String>?) {
        super.fireStop(params)

        // Purging and then cancelling stops further fetches, and clearing the field lets a later
        // fireStart set a new timer.
        statsTimer?.purge()
        statsTimer?.cancel()
        statsTimer = null
    }


    /**
     * Only the three traffic counts are kept; state and peers are ignored.
     */
    var informationCallback: InformationCallback = InformationCallback { state, cdnTraffic, p2pTraffic, uploadTraffic, peers ->
        lastCDNTraffic = cdnTraffic
        lastUploadTraffic = uploadTraffic
        lastP2PTraffic = p2pTraffic
        isP2pEnabled = true

    }
}
