/*
 * Maps category strings to enum constants.
 */
package com.talsazo.hrd.data.model.ui

enum class SharedType(val value: String) {
    Media("media"), File("file"), Link("link");

    companion object {
        /**
         * Unmatched or null input falls back to Media, so this never returns null.
         */
        fun getByValue(value: String?): SharedType {
            return values().firstOrNull {
                it.value == value
            } ?: Media
        }
    }
}
