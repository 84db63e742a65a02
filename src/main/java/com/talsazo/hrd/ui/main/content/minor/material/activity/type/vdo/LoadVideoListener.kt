/*
 * Once the YouTube player is available, loads the stored video id and starts it at the stored
 * offset, in seconds, as loadVideo expects.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class LoadVideoListener(
    private val uuid: String,
    private val time: Float
) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = youTubePlayer.loadVideo(uuid, time)
}
