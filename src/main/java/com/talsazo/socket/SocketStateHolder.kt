package com.talsazo.socket

import com.talsazo.socket.model.SocketStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

open class SocketStateHolder {

    /**
     * Starts as DISCONNECTING, not DISCONNECTED, until the first updateStatus lands.
     */
    val socketStatus = MutableStateFlow(SocketStatus.DISCONNECTING)

    fun checkStatus(socketStatus: SocketStatus): Boolean {
        return this.socketStatus.value == socketStatus
    }

    open fun onConnect(tag: String? = null): Z6.a_2.a_3 {
        return Z6.a_2.a_3 { _ ->
            if (tag != null) {
                i8.a_2.a.d("onConnect: $tag")
            } else {
                i8.a_2.a.d("onConnect")
            }
        }
    }

    fun onError(tag: String? = null): Z6.a_2.a_3 {
        return Z6.a_2.a_3 { args ->
            if (tag != null) {
                for (arg in args) {
                    i8.a_2.a.d("onError: $tag $arg")
                }
            } else {
                for (arg in args) {
                    i8.a_2.a.d("onError: $arg")
                }
            }
        }
    }

    open fun onDisconnect(tag: String? = null): Z6.a_2.a_3 {
        // Logs only the first argument, so this listener needs at least one.
        return Z6.a_2.a_3 { args ->
            if (tag != null) {
                i8.a_2.a.d("onDisconnect: $tag ${args[0]}")
            } else {
                i8.a_2.a.d("onDisconnect: ${args[0]}")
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
