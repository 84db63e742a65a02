package com.talsazo.core.model.response

import com.google.gson.annotations.SerializedName

/** Child units of an organisation unit. */
data class OrganizationChildrenResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("children") var children: List<OrganizationChildrenResponse>? = null
)
