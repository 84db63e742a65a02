/*
 * Single-row adapter for a section title whose text and visibility can be changed after creation.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseRecyclerAdapter

class EmojiHeaderAdapter(private var header: String) : BaseRecyclerAdapter<Any>() {

    private var isShow = true
    override fun setView(parent: ViewGroup, viewType: Int) = EmojiHeaderViewHolder.from(parent)
    /**
     * Always one row, whatever the base adapter's data holds.
     */
    override fun getItemCount() = 1
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmojiHeaderViewHolder) {
            holder.bind(header, isShow)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setText(header: String) {
        this.header = header
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun isShow(flag: Boolean) {
        isShow = flag
        notifyDataSetChanged()
    }
}
