/*
 * Defines the base every assessment form item extends: an identity check, a deeper content check
 * and the FormType the item reports.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.FormType

abstract class BaseAssessForm {

    abstract fun isSameItem(other: Any?): Boolean

    //deep check of the content
    abstract fun isSameContent(other: Any?): Boolean

    abstract fun itemType(): FormType
}
