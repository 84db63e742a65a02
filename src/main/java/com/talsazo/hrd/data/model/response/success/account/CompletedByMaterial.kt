/*
 * Holds the "total_content" count, left at zero when the JSON omits it.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.google.gson.annotations.SerializedName

data class CompletedByMaterial(
        @SerializedName("total_content")
        val totalContent: Int = 0
)
