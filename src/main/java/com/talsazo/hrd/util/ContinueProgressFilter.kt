/*
 * Filter options for progress stages, each paired with a string code.
 */
package com.talsazo.hrd.util

enum class ContinueProgressFilter(val value: String) {
    START("let_start"),
    IN_PROGRESS("in_progress"),
    ALMOST_DONE("almost_done")
}
