package com.talsazo.hrd.data.model.response.success.live

/** A question asked during a live stream. */
data class Question(
    var code: String? = null,
    var duration: Float = 0f,
    var detail: Detail = Detail()
) {
    @JvmName("codeValue") fun getCode() = code
    @JvmName("detailValue") fun getDetail() = detail

    /** type 0 is a questionnaire, 1 a poll. */
    data class Detail(
        var id: Int? = null,
        var type: Int? = null,
        var value: String? = null,
        var choice: ArrayList<Choice>? = null,
        var answer: Answer? = null
    ) {
        @JvmName("typeValue") fun getType() = type
    }
}
