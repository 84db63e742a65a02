package com.talsazo.hrd.helper

/**
 * Told by ItemTouchHelperCallback each time a dragged row passes another one.
 */
interface ItemTouchHelperListener {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
