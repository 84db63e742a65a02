/*
 * Converts the text to a trimmed String and passes it to search, without suspending.
 */
package com.talsazo.hrd.ui.commo.room

internal suspend inline fun searchQuery(
    sequence: CharSequence?,
    search: (String) -> Unit
) {
    val query = sequence
        .toString()
        .trim()
    search(query)
}
