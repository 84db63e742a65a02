/*
 * Maps the two feeling actions, removing or reacting, to integer codes.
 */
package com.talsazo.socket.model.message

enum class FeelingMethod(val value: Int) {
    Remove(-1),
    React(1)
}
