/*
 * Gson model for one cost center: a required integer id plus optional name and code strings.
 */
package com.talsazo.hrd.data.model.response.filter

import com.google.gson.annotations.SerializedName

data class CostCenter(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("company_code")
    var companyCode: String? = null,
    var nameDisplay: String? = null
)
