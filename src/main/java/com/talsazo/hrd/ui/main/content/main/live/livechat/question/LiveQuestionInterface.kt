package com.talsazo.hrd.ui.main.content.main.live.livechat.question

/**
 * Told by the question list when an answer is picked, so the screen can repaint its send button.
 */
interface LiveQuestionInterface {
    fun refreshColor()
}
