/*
 * Ties the YouTube player's fullscreen state to the activity's orientation. Entering fullscreen
 * switches to sensor-driven landscape, and leaving fullscreen locks portrait.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

class YoutubeFullscreenListener(private val activity: LearningMaterialDetailActivity) :
    YouTubePlayerFullScreenListener {
    override fun onYouTubePlayerEnterFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Lint flags locking a fixed orientation, so the warning is suppressed here for the portrait
     * lock.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onYouTubePlayerExitFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
