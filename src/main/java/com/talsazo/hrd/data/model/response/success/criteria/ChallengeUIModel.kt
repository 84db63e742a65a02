/*
 * Carries an icon value, a point count and a title, tagged with a ChallengeType.
 */
package com.talsazo.hrd.data.model.response.success.criteria

data class ChallengeUIModel(
    val icon : Int,
    val point : Int,
    val title : String,
    val challengeType : ChallengeType
)
