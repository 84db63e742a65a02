/*
 * Carries a plan id, a page limit that defaults to 24 and a free-form filter map.
 */
package com.talsazo.hrd.data.model.request.idp

import com.google.gson.annotations.SerializedName

data class IDPHistoryRequest(
    @SerializedName("plan_id")
    val planId:Int,
    @SerializedName("limit")
    val limit:Int = 24,
    val filter:HashMap<String, Any> = hashMapOf()
)
