/*
 * Formats a Long: a million or more becomes whole millions plus "m" (2,500,000 → "2m"); from 2,000
 * it gets digit grouping; smaller stays plain.
 */
package com.talsazo.hrd.extension

import java.text.DecimalFormat
import kotlin.math.abs

fun Long.formatDigitOfNumber(): String {
    if (abs(this / MILLION) >= 1) {
        return "${this / MILLION}m"
    }
    if (abs(this / HUNDRED_THOUSAND) > 1) {
        val formatter = DecimalFormat("###,###")
        return formatter.format(this)
    }
    return this.toString()
}

const val MILLION = 1000000
const val HUNDRED_THOUSAND = 1000
