/*
 * Joins training information and a challenge detail summary into one Pair, with the information
 * first, so both results can be passed on as one value.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel

private class ExternalTrainingDetailResultCombiner {

    suspend fun combine(
        information: ExternalTrainingInformationResponse,
        challengeDetail: ChallengeDetailSummaryModel
    ): Pair<ExternalTrainingInformationResponse, ChallengeDetailSummaryModel> = Pair(information, challengeDetail)
}
