/*
 * Holds a type name and a LearningResult, with two mutable flags that both default to false.
 */
package com.talsazo.hrd.data.model.ui.learningresult

import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult

data class LearningResultModel(
    var typeName: String,
    var learningResult: LearningResult,
    var isRequire: Boolean = false,
    var isFillIn: Boolean = false
)
