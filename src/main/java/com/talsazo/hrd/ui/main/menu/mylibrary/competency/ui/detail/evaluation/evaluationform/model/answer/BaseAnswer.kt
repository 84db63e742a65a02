/*
 * Defines the contract that every answer kind implements: its view type, the payload it submits,
 * whether it counts as answered, and separate item and content equality checks.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerType

abstract class BaseAnswer {
    abstract fun itemType(): AssessAnswerType
    /**
     * Returns Any? so that each subclass can narrow it to its own payload type, or to null when
     * nothing was picked.
     */
    abstract fun toRequest(): Any?
    abstract fun isSameItem(other: Any?): Boolean
    abstract fun isSameContent(other: Any?): Boolean
    abstract fun isAnswer(): Boolean
}
