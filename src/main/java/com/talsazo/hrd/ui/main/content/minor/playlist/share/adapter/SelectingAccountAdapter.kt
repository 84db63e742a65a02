/*
 * Lists the accounts being chosen for sharing, binding each Collaborate to a
 * SelectingAccountViewHolder and passing on the remove callback. Set the callback before binding,
 * because rows capture its value when bound.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate

class SelectingAccountAdapter : ListAdapter<Collaborate, SelectingAccountViewHolder>(DiffCallback()) {
    var onRemoveSelectingAccountClick: ((Collaborate) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectingAccountViewHolder {
        return SelectingAccountViewHolder.from(parent)
    }

    override fun onBindViewHolder(holderSelecting: SelectingAccountViewHolder, position: Int) {
        val item = getItem(position)
        holderSelecting.bind(item, onRemoveSelectingAccountClick)
    }
}
