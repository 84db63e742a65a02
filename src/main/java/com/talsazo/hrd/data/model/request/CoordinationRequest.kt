/*
 * Gson request body that names a coordinator and a sub type, and both may be null.
 */
package com.talsazo.hrd.data.model.request

import com.google.gson.annotations.SerializedName

data class CoordinationRequest(
    @SerializedName("sub_type")
    var subType: String? = null,
    @SerializedName("coordinator_id")
    var coordinatorId: Int? = null
)
