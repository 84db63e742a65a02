package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import v6.f_2

import w6.b_2

class PlayYoutubeCallback(
    private val uuid: String
) : b_2 {
    override fun onYouTubePlayer(youTubePlayer: f_2) {
        // Always starts the video from offset 0.
        youTubePlayer.loadVideo(uuid, 0f)
    }
}
