package com.talsazo.hrd.data.model.response.success.live

/** A question asked during a live stream. */
data class Question(
    var code: String? = null,
    var duration: Float? = null,
    var detail: Detail? = null
) {
    @JvmName("codeValue") fun getCode() = code
    @JvmName("detailValue") fun getDetail() = detail

    data class Detail(
        var type: String? = null
    ) {
        @JvmName("typeValue") fun getType() = type
    }
}
