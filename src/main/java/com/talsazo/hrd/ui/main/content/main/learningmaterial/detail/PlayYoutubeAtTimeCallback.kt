/*
 * Waits until the YouTube player is ready, then loads the given video id and starts it from the
 * given offset in seconds.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class PlayYoutubeAtTimeCallback(
    private val uuid: String,
    private val time: Float
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        // The start time is used as given, so 30.5f begins playback thirty and a half seconds in.
        youTubePlayer.loadVideo(uuid, time)
    }
}
