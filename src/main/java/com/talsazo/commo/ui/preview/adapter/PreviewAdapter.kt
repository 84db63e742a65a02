/*
 * Pages media preview items and tracks which of its holders are on screen, so currentHolder and
 * getItem can resolve the page at currentPosition, which the caller sets.
 */
package com.talsazo.commo.ui.preview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talsazo.commo.model.ui.PreviewModel
import com.talsazo.core.base.BaseRecyclerAdapter

class PreviewAdapter : BaseRecyclerAdapter<Any>() {
    /**
     * Holds holders only between their attach and detach callbacks, so currentHolder is null for a
     * page that is off screen.
     */
    private val attachedHolders = mutableSetOf<PreviewViewHolder>()

    /** The attached holder of the page at currentPosition, or null. */
    val currentHolder: PreviewViewHolder?
        get() = attachedHolders.firstOrNull { it.bindingAdapterPosition == currentPosition }
    /**
     * At -1, getItem returns null through getOrNull.
     */
    var currentPosition = -1

    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
        return PreviewViewHolder.from(parent)
    }

    override fun bindView(holder: ViewHolder, position: Int) {
        if (holder is PreviewViewHolder) (data.getOrNull(position) as PreviewModel.Content?)?.let { holder.bind(it) }
    }

    fun getItem(): PreviewModel.Content? = data.getOrNull(currentPosition) as PreviewModel.Content?

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PreviewViewHolder) attachedHolders.add(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is PreviewViewHolder) {
            attachedHolders.remove(holder)
            // Pausing on detach stops an off-screen page from playing on; the player itself is
            // released only on the next bind.
            holder.pauseVideo()
        }
    }
}
