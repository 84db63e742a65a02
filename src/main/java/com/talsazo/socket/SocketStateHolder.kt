/*
 * Keeps the socket's connection status in a MutableStateFlow that starts at DISCONNECTING, and
 * builds socket.io Emitter listeners that only log connect, error and disconnect events. The
 * listeners never touch the status. Callers set it through updateStatus and compare it with
 * checkStatus, and collectors of socketStatus receive each new value.
 */
package com.talsazo.socket

import com.talsazo.socket.model.SocketStatus
import io.socket.emitter.Emitter
import kotlinx.coroutines.flow.MutableStateFlow
import logging2.Logger

open class SocketStateHolder {

    /**
     * Public and mutable, so code outside this class can also assign value directly, bypassing
     * updateStatus.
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
                // Logs one line per argument; an event with no arguments logs nothing.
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
        return Emitter.Listener { args ->
            if (tag != null) {
                // Reads args[0] unchecked, so a disconnect event with no arguments would throw
                // here.
                Logger.d("onDisconnect: $tag ${args[0]}")
            } else {
                Logger.d("onDisconnect: ${args[0]}")
            }
        }
    }

    fun updateStatus(socketStatus: SocketStatus) {
        // Sets the status synchronously, so checkStatus just after sees it and calls keep their order.
        this@SocketStateHolder.socketStatus.value = socketStatus
    }

    companion object
}
