/*
 * Shows at most seven member avatars for a team. The seventh slot can turn into a counter for the
 * members that are not shown.
 */
package com.talsazo.commo.ui.directory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseRecyclerAdapter

class ProfileAdapter : BaseRecyclerAdapter<Pair<String, String>>() {
    override fun getItemCount(): Int {
        return if (data.size > 7) 7 else data.size
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ProfileViewHolder.from(parent)

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProfileViewHolder) {
            // The last visible slot shows how many members are not listed
            if (position == 6) {
                // With ten members the counter is 10 - 6 = 4, matching indices 6 to 9, which get
                // no avatar. With seven or fewer members, slot 6 stays a normal avatar.
                val count = if (data.size > 7)  (data.size - 6).toString() else null
                holder.bind(data[position], count)
            } else holder.bind(data[position])
        }
    }
}
