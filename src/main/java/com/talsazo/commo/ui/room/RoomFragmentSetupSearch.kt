/*
 * Passes the trimmed text to search; a null sequence yields "null".
 */
package com.talsazo.commo.ui.room

internal suspend fun setupSearch(sequence: CharSequence?, search: (s: String) -> Unit) {
    search(sequence.toString().trim())
}
