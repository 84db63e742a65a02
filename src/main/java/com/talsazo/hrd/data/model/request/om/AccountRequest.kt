/*
 * Bundles paging, search text, an id and people and role filters into one Gson-serialized account
 * query.
 */
package com.talsazo.hrd.data.model.request.om

import com.talsazo.hrd.data.model.response.success.account.Roles
import com.talsazo.hrd.data.model.ui.PeopleModel
import com.google.gson.annotations.SerializedName

/**
 * Defaults give page 1 of 24 entries when a caller sets only filters.
 */
data class AccountRequest
    (
    @SerializedName("page")
    val page: Int? = 1,
    @SerializedName("page_size")
    val pageSize: Int? = 24,
    @SerializedName("search")
    val search: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("filter")
    val filter: List<PeopleModel>? = null,
    @SerializedName("role")
    val roles : List<Roles>? = null
)
