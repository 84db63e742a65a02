/*
 * Ties the activity's screen orientation to the YouTube player's full-screen state: entering full
 * screen requests sensor landscape, and leaving it locks portrait.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

class OrientationFullScreenListener(
    private val activity: MaterialVdoAudioActivity
) : YouTubePlayerFullScreenListener {

    override fun onYouTubePlayerEnterFullScreen() {
        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * The lint suppression covers setting a fixed portrait orientation from code.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onYouTubePlayerExitFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

}
