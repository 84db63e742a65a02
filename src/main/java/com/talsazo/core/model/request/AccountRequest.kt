/*
 * Paged account query that Gson serializes under snake_case keys; by default it asks for page 1
 * with 24 items, and search, id, filter and role stay null unless set.
 */
package com.talsazo.core.model.request

import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.model.ui.Roles
import com.google.gson.annotations.SerializedName

data class AccountRequest(
    @SerializedName("page") val page: Int? = 1,
    @SerializedName("page_size") val pageSize: Int? = 24,
    @SerializedName("search") val search: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("filter") val filter: List<PeopleModel>? = null,
    @SerializedName("role") val roles: List<Roles>? = null,
)
