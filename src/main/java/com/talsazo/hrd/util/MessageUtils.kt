package com.talsazo.hrd.util

import androidx.recyclerview.widget.LinearLayoutManager

object MessageUtils {

    /**
     * True when the newest message, the last row, is on screen, so new ones may scroll into view.
     * An empty list counts as at its end.
     */
    fun isLastItemVisible(layoutManager: LinearLayoutManager): Boolean =
        layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1
}
