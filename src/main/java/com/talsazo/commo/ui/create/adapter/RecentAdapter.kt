/*
 * Backs a list that mixes alphabet header rows and person rows, picking the holder from each
 * item's isHeader flag. Selection lives in the PeopleModel items themselves: compareSelected
 * rewrites isSelect and the holders redraw from it. isVisible hides the list by reporting zero
 * items while keeping the data.
 */
package com.talsazo.commo.ui.create.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseRecyclerAdapter
import com.talsazo.core.model.ui.PeopleModel

class RecentAdapter(
    private val pref: ConfigStore,
    private val onSelectionItem: (PeopleModel) -> Unit,
) : BaseRecyclerAdapter<PeopleModel>() {
    private var isShow: Boolean

    init {
        isShow = true
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PeopleItemViewHolder -> {
                data.getOrNull(position)?.let { holder.bind(it) }
            }

            is PeopleAlphabetViewHolder -> {
                data.getOrNull(position)?.let { holder.bind(it) }
            }
        }
    }

    /**
     * Matches by id, so an item counts as selected when any entry shares its id; each row gets its
     * own change notification.
     */
    fun compareSelected(selectedData: List<PeopleModel>) {
        data.onEachIndexed { index, peopleModel ->
            peopleModel.isSelect = selectedData.any { it.id == peopleModel.id }
            notifyItemChanged(index)
        }
    }

    /**
     * Returns -1 when no element equals peopleModel.
     */
    fun findPosition(peopleModel: PeopleModel): Int {
        return data.indexOf(data.find { it == peopleModel })
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 1) {
            PeopleItemViewHolder.from(parent, pref, onSelectionItem)
        } else {
            PeopleAlphabetViewHolder.from(parent)
        }

    override fun getItemCount(): Int = if (isShow) super.getItemCount() else 0
    /**
     * Header items map to type 0; everything else, including an out-of-range position, maps to 1,
     * which setView builds as a person row.
     */
    override fun getItemViewType(position: Int): Int = data.getOrNull(position).run {
        if (this?.isHeader == true) 0 else 1
    }

    fun isVisible(flag: Boolean) {
        isShow = flag
        notifyDataSetChanged()
    }
}
