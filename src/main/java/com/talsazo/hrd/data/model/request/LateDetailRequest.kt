/*
 * Gson body pairing a list of check-in ids with late detail text.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class LateDetailRequest(
    @SerializedName("checkin_id_list") val checkInIdList: List<Int>? = null,
    @SerializedName("late_detail") val lateDetail: String? = null
)
