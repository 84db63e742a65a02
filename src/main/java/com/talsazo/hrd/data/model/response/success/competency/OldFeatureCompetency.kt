/*
 * Holds a competency's name and code together with the learner's score as a short name and a full
 * name.
 */
package com.talsazo.hrd.data.model.response.success.competency

/** A competency with the learner's score. */
data class OldFeatureCompetency(
    var name: String? = null,
    var code: String? = null,
    var score: Score? = null
) {

    data class Score(
        var short_name: String? = null,
        var name: String? = null
    )
}
