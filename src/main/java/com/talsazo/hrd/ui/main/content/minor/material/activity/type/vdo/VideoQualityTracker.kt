/*
 * Once registered on an ExoPlayer as an AnalyticsListener, it overwrites its public fields on each
 * callback. Readers therefore see only the latest values, and zero until the first event arrives.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime

/**
 * Records the latest video size and bandwidth estimate reported by the player.
 */
class VideoQualityTracker : AnalyticsListener {
    var logWidth = 0
    var logHeight = 0
    /**
     * Holds the player's Long bitrate estimate in bits per second, converted with toInt, which
     * keeps only the low 32 bits.
     */
    var bandwidth = 0

    override fun onVideoSizeChanged(eventTime: EventTime, logWidth: Int, logHeight: Int, rotation: Int, pixelWidthHeightRatio: Float) {
        super.onVideoSizeChanged(eventTime, logWidth, logHeight, rotation, pixelWidthHeightRatio)
        this.logWidth = logWidth
        this.logHeight = logHeight
    }

    override fun onBandwidthEstimate(eventTime: EventTime, totalLoadTimeMs: Int, totalBytesLoaded: Long, bitrateEstimate: Long) {
        super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
        bandwidth = bitrateEstimate.toInt()
    }
}
