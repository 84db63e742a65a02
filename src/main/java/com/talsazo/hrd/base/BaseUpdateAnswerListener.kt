package com.talsazo.hrd.base

/**
 * Receives each answer a form field gives, under the field's key.
 */
interface BaseUpdateAnswerListener {
    fun onUpdateAnswer(key: String, value: Any?)
}
