package com.talsazo.hrd.data.model.response.success.identification

import com.google.gson.annotations.SerializedName

/** Identity check settings of the account. */
data class IdentificationManagement(
    var id: Int? = null,
    var status: Int? = null,
    var is_submit_consent: Boolean? = null,
    var is_accepted_consent: Boolean? = null,
    @SerializedName("status_all_type") var statusAllType: Int? = null
)
