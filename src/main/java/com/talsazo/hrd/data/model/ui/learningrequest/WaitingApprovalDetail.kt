package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcelable
import androidx.annotation.Keep
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.base.ContentLite
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * Gson fills this class by reflection. Because every parameter has a default, a no-arg constructor
 * exists, so keys missing from the JSON keep the defaults shown here. A key sent as an explicit
 * null is still written as null, whatever the declared type. The requester property is read from
 * the "account" key.
 */
data class WaitingApprovalDetail(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("code")
        var code: String? = null,
        @SerializedName("content")
        var content: ContentLite? = null,
        @SerializedName("price")
        var price: BigDecimal? = null,
        @SerializedName("account")
        var requester: OmProfile? = null,
        @SerializedName("location")
        var location: Int? = null,
        @SerializedName("location_label")
        var locationLabel: String? = null,
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("status_label")
        var statusLabel: String? = null,
        @SerializedName("date_list")
        var dateList: ArrayList<String> = ArrayList(),
        @SerializedName("progress")
        var progress: Progress? = Progress(),
        @SerializedName("request_form")
        var requestForm: RequestForm? = null,
        @SerializedName("is_cancelable")
        var isCancelable: Boolean? = null,
        @SerializedName("is_learner")
        var isLearner: Boolean? = null,
        @SerializedName("datetime_create")
        var datetimeCreate: String? = null,
        @SerializedName("type_rule")
        var typeRule: Int? = null,
        @SerializedName("last_status")
        var lastStatus: Int? = null,
        @SerializedName("exchange_rate")
        var exchangeRate: List<ExchangeRate>? = null,
        @SerializedName("is_export_memo")
        var isExportMemo: Boolean = false,
) {

    // The Parcelable implementation lets the form be passed through a Bundle or Intent. @Keep
    // stops R8 from renaming the fields, which Gson needs in order to match them to their JSON
    // keys. The currency falls back to "THB" only when the key is absent.
    @Parcelize
    @Keep
    data class RequestForm(
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("section_id")
            val sectionId: Int? = null,
            @SerializedName("is_related")
            val isRelated: Boolean? = null,
            @SerializedName("name")
            val name: String? = null,
            @SerializedName("currency")
            val currency: String = "THB",
    ) : Parcelable

    // @Keep keeps the field names intact for Gson's reflection. The progress property starts as an
    // empty Progress, not null, when the "progress" key is missing.
    @Keep
    data class Progress(
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("content_request")
            var contentRequest: Int? = null,
            @SerializedName("count_step_complete")
            var countStepComplete: Int? = null,
            @SerializedName("count_step_reject")
            var countStepReject: Int? = null,
            @SerializedName("count_step_expire")
            var countStepExpire: Int? = null,
            @SerializedName("count_step")
            var countStep: Int? = null,
            @SerializedName("percent")
            var percent: Float? = null,
            @SerializedName("message")
            var message: String? = null,
            @SerializedName("progress_step_list")
            var progressStepList: ArrayList<ProgressStep> = ArrayList(),
            @SerializedName("datetime_start")
            var datetimeStart: String? = null,
            @SerializedName("datetime_end")
            var datetimeEnd: String? = null,
            @SerializedName("datetime_complete")
            var datetimeComplete: String? = null
    ) {

        /**
         * Steps arrive inside progress_step_list. Here position has no serialized name, so Gson
         * only fills it if the payload carries a "position" key.
         */
        @Keep
        data class ProgressStep(
                @SerializedName("id")
                var id: Int? = null,
                @SerializedName("step")
                var step: Int? = null,
                @SerializedName("account_approve")
                var accountApprove: OmProfile? = null,
                @SerializedName("count_approver")
                var countApprover: Int? = null,
                @SerializedName("is_auto")
                var isAuto: Boolean? = null,
                @SerializedName("is_approvable")
                var isApprovable: Boolean? = null,
                @SerializedName("status")
                var status: Int? = null,
                @SerializedName("status_label")
                var statusLabel: String? = null,
                @SerializedName("message")
                var message: String? = null,
                @SerializedName("datetime_start")
                var datetimeStart: String? = null,
                @SerializedName("datetime_end")
                var datetimeEnd: String? = null,
                @SerializedName("datetime_complete")
                var datetimeComplete: String? = null,
                // Not part of the JSON payload; set locally
                var position: Int? = null
        )
    }
}
