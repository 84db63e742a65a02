/*
 * Sets up drag-and-drop for a RecyclerView so rows can be reordered up and down after a long
 * press, while swiping is turned off. Rows backed by four specific view holder types stay fixed.
 * ItemTouchHelper calls getMovementFlags to learn which directions a row may move, then onMove to
 * ask whether a drop over a target is allowed. It then calls onMoved, which passes the old and new
 * adapter positions to the listener so the listener can reorder its data.
 */
package com.talsazo.hrd.helper

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.ui.main.content.minor.dashboard.contentduration.ContentDurationViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial.MyMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.dashboard.profile.ProfileNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.continuelearning.HomeContinueLearningViewHolder

class ItemTouchHelperCallback(private val listener: ItemTouchHelperListener) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder is ProfileNewViewHolder
            || viewHolder is ContentDurationViewHolder
            || viewHolder is MyMaterialViewHolder
            || viewHolder is HomeContinueLearningViewHolder
        ) {
            return SET_NO_MOVEMENT
        }
        val dragFlags = ItemTouchHelper.UP.or(ItemTouchHelper.DOWN)
        val swipeFlags = SET_NO_MOVEMENT
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Every drop target is accepted, so ItemTouchHelper always goes on to call onMoved.
        return true // true if moved, false otherwise
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        oldPos: Int,
        target: RecyclerView.ViewHolder,
        newPos: Int,
        x: Int,
        y: Int
    ) {
        listener.onItemMove(oldPos, newPos)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    companion object{
        /**
         * Zero is the empty flag set, meaning no direction is allowed.
         */
        const val SET_NO_MOVEMENT = 0
    }
}
