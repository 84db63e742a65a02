/*
 * Lists message actions as a grid of cells, each showing a label from the dictionary and an icon,
 * and reports the tapped action's Type to the listener.
 */
package com.talsazo.commo.ui.reaction.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import dictionary.Dictionary
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.ui.dialog.PopupMessageActionDialog.Type
import com.talsazo.core.base.BaseRecyclerAdapter

class ActionAdapter(
    private val dict: Dictionary,
    private val listener: (Type) -> Unit
) : BaseRecyclerAdapter<Any>() {
    var message: MessageModel? = null
    /**
     * Passed to every holder's bind to decide which cells hide their divider line; defaults to 4.
     */
    var span = 4

    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
        return ActionViewHolder.from(parent, dict)
    }

    override fun bindView(holder: ViewHolder, position: Int) {
        if (holder is ActionViewHolder) {
            holder.bind(data[position] as Type, span)
            holder.itemView.setOnClickListener { listener(data[position] as Type) }
        }
    }
}
