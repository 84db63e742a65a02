/*
 * Gson-mapped response pairing one cost center with a list of HR cost centers and a
 * string-to-integer content map.
 */
package com.talsazo.hrd.data.model.response.filter

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so missing JSON keys stay null.
 */
data class ConstCenterResponse(
    @SerializedName("cost_center")
    var costCenter: CostCenter? = null,

    @SerializedName("cost_center_hr")
    var costCenterHr: List<CostCenter>? = null,

    @SerializedName("content")
    var content:Map<String,Int>? = null
)
