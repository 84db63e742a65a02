/*
 * Integer codes for message transactions: unsend, feeling and remove.
 */
package com.talsazo.socket.model.message

enum class MessageTransactionType(val value:Int) {
    Unsend(-1),
    Feeling(1),
    Remove(2)
}
