package com.talsazo.hrd.base

import com.talsazo.hrd.data.model.response.success.exam.Section

/**
 * The exam screen that shows a question's hint, its answer description and its material.
 */
interface BaseExamHintListener {
    fun onPlayMaterial(slotId: Int, materialType: String)
    fun onSetBottomHint(mQuestion: Section.Question)
    fun onSetDescAnswer(mQuestion: Section.Question)
    fun onShowBottomHint()
}
