/*
 * Generic page envelope for list responses: paging counters, results and suggestion results of the
 * item type, plus optional progress group and filter data, with JSON keys set by SerializedName.
 */
package com.talsazo.core.model

import com.talsazo.core.model.additional.BaseProgressFilter
import com.talsazo.core.model.additional.BaseProgressGroup
import com.google.gson.annotations.SerializedName

/**
 * Open so subclasses can fix T; every field but pageSize and page is nullable.
 */
open class BasePagination<T>(
    @SerializedName("page_size") val pageSize: Int,
    @SerializedName("page") val page: Int,
    @SerializedName("total_page") val totalPage: Int?,
    @SerializedName("previous") val previous: Int?,
    @SerializedName("next") val next: Int?,
    @SerializedName("count") val count: Int?,
    @SerializedName("total") val total: Int?,
    @SerializedName("total_suggest") val totalSuggest: Int?,
    @SerializedName("results") val results: List<T>?,
    @SerializedName("suggestion_results") val suggestionResults: List<T>?,
    @SerializedName("progress_group") val progressGroup: BaseProgressGroup?,
    @SerializedName("progress_filter") val progressFilter: BaseProgressFilter?,
)
