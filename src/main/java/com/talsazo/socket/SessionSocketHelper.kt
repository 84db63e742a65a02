/*
 * Keeps one Socket.IO connection per session and turns its incoming room events into flows and
 * channels that the rest of the app collects, and sends room changes back out. The call order is
 * init to build the socket, connect to open it, then joinSession to attach the receive listeners;
 * leaveSession detaches them and disconnect closes the link. The status kept in SocketStateHolder
 * drives the callbacks: onConnect re-runs joinSession for the stored sessionId, and onDisconnect
 * chooses between DISCONNECTED and RECONNECTING. Each receive listener parses its payload with
 * Gson, drops empty results, and emits from a coroutine on Dispatchers.IO.
 */
package com.talsazo.socket

import com.talsazo.socket.model.SocketStatus
import com.talsazo.socket.model.room.AccountRoomPayload
import com.talsazo.socket.model.room.HideRoomPayload
import com.talsazo.socket.model.room.MentionPayload
import com.talsazo.socket.model.room.MultiplePinRoomPayload
import com.talsazo.socket.model.room.MuteRoomPayload
import com.talsazo.socket.model.room.OutBoundMuteRoomPayload
import com.talsazo.socket.model.room.RoomPayload
import com.talsazo.socket.model.room.SessionPayload
import com.talsazo.socket.model.room.SinglePinRoomPayload
import com.google.gson.Gson
import app.config.EncryptionHelper
import app.config.PrefStore
import io.socket.emitter.Emitter.Listener as SocketCallback
import io.socket.client.IO
import io.socket.client.Socket
import logging2.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import org.json.JSONArray
import org.json.JSONObject

