/*
 * Holds playlist counts and a for-others flag; total has no annotation, so Gson reads it from the
 * key "total", and absent keys keep the defaults.
 */
package com.talsazo.hrd.data.model.response.success.account

import com.google.gson.annotations.SerializedName

data class AccountPlaylist(
        @SerializedName("count_completed")
        val countCompleted: Int = 0,

        @SerializedName("playlist_for_others")
        val playlistForOthers: Boolean = false,
        val total: Int = 0,

        @SerializedName("total_content")
        val totalContent :Int = 0
)
