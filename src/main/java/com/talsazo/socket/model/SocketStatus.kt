/*
 * Socket connection states; each integer code is a constructor parameter only, not a readable
 * property.
 */
package com.talsazo.socket.model

enum class SocketStatus(type: Int) {
    DISCONNECTED(0),
    DISCONNECTING(1),
    CONNECTING(2),
    CONNECTED(3),
    RECONNECTING(4)
}
