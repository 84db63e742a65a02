/*
 * Names the three kinds of challenge reward: achievements, point and badges.
 */
package com.talsazo.hrd.data.model.response.success.criteria

enum class ChallengeType {
    ACHIEVEMENTS,
    POINT,
    BADGES
}
