/*
 * Immutable value holding a content item's status, label, comment and flags for cancelling and
 * roles.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

/**
 * Only isUGC and isLearner have defaults, both false, so callers may omit them; isLearner alone is
 * nullable.
 */
data class ApprovalResultOverallStatus(
    val id: Int,
    val contentTypeId: Int,
    val contentTypeCode: String,
    val status: Int,
    val statusLabel: String,
    val comment: String,
    val isCancelable: Boolean,
    val isRequester: Boolean,
    val isUGC: Boolean = false,
    val isLearner: Boolean?= false
)
