/*
 * Copies a criteria response's id, criteria code and completion flag into a CriterialModal for the
 * UI.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail

import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailResultResponse

fun ChallengeDetailResultResponse.Criteria.asModel(): CriterialModal {
    return CriterialModal(
        id = id,
        criteriaCode = criteriaCode,
        isCompleted = isCompleted
    )
}
