/*
 * Pages ForwardModel rows into ForwardViewHolder instances, and each holder is built with the
 * shared config, dictionary and click callback. DiffCallBack treats rows with equal ids as the
 * same item and redraws a row when equality differs. compareSelected sets isSend on the loaded
 * items in place and requests a rebind for each one, which the holder shows as a send or sent
 * button.
 */
package com.talsazo.commo.ui.forward.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.core.base.BasePagingAdapter
import dictionary.Dictionary

class ForwardAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemClicked: ((ForwardModel) -> Unit)
) : BasePagingAdapter<ForwardModel>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ForwardViewHolder.from(parent, pref, dict, onItemClicked)

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ForwardViewHolder) {
            // Paging uses null items for placeholders, and those are left unbound.
            getItem(position)?.let { holder.bind(it) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<ForwardModel>() {
        override fun areItemsTheSame(oldItem: ForwardModel, newItem: ForwardModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ForwardModel, newItem: ForwardModel): Boolean {
            return oldItem == newItem
        }
    }

    // Marks every item already sent, matched by group id or by id
    fun compareSelected(sentData: List<ForwardModel>) {
        val current = snapshot()
        for ((index, value) in current.items.withIndex()) {
            // An item counts as sent if a non-null group id or a non-null id matches. For example,
            // group ids g1 and g1 match, while null and null never do.
            value.isSend = sentData.any {
                it.messageGroupId != null && value.messageGroupId != null && value.messageGroupId == it.messageGroupId ||
                        it.id != null && value.id != null && value.id == it.id
            }
            // Snapshot items leave out leading placeholders, so their count is added to get the
            // adapter position.
            notifyItemChanged(current.placeholdersBefore + index)
        }
    }

    fun findPosition(forwardModel: ForwardModel): Int {
        val list = snapshot().items
        // The result is an index within the loaded items only, or -1 when the model is absent.
        val element = snapshot().items.find { it == forwardModel }
        return list.indexOf(element)
    }
}
