/*
 * Paged request for one organization id, defaulting to page 1 of 24.
 */
package com.talsazo.core.model.request

import com.google.gson.annotations.SerializedName

class OrganizationRequest(
    @SerializedName("id") val id: String,
    @SerializedName("page") val page: Int? = 1,
    @SerializedName("page_size") val pageSize: Int? = 24,
)
