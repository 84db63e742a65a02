/*
 * Holds an Int icon, a display name and its HighlightMenu type.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomeHighlightMenu(val icon: Int, val name: String, val type: HighlightMenu)
