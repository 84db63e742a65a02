/*
 * Holds the detail of a learning request awaiting approval, as read from JSON, with a nested
 * request form, a progress record and per-step records. It also turns that detail into the UI
 * models for the approval screen's overall status, header and footer. The mappers only read the
 * model. They replace missing values with fixed defaults such as 0, an empty string, "-", false or
 * "THB". A PublicRequest can also be mapped to the overall status, and its progress steps can be
 * converted into this file's ProgressStep, so both sources feed the same UI types.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import android.os.Parcelable
import androidx.annotation.Keep
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.base.ContentLite
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.util.DateTimeUtils
import java.text.DecimalFormat

/**
 * Each property is bound to a JSON key by SerializedName, and the key can differ from the property
 * name: "account" fills requester. dateList defaults to an empty list and progress to a blank
 * Progress, so code building this class directly gets non-null values for them.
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

    // Only this nested type is Parcelable. When the form exists but was built without a currency,
    // currency is "THB". The header mapper also uses "THB" when the whole form is null.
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

    // The step counters and percent are stored as received. The code here never computes them from
    // progressStepList.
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
         * mapToProgressStep fills this constructor by position, with position as the last
         * argument, so the order of these properties must stay in step with that call.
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

/**
 * typeRule == 0 is true only for exactly 0, so a null typeRule gives false. isLearner is passed
 * twice: once defaulted to false and once still nullable. A null isLearner therefore arrives as
 * both false and null.
 */
fun WaitingApprovalDetail.mapToApprovalResultOverallStatus(): ApprovalResultOverallStatus {
    return ApprovalResultOverallStatus(
        id ?: 0,
        content?.id ?: 0,
        content?.contentType?.code ?: "",
        status ?: 0,
        statusLabel ?: "",
        progress?.message ?: "",
        isCancelable ?: false,
        isLearner ?: false,
        typeRule == 0,
        isLearner
    )
}

/**
 * This overload passes eight arguments and no typeRule flag. It passes id with no default, and it
 * takes the type code from content.code rather than content.contentType.code.
 */
fun PublicRequest.mapToApprovalResultOverallStatus(): ApprovalResultOverallStatus {
    return ApprovalResultOverallStatus(
        id,
        content?.id ?: 0,
        content?.code ?: "",
        status ?: 0,
        status_label ?: "",
        progress?.message ?: "",
        is_cancelable ?: false,
        is_learner
    )
}

/**
 * A blank learning-date string becomes "-". A typeRule of 0 selects the learning-content key, and
 * any other value, null included, selects the create-material key. The price pattern groups
 * thousands and keeps at most two decimals, so 1234567.5 gives "1,234,567.5", 1000 gives "1,000"
 * and a null price gives "0". The flag after the price is true only for the three listed content
 * type codes. The one after the requester id tells whether a request form is present.
 */
fun WaitingApprovalDetail.mapToApprovalHeaderDetail(): ApprovalResultHeaderDetail {
    return ApprovalResultHeaderDetail(
        id ?: 0,
        content?.name ?: "-",
        DateTimeUtils.setLearningDate(dateList).let { if (it.isBlank()) "-" else it },
        if (typeRule == 0) "request_for_learning_content" else "request_for_create_material",
        requester ?: OmProfile(),
        datetimeCreate ?: "-",
        DecimalFormat("###,###,###.##").format(price ?: 0),
        // Public learning and external training contents
        content?.contentType?.code == "public_learning.publiclearning" || content?.contentType?.code == "external_training.externaltraining" || content?.contentType?.code == "external.externaltraining",
        status ?: 0,
        requester?.id ?: 0,
        requestForm != null,
        content,
        exchangeRate,
        isExportMemo,
        requestForm?.currency ?: "THB"
    )
}

/**
 * The footer takes lastStatus, not status, so the two may differ for the same request.
 */
fun WaitingApprovalDetail.mapToApprovalResultFooter(): ApprovalResultFooter {
    return ApprovalResultFooter(
        content?.id ?: 0,
        content?.contentType?.code ?: "",
        lastStatus ?: 0,
        requester?.id ?: 0
    )
}

/**
 * Every value is copied by position. Several neighbouring parameters share a type, such as the
 * three datetime strings, so reordering either constructor would swap values without a compile
 * error.
 */
fun PublicRequest.ProgressStep.mapToProgressStep(): WaitingApprovalDetail.Progress.ProgressStep {
    return WaitingApprovalDetail.Progress.ProgressStep(
        id,
        step,
        accountApprove,
        count_approver,
        is_auto,
        is_approvable,
        status,
        status_label,
        message,
        datetime_start,
        datetime_end,
        datetime_complete,
        position
    )
}
