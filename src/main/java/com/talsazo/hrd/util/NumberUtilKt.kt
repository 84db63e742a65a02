/*
 * Formats an Int with US digit grouping whatever the device locale, so 1234567 becomes
 * "1,234,567".
 */
package com.talsazo.hrd.util

import java.text.NumberFormat
import java.util.Locale

fun Int.thousand(): String {
    return NumberFormat.getNumberInstance(Locale.US).format(this)
}
