/*
 * Adapter for the editable pinned-room list. Each row is an EditPinRoomViewHolder built with the
 * shared ConfigStore, Dictionary and remove callback, and bound to the RoomModel at its position
 * in data.
 */
package com.talsazo.commo.ui.room.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.core.base.BaseRecyclerAdapter

class PinRoomAdapter(private val pref: ConfigStore, private val dict: Dictionary, private val onRemoveItem: (RoomModel) -> Unit): BaseRecyclerAdapter<RoomModel>() {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // setView only ever creates EditPinRoomViewHolder, so this check passes for every holder
        // from this adapter. Any other holder type would be left unbound.
        if (holder is EditPinRoomViewHolder) {
            holder.bind(data[position])
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EditPinRoomViewHolder.from(parent, pref, dict, onRemoveItem)
    }
}
