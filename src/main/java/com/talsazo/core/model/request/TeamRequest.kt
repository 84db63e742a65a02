/*
 * Gson request body pairing an optional id with a nested Detail payload. Every field defaults to
 * null, and the JSON key account_id fills accountId.
 */
package com.talsazo.core.model.request

import com.google.gson.annotations.SerializedName

data class TeamRequest(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("data")
    val data: Detail? = null
)
{
    data class Detail(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("desc")
        val desc: String? = null,

        @SerializedName("account_id")
        val accountId: Int? = null
    )
}
