/*
 * Filter options for self-enrolled versus assigned items, each with a string code.
 */
package com.talsazo.hrd.util

enum class ContinueAddedByFilter(val value: String) {
    SELF_ENROLLED("self_enrolled"),
    ASSIGN("assign")

}
