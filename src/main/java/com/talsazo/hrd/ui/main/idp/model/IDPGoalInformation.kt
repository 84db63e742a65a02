/*
 * Gson-mapped, Parcelable goal details: identity, text, purpose code, period strings, two status
 * objects, counts and per-content-type counts.
 */
package com.talsazo.hrd.ui.main.idp.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so absent keys leave the status objects and list non-null, while
 * an explicit JSON null still sets them null.
 */
@Parcelize
data class IDPGoalInformation(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("purpose_status")
    val purpose: Int? = null,
    @SerializedName("period_start")
    val periodStart: String? = null,
    @SerializedName("period_end")
    val periodEnd: String? = null,
    @SerializedName("progress_status")
    val progressStatus: IDPStatusPlan? = IDPStatusPlan(),
    @SerializedName("result_status")
    val resultStatus: IDPStatusPlan? = IDPStatusPlan(),
    @SerializedName("count_action")
    val countAction: Int? = null,
    @SerializedName("count_competency")
    val countCompetency: Int? = null,
    @SerializedName("count_content_list")
    val countContentList: ArrayList<ContentCount> = arrayListOf(),
) : Parcelable {
    /**
     * One entry of count_content_list, pairing a content type string with its count.
     */
    @Parcelize
    data class ContentCount(
        @SerializedName("content_type")
        var contentType: String? = null,
        @SerializedName("content_type_count")
        var contentCount: Int? = null,
    ) : Parcelable
}
