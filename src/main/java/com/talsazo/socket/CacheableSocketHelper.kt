/*
 * Opens a Socket.IO websocket connection, authenticated from the stored user id and access token,
 * and listens on a shared "event" channel and a per-user "event/<userid>" channel. Both channels
 * hand the payload's data map to applyUpdates on an IO coroutine. applyUpdates stores each marker
 * and then refetches the config or dictionary, or drops that key's cache entry. init must run
 * before connect, because connect only acts on the socket that init built. connectToken and the
 * two listening flags keep repeated calls from rebuilding the socket or registering handlers
 * twice.
 */
package com.talsazo.socket

import app.config.PrefStore
import com.talsazo.socket.model.SocketStatus
import com.talsazo.socket.model.updatedata.SocketLastUpdatePayload
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging2.Logger
import org.json.JSONObject
import io.socket.emitter.Emitter.Listener as SocketCallback

/**
 * Socket helper that stores the update markers pushed by the server and
 * refreshes the config, the dictionary or the matching cached entries.
 */
class CacheableSocketHelper(
    private val url: String,
    private val path: String,
    private val preferences: PrefStore,
    private val fetchHelper: ConfigDictFetcher
) : SocketStateHolder() {

    /**
     * Built by init. If it is null, connect leaves connectToken null, so init can still build it
     * later.
     */
    private var socket: Socket? = null

    // Connection tracking to prevent duplicates
    private var connectToken: Int? = null
    /**
     * Set once the matching handler is added, so connect never adds it twice and disconnect only
     * removes handlers that were added.
     */
    private var broadcastListening = false
    private var individualListening = false

    fun init() {
        // Once connect has set a token, init does nothing until disconnect clears the token.
        if (connectToken != null) {
            return
        }

        // A freshly built socket has no event handlers, so both flags restart at false and connect
        // registers both channels.
        broadcastListening = false
        individualListening = false
        connectToken = null

        Logger.d("CacheableSocketHelper: ${url}${path}")
        try {
            val options = IO.Options().apply {
                transports = arrayOf("websocket")
                path = this@CacheableSocketHelper.path
                // The user id travels in the handshake auth map as a string, "0" when none is
                // stored. The token travels as a query parameter.
                auth = mapOf(
                    "om_id" to preferences.getInt("userid", 0).toString(),
                )
                query =
                    "Authorization=${preferences.getString("access_token", "")}"
            }
            socket = IO.socket(url, options)
            socket?.on(Socket.EVENT_CONNECT, onConnect("CacheableSocketHelper"))
            socket?.on(Socket.EVENT_DISCONNECT, onDisconnect("CacheableSocketHelper"))
            socket?.on(Socket.EVENT_CONNECT_ERROR, onError("CacheableSocketHelper"))
            // Server-sent "exception" events are handled the same way as connection errors.
            socket?.on("exception", onError("CacheableSocketHelper"))
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.d("CacheableSocketHelper: Failed to connect")
        }
    }

    fun connect() {
        if (connectToken != null) {
            return
        }
        socket?.connect()
        // The token is the socket's hash code. When socket is null the token stays null, so
        // connect can be called again.
        connectToken = socket?.hashCode()
        updateStatus(SocketStatus.CONNECTING)
        registerBroadcastListener()
        registerIndividualListener()
    }

    fun disconnect() {
        if (broadcastListening) {
            socket?.off("event")
            broadcastListening = false
        }

        if (individualListening) {
            // The channel name is rebuilt from the currently stored user id, so it only matches
            // the registered channel if that id is unchanged since connect.
            socket?.off("event/${preferences.getInt("userid", 0)}")
            individualListening = false
        }

        // DISCONNECTING must be set before disconnect() fires EVENT_DISCONNECT, so that
        // onDisconnect reports DISCONNECTED instead of RECONNECTING.
        updateStatus(SocketStatus.DISCONNECTING)
        socket?.disconnect()
        connectToken = null
    }

    override fun onConnect(tag: String?): SocketCallback {
        return SocketCallback {
            if (tag != null) {
                Logger.d("onConnect: $tag")
            } else {
                Logger.d("onConnect")
            }
            updateStatus(SocketStatus.CONNECTED)
        }
    }

    override fun onDisconnect(tag: String?): SocketCallback {
        return SocketCallback {
            if (tag != null) {
                Logger.d("onDisconnect: $tag ${it[0]}")
            } else {
                Logger.d("onDisconnect: ${it[0]}")
            }
            // Any disconnect not started through disconnect(), such as a dropped connection, is
            // reported as RECONNECTING.
            updateStatus(
                if (checkStatus(SocketStatus.DISCONNECTING)) {
                    SocketStatus.DISCONNECTED
                } else {
                    SocketStatus.RECONNECTING
                }
            )
        }
    }

    /**
     * Handles the channel with no user suffix; registerIndividualListener handles the same payload
     * shape on the per-user channel.
     */
    private fun registerBroadcastListener() {
        if (!broadcastListening) {
            socket?.on("event", SocketCallback {
                Logger.d(" -- CacheableSocketHelper: RECEIVE_UPDATE_DATA_BROADCAST : ${it[0]}")
                // The raw argument is parsed by JSONObject and serialised again, so Gson receives
                // JSON text.
                val json = JSONObject(it[0].toString()).toString()
                // A payload Gson cannot map becomes null and is ignored instead of throwing out of
                // the handler.
                val payload = try {
                    Gson().fromJson(json, SocketLastUpdatePayload::class.java)
                } catch (e: Exception) {
                    null
                }
                val data = payload?.data
                if (data != null) {
                    // The update work leaves the socket callback, because applyUpdates writes
                    // preferences and may start fetches.
                    CoroutineScope(Dispatchers.IO).launch {
                        applyUpdates(data)
                    }
                }
            })
            broadcastListening = true
        }
    }

    private fun registerIndividualListener() {
        if (!individualListening) {
            // The user id is read at registration, so with no stored id this listens on "event/0".
            socket?.on("event/${preferences.getInt("userid", 0)}", SocketCallback {
                Logger.d(" -- CacheableSocketHelper: RECEIVE_UPDATE_DATA_INDIVIDUAL : ${it[0]}")
                val json = JSONObject(it[0].toString()).toString()
                val payload = try {
                    Gson().fromJson(json, SocketLastUpdatePayload::class.java)
                } catch (e: Exception) {
                    null
                }
                val data = payload?.data
                if (data != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        applyUpdates(data)
                    }
                }
            })
            individualListening = true
        }
    }

    /**
     * Example: {"latest-update-dict": "v2", "news": "t1"} stores both values, calls fetchDict, and
     * deletes "news-cache".
     */
    internal fun applyUpdates(data: Map<String, String?>) {
        for ((key, value) in data) {
            // Each marker is stored under its own key, null included, before its refresh or cache
            // deletion runs.
            preferences.putString(key, value)
            when (key) {
                "latest-update-config" -> fetchHelper.fetchBaseConfig()
                "latest-update-dict" -> fetchHelper.fetchDict()
                else -> preferences.delete("$key-cache")
            }
        }
    }
}
