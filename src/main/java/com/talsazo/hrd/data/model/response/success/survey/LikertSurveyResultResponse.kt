package com.talsazo.hrd.data.model.response.success.survey

/** The learner's result of a likert survey. */
data class LikertSurveyResultResponse(
    var indicators: List<Indicator>? = null,
    var value: List<Float>? = null
) {

    data class Indicator(
        var name: String? = null,
        var max: Int? = null
    )
}
