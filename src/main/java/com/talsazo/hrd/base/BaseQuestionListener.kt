package com.talsazo.hrd.base

/**
 * Told when the material attached to a question is tapped.
 */
interface BaseQuestionListener {
    fun onClickedMaterial(slotId: Int, materialType: String)
}
