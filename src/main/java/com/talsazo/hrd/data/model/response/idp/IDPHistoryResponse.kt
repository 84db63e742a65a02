/*
 * Gson-mapped history entry for a change to a domain, carrying its creator, detail pair, snapshot
 * flag and creation time string.
 */
package com.talsazo.hrd.data.model.response.idp

import com.google.gson.annotations.SerializedName

/**
 * isSetSeemore is the only var, so it can change after parsing; without SerializedName, Gson
 * matches it by field name.
 */
data class IDPHistoryResponse(
    @SerializedName("domain") val domain: DomainModel,
    @SerializedName("name") val name: String? = null,
    @SerializedName("change_status") val changeStatus: String?,
    @SerializedName("change_detail") val changeDetail: String?,
    @SerializedName("detail") val detail: IDPDetailModel,
    @SerializedName("created_by") val createdBy: IDPCreatedByModel?,
    @SerializedName("is_snapshot") val isSnapshot: Boolean?,
    @SerializedName("datetime_created") val datetimeCreated: String?,

    var isSetSeemore: Boolean = false
)
