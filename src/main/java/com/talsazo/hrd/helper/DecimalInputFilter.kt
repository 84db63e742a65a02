package com.talsazo.hrd.helper

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a field take only a decimal number: digits (grouped with ",", as the fields show their
 * amounts) with at most one ".".
 */
class DecimalInputFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length)
        return if (DECIMAL.matches(result)) null else ""
    }

    private companion object {
        val DECIMAL = Regex("[\\d,]*\\.?\\d*")
    }
}
