package com.talsazo.socket

import com.talsazo.socket.model.SocketStatus
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import logging2.Logger

open class SocketStateHolder {

    /**
     * Starts as DISCONNECTING, not DISCONNECTED, until the first updateStatus lands.
     */
    val socketStatus = MutableStateFlow(SocketStatus.DISCONNECTING)

    fun checkStatus(socketStatus: SocketStatus): Boolean {
        return this.socketStatus.value == socketStatus
    }

    open fun onConnect(tag: String? = null): Emitter.Listener {
        return Emitter.Listener { _ ->
            if (tag != null) {
                Logger.d("onConnect: $tag")
            } else {
                Logger.d("onConnect")
            }
        }
    }

    fun onError(tag: String? = null): Emitter.Listener {
        return Emitter.Listener { args ->
            if (tag != null) {
                for (arg in args) {
                    Logger.d("onError: $tag $arg")
                }
            } else {
                for (arg in args) {
                    Logger.d("onError: $arg")
                }
            }
        }
    }

    open fun onDisconnect(tag: String? = null): Emitter.Listener {
        // Logs only the first argument, so this listener needs at least one.
        return Emitter.Listener { args ->
            if (tag != null) {
                Logger.d("onDisconnect: $tag ${args[0]}")
            } else {
                Logger.d("onDisconnect: ${args[0]}")
            }
        }
    }

    fun updateStatus(socketStatus: SocketStatus) {
        // Emits from a new IO coroutine per call, so checkStatus just after may see the old
        // status, and quick calls may land out of order.
        CoroutineScope(Dispatchers.IO).launch {
            this@SocketStateHolder.socketStatus.emit(socketStatus)
        }
    }

    companion object
}
