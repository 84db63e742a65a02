/*
 * Holds a socket update's action code and string data map, filled by Gson from the SerializedName
 * keys.
 */
package com.talsazo.socket.model.updatedata

import com.talsazo.socket.model.BaseSocketModel
import com.talsazo.socket.model.message.ReadOutboundPayload
import com.google.gson.annotations.SerializedName

data class SocketLastUpdatePayload(
    @SerializedName("action_code")
    val actionCode: String?,
    @SerializedName("data")
    val data: Map<String, String>
): BaseSocketModel<ReadOutboundPayload> {
    override fun isNull(): Boolean {
        // The cast to a nullable map lets a data field that Gson left null count as empty.
        return actionCode==null|| (data as Map<String, String>?).isNullOrEmpty()
    }

}
