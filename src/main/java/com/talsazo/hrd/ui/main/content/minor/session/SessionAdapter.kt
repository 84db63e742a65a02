/*
 * Builds a three-level nested list: each bound date row creates a new SessionTimeAdapter and hands
 * it a factory that builds one SessionItemAdapter per time slot. The context, data manager, class
 * and both listeners stored here are read inside that factory, so they reach every session card.
 * setAdapter has to run before the first bind, because reading a lateinit field that was never set
 * throws. Neither setter notifies the adapter, so rows already drawn keep what they showed until
 * the list is rebound.
 */
package com.talsazo.hrd.ui.main.content.minor.session

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.databinding.VhClassesSessionHeaderBinding
import com.talsazo.hrd.util.DateTimeUtils

/**
 * A class's schedule: one row per date, its time slots below it, and in each slot the session
 * cards of SessionItemAdapter. Session and QR taps go to the listeners given in setClickListener.
 */
class SessionAdapter : RecyclerView.Adapter<SessionAdapter.SessionDateViewHolder>() {

    /**
     * Not used here directly; it is passed on to the SessionItemAdapter of each slot.
     */
    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mClasses: Classes
    /**
     * One date row per entry; it stays empty until setAdapter, so the list shows nothing before
     * then.
     */
    private var mDateList: List<Curriculum.DateList> = emptyList()
    private var qrcodeClickListener: BaseQrcodeListener.Classes? = null
    private var sessionItemClickListener: SessionItemAdapter.ClickListener? = null

    /**
     * Stores references only and calls no notify method, so a list that is already on screen does
     * not redraw by itself.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mDateList: List<Curriculum.DateList>, mClasses: Classes, type: Int) {
        this.context = context
        this.mDataManager = mDataManager
        this.mDateList = mDateList
        this.mClasses = mClasses
    }

    /**
     * Either listener may be null. Each SessionItemAdapter built after this call gets the values
     * current at that moment; rows bound earlier keep the listeners they already got.
     */
    fun setClickListener(qrcodeClickListener: BaseQrcodeListener.Classes?, sessionItemClickListener: SessionItemAdapter.ClickListener?) {
        this.qrcodeClickListener = qrcodeClickListener
        this.sessionItemClickListener = sessionItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionDateViewHolder =
        SessionDateViewHolder(VhClassesSessionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SessionDateViewHolder, position: Int) {
        holder.bind(mDateList[position])
    }

    override fun getItemCount(): Int = mDateList.size

    inner class SessionDateViewHolder(val binding: VhClassesSessionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mDate: Curriculum.DateList) {
            // The ISO date is formatted first, and only a non-empty result is turned into the
            // display date; an empty result shows as empty text.
            binding.tvDate.text = DateTimeUtils.isoDateTimeFormat(mDate.date)
                .takeIf { it.isNotEmpty() }?.let { DateTimeUtils.convertDateFormatToDate(it) } ?: ""
            // The class's own QR code is shown once above the schedule, not on every date.
            binding.layoutQrcode.visibility = View.GONE
            // A new time adapter is made on every bind, so a recycled row never keeps the slots of
            // the date it showed before.
            val timeAdapter = SessionTimeAdapter()
            // A null time_list becomes an empty list, so the row shows its date with no slots. The
            // lambda runs each time a slot row is bound and returns that slot's card adapter.
            timeAdapter.setAdapter(mDate.time_list.orEmpty()) { sessionList ->
                SessionItemAdapter().apply {
                    // The label picks this adapter's stored context explicitly, because inside
                    // apply the receiver is the new SessionItemAdapter.
                    setAdapter(this@SessionAdapter.context, mDataManager, sessionList, mClasses)
                    setClickListener(qrcodeClickListener, sessionItemClickListener)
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
