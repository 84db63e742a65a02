/*
 * Gson-mapped socket model for one transaction on a message. It carries the group, the referenced
 * ids, a transaction type code, a nested payload, timestamps kept as raw strings, and an owner.
 * isNull reports it as empty when no message group id was decoded.
 */
package com.talsazo.socket.model.message

import com.talsazo.socket.model.BaseSocketModel
import com.talsazo.socket.model.receiver.ReceiverPayload
import com.talsazo.socket.model.room.MessageGroupPayload
import com.google.gson.annotations.SerializedName

data class MessageTransaction(
    @SerializedName("id") val id: String,

    @SerializedName("message_group_id") val messageGroupId: Int? = null,

    @SerializedName("ref_id") val refId: String? = null,

    @SerializedName("om_id") val omId: Int? = null,

    @SerializedName("transaction_type") val transactionType: Int? = null,

    @SerializedName("payload") val messageTransaction:MessageTransactionPayload? =null,

    @SerializedName("datetime_create") val datetimeCreate : String? = null,

    @SerializedName("message_timestamp") val messageTimestamp : String? = null,

    @SerializedName("owner") var owner: ReceiverPayload? = null,

    ): BaseSocketModel<MessageGroupPayload> {
    enum class TransactionType(val value:Int){
        Feeling(1),
        UnSend(-1),
        Remove(-2)
    }

    /**
     * Only messageGroupId decides emptiness, so a transaction that has an id and a payload but no
     * group id still counts as null.
     */
    override fun isNull(): Boolean {
        return this.messageGroupId == null
    }
}
