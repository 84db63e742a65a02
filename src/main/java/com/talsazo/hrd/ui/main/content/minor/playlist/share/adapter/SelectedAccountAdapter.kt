/*
 * Shows the accounts already picked as playlist collaborators, creating one
 * SelectedAccountViewHolder per row and passing it the owner id, both click callbacks and the
 * dictionary source on each bind. Set ownerId, the callbacks and dataManager before submitting a
 * list.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate

class SelectedAccountAdapter : ListAdapter<Collaborate, SelectedAccountViewHolder>(DiffCallback()) {
    /**
     * Must be assigned before the first bind, because reading an unset lateinit property throws.
     */
    lateinit var dataManager: DataManager

    var onItemClick: ((Collaborate) -> Unit)? = null
    var onRemoveClick: ((Collaborate) -> Unit)? = null

    var ownerId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedAccountViewHolder {
        return SelectedAccountViewHolder.newInstance(parent)
    }

    override fun onBindViewHolder(holder: SelectedAccountViewHolder, position: Int) {
        val collaborate = getItem(position)
        // itemCount == 1 flags a single remaining row, so its remove button is hidden; with two or
        // more rows every row shows it.
        holder.bind(collaborate, ownerId, itemCount == 1, onItemClick, onRemoveClick, dataManager)
    }
}
