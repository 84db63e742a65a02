/*
 * Gson model for a read-receipt list: a total plus one entry per account that read a message.
 */
package com.talsazo.commo.model.response

import com.google.gson.annotations.SerializedName

data class MessageAccountsReadResponse(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("results") val results: List<MessageAccountResponse> = emptyList(),
) {
    data class MessageAccountResponse(
        @SerializedName("om_id") val omId: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("key") val key: String? = null,
        @SerializedName("url") var url: String? = null,
        @SerializedName("datetime_read") val datetimeRead: String? = null
    )
}
