/*
 * Immutable value grouping a content id, type code, last status and account id.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

data class ApprovalResultFooter(
    val contentId: Int,
    val contentTypeCode: String,
    val lastStatus: Int,
    val accountId: Int
)
