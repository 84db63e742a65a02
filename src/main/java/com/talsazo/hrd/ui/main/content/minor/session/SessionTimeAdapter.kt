/*
 * Used by both the class schedule and the reservation list. The caller supplies the slots and a
 * factory that turns one slot's sessions into the inner adapter, so this adapter only draws the
 * time range and the divider and never knows which card type it holds. setAdapter has to run
 * before binding, because every bind reads the lateinit factory; setAdapter also triggers no
 * redraw.
 */
package com.talsazo.hrd.ui.main.content.minor.session

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhClassesSessionTimeBinding
import com.talsazo.hrd.util.DateTimeUtils

/**
 * The time slots of one date. Each row shows the slot's start and end, taken from its first
 * session, and lists the slot's sessions with the adapter the caller builds for them.
 */
class SessionTimeAdapter : RecyclerView.Adapter<SessionTimeAdapter.SessionTimeViewHolder>() {

    private var mTimeList: List<Curriculum.TimeList> = emptyList()
    /**
     * Called once per bind with the slot's sessions; the adapter it returns is set on that row's
     * inner list.
     */
    private lateinit var sessionAdapterOf: (List<Session>) -> RecyclerView.Adapter<*>

    fun setAdapter(mTimeList: List<Curriculum.TimeList>, sessionAdapterOf: (List<Session>) -> RecyclerView.Adapter<*>) {
        this.mTimeList = mTimeList
        this.sessionAdapterOf = sessionAdapterOf
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionTimeViewHolder =
        SessionTimeViewHolder(VhClassesSessionTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SessionTimeViewHolder, position: Int) {
        // Only the final slot is flagged, so its bottom divider is hidden. With one slot, position
        // 0 is both the first and the last row.
        holder.bind(mTimeList[position], position == mTimeList.size - 1)
    }

    override fun getItemCount(): Int = mTimeList.size

    inner class SessionTimeViewHolder(val binding: VhClassesSessionTimeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mTime: Curriculum.TimeList, isLast: Boolean) {
            val sessionList = mTime.session_list.orEmpty()
            // Both times come only from the first session, so later sessions in the same slot
            // never change the shown range. With no sessions, first is null, and null is what the
            // formatter receives for both times.
            val first = sessionList.firstOrNull()
            binding.tvTimeStart.text = DateTimeUtils.isoDateTimeFormat(first?.datetime_start)
                .takeIf { it.isNotEmpty() }?.let { DateTimeUtils.convertDateFormatToTime(it) } ?: ""
            binding.tvTimeEnd.text = DateTimeUtils.isoDateTimeFormat(first?.datetime_end)
                .takeIf { it.isNotEmpty() }?.let { DateTimeUtils.convertDateFormatToTime(it) } ?: ""
            // Uses VISIBLE rather than leaving the divider alone, so a recycled row that was last
            // before gets its divider back.
            binding.lineBottom.visibility = if (isLast) View.GONE else View.VISIBLE
            binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
            binding.rvItem.isNestedScrollingEnabled = false
            // A new inner adapter is built on every bind; an empty slot gives the factory an empty
            // list.
            binding.rvItem.adapter = sessionAdapterOf(sessionList)
        }
    }
}
