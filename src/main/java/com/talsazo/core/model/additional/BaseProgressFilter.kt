package com.talsazo.core.model.additional

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** Counts of the learner's contents by progress status. */
@Parcelize
data class BaseProgressFilter(
    @SerializedName("not_start") var notStart: Int? = null,
    @SerializedName("waiting_list") var waitingList: Int? = null,
    @SerializedName("waiting_approve") var waitingApprove: Int? = null,
    @SerializedName("waiting_form") var waitingForm: Int? = null,
    @SerializedName("in_progress") var inProgress: Int? = null,
    @SerializedName("verifying") var verifying: Int? = null,
    @SerializedName("content_canceled") var contentCanceled: Int? = null,
    @SerializedName("rejected") var rejected: Int? = null,
    @SerializedName("completed") var completed: Int? = null,
    @SerializedName("failed") var failed: Int? = null,
    @SerializedName("expired") var expired: Int? = null,
    @SerializedName("content_request_expired") var contentRequestExpired: Int? = null
) : Parcelable
