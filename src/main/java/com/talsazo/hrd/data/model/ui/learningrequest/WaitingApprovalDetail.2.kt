package com.talsazo.hrd.data.model.ui.learningrequest

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.util.DateTimeUtils
import java.text.DecimalFormat

/**
 * Null fields become 0, "" or false so the UI model needs no null checks. typeRule 0 marks a
 * learning-content request, and isLearner is also passed on unchanged as the last argument.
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
 * Same mapping for PublicRequest, but id and is_learner are passed as they are, without defaults.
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
 * A blank date list shows "-". Price uses grouping and at most two decimals, so 1234567.891
 * becomes "1,234,567.89". Currency falls back to THB when there is no request form.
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
 * The footer takes lastStatus, not status.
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
 * Arguments are positional, so their order must match the ProgressStep constructor.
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
