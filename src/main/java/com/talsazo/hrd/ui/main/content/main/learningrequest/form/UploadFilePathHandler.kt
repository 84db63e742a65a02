/*
 * Holds a success callback and passes each uploaded-file-path result straight to it, unchanged.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse

internal class UploadFilePathHandler(
    private val onSuccess: (LearningRequestUploadFilePathResponse) -> Unit
) {
    suspend operator fun invoke(result: LearningRequestUploadFilePathResponse) {
        onSuccess(result)
    }
}
