/*
 * Shows enroll chat models as a paged list whose rows are built by EnrollViewHolder with the
 * shared config, dictionary and click callback. Selection lives on each model's isSelect flag:
 * compareSelected sets it from a given list and redraws rows, and findPosition looks a model up in
 * the loaded snapshot.
 */
package com.talsazo.commo.ui.enroll.adapter

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.model.ui.EnrollChatModel

class EnrollAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onSelectionItem:(data: EnrollChatModel) -> Unit
): BasePagingAdapter<EnrollChatModel>(diffItemCallBack = DiffCallBack()) {

    var isEnabled = true

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        EnrollViewHolder.from(parent, pref, dict, onSelectionItem)

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EnrollViewHolder){
            getItem(position)?.let { holder.bind(it) }
        }
    }

    /**
     * Marks each loaded item selected when it equals any entry of selectedData and redraws its
     * row; the row position adds placeholdersBefore, so with 3 leading placeholders item 0 is row
     * 3.
     */
    fun compareSelected(selectedData: List<EnrollChatModel>){
        val current = snapshot()
        current.items.forEachIndexed { index, item ->
            item.isSelect = selectedData.find { item == it } != null
            notifyItemChanged(current.placeholdersBefore + index)
        }
    }

    class DiffCallBack: DiffUtil.ItemCallback<EnrollChatModel>() {
        /**
         * Items count as the same row only when id, contentId and name all match.
         */
        override fun areItemsTheSame(
            oldItem: EnrollChatModel,
            newItem: EnrollChatModel
        ): Boolean = oldItem.id == newItem.id && oldItem.contentId == newItem.contentId
                && oldItem.name == newItem.name

        override fun areContentsTheSame(
            oldItem: EnrollChatModel,
            newItem: EnrollChatModel
        ): Boolean = oldItem == newItem
    }

    /**
     * Returns -1 when no loaded item equals model; the index counts loaded items only.
     */
    fun findPosition(model: EnrollChatModel): Int =
        snapshot().items.indexOf(snapshot().items.firstOrNull {
            it == model
        })
}
