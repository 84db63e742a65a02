/*
 * Callback through which a tapped duplicate-form row reports its form id.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform

interface LearningRequestDuplicateFormListener {
    fun onDuplicateFormClicked(formId: Int)
}
