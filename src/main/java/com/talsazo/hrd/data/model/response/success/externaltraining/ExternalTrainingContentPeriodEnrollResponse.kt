/*
 * Carries the enrollment period of external training content: start and end datetimes kept as
 * unparsed strings, plus an expiry type code.
 */
package com.talsazo.hrd.data.model.response.success.externaltraining

import com.google.gson.annotations.SerializedName

data class ExternalTrainingContentPeriodEnrollResponse(
    @SerializedName("datetime_end")
    val datetimeEnd: String? = null,

    @SerializedName("datetime_start")
    val datetimeStart: String? = null,

    @SerializedName("type_expire")
    val typeExpire: Int? = null
)
