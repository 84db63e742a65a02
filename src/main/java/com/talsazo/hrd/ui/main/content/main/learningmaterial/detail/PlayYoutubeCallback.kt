/*
 * Loads the given video into the ready YouTube player from the beginning. It matches the timed
 * callback with a start time of 0 seconds.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

class PlayYoutubeCallback(
    private val uuid: String
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        youTubePlayer.loadVideo(uuid, 0f)
    }
}
