/*
 * Shows a row of emoji reactions, adding a trailing "more" cell in SELECT_MODE when data is not
 * empty. Tapping an emoji reports its position and value, and tapping "more" reports the currently
 * selected emoji.
 */
package com.talsazo.commo.ui.reaction.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talsazo.core.base.BaseRecyclerAdapter

class ReactionAdapter(
    private val mode: Int = SELECT_MODE,
    private val onSelectReact: (Int, String) -> Unit,
    private val onSelectMore: (String?) -> Unit,
) : BaseRecyclerAdapter<Any>() {

    companion object {
        const val SELECT_MODE = 1
        const val CUSTOM_MODE = 2
        const val FOCUS_MODE = 3
    }

    /**
     * Both selection setters redraw every row, because each bind receives both selected and
     * selectedPosition.
     */
    var selected: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view type is the position, so the extra last item is the "more" button
        return if (viewType == data.size && mode == SELECT_MODE)
            ReactionMoreViewHolder.from(parent)
        else
            ReactionViewHolder.from(parent)
    }

    override fun bindView(holder: ViewHolder, position: Int) {
        if (holder is ReactionViewHolder) {
            holder.bind(
                mode,
                data[position] as String,
                selected,
                selectedPosition
            )
            holder.itemView.setOnClickListener { onSelectReact(position, data[position] as String) }
        } else if (holder is ReactionMoreViewHolder) {
            holder.bind()
            holder.itemView.setOnClickListener { onSelectMore(selected) }
        }
    }

    override fun getItemCount(): Int {
        // Empty data yields 0, not 1, so a lone "more" button never shows.
        return if (data.isNotEmpty() && mode == SELECT_MODE) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
