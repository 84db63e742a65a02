/*
 * This is the callback the adapter's rows use to report a tapped learning request type.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse

interface LearningRequestTypeDialogListener {
    fun onLearningRequestTypeClicked(item: LearningRequestTypeResponse)
}
