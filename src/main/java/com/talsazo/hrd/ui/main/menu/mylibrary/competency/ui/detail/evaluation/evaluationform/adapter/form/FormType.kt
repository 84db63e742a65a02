/*
 * Maps adapter view type ids to the three row kinds, and getById returns Section for any unknown
 * or null id.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form

sealed class FormType(val id: Int) {
    object FormDetail : FormType(0)
    object Question : FormType(1)
    object Section : FormType(2)

    companion object {
        fun getById(id: Int?): FormType {
            return when (id) {
                FormDetail.id -> FormDetail
                Question.id -> Question
                else -> Section
            }
        }
    }
}
