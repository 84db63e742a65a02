package com.talsazo.hrd.data.model.response.success.survey

import android.os.Parcelable
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import kotlinx.parcelize.Parcelize

/** A section of a survey with its questions. */
@Parcelize
data class SurveySection(
    var id: Int? = null,
    var name: String? = null,
    var question_count: Int? = null,
    var question_list: ArrayList<BaseQuestion>? = null
) : Parcelable
