/*
 * Callbacks the sub-level filter adapter fires for error-row retry taps and item taps.
 */
package com.talsazo.hrd.ui.main.searchfiltersublevel.adapter

interface SearchFilterSubLevelListener {
    fun onErrorClicked()
    fun onItemClicked(id : Int)
}
