/*
 * Holds the "count_created" value, which stays zero when the key is absent.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.google.gson.annotations.SerializedName

data class AccountMyMaterial(
        @SerializedName("count_created")
        val countCreated: Int = 0
)
