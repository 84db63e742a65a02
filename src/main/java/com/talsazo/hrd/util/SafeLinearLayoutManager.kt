package com.talsazo.hrd.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging2.Logger

/**
 * A list layout that does not crash the screen when the adapter's data changed without being
 * notified: that layout pass is skipped and logged, and the next one shows the new data.
 */
class SafeLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e(e)
        }
    }
}
