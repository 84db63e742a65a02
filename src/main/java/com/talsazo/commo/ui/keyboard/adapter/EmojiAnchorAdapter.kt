/*
 * Lists emoji category anchors as pairs of an icon resource and a key, and holds the key of the
 * highlighted anchor. Taps only report their index to the caller. Highlighting changes through
 * setAnchorPosition, setPosition or setData, which store a key that each row compares against its
 * own.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseRecyclerAdapter
import kotlin.Pair

class EmojiAnchorAdapter (
    private val onSelectAnchor: (Int) -> Unit
) : BaseRecyclerAdapter<Any>() {

    private var selectedPosition: String = ""

    override fun setView(parent: ViewGroup, viewType: Int) = EmojiAnchorViewHolder.from(parent)

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmojiAnchorViewHolder) {
            holder.bind(data[position] as Pair<Int, String>, selectedPosition)
            holder.itemView.setOnClickListener {
                onSelectAnchor(position)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAnchorPosition(position: Int) {
        selectedPosition = (data[position] as Pair<Int, String>).second
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Pair<Int, String>>, position: String) {
        selectedPosition = position
        clear()
        addAll(data)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPosition(position: Int) {
        // The incoming index is halved before the lookup: for example, 5 becomes 2 by integer
        // division, so the key comes from the third pair.
        selectedPosition = (data[position/2] as Pair<Int, String>).second
        notifyDataSetChanged()
    }
}
