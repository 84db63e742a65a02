package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import v6.f_2

import w6.b_2

class PlayYoutubeAtTimeCallback(
    private val uuid: String,
    private val time: Float
) : b_2 {
    override fun onYouTubePlayer(youTubePlayer: f_2) {
        // Starts the video from the given offset rather than the beginning.
        youTubePlayer.loadVideo(uuid, time)
    }
}
