/*
 * Holds one learning request image as a Parcelable UI model, built from a nullable response so
 * each field falls back to a default when data is absent.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestImageResponse

@Parcelize
data class LearningRequestImageModel(
    val id: Int = -1,
    var imageUrl: String = "",
    val imageClickUrl: String = ""
) : Parcelable {

    companion object {
        /**
         * A null response yields id -1 with empty URLs, and each null field takes its own default,
         * so a non-null model is always returned.
         */
        fun from(learningRequestImage: LearningRequestImageResponse?) =
            LearningRequestImageModel(
                id = learningRequestImage?.id ?: -1,
                imageUrl = learningRequestImage?.imagePath ?: "",
                imageClickUrl = learningRequestImage?.url ?: ""
            )
    }

}
