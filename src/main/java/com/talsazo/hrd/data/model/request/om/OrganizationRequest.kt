/*
 * Carries a required organization id with paging, defaulting to page 1 of 24 entries.
 */
package com.talsazo.hrd.data.model.request.om

import com.google.gson.annotations.SerializedName

class OrganizationRequest(
    @SerializedName("id")
    val id : String,
    @SerializedName("page")
    val page: Int? = 1,
    @SerializedName("page_size")
    val pageSize: Int? = 24
)
