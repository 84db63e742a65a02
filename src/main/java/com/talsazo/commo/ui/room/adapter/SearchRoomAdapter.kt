/*
 * Shows room search results as one flat list of section headers, each followed by its rooms.
 * setData turns a SearchRoomModel into SectionRoomModel rows and submits them. With a null type it
 * includes every non-empty category in the order person, group, enrollment, coordinator; otherwise
 * it includes only the category matching a MessageGroupType value. The query text and the last
 * data are kept, so updateType can rebuild the same results for another type. getItemViewType
 * marks headers as 2 and rooms as 1, and setView uses that to pick HeaderGroupExpendViewHolder or
 * RoomViewHolder.
 */
package com.talsazo.commo.ui.room.adapter

import app.config.ConfigStore
import dictionary.Dictionary

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.SearchRoomModel
import com.talsazo.commo.model.ui.SectionRoomModel
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.socket.model.message.MessageGroupType

class SearchRoomAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemSelected: (room: RoomModel) -> Unit,
) : BaseListAdapter<SectionRoomModel>(DiffCallBack()) {
    /**
     * Query text passed to every room row's bind. It is also copied into each SectionRoomModel so
     * the diff sees a change when only the query changes.
     */
    private var highlight: String? = null
    /**
     * Last data given to setData, which updateType rebuilds from.
     */
    private var savedData: SearchRoomModel? = null

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoomViewHolder) {
            // Header rows have no roomModel, so nothing is bound for them here.
            getItem(position)?.roomModel?.let { model ->
                holder.bind(model, highlight)
            }
        } else if (holder is HeaderGroupExpendViewHolder) {
            // A null header is shown as an empty string.
            getItem(position)?.let { item ->
                holder.bind(item.header ?: "")
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Room rows get only the tap callback, with no hold or slide actions. Header rows get a
        // click handler that does nothing.
        return if (viewType == 1) {
            RoomViewHolder.from(
                parent, pref, dict, onItemSelected, null, null, null
            )
        } else {
            HeaderGroupExpendViewHolder.from(
                parent, pref
            ){}
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<SectionRoomModel>() {
        override fun areItemsTheSame(
            oldItem: SectionRoomModel,
            newItem: SectionRoomModel
        ): Boolean {
            // Two rooms are the same item when their messageGroupId matches, and two headers are
            // the same item when their text matches. A room row never matches a header row.
            return (oldItem.roomModel != null && newItem.roomModel != null && oldItem.roomModel.messageGroupId == newItem.roomModel.messageGroupId) ||
                    (oldItem.header != null && newItem.header != null && oldItem.header == newItem.header)
        }

        override fun areContentsTheSame(
            oldItem: SectionRoomModel,
            newItem: SectionRoomModel
        ): Boolean {
            // The highlight is compared as well, so a new query redraws rows whose room and header
            // are unchanged.
            return (oldItem.header == newItem.header && oldItem.roomModel == newItem.roomModel) &&
                    oldItem.highlight == newItem.highlight
        }
    }

    // 1 = room row, 2 = section header
    override fun getItemViewType(position: Int): Int {
        // Only section rows built in setData carry a header.
        val item = getItem(position)
        return if (item.header == null) 1 else 2
    }

    fun setData(highlight: String?, type: Int?, data: SearchRoomModel?) {
        // Saved before the list is built, so a later updateType reuses it even when it is null.
        savedData = data
        this.highlight = highlight
        val list: MutableList<SectionRoomModel> = mutableListOf()

        // Null data submits an empty list.
        if (data != null) {
            // Example: with 2 person, 0 group, 1 enrollment and 0 coordinator rooms, the list has
            // 5 rows: chat header, 2 rooms, myenroll header, 1 room.
            if (type == null) {
                if (data.person.isNotEmpty()) {
                    list.add(
                        SectionRoomModel(
                            dict.getDict("chat_roomlist_section_chat")
                        )
                    )
                    for (item in data.person) {
                        list.add(SectionRoomModel(roomModel = item, highlight = highlight))
                    }
                }
                if (data.group.isNotEmpty()) {
                    list.add(
                        SectionRoomModel(
                            dict.getDict("chat_roomlist_section_group")
                        )
                    )
                    for (item in data.group) {
                        list.add(SectionRoomModel(roomModel = item, highlight = highlight))
                    }
                }
                if (data.enrollment.isNotEmpty()) {
                    list.add(
                        SectionRoomModel(
                            dict.getDict("chat_roomlist_section_myenroll")
                        )
                    )
                    for (item in data.enrollment) {
                        list.add(SectionRoomModel(roomModel = item, highlight = highlight))
                    }
                }
                if (data.coordinator.isNotEmpty()) {
                    list.add(
                        SectionRoomModel(
                            dict.getDict("chat_roomlist_section_coordinator")
                        )
                    )
                    for (item in data.coordinator) {
                        list.add(SectionRoomModel(roomModel = item, highlight = highlight))
                    }
                }
            } else {
                // Person rooms are never listed when a type is given. A type matching none of
                // these three values leaves the list empty.
                when (type) {
                    MessageGroupType.Group.value -> {
                        if (data.group.isNotEmpty()) {
                            list.add(
                                SectionRoomModel(
                                    dict.getDict("chat_roomlist_section_group")
                                )
                            )
                            for (item in data.group) {
                                list.add(SectionRoomModel(roomModel = item, highlight = highlight))
                            }
                        }
                    }

                    MessageGroupType.Enrollment.value -> {
                        if (data.enrollment.isNotEmpty()) {
                            list.add(
                                SectionRoomModel(
                                    dict.getDict("chat_roomlist_section_myenroll")
                                )
                            )
                            for (item in data.enrollment) {
                                list.add(SectionRoomModel(roomModel = item, highlight = highlight))
                            }
                        }
                    }

                    MessageGroupType.Coordinators.value -> {
                        if (data.coordinator.isNotEmpty()) {
                            list.add(
                                SectionRoomModel(
                                    dict.getDict("chat_roomlist_section_coordinator")
                                )
                            )
                            for (item in data.coordinator) {
                                list.add(SectionRoomModel(roomModel = item, highlight = highlight))
                            }
                        }
                    }
                }
            }

        }
        // Replaces the whole displayed list with the rebuilt one.
        submitList(list)
    }

    /**
     * Rebuilds the list for the new type with the stored highlight and data, then returns that
     * data, which is null if setData never got any.
     */
    fun updateType(type: Int?): SearchRoomModel? {
        setData(this.highlight, type, savedData)
        return savedData
    }
}
