/*
 * Gson-mapped presence update giving an account's online state.
 */
package com.talsazo.socket.model.room

import com.talsazo.socket.model.BaseSocketModel
import com.google.gson.annotations.SerializedName

/**
 * name: SessionPayload
 * description: Class model SessionPayload
 *
 */
data class SessionPayload(
    @SerializedName("is_online")
    val isOnline: Boolean? = false,

    @SerializedName("account_id")
    val accountId: Int?
) : BaseSocketModel<SessionPayload> {
    override fun isNull(): Boolean {
        // The false default applies only when isOnline is omitted from a constructor call, so an
        // explicit null still makes this true.
        return accountId == null || isOnline == null
    }
}
