package com.talsazo.hrd.ui.main.calendar5.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent

/**
 * Diff rules for calendar events: identity is the id, content is the whole event.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<CalendarEvent>() {

    override fun areItemsTheSame(oldItem: CalendarEvent, newItem: CalendarEvent): Boolean =
        oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: CalendarEvent, newItem: CalendarEvent): Boolean =
        oldItem == newItem
}
