/*
 * Maps a learning-request section response into a Parcelable UI model that can be passed between
 * Android components. The companion's from builds it field by field, giving defaults when the
 * response or its fields are null. Images and questions are converted through their own model
 * factories, and the currency falls back in a fixed order.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcelable
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestExchangeRateResponse
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSectionResponse
import kotlinx.parcelize.Parcelize

/**
 * Every field except currency has a default, so callers must always pass currency. The
 * countSection and botRate fields are never set by from.
 */
@Parcelize
data class LearningRequestSectionModel(
    val description: String = "",
    var id: Int = -1,
    val image: List<LearningRequestImageModel> = emptyList(),
    val isDuplicate: Boolean = false,
    val isEditor: Boolean = false,
    val name: String = "",
    val next: Int? = null,
    val question: List<LearningRequestQuestionModel> = emptyList(),
    val requestForm: LearningRequestFormModel = LearningRequestFormModel(),
    val sectionNumber: Int = -1,
    val countMaxSection: Int = -1,
    val countSection: Int? = null,
    var botRate: List<LearningRequestExchangeRateResponse>? = null,
    val currencyUsageList: ArrayList<String>? = null,
    val currency: String?
) : Parcelable {

    companion object {
        /**
         * A null response yields id and sectionNumber of -1, empty strings and lists, and currency
         * "THB". sectionNumber is read from the response's countSection, and questions are
         * numbered from 1.
         */
        fun from(
            isViewResult: Boolean,
            response: LearningRequestSectionResponse?
        ): LearningRequestSectionModel = LearningRequestSectionModel(

            description = response?.desc.orEmpty(),
            id = response?.id ?: -1,
            // Images without a URL get a placeholder; those with neither URL nor click URL are dropped
            image = response?.imageList?.map {
                val glide = LearningRequestImageModel.from(it)
                if(glide.imageUrl == "") {
                    // This value must match the placeholder checked in the filter below, or empty
                    // images would never be dropped.
                    glide.imageUrl = "no_image_learning_req"
                }
                glide
            }?.filter { !(it.imageUrl == "no_image_learning_req" && it.imageClickUrl == "") }.orEmpty(),
            isDuplicate = response?.isDuplicate ?: false,
            isEditor = response?.isEditor ?: false,
            name = response?.name.orEmpty(),
            next = response?.next?.id,
            question = response?.questionList?.mapIndexed { index, it ->
                LearningRequestQuestionModel.from(
                    isViewResult = isViewResult,
                    questionIndex = index + 1,
                    question = it,
                    section = response
                )
            }.orEmpty(),
            requestForm = response?.requestForm.let {
                // The response's form is passed through even when it is null, so
                // LearningRequestFormModel.from decides the result in that case.
                LearningRequestFormModel.from(response = it)
            },
            sectionNumber = response?.countSection ?: -1,
            countMaxSection = response?.countMaxSection ?: -1,
            currencyUsageList = response?.currencyUsageList,
            currency = response?.currency
                ?: response?.requestForm?.currency
                ?: "THB"
        )
    }
}
