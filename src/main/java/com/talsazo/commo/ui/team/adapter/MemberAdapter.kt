/*
 * Backs a paged list of MemberModel rows, creating each row with MemberViewHolder and binding it
 * through the BasePagingAdapter hooks. The viewMode flag and the single updateMember call change
 * rows that are already shown. viewMode is passed to every bind, so flipping it redraws the whole
 * list. updateMember patches matching entries and redraws only those rows.
 */
package com.talsazo.commo.ui.team.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.model.ui.MemberModel

class MemberAdapter(
    private val userId: Int,
    private val isContact: Boolean,
    private val onContact: ((MemberModel) -> Unit)? = null,
    private val onMore: ((MemberModel) -> Unit)? = null
) : BasePagingAdapter<MemberModel>(DiffCallBack()) {

    /**
     * Inverted when bound, since bind receives !viewMode as showAction: setViewMode(true) hides
     * every More button and false shows them.
     */
    private var viewMode = false

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is MemberViewHolder) return

        // A null item from getItem leaves this row unbound, so the holder keeps whatever it last
        // showed.
        val data = getItem(position) ?: return
        holder.bind(userId, !viewMode, data)

    }

    override fun setView(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = MemberViewHolder.from(parent, isContact, onContact, onMore)

    class DiffCallBack : DiffUtil.ItemCallback<MemberModel>() {
        override fun areItemsTheSame(oldItem: MemberModel, newItem: MemberModel): Boolean {
            // Rows match by id alone, and contents are compared with MemberModel equality, so a
            // changed field redraws a row without moving it.
            return oldItem.id == newItem.id
        }
        override fun areContentsTheSame(oldItem: MemberModel, newItem: MemberModel): Boolean {
            return oldItem == newItem
        }
    }

    fun setViewMode(flag: Boolean) {
        viewMode = flag
        // A full refresh is used because the flag changes every row, not just some of them.
        notifyDataSetChanged()
    }

    fun updateMember(member: MemberModel){
        // Copies only isContactPerson and isDelete onto each snapshot entry with the same id, then
        // redraws that index. Other fields from the argument are ignored.
        snapshot().items.forEachIndexed { index, memberModel ->
            if(member.id == memberModel.id){
                memberModel.isContactPerson = member.isContactPerson
                memberModel.isDelete = member.isDelete
                notifyItemChanged(index)
            }
        }
    }
}
