/*
 * Maps integer reference codes to Reply (1) or Share (2).
 */
package com.talsazo.socket.model.message

enum class MessageRefType(val value: Int) {
    Reply(1),
    Share(2);

    companion object {
        /**
         * Null or unmatched input, such as 3, returns null.
         */
        fun getByValue(value: Int?): MessageRefType? {
            for (item in values()) {
                if (value == (item.value)) return item
            }
            return null
        }
    }
}
