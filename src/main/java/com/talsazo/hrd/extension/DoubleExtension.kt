/*
 * Formats doubles as text: grouped numbers with fixed decimals, truncated decimals without
 * trailing zeros, and K/M abbreviations.
 */
package com.talsazo.hrd.extension

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * With decimal 1, the value 1234567.0 becomes 1.234567 and then "1.2M", because digits are cut,
 * not rounded. Negative values never get a suffix.
 */
fun Double.abbreviateNumberToSuffix(decimal: Int): String {
    // Abbreviate with an "M" (million) or "K" (thousand) suffix
    return when {
        this >= 1000000 -> (this / 1000000f).thousandWithoutTrailingZero(decimal) + "M"
        this >= 1000 -> (this / 1_000f).thousandWithoutTrailingZero(decimal) + "K"
        else -> this.thousandWithoutTrailingZero(decimal)
    }
}

fun Double.containsDecimalPoint(): Boolean {
    // Returns true when the value has a fractional part; for example, 2.5 % 1 is 0.5.
    return (this%1) != 0.toDouble()
}

/**
 * The English locale fixes the separators, so 1234.5 with decimal 2 gives "1,234.50".
 */
fun Double.thousand(decimal: Int): String {
    val num = "%,.${decimal}f"
    return String.format(Locale.ENGLISH,num,this)
}

/**
 * The default locale decides the separators, so output can differ between devices.
 * RoundingMode.DOWN truncates, so 1.999 with 2 decimals gives "1.99".
 */
fun Double.thousandWithoutTrailingZero(decimal: Int): String {
    val formatter: NumberFormat = NumberFormat.getInstance()
    formatter.maximumFractionDigits = decimal
    formatter.roundingMode = RoundingMode.DOWN

    return formatter.format(this)
}
