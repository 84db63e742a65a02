/*
 * Feeds a RecyclerView with ImageVideoList items, diffed by MaterialCoverDiffCallback, creating
 * rows through MaterialCoverViewHolder.newInstance and handing each item, its position and the
 * shared click callback to bind.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

class MaterialCoverAdapter :
    ListAdapter<UgcMainResponse.ImageVideoList, MaterialCoverViewHolder>(MaterialCoverDiffCallback()) {

    /**
     * Captured when each row is bound, so set it before rows bind; null makes clicks do nothing.
     */
    var onItemClickListener: ((UgcMainResponse.ImageVideoList) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialCoverViewHolder {
        return MaterialCoverViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: MaterialCoverViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(
            item = item,
            position = position,
            onItemClickListener = onItemClickListener
        )
    }

}
