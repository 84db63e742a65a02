/*
 * Formats an Int with English comma grouping, whatever the device locale; for example, 1234567
 * becomes "1,234,567".
 */
package com.talsazo.hrd.extension

import java.util.Locale

fun Int.thousand(): String {
    return String.format(Locale.ENGLISH, "%,d", this)
}
