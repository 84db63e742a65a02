/*
 * Maps the numeric mute_type codes to named kinds.
 */
package com.talsazo.socket.model.room

enum class MuteType(val value: Int) {
    TIME(1),
    UNTIL(2);

    companion object {
        /**
         * Null or unmatched values, such as 3, fall back to TIME.
         */
        fun getByValue(value: Int?): MuteType = values().find { it.value == value } ?: TIME
    }
}
