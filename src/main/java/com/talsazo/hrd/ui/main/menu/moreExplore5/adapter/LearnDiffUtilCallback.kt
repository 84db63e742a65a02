package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.SubSectionX

/**
 * This is the diff callback for LearnAdapter's list of SubSectionX rows.
 */
class LearnDiffUtilCallback : DiffUtil.ItemCallback<SubSectionX>() {
    /**
     * Called by the DiffUtil to decide whether two object represent the same Item.
     *
     *
     * For example, if your items have unique ids, this method should check their id equality.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the two items represent the same object or false if they are different.
     */
    override fun areItemsTheSame(oldItem: SubSectionX, newItem: SubSectionX): Boolean {
        // Identity rests on content_type's id alone. Two rows whose content_type or id is null on
        // both sides count as the same item, and so do two rows that share an id.
        return oldItem.content_type?.id == newItem.content_type?.id
    }

    /**
     * Called by the DiffUtil when it wants to check whether two items have the same data.
     * DiffUtil uses this information to detect if the contents of an item has changed.
     *
     *
     * DiffUtil uses this method to check equality instead of [Object.equals][Object.equals]
     * so that you can change its behavior depending on your UI.
     *
     *
     * For example, if you are using DiffUtil with a
     * [Adapter][RecyclerView.Adapter], you should
     * return whether the items' visual representations are the same.
     *
     *
     * This method is called only if [.areItemsTheSame] returns `true` for
     * these items.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list which replaces the oldItem
     * @return True if the contents of the items are the same or false if they are different.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: SubSectionX, newItem: SubSectionX): Boolean {
        // Contents are compared with equals. A field changes the row only if SubSectionX's equals
        // takes it into account. DiffUtil calls this only after areItemsTheSame returns true.
        return oldItem == newItem
    }
}
