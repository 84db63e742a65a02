package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import logging2.Logger
import seek.SeekListener

class YoutubeSeekListener(
    private val activity: MaterialVdoAudioActivity
) : SeekListener {
    override fun seekTo(time: Float) {
        Logger.e("YOUTUBE SEEK")

        // Keep the longest watched duration
        if (activity.durationMax < activity.currentDuration) {
            activity.durationMax = activity.currentDuration
        }
        // Every seek marks the player as set and clears the pending slot checkpoint to a no-op.
        activity.materialIdentificationHelper.apply {
            setPlayer = true
            nextSlotCheckpoint = {}
        }
        // With auto-play off, this seek stops the material and turns auto-play back on, so the
        // next seek plays.
        if (activity.isAutoPlay) {

            if (!activity.materialIdentificationHelper.isShowingIdenDialog) {
                activity.mYoutubePlayer?.play()
                activity.countTimerDiff(2)
            }

        } else {
            Logger.d("----------------------------------------- stopMaterial() mYoutubePlayer?.setPlaybackEventListener")
            activity.stopMaterial()
            activity.isAutoPlay = true
        }
    }
}
