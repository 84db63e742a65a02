/*
 * Shows the explore row that pairs a date tile with a "public request" tile, and collapses the
 * whole row to zero height when there is no explore data and content requests are disabled. bind
 * stores the Explore and checks that case first. Otherwise it restores any saved height and fills
 * the request tile, the date tile, the colours and the click handlers, in that order. The pending
 * badge count comes from the constructor, so it stays fixed for the life of the holder.
 */
package com.talsazo.hrd.ui.main.menu.explore.viewholder.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.explore.Explore
import com.talsazo.hrd.databinding.VhExploreCalendarBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent

class CalendarViewHolder(
    val binding: VhExploreCalendarBinding,
    val countStatus: Int,
    val mDataManager: DataManager,
    val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Kept so that setViewCalendar can read the value passed to bind; null hides the date tile.
     */
    private var mExplore: Explore? = null
    /**
     * Stays null until the row is first collapsed, so a row that is never collapsed keeps its
     * height untouched.
     */
    private var mDefaultHeight: Int? = null

    companion object {
        fun from(
            parent: ViewGroup,
            countStatus: Int,
            mDataManager: DataManager,
            clickListener: ClickListener
        ): CalendarViewHolder {
            val binding = VhExploreCalendarBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CalendarViewHolder(binding, countStatus, mDataManager, clickListener)
        }
    }

    interface ClickListener {
        fun onCalendarClicked()
        fun onPublicRequestClicked()
    }

    fun bind(mExplore: Explore?) {
        this.mExplore = mExplore

        // The row is hidden only when both tiles would be hidden; if either one has something to
        // show, the row keeps its height.
        if (mExplore == null && !mDataManager.getContentRequestIsEnabled()) {
            // The height is captured before it is zeroed, and only once, so a later collapse
            // cannot overwrite the real height with 0.
            if (mDefaultHeight == null) mDefaultHeight = itemView.layoutParams.height
            itemView.layoutParams.height = 0
            return
        }
        // A recycled holder that was collapsed earlier gets its saved height back here.
        mDefaultHeight?.let { itemView.layoutParams.height = it }

        setViewPublicRequest()
        setViewCalendar()
        setViewColor()
        setListener()
    }

    // Set Listener
    fun setListener() {
        binding.layoutCalendar.setOnClickListener { clickListener.onCalendarClicked() }
        binding.layoutPublicRequest.setOnClickListener { clickListener.onPublicRequestClicked() }
    }

    // Set View Calendar
    fun setViewCalendar() {

        with(binding) {
            // Check View
            if (mExplore != null) {
                // Show View
                layoutCalendar.visibility = View.VISIBLE

                // Set Format Date
                val day = mExplore!!.date!!.split("-")[0]
                // The date is split on "-": the first part is used as the day text and the second
                // is parsed as the month number. For parts "12" and "4", tvDate shows the full
                // name of month 4, a space, then "12".
                val month = mExplore!!.date!!.split("-")[1].toInt()

                // Set Text
                tvDate.text = String.format("%s %s", DateTimeUtils.getFullMonth(mDataManager, month), day)

            } else {
                // Hide View
                layoutCalendar.visibility = View.GONE
            }
        }
    }

    // Set View Color
    fun setViewColor() {

        with(binding) {
            // Calendar Color
            iconCalendar.setImageTintListExt(mDataManager.primaryColor)
            tvDate.setTextColorExt(mDataManager.primaryColor)

            // Public Request Color
            iconPublicRequest.setImageTintListExt(mDataManager.primaryColor)
            tvPublicRequest.setTextColorExt(mDataManager.primaryColor)

            // The label comes from the DataManager dictionary under the "learning_request" key,
            // not from a layout string.
            tvPublicRequest.text = mDataManager.getDict("learning_request");


            //background colors
            layoutPublicRequest.setColorStrokeGradientDrawableExt(2, mDataManager.primaryColor)
            layoutCalendar.setColorStrokeGradientDrawableExt(2, mDataManager.primaryColor)
        }
    }

    fun setViewPublicRequest() {

        with(binding) {
            // This tile depends only on the content-request flag, not on whether an Explore value
            // was given.
            if (mDataManager.getContentRequestIsEnabled()) {
                // Show View
                layoutPublicRequest.visibility = View.VISIBLE

                // Set Pending
                if (countStatus > 0) {
                    ivTabRed.visibility = View.VISIBLE
                    ivTabRed.text = "" + countStatus

                } else {
                    ivTabRed.visibility = View.GONE
                }

            } else {
                // Hide View
                layoutPublicRequest.visibility = View.GONE
            }
        }
    }
}
