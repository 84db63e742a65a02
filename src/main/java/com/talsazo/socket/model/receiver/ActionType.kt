/*
 * Maps integer action codes to action kinds.
 */
package com.talsazo.socket.model.receiver

enum class ActionType(val value: Int) {
    Normal(1),
    ContentInstructor(2),
    ContentProvider(3);

    companion object {
        /**
         * A null or unknown code, such as 7, falls back to Normal.
         */
        fun getByValue(value: Int?): ActionType {
            return values().firstOrNull {
                value != null && it.value == value
            } ?: Normal
        }
    }
}
