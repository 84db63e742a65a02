/*
 * Request body with a nullable list of check-in ids, keyed checkin_id_list.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class CheckinMultipleRequest(
    @SerializedName("checkin_id_list")
    val checkInIdList: List<Int>?
)
