/*
 * Reacts to seeks on the YouTube seek bar by updating the activity's watch progress and
 * identification checkpoint. It then either resumes playback or, when auto-play is off, stops the
 * material and turns auto-play back on for later seeks.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import logging2.Logger
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBarListener

class YoutubeSeekListener(
    private val activity: MaterialVdoAudioActivity
) : YouTubePlayerSeekBarListener {
    override fun seekTo(time: Float) {
        Logger.e("YOUTUBE SEEK")

        // Keep the longest watched duration
        if (activity.durationMax < activity.currentDuration) {
            activity.durationMax = activity.currentDuration
        }
        // Every seek marks the player as set and picks the slot checkpoint that follows the new
        // position.
        activity.materialIdentificationHelper.apply {
            isSetPlayer = true
            setNextSlotCheckpoint {}
        }
        if (activity.isAutoPlay) {

            // If an identification dialog is showing, the seek leaves the player as it is and
            // skips the timer call.
            if (!activity.materialIdentificationHelper.isShowingIdenDialog) {
                activity.mYoutubePlayer?.play()
                activity.countTimerDiff(2)
            }

        } else {
            Logger.d("----------------------------------------- stopMaterial() mYoutubePlayer?.setPlaybackEventListener")
            // With auto-play off, a seek stops the material once, and setting isAutoPlay back to
            // true makes later seeks resume playback.
            activity.stopMaterial()
            activity.isAutoPlay = true
        }
    }
}
