/*
 * Manages one Socket.IO connection for a message group and turns its events into observable state.
 * init builds the socket, with the group id and the decrypted access token in the query and om_id
 * plus the group id in auth. connect and disconnect drive the status inherited from
 * SocketStateHolder. joinMessageGroup only registers handlers for receive_message,
 * receive_message_transaction and read_signal and stores the join payload. Each incoming event is
 * parsed with Gson, kept only if it matches the joined group id, and published to one of three
 * StateFlows, which callers reset to null with the clear methods. Calls are expected in the order
 * init, connect, then joinMessageGroup.
 */
package com.talsazo.socket

import app.config.EncryptionHelper
import app.config.PrefStore
import com.talsazo.socket.model.SocketInboundPayload
import com.talsazo.socket.model.SocketStatus
import com.talsazo.socket.model.message.JoinMessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionSocketPayload
import com.talsazo.socket.model.message.ReadMessagePayload
import com.talsazo.socket.model.message.ReadOutboundPayload
import com.talsazo.socket.model.room.MessageGroupPayload
import com.talsazo.socket.model.room.PinMessagePayload
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging2.Logger
import org.json.JSONObject

class MessageGroupSocketHelper(
    private val url: String,
    private val path: String,
    private val prefs: PrefStore
) : SocketStateHolder() {

    /**
     * Stays null until init succeeds; every use goes through a safe call, so sends and listener
     * changes do nothing before then.
     */
    private var socket: Socket? = null

    /**
     * These flags stop a second handler being attached to the same event. init resets them because
     * it removes every handler from the old socket.
     */
    private var messageListening: Boolean = false
    private var transactionListening: Boolean = false
    private var readListening: Boolean = false

    /**
     * A StateFlow does not notify collectors when the new value equals the current one, so
     * resetting it to null lets an identical later event be delivered again.
     */
    private val readFlow =
        MutableStateFlow<ReadOutboundPayload?>(null)

    private val messageFlow =
        MutableStateFlow<MessageGroupPayload?>(null)

    private val transactionFlow =
        MutableStateFlow<MessageTransaction?>(null)

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun getRead(): MutableStateFlow<ReadOutboundPayload?> {
        return readFlow
    }

    fun getMessage(): MutableStateFlow<MessageGroupPayload?> {
        return messageFlow
    }

    fun getTransaction(): MutableStateFlow<MessageTransaction?> {
        return transactionFlow
    }


    /**
     * Remembers the last joined group; onConnect replays it after a reconnection, and init,
     * disconnect and leaveMessageGroup clear it.
     */
    internal var joinPayload: JoinMessagePayload? = null

    /**
     * Tears down any previous socket before building a new one. A null messageGroupId is formatted
     * as the text "null"; for example, omId 7 and group 12 give auth values "7" and "12".
     */
    fun init(messageGroupId: Int?, omId: Int) {
        Logger.d("MessageGroupSocketHelper init")
        socket?.off()
        socket?.disconnect()
        messageListening = false
        transactionListening = false
        readListening = false
        joinPayload = null

        try {

            socket = IO.socket(url, IO.Options().apply {
                query =
                    "message_group_id=${messageGroupId}&Authorization=${EncryptionHelper.decrypted(prefs.getString("access_token", ""))?:""}"
                // Restricting transports to websocket skips the polling fallback.
                transports = arrayOf("websocket")
                this.path = this@MessageGroupSocketHelper.path
                auth =
                    mapOf("om_id" to omId.toString(), "message_group_id" to messageGroupId.toString())
            })

            socket?.on(Socket.EVENT_CONNECT, onConnect("MessageGroupSocketHelper"))
            socket?.on(Socket.EVENT_DISCONNECT, onDisconnect("MessageGroupSocketHelper"))
            socket?.on(Socket.EVENT_CONNECT_ERROR, onError("MessageGroupSocketHelper"))
            socket?.on("exception", onError("MessageGroupSocketHelper"))

        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d("MessageGroupSocketHelper: Failed to connect")
        }
    }

    fun connect() {
        socket?.connect()
        // CONNECTING is set here; CONNECTED is only set later by the connect listener.
        updateStatus(SocketStatus.CONNECTING)
    }

    fun disconnect() {
        // DISCONNECTING must be set before the socket disconnects, so that onDisconnect records
        // DISCONNECTED instead of RECONNECTING.
        updateStatus(SocketStatus.DISCONNECTING)
        socket?.disconnect()
        socket?.close()
        joinPayload = null
    }

    /**
     * No event is sent to the server here. Each register call is skipped while its flag is still
     * set, so a replay from onConnect mostly just stores the payload again.
     */
    fun joinMessageGroup(joinMessagePayload: JoinMessagePayload) {
        registerMessageListener()
        registerTransactionListener()
        registerReadListener()
        joinPayload = joinMessagePayload
    }

    fun leaveMessageGroup(omId: Int) {
        // Handlers are removed first, so events arriving during shutdown are not published.
        unregisterListeners()
        disconnect()
        joinPayload = null
    }

    override fun onConnect(tag: String?): Emitter.Listener {
        return Emitter.Listener {
            if (tag != null) {
                Logger.d("onConnect: $tag")
            } else {
                Logger.d("onConnect")
            }
            // Rejoin the last group after a (re)connection
            if (checkStatus(SocketStatus.RECONNECTING) || checkStatus(SocketStatus.DISCONNECTED)
                || checkStatus(SocketStatus.DISCONNECTING) || checkStatus(SocketStatus.CONNECTING)
            ) {
                joinPayload?.let {
                    joinMessageGroup(it)
                }
            }
            // CONNECTED is set only after the checks above, so they still see the previous state.
            updateStatus(SocketStatus.CONNECTED)
        }
    }

    override fun onDisconnect(tag: String?): Emitter.Listener {
        return Emitter.Listener { args ->
            if (tag != null) {
                Logger.d("onDisconnect: $tag ${args[0]}")
            } else {
                Logger.d("onDisconnect: ${args[0]}")
            }
            // For example, a drop after connect() leaves CONNECTED and becomes RECONNECTING, while
            // a drop after disconnect() becomes DISCONNECTED.
            updateStatus(
                if (checkStatus(SocketStatus.DISCONNECTING)) SocketStatus.DISCONNECTED
                else SocketStatus.RECONNECTING
            )
        }
    }

    private fun unregisterListeners() {
        if (messageListening) {
            // off with an event name removes all handlers registered for that event.
            socket?.off("receive_message")
            messageListening = false
        }
        if (transactionListening) {
            socket?.off("receive_message_transaction")
            transactionListening = false
        }
        if (readListening) {
            socket?.off("read_signal")
            readListening = false
        }
    }

    private fun registerMessageListener() {
        if (!messageListening) {
            Logger.d("MessageGroupSocketHelper: RECEIVE_MESSAGE_EVENT : Connected $messageListening")
            socket?.on("receive_message") { args ->
                Logger.d("MessageGroupSocketHelper: RECEIVE_MESSAGE_EVENT : ${args[0]}")
                // Rebuilding the argument through JSONObject gives Gson a JSON string. Only the
                // Gson step below falls back to null.
                val json = JSONObject(args[0].toString()).toString()
                val messageGroupPayload = try {
                    Gson().fromJson(json, MessageGroupPayload::class.java)
                } catch (e: Exception) {
                    null
                }


                // emit is a suspend function and the socket callback is not, so a new coroutine on
                // Dispatchers.IO is launched for it.
                CoroutineScope(Dispatchers.IO).launch {
                    // The whole payload is published if any entry matches the joined group. For
                    // example, with group 12 joined, entries with ids 5 and 12 pass, but a null
                    // list emits nothing.
                    messageGroupPayload?.messagePayloads?.any { payload ->
                        payload.messageGroupId == joinPayload?.messageGroupId
                    }?.let {
                        if (it && messageGroupPayload.isNull().not()) {
                            messageFlow.emit(messageGroupPayload)
                        }
                    }
                }
            }

            messageListening = true
        }
    }

    private fun registerTransactionListener() {
        if (!transactionListening) {
            socket?.on("receive_message_transaction") { args ->
                Logger.d("MessageGroupSocketHelper: RECEIVE_MESSAGE_TRANSACTION_EVENT : ${args[0]}")
                val json = JSONObject(args[0].toString()).toString()
                val messageTransaction = try {
                    Gson().fromJson(json, MessageTransaction::class.java)
                } catch (e: Exception) {
                    null
                }


                CoroutineScope(Dispatchers.IO).launch {
                    messageTransaction?.let {
                        // Only transactions for the joined group id are published.
                        if (messageTransaction.messageGroupId == joinPayload?.messageGroupId && messageTransaction.isNull().not()) {
                            transactionFlow.emit(messageTransaction)
                        }
                    }
                }
            }
            transactionListening = true
        }
    }

    private fun registerReadListener() {
        if (!readListening) {
            socket?.on("read_signal") { args ->
                Logger.d("MessageGroupSocketHelper: READ_SIGNAL_EVENT: ${args[0]}")

                val json = JSONObject(args[0].toString()).toString()
                val readEvent = try {
                    Gson().fromJson(json, ReadOutboundPayload::class.java)
                } catch (e: Exception) {
                    null
                }

                readEvent?.let {
                    CoroutineScope(Dispatchers.IO).launch {
                        // Reads are matched against the joined group at emit time, so they are
                        // dropped after leaving the group.
                        if (readEvent.messageGroupId == joinPayload?.messageGroupId) {
                            readFlow.emit(readEvent)
                        }
                    }
                }
            }
            readListening = true
        }
    }

    fun sendMessage(socketInboundPayload: SocketInboundPayload) {
        // Works on a copy: a messageGroupId of -1 becomes null before sending (for example, -1
        // becomes null and 12 stays 12), and the caller's object is left unchanged.
        val payload = socketInboundPayload.copy(
            messagePayloads = socketInboundPayload.messagePayloads.map {
                it.copy(
                    messageGroupId = if (it.messageGroupId == -1) {
                        null
                    } else {
                        it.messageGroupId
                    }
                )
            }
        )

        Gson().toJson(payload).let {
            Logger.d("MessageGroupSocketHelper: SEND_MESSAGE_EVENT: $it")
            socket?.emit(
                "send_message",
                JSONObject(it)
            )
        }
    }

    fun sendMessageTransaction(messageTransactionSocketPayload: MessageTransactionSocketPayload) {
        // Serialized as-is, with no group-id rewriting, unlike sendMessage.
        Gson().toJson(messageTransactionSocketPayload).let {
            Logger.d("MessageGroupSocketHelper: SEND_MESSAGE_TRANSACTION_EVENT: $it")
            socket?.emit(
                "send_message_transaction",
                JSONObject(it)
            )
        }
    }

    fun sendReadSignal(readMessagePayload: ReadMessagePayload) {
        // The read signal is sent even if no group has been joined; only incoming reads are
        // filtered.
        Gson().toJson(readMessagePayload).let {
            Logger.d("MessageGroupSocketHelper: SEND_READ_SIGNAL_EVENT: $it")
            socket?.emit(
                "send_read_signal",
                JSONObject(it)
            )
        }
    }

    fun clearMessageGroupPayload() {
        CoroutineScope(Dispatchers.IO).launch {
            // Clears the message flow so that a repeated payload is emitted again.
            messageFlow.emit(null)
        }
    }

    fun clearTransaction() {
        CoroutineScope(Dispatchers.IO).launch {
            // Clears the transaction flow, as above, so that an identical transaction is delivered
            // again.
            transactionFlow.emit(null)
        }
    }


    fun pinMessage(pinMessagePayload: PinMessagePayload) {
        // Pinning is sent only; no listener for a reply is registered here.
        Gson().toJson(pinMessagePayload).let {
            Logger.d("MessageGroupSocketHelper: PIN_MESSAGE_EVENT: $it")
            socket?.emit(
                "pin_message",
                JSONObject(it)
            )
        }
    }

    fun clearReadSignal() {
        CoroutineScope(Dispatchers.IO).launch {
            // Resets the read flow to null, like the other clear methods.
            readFlow.emit(null)
        }
    }

}
