/*
 * Gson request body that marks check-ins as absent or late, with snake_case JSON names and
 * isAbsent defaulting to true.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class AbsentDetailRequest(
    @SerializedName("checkin_id_list")
    val checkInIdList: List<Int>? = null,
    @SerializedName("late_detail")
    val lateDetail: String? = null,
    @SerializedName("is_absent")
    val isAbsent: Boolean = true
)
