/*
 * Holds one learning request that is waiting for approval, filled from JSON by Gson using the keys
 * given in @SerializedName. The request carries a ContentLite, an OmProfile and its own nested
 * ProgressStep. Every field is a nullable var, so any key missing from the JSON stays null.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.base.ContentLite
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "account" is read into requester. progressStep is the only field whose default is
 * an object rather than null, but an explicit null can still replace it.
 */
data class WaitingApprovalContentModel(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("content") var content: ContentLite? = null,
    @SerializedName("account") var requester: OmProfile? = null,
    @SerializedName("progress_step") var progressStep: ProgressStep? = ProgressStep(),
    @SerializedName("status") var status: Int? = null,
    @SerializedName("status_label") var statusLabel: String? = null,
    @SerializedName("datetime_create") var datetimeCreate: String? = null,
    @SerializedName("type_rule") var typeRule: Int? = null
) {
    /**
     * Describes the approval step the request has reached, with its own status, flags and message.
     * Its three datetime values stay raw strings and are never parsed here.
     */
    data class ProgressStep(
        @SerializedName("id") var id: Int? = null,
        @SerializedName("step") var step: Int? = null,
        @SerializedName("count_approver") var countApprover: Int? = null,
        @SerializedName("is_auto") var isAuto: Boolean? = null,
        @SerializedName("is_approvable") var isApprovable: Boolean? = null,
        @SerializedName("status") var status: Int? = null,
        @SerializedName("status_label") var statusLabel: String? = null,
        @SerializedName("message") var message: String? = null,
        @SerializedName("datetime_start") var datetimeStart: String? = null,
        @SerializedName("datetime_end") var datetimeEnd: String? = null,
        @SerializedName("datetime_complete") var datetimeComplete: String? = null
    )
}
