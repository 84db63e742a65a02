/*
 * Keeps the latest video size and bandwidth estimate from an ExoPlayer analytics stream. They are
 * held in public mutable fields that other code reads after playback events have arrived.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import androidx.media3.exoplayer.analytics.AnalyticsListener

class ExoPlayerMetricsListener : AnalyticsListener {
    /**
     * All three fields stay 0 until the first matching event. After that each holds its last
     * reported value.
     */
    var logWidth = 0
    var logHeight = 0
    var bandwidth = 0

    @Override
    override fun onVideoSizeChanged(
        eventTime: AnalyticsListener.EventTime,
        logWidth: Int,
        logHeight: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
        super.onVideoSizeChanged(eventTime, logWidth, logHeight, unappliedRotationDegrees, pixelWidthHeightRatio)
        this.logWidth = logWidth
        this.logHeight = logHeight
    }

    @Override
    override fun onBandwidthEstimate(
        eventTime: AnalyticsListener.EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        super.onBandwidthEstimate(
            eventTime,
            totalLoadTimeMs,
            totalBytesLoaded,
            bitrateEstimate
        )
        // The estimate arrives as a Long in bits per second. Converting it to Int keeps values
        // such as 5000000 unchanged, but would wrap above Int.MAX_VALUE.
        this.bandwidth = bitrateEstimate.toInt()
    }
}
