package com.talsazo.hrd.custom.SegmentedBar

/**
 * One part of a SegmentedProgressBar: idle until reached, animating while in progress, animated
 * once passed or filled.
 */
class Segment {
    var animationState: AnimationState = AnimationState.IDLE

    /**
     * How far an animating segment has filled, from 0 to 1.
     */
    var progressPercentage: Float = 0f

    enum class AnimationState {
        IDLE, ANIMATING, ANIMATED
    }
}
