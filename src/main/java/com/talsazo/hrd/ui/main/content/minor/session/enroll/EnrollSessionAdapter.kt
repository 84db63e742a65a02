/*
 * Uses the same nesting as the class schedule, but fills each slot with EnrollSessionCheckAdapter
 * and passes the date row's id down, so a tapped session is tied to its date. The checked and
 * disabled state lives in the date list owned by the caller. After that list changes,
 * refreshAdapter puts it in place and redraws every row, which rebuilds every time adapter and
 * check adapter. setAdapter has to come first, because the slot factory reads the lateinit context
 * and data manager.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.databinding.VhClassesSessionHeaderBinding
import com.talsazo.hrd.ui.main.content.minor.session.SessionTimeAdapter
import com.talsazo.hrd.util.DateTimeUtils

/**
 * The sessions a learner can reserve: one row per date, its time slots below it, and in each slot
 * the check cards of EnrollSessionCheckAdapter, which report taps with the date's id.
 */
class EnrollSessionAdapter : RecyclerView.Adapter<EnrollSessionAdapter.EnrollSessionDateViewHolder>() {

    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private var mDateList: List<Curriculum.DateList> = emptyList()
    /**
     * Read when each check adapter is built, so a listener set after a row was bound reaches that
     * row only when it is bound again.
     */
    private var clickListener: EnrollSessionCheckAdapter.ClickListener? = null

    fun setAdapter(context: Context, mDataManager: DataManager, mDateList: List<Curriculum.DateList>) {
        this.context = context
        this.mDataManager = mDataManager
        // Stores the list without notifying; refreshAdapter is the path that also redraws.
        this.mDateList = mDateList
    }

    fun setClickListener(clickListener: EnrollSessionCheckAdapter.ClickListener?) {
        this.clickListener = clickListener
    }

    /** Shows the list again after a session's checked or disabled state changed. */
    fun refreshAdapter(mDateList: List<Curriculum.DateList>) {
        this.mDateList = mDateList
        // This rebinds every date row. Because bind creates new inner adapters, every slot and
        // every card is rebuilt, not only the session that changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrollSessionDateViewHolder =
        EnrollSessionDateViewHolder(VhClassesSessionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EnrollSessionDateViewHolder, position: Int) {
        holder.bind(mDateList[position])
    }

    override fun getItemCount(): Int = mDateList.size

    inner class EnrollSessionDateViewHolder(val binding: VhClassesSessionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mDate: Curriculum.DateList) {
            binding.tvDate.text = DateTimeUtils.isoDateTimeFormat(mDate.date)
                .takeIf { it.isNotEmpty() }?.let { DateTimeUtils.convertDateFormatToDate(it) } ?: ""
            // The header layout is shared with the class schedule, and its QR area is never shown
            // in the reservation list.
            binding.layoutQrcode.visibility = View.GONE
            val timeAdapter = SessionTimeAdapter()
            // The factory captures mDate, so every card in every slot of this row reports the id
            // of the date this row shows.
            timeAdapter.setAdapter(mDate.time_list.orEmpty()) { sessionList ->
                EnrollSessionCheckAdapter().apply {
                    // The label picks this adapter's stored context explicitly, because inside
                    // apply the receiver is the new check adapter.
                    setAdapter(this@EnrollSessionAdapter.context, mDataManager, sessionList, mDate.id)
                    setClickListener(clickListener)
                }
            }
            binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
            // With nested scrolling off, the inner list does not scroll by itself inside the outer
            // list.
            binding.rvItem.isNestedScrollingEnabled = false
            binding.rvItem.adapter = timeAdapter
        }
    }
}
