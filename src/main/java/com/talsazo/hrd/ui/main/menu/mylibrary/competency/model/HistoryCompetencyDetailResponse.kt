/*
 * Carries one completed competency history entry decoded from JSON, and is Parcelable so it can be
 * passed between Android components.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only competencyDetailList has a default; id, content and datetimeComplete are non-null.
 */
@Parcelize
data class HistoryCompetencyDetailResponse (
    @SerializedName("id")
    val id: Int,
    @SerializedName("content")
    val content: CompetencyContent,
    @SerializedName("competency_list")
    val competencyDetailList: ArrayList<NewCompetencyList>? = ArrayList(),
    @SerializedName("datetime_complete")
    val datetimeComplete: String
) : Parcelable
