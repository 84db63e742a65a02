/*
 * Gives each challenge state an integer code; EXPIRED and FAILED are negative.
 */
package com.talsazo.hrd.util

enum class ChallengeActionStatus(val code: Int) {
    LET_START(1),
    PLAYING(2),
    DONE(3),
    EXPIRED(-1),
    FAILED(-2),
}
