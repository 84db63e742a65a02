/*
 * Immutable value gathering a request's identity, requester profile, dates, price and status, plus
 * flags and optional content and exchange-rate data.
 */
package com.talsazo.hrd.data.model.ui.learningrequest

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.hrd.data.model.response.base.ContentLite

/**
 * contentLite and exchangeRate are the only nullable properties; every other one must be given a
 * non-null value.
 */
data class ApprovalResultHeaderDetail(
    val id: Int,
    val requestFormName: String,
    val learningPeriod: String,
    val approveType: String,
    val requester: OmProfile,
    val requestDate: String,
    val price: String,
    val isPublicLearning: Boolean,
    val status: Int,
    val requesterUserId: Int,
    val isHaveRequestForm: Boolean,
    val contentLite: ContentLite?,
    val exchangeRate: List<ExchangeRate>?,
    val isExportMemo: Boolean,
    val defaultCurrency: String
)
