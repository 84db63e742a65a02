package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import listeners.PlayerReadyListener
import player.YouTubePlayer

/**
 * Once the player is ready, loads the uuid video starting at time.
 */
class LoadVideoListener(
    private val uuid: String,
    private val time: Float
) : PlayerReadyListener {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) = youTubePlayer.loadVideo(uuid, time)
}
