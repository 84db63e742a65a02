/*
 * Filter options for expiry windows, each paired with a string code.
 */
package com.talsazo.hrd.util

enum class ContinueExpireFilter(val value: String) {
    SEVEN_DAY("within_7_days"),
    LESS_30("within_30_days"),
    MORE_30("more_than_30_days"),
}
