/*
 * Lists classes for the user to pick one, with null entries drawn as progress rows. setAdapter()
 * must run before any binding, because context, activity and dataManager are lateinit.
 * setListener() must run before a row is tapped. The highlighted row is whichever class id equals
 * selectedClassId. Tapping a row stores its id and reports the class to the listener, while
 * selectClass() sets the id from outside and redraws every row. The arrow icon opens the class on
 * its own screen.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.selectclass

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.VhSelectClassChangeBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils

class SelectClassInClassProgramPlaylistAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    /**
     * A null entry stands for a loading row rather than a class.
     */
    private var classesList = ArrayList<Classes?>()
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var dataManager: DataManager

    /**
     * With the default 0, no row is highlighted unless some class has id 0.
     */
    private var selectedClassId = 0
    private lateinit var listener: SelectClassListener

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to that list reach
     * the adapter.
     */
    fun addAll(classesList: ArrayList<Classes?>){
        this.classesList = classesList
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int = classesList.size

    /**
     * getOrNull makes any missing or null entry a progress row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (classesList.getOrNull(position)) {
            null -> VH_PROG
            else -> VH_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectClassViewHolder -> {
                val data = classesList[position]
                // Progress holders need no data, and null entries are skipped.
                if(data !=  null) holder.bind(data, data.id == selectedClassId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VH_ITEM -> {
                SelectClassViewHolder(
                    VhSelectClassChangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    inner class SelectClassViewHolder(val binding: VhSelectClassChangeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(classDetail: Classes, isSelected: Boolean) {
            binding.apply {
                when (isSelected) {
                    true -> {
                        itemClasses.setBackgroundResource(R.drawable.new_bg_white_card_stroke_radius_8dp)
                        icArrow.setImageTintListResExt(R.color.primary_color)
                    }
                    else -> {
                        itemClasses.setBackgroundResource(R.drawable.new_card_drawable)
                        icArrow.setImageTintListResExt(R.color.black_secondary)
                    }
                }

                // If either end of the schedule is missing, the row shows the no-expiry text
                // instead of a date range.
                if (classDetail.datetime_end == null || classDetail.datetime_start == null) {
                    tvEventSchedule.text = dataManager.getDict("no_expiry")
                } else {
                    val startDate = DateTimeUtils.isoDateTimeFormat(classDetail.datetime_start)
                    val endDate = DateTimeUtils.isoDateTimeFormat(classDetail.datetime_end)
                    tvEventSchedule.text = DateTimeUtils.setDateCard(startDate, endDate)
                }

                tvClassName.text = classDetail.name
                tvIdClassChild.text = String.format("ID: %s", classDetail.code)
                tvIdClassChild.setColorStrokeGradientDrawableExt(
                    2, R.color.primary_color, R.color.white_secondary
                )
                // Opens the class as standalone "event.event" content and leaves the current
                // activity running.
                icArrow.setOnClickListener {
                    ContentUtils.startStandAloneActivity(
                        activity = activity, isFinishActivity = false,
                        contentType = "event.event",
                        contentId = classDetail.id
                    )
                }

                // Capacity 0 is shown as unlimited. With 5 enrolled and capacity 0 the text is "5
                // /" plus the unlimited icon. With capacity 20 it is "5 / 20" and the icon is
                // hidden.
                if (classDetail.capacity == 0) {
                    tvEnrolled.text = String.format("%d /", classDetail.count_transaction ?: 0)
                    iconUnlimited.visibility = View.VISIBLE
                } else {
                    tvEnrolled.text = String.format(
                        "%d / %d", classDetail.count_transaction ?: 0,
                        classDetail.capacity
                    )
                    iconUnlimited.visibility = View.GONE
                }
                tvUnitEnroll.text = dataManager.getDict("enrolled")

                // Only the id and the listener are updated here, with no notify call. The
                // highlight changes only when rows are bound again, for example through
                // selectClass().
                root.setOnClickListener {
                    selectedClassId = classDetail.id
                    // listener is lateinit, so tapping before setListener() throws
                    // UninitializedPropertyAccessException.
                    listener.setSelectedClass(classDetail)
                }
            }
        }
    }

    fun selectClass(selectedClassId: Int) {
        // Redraws every row so that only the matching id keeps the selected background and tint.
        this.selectedClassId = selectedClassId
        notifyDataSetChanged()
    }

    /**
     * This sets state without calling notifyDataSetChanged(). The context must be an Activity, or
     * the cast throws ClassCastException.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        classesList: ArrayList<Classes?>,
        selectedClassId: Int
    ) {
        this.context = context
        this.activity = context as Activity
        this.dataManager = dataManager
        this.classesList = classesList
        this.selectedClassId = selectedClassId
    }

    fun setListener(listener: SelectClassListener){
        this.listener = listener
    }

    /**
     * The host implements this to receive the class the user tapped.
     */
    interface SelectClassListener{
        fun setSelectedClass(classDetail: Classes)
    }
}
