/*
 * Gson model for a total and a list of accounts. Each account carries a name, file key, url and
 * datetime_read.
 */
package com.talsazo.hrd.data.model.response.commo

import com.google.gson.annotations.SerializedName

data class MessageAccountsReadResponse(
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("results")
    val results: List<MessageAccountResponse> = listOf()
) {
    data class MessageAccountResponse(
        @SerializedName("om_id")
        val omId: Int? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("key")
        val key: String? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("datetime_read")
        val datetimeRead: String? = null
    )
}
