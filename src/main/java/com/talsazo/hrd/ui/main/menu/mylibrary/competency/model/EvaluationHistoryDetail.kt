/*
 * Holds one competency evaluation history entry, which Gson fills from JSON using the serialized
 * field names and which can be passed between Android components as a Parcelable.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only position has no serialized name, so Gson matches a JSON key literally named position;
 * because it is var, it can be reassigned after parsing.
 */
@Parcelize
data class EvaluationHistoryDetail(
    var position: Int?,
    @SerializedName("id")
    val snapshotId: Int,
    @SerializedName("current_proficiency_level")
    val currentProficiencyLevel: ProficiencyDetail?=null,
    @SerializedName("target_proficiency_level")
    val targetProficiencyLevel: ProficiencyDetail?=null,
    @SerializedName("update_status")
    val updateStatus: Int?=1,
    @SerializedName("update_status_display")
    val updateStatusDict: String?=null,
    @SerializedName("created_by")
    val createdBy: String?=null,
    @SerializedName("datetime_updated")
    val datetimeUpdated: String?=null,
    @SerializedName("is_evaluated")
    val isEvaluated: Boolean?=null
    ): Parcelable
