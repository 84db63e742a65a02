/*
 * Every item in this adapter renders as a LineViewHolder separator, so only the item count matters
 * and the item contents are ignored.
 */
package com.talsazo.commo.ui.room.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseRecyclerAdapter

class LineRoomAdapter : BaseRecyclerAdapter<Any>() {
    var isShow: Boolean = false
    /**
     * There is nothing to bind because LineViewHolder has no bind method.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LineViewHolder.from(parent)
    }
}
