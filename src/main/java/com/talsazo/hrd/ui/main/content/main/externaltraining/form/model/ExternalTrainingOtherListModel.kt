/*
 * A parcelable key/value entry with an optional uploaded file path, which defaults to null; the
 * file path's type must itself be parcelable.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form.model

import android.os.Parcelable
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestUploadFilePathResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExternalTrainingOtherListModel(val key: String, val value: String, val filePath: LearningRequestUploadFilePathResponse? = null) : Parcelable
