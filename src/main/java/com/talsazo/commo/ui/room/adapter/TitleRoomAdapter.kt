/*
 * Shows a list of header strings, each in a HeaderGroupExpendViewHolder. Every row is bound with
 * the same action label and the current isAction flag, and all rows share the single
 * onItemSelected callback.
 */
package com.talsazo.commo.ui.room.adapter

import app.config.ConfigStore

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseListAdapter

class TitleRoomAdapter(
    private val action: String,
    var isAction: Boolean,
    private val pref: ConfigStore,
    private val onItemSelected: () -> Unit,
) : BaseListAdapter<String>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderGroupExpendViewHolder) {
            getItem(position)?.let { header ->
                holder.bind(header, action, isAction)
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeaderGroupExpendViewHolder.from(
            parent, pref, onItemSelected
        )
    }

    /**
     * Items are compared by string value, so two identical header strings count as the same item
     * with the same contents.
     */
    class DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: String,
            newItem: String
        ): Boolean {
            return oldItem == newItem
        }
    }
}
