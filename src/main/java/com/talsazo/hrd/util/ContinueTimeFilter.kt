/*
 * Time-based filter options, each paired with a string code.
 */
package com.talsazo.hrd.util

enum class ContinueTimeFilter(val value: String) {
    EXPIRED_SOON("expired_soon"),
    RECENTLY_LEARN("recently_learn"),
    RECENTLY_ADDED("recently_added")
}
