/*
 * Binds CalendarEvent items into rows. Each row shows the event name, its time or date, a
 * translated type label, an optional location, a tinted background, and a horizontal strip of up
 * to five instructor avatars with their joined names. Each bind builds a fresh
 * CalendarInstructorAdapter for that strip. Row clicks go to the supplied ClickListener, and
 * Dictionary and ConfigStore are injected from Koin.
 */
package com.talsazo.hrd.ui.main.calendar5.adapter

import dictionary.Dictionary
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.LocationData
import com.talsazo.hrd.databinding.VhHome5CalendarEventBinding
import com.talsazo.hrd.extension.visible
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.gson.Gson
import logging2.Logger
import org.koin.java.KoinJavaComponent.inject
import java.text.SimpleDateFormat
import java.util.Locale

class CalendarEventAdapter(var clickListener: ClickListener) :
    ListAdapter<CalendarEvent, CalendarEventAdapter.ViewHolder>(CategoryDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = getItem(position)

        holder.bind(category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VhHome5CalendarEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Translates the event code into the type label.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    /**
     * Supplies the secondary colour used to tint each row background.
     */
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    interface ClickListener {
        fun onEventClicked(calendarEvent: CalendarEvent)
    }

    inner class ViewHolder(val binding: VhHome5CalendarEventBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(calendarEvent: CalendarEvent) {
            binding.apply {
                tvTitle.text = calendarEvent.name

                // Events with an end time show their start and end clock times, such as 9.05 and
                // 14.30. Events without one show the start day and short month, such as 7 and Mar.
                if (calendarEvent.datetime_end != null) {
                    tvTopDes.text = SimpleDateFormat("H.mm", Locale.getDefault()).format(
                        calendarEvent.datetime_start
                    )
                    tvBottomDes.text = SimpleDateFormat("H.mm", Locale.getDefault()).format(
                        calendarEvent.datetime_end
                    )
                } else {
                    tvTopDes.text = SimpleDateFormat("d", Locale.getDefault()).format(
                        calendarEvent.datetime_start
                    )
                    tvBottomDes.text = SimpleDateFormat("MMM", Locale.getDefault()).format(
                        calendarEvent.datetime_start
                    )
                }

                // The learning path code is mapped to the dictionary key pathway, and any other
                // code is looked up as it is.
                val code =
                    if (calendarEvent.code == "learning_path.learningpath") "pathway" else calendarEvent.code

                tvType.text = dict.getDict(code)

                // Both branches set the text and the visibility, so a recycled row never keeps a
                // previous event's location.
                if (calendarEvent.location != null) {
                    tvLocation.text = getLocation(calendarEvent.location)
                    layoutLocation.visible()
                } else {
                    tvLocation.text = ""
                    layoutLocation.visibility = View.GONE
                }

                layoutBackground.backgroundTintList = ColorStateList.valueOf(
                    ColorsUtils.getColorConfigIntColor(
                        pref.globalColorSecondary,
                        ColorShade.SHADE_50
                    )
                )

                // A new instructor adapter is made on every bind, and the lazy delegate only
                // defers its creation to the assignment below.
                val instructorAdapter by lazy { CalendarInstructorAdapter() }
                rvInstructor.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                rvInstructor.adapter = instructorAdapter
                // This guard keeps a recycled row from stacking one more OverlapDecoration on each
                // bind.
                if (rvInstructor.itemDecorationCount == 0)
                    rvInstructor.addItemDecoration(OverlapDecoration())
                // An empty instructor list falls back to the content provider
                val instructorList = calendarEvent.instructor_list?.ifEmpty {
                    arrayListOf(calendarEvent.content_provider)
                }
                // At most five avatars are submitted. With seven instructors, five are shown and
                // hasMore is true, so the fifth avatar gets the more marker. A null list stays
                // null, which clears the strip.
                val shownInstructorList = instructorList?.take(5)
                val hasMore = (instructorList?.size ?: 0) > 5
                instructorAdapter.displayMore = hasMore
                instructorAdapter.submitList(shownInstructorList)

                var name = ""
                // Names are joined with commas across the whole list, not only the five shown, and
                // instructors without a name are skipped.
                instructorList?.forEachIndexed { i, ins ->
                    val insName = ins?.name ?: return@forEachIndexed
                    name = if (name.isEmpty()) insName
                    else "$name, $insName"
                }
                tvInstructorName.text = name
                root.setOnClickListener {
                    clickListener.onEventClicked(calendarEvent)
                }
            }
        }
    }

    /**
     * Only the first argument is used. A String is returned as it is. Anything else goes through a
     * Gson JSON tree into LocationData and its name is returned. The fixed message is returned
     * when the conversion throws or the name is null.
     */
    fun getLocation(vararg any: Any?): String {
        any.first().let {
            when (it) {
                is String -> return it.toString()
                else -> {
                    val location = try {
                        val map = Gson().toJsonTree(it).asJsonObject
                        Gson().fromJson(map, LocationData::class.java)
                    } catch (e: Throwable) {
                        Logger.e(e)
                        null
                    }
                    return location?.name ?: "location isn't available."
                }
            }
        }
    }

}