class SessionSocketHelper(
    private val url: String,
    private val path: String,
    private val shared: PrefStore,
) : SocketStateHolder() {
    /**
     * Replaced each time init passes its guard and null until then; while null, every call through
     * socket?. does nothing.
     */
    private var socket: Socket? = null
    /**
     * Non-null while a session is joined. It gates init and connect, and onConnect reads it to
     * know which session to rejoin; disconnect and leaveSession clear it.
     */
    private var sessionId: Int? = null

    /**
     * Channels built with Channel() have no buffer: send suspends until a collector takes the
     * value, and trySend fails when none is waiting. Each value reaches one collector of
     * receiveAsFlow, unlike the StateFlows below, which replay their latest value to every
     * collector.
     */
    private val sessionChannel = Channel<SessionPayload>()
    private val roomFlow = MutableStateFlow<RoomPayload?>(null)
    private val chatBadgeChannel = Channel<Long>()
    private val notificationChannel = Channel<Unit>()
    /**
     * Holds the time of the last trigger in milliseconds, or null once cleared. A StateFlow skips
     * a value equal to its current one, so the timestamp makes each sendTrigger a new value unless
     * two land in the same millisecond.
     */
    private val triggerFlow = MutableStateFlow<Long?>(null)
    private val pinRoomFlow = MutableStateFlow<List<AccountRoomPayload>?>(null)
    private val muteRoomFlow = MutableStateFlow<OutBoundMuteRoomPayload?>(null)
    private val hideRoomFlow = MutableStateFlow<HideRoomPayload?>(null)
    private val mentionFlow = MutableStateFlow<MentionPayload?>(null)

    /**
     * One flag per receive event, set once its listener is on the socket, so a repeated
     * joinSession never adds a second handler for the same event.
     */
    private var messageListening = false
    private var notificationListening = false
    private var pinRoomListening = false
    private var muteRoomListening = false
    private var hideRoomListening = false
    private var mentionListening = false


    fun getRoom() = roomFlow
    fun getChatBadge() = chatBadgeChannel.receiveAsFlow()
    fun getNotification() = notificationChannel.receiveAsFlow()
    fun getTrigger() = triggerFlow
    fun getPinRoom() = pinRoomFlow
    fun getMuteRoom() = muteRoomFlow
    fun getHideRoom() = hideRoomFlow
    fun getMention() = mentionFlow


    /**
     * Builds a new socket only while no session is joined, and does not connect it. The flags are
     * reset because the fresh socket carries none of the old listeners, so the next joinSession
     * must register all of them again.
     */
    fun init(omId: Int) {
        if (sessionId == null) {
            messageListening = false
            notificationListening = false
            pinRoomListening = false
            muteRoomListening = false
            hideRoomListening = false
            mentionListening = false
            sessionId = null
            Logger.d("SessionSocketHelper: $url$path")
            try {
                val options = IO.Options()
                options.transports = arrayOf("websocket")
                options.auth = mapOf("om_id" to "$omId")
                options.path = path
                // The server receives om_id as an auth value and the access token, decrypted from
                // PrefStore, as an Authorization query parameter.
                options.query = "Authorization=${EncryptionHelper.decrypted(shared.getString("access_token", ""))}"
                // Detaching every listener before dropping the old socket stops its late events or
                // disconnect callback from reaching this helper's status and flows.
                socket?.off()
                socket?.disconnect()
                socket = IO.socket(url, options)
                socket?.on(Socket.EVENT_CONNECT, onConnect("SessionSocketHelper"))
                socket?.on(Socket.EVENT_DISCONNECT, onDisconnect("SessionSocketHelper"))
                socket?.on(Socket.EVENT_CONNECT_ERROR, onError("SessionSocketHelper"))
                socket?.on("exception", onError("SessionSocketHelper"))
            } catch (e: Exception) {
                // A failure is only logged; the status does not change and the caller is not told.
                e.printStackTrace()
                Logger.d("SessionSocketHelper: Failed to connect")
            }
        }
    }

    /**
     * Sets CONNECTING right after asking to connect, so that onConnect sees a non-connected status
     * and runs its rejoin step; does nothing while a session is joined.
     */
    fun connect() {
        if (sessionId == null) {
            socket?.connect()
            updateStatus(SocketStatus.CONNECTING)
        }
    }

    /**
     * Marking DISCONNECTING first lets onDisconnect record a deliberate close as DISCONNECTED
     * instead of RECONNECTING, and clearing sessionId leaves a later onConnect nothing to rejoin.
     * The listeners and their flags stay in place.
     */
    fun disconnect() {
        updateStatus(SocketStatus.DISCONNECTING)
        socket?.disconnect()
        sessionId = null
    }

    /**
     * Stores the id and registers each receive listener not yet on the socket; a repeat call, as
     * from onConnect, only updates the id. A socket from init is needed for the listeners to
     * attach.
     */
    fun joinSession(id: Int) {
        sessionId = id
        registerMessageListener()
        registerNotificationListener()
        registerPinRoomListener()
        registerMuteRoomListener()
        registerHideRoomListener()
        registerMentionListener()
    }

    /**
     * socket.off(event) removes every handler for that event name, so this also drops any other
     * handler registered on these six events.
     */
    fun leaveSession(id: Int) {
        sessionId = null
        unregisterMessageListener()
        unregisterNotificationListener()
        unregisterPinRoomListener()
        unregisterMuteRoomListener()
        unregisterHideRoomListener()
        unregisterMentionListener()
    }

    /**
     * StateFlow.emit suspends, so each clear runs in a new coroutine and the null lands shortly
     * after the call returns. Because the flow then holds null, a later payload equal to the
     * cleared one counts as new and is emitted again.
     */
    fun clearRoomPayload() {
        CoroutineScope(Dispatchers.IO).launch {
            roomFlow.emit(null)
        }
    }

    fun clearTrigger() {
        CoroutineScope(Dispatchers.IO).launch {
            triggerFlow.emit(null)
        }
    }

    fun clearPinRoomPayload() {
        CoroutineScope(Dispatchers.IO).launch {
            pinRoomFlow.emit(null)
        }
    }

    fun clearMuteRoomPayload() {
        CoroutineScope(Dispatchers.IO).launch {
            muteRoomFlow.emit(null)
        }
    }

    fun clearHideRoomPayload() {
        CoroutineScope(Dispatchers.IO).launch {
            hideRoomFlow.emit(null)
        }
    }

    fun clearMentionPayload() {
        CoroutineScope(Dispatchers.IO).launch {
            mentionFlow.emit(null)
        }
    }

    // Message
    private fun registerMessageListener() {
        if (!messageListening) {
            // The same arg[0] is decoded both as a SessionPayload and as a RoomPayload, so one
            // message can feed the session channel, the room flow and the chat badge.
            socket?.on("receive_message") { arg ->
                Logger.d("SessionSocketHelper: RECEIVE_MESSAGE_EVENT : ${arg[0]}")
                // The text is rebuilt through JSONObject so that Gson always reads JSON text,
                // whatever form arg[0] arrived in.
                val sessionJson = JSONObject("${arg[0]}").toString()
                // Unparsable payloads become null and are skipped below
                val sessionModel = try {
                    Gson().fromJson(sessionJson, SessionPayload::class.java)
                } catch (e: Exception) {
                    null
                }
                val roomJson = JSONObject("${arg[0]}").toString()
                val roomPayload = try {
                    Gson().fromJson(roomJson, RoomPayload::class.java)
                } catch (e: Exception) {
                    null
                }
                // Each target gets its own coroutine, so a send waiting on an unbuffered
                // channel does not hold back the others.
                CoroutineScope(Dispatchers.IO).launch {
                    if (sessionModel == null || sessionModel.isNull()) return@launch
                    // trySend does not wait: if no collector is ready on this unbuffered channel,
                    // the payload is dropped.
                    sessionChannel.trySend(sessionModel)
                }
                CoroutineScope(Dispatchers.IO).launch {
                    if (roomPayload == null || roomPayload.isNull()) return@launch
                    roomFlow.emit(roomPayload)
                }
                CoroutineScope (Dispatchers.IO).launch {
                    if (roomPayload == null || roomPayload.isNull()) return@launch
                    // The badge signal carries only the arrival time, and send suspends until a
                    // collector of getChatBadge takes it.
                    chatBadgeChannel.send(System.currentTimeMillis())
                }
            }
            messageListening = true
        }
    }

    private fun unregisterMessageListener() {
        if (messageListening) {
            socket?.off("receive_message")
            messageListening = false
        }
    }

    // Message

    // Notification
    private fun registerNotificationListener() {
        if (!notificationListening) {
            // Every receive_notification becomes a bare Unit signal; its payload is only logged.
            socket?.on("receive_notification") { arg ->
                Logger.d("SessionSocketHelper: RECEIVE_NOTIFICATION : ${arg[0]}")
                CoroutineScope(Dispatchers.IO).launch {
                    if (arg == null) return@launch
                    notificationChannel.send(Unit)
                }
            }
            notificationListening = true
        }
    }

    private fun unregisterNotificationListener() {
        if (notificationListening) {
            socket?.off("receive_notification")
            notificationListening = false
        }
    }

    // Notification

    // Pin Room
    private fun registerPinRoomListener() {
        if (!pinRoomListening) {
            socket?.on("receive_pin_room") { arg ->
                Logger.d("SessionSocketHelper: RECEIVE_PIN_ROOM_EVENT : ${arg[0]}")
                // The type token keeps the element type that erasure removes, so Gson builds a
                // list of AccountRoomPayload instead of a list of raw maps.
                val model = Gson().fromJson<List<AccountRoomPayload>>(
                    JSONArray("${arg[0]}").toString(),
                    PinRoomListTypeToken().type
                )
                CoroutineScope(Dispatchers.IO).launch {
                    if (model != null) pinRoomFlow.emit(model)
                    // The trigger fires even when no list was emitted, so collectors of getTrigger
                    // react to every pin event.
                    sendTrigger()
                }
            }
            pinRoomListening = true
        }
    }

    private fun unregisterPinRoomListener() {
        if (pinRoomListening) {
            socket?.off("receive_pin_room")
            pinRoomListening = false
        }
    }

    // Pin Room

    // Mute Room
    private fun registerMuteRoomListener() {
        if (!muteRoomListening) {
            socket?.on("receive_mute_room") { arg ->
                Logger.d("SessionSocketHelper: RECEIVE_MUTE_ROOM_EVENT : ${arg[0]}")
                val json = JSONObject("${arg[0]}").toString()
                // Mute, hide and mention events follow one pattern: parse into the payload type,
                // turn a parse failure into null, and emit only a payload whose isNull() is false.
                // The same payload received twice in a row is emitted once, because StateFlow
                // skips values equal to its current one.
                val model = try {
                    Gson().fromJson(json, OutBoundMuteRoomPayload::class.java)
                } catch (e: Exception) {
                    null
                }
                CoroutineScope(Dispatchers.IO).launch {
                    if (model == null || model.isNull()) return@launch
                    muteRoomFlow.emit(model)
                }
            }
            muteRoomListening = true
        }
    }

    private fun unregisterMuteRoomListener() {
        if (muteRoomListening) {
            socket?.off("receive_mute_room")
            muteRoomListening = false
        }
    }

    // Mute Room

    // Hide Room
    private fun registerHideRoomListener() {
        if (!hideRoomListening) {
            socket?.on("receive_hide_room") { arg ->
                Logger.d("SessionSocketHelper: RECEIVE_HIDE_ROOM_EVENT : ${arg[0]}")
                val json = JSONObject("${arg[0]}").toString()
                val model = try {
                    Gson().fromJson(json, HideRoomPayload::class.java)
                } catch (e: Exception) {
                    null
                }
                CoroutineScope(Dispatchers.IO).launch {
                    if (model == null || model.isNull()) return@launch
                    hideRoomFlow.emit(model)
                }
            }
            hideRoomListening = true
        }
    }

    private fun unregisterHideRoomListener() {
        if (hideRoomListening) {
            socket?.off("receive_hide_room")
            hideRoomListening = false
        }
    }

    // Hide Room

    // Mention
    private fun registerMentionListener() {
        if (!mentionListening) {
            socket?.on("receive_mention") { arg ->
                Logger.d("SessionSocketHelper: RECEIVE_MENTION_EVENT : ${arg[0]}")
                val json = JSONObject("${arg[0]}").toString()
                val model = try {
                    Gson().fromJson(json, MentionPayload::class.java)
                } catch (e: Exception) {
                    null
                }
                CoroutineScope(Dispatchers.IO).launch {
                    if (model == null || model.isNull()) return@launch
                    mentionFlow.emit(model)
                }
            }
            mentionListening = true
        }
    }

    private fun unregisterMentionListener() {
        if (mentionListening) {
            socket?.off("receive_mention")
            mentionListening = false
        }
    }

    // Mention

    fun sendPinRoom(singlePinRoomPayload: SinglePinRoomPayload) {
        // Each payload goes out as a JSONObject rebuilt from Gson's text, so the server receives a
        // JSON object rather than a string. With no socket, the call does nothing and raises no
        // error.
        val json = Gson().toJson(singlePinRoomPayload)
        Logger.d("SessionSocketHelper: SEND_PIN_ROOM_EVENT : $json")
        socket?.emit("send_pin_room", JSONObject(json))
    }

    /**
     * Uses the same send_pin_room event as sendPinRoom; only the payload type differs.
     */
    fun sendEditPinRoom(multiplePinRoomPayload: MultiplePinRoomPayload) {
        val json = Gson().toJson(multiplePinRoomPayload)
        Logger.d("SessionSocketHelper: SEND_PIN_ROOM_EVENT : $json")
        socket?.emit("send_pin_room", JSONObject(json))
    }

    fun sendMuteRoom(muteRoomPayload: MuteRoomPayload) {
        val json = Gson().toJson(muteRoomPayload)
        Logger.d("SessionSocketHelper: SEND_MUTE_ROOM_EVENT : $json")
        socket?.emit("send_mute_room", JSONObject(json))
    }

    fun sendHideRoom(hideRoomPayload: HideRoomPayload) {
        val json = Gson().toJson(hideRoomPayload)
        Logger.d("SessionSocketHelper: SEND_HIDE_ROOM_EVENT : $json")
        socket?.emit("send_hide_room", JSONObject(json))
    }

    fun sendMention(mentionPayload: MentionPayload) {
        val json = Gson().toJson(mentionPayload)
        Logger.d("SessionSocketHelper: SEND_MENTION_EVENT : $json")
        socket?.emit("send_mention", JSONObject(json))
    }

    override fun onConnect(tag: String?): SocketCallback {
        return SocketCallback {
            if (tag != null) Logger.d("onConnect: $tag") else Logger.d("onConnect")
            // Rejoin the last session after a (re)connect
            if (checkStatus(SocketStatus.RECONNECTING) || checkStatus(SocketStatus.DISCONNECTED) || checkStatus(
                    SocketStatus.DISCONNECTING
                ) || checkStatus(SocketStatus.CONNECTING)
            ) {
                // Example: a dropped link sets RECONNECTING, Socket.IO reconnects, and this calls
                // joinSession(id) again. The listening flags survived the drop, so only sessionId
                // is reassigned. Right after init, sessionId is null and nothing is rejoined.
                sessionId?.let { joinSession(it) }
            }
            updateStatus(SocketStatus.CONNECTED)
        }
    }

    override fun onDisconnect(tag: String?): SocketCallback {
        return SocketCallback { args ->
            if (tag != null) Logger.d("onDisconnect: $tag ${args[0]}") else Logger.d(
                "onDisconnect: ${args[0]}"
            )
            // Example: after disconnect() the status is DISCONNECTING, so this event becomes
            // DISCONNECTED. A drop while CONNECTED becomes RECONNECTING, which onConnect later
            // treats as the cue to rejoin.
            checkStatus(SocketStatus.DISCONNECTING).also {
                if (it) updateStatus(SocketStatus.DISCONNECTED)
                else updateStatus(SocketStatus.RECONNECTING)
            }
        }
    }

    /**
     * Called after each pin event and from outside this class. It emits the current time from a
     * new coroutine, so the value appears shortly after the call returns.
     */
    fun sendTrigger() {
        CoroutineScope(Dispatchers.IO).launch {
            triggerFlow.emit(System.currentTimeMillis())
        }
    }
}
