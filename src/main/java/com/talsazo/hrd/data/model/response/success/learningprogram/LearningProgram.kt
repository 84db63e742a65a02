package com.talsazo.hrd.data.model.response.success.learningprogram

/** A learning program. */
data class LearningProgram(
    var id: Int = 0,
    var code: String? = null,
    var name: String? = null,
    var image: String? = null,
    var desc: String? = null
)
