/*
 * Maps integer fontWeight attribute values to weights; unknown values give null.
 */
package com.talsazo.core.view

enum class FontWeight(val value: Int) {
    REGULAR(0), MEDIUM(1), BOLD(2);

    companion object {
        /**
         * Null or unmatched input, such as the -1 default, returns null.
         */
        fun getByValue(integer: Int?): FontWeight? {
            for (e in values()) {
                if (integer != null && e.value == integer) {
                    return e
                }
            }
            return null
        }
    }
}
