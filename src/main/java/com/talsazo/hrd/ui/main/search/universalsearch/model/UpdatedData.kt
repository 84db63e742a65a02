/*
 * Carries optional filter changes, and every field defaults to null when unset.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.model

data class UpdatedData(
    val id: Int? = null,
    val code: String? = null,
    val sortBy: String? = null,
    val isSwitchOn: Boolean? = null,
    val listId: List<Int>? = null
)
