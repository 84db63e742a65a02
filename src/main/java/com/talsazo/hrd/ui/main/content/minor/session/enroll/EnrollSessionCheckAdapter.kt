/*
 * Shows one date's sessions as selectable cards in a RecyclerView. setAdapter must run before the
 * adapter is attached, because bind and getItemCount read the lateinit fields it fills. Each card
 * is dimmed, hidden or styled from the session's flags, type, capacity and end time, which is
 * checked against now through DateTimeUtils. Taps on the check box or the card pass dateId and the
 * session to the listener from setClickListener. The adapter never changes isChecked itself, so
 * the listener must update the list and refresh it.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.ViewCardSessionEnrollBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Holds one date's session list and reports taps on its cards to a ClickListener.
 */
class EnrollSessionCheckAdapter : RecyclerView.Adapter<EnrollSessionCheckAdapter.EnrollSessionCheckViewHolder>() {

    /**
     * Both lateinit fields are set only by setAdapter; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mSessionList: List<Session>

    private var enrollSessionClickListener: ClickListener? = null

    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * Sent back with every click so the listener knows which date's list the session belongs to;
     * it stays 0 until setAdapter runs.
     */
    private var dateId: Int = 0

    /**
     * Inner so bind can read mDataManager, dateId, the listener and the adapter's private helpers;
     * KoinComponent lets dict be injected.
     */
    inner class EnrollSessionCheckViewHolder(val binding: ViewCardSessionEnrollBinding) :
            RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val dict: Dictionary by inject()

        /**
         * Later blocks override visibility set by earlier ones, so this order matters.
         */
        fun bind(mSession: Session) {
            val mStartDateTime = DateTimeUtils.isoDateTimeFormat(mSession.datetime_start)
            val mEndDateTime = DateTimeUtils.isoDateTimeFormat(mSession.datetime_end)
            binding.run {
                // Disabled, full or ended sessions cannot be selected unless already reserved
                if (mSession.isDisableCard || (isFull(mSession) && !mSession.is_reserved) || (isAfterDateTimeEnd(mSession.datetime_end) && !mSession.is_reserved)) {
                    layoutItem.alpha = 0.2f
                    layoutCheck.visibility = View.GONE
                } else {
                    // Reaching here with an ended session means it is reserved, so it is dimmed
                    // but keeps its check box.
                    if (isAfterDateTimeEnd(mSession.datetime_end)) {
                        layoutItem.alpha = 0.2f
                        layoutCheck.visibility = View.VISIBLE
                    } else {
                        layoutItem.alpha = 1.0f
                        layoutCheck.visibility = View.VISIBLE
                    }
                }

                // isChecked only drives how the box looks; the tint is reset to white when
                // unchecked so the state shows either way.
                if (mSession.isChecked) {
                    layoutCheck.setBackgroundTintListExt(R.color.teal_dark)
                    iconCheck.setImageTintListResExt(R.color.white)
                    iconCheck.visibility = View.VISIBLE
                } else {
                    layoutCheck.setBackgroundTintListExt(R.color.white)
                    iconCheck.visibility = View.GONE
                }

                // Types 1 and 2, a blank location or an empty room hide the location; INVISIBLE
                // still keeps the row's space in the layout.
                if (mSession.type == 1 || mSession.type == 2 ||
                    mSession.location.isNullOrBlank()
                ) {
                    layoutLocation.visibility = View.INVISIBLE
                } else if (mSession.room.isNullOrEmpty()) {
                    layoutLocation.visibility = View.INVISIBLE
                } else {
                    layoutLocation.visibility = View.VISIBLE
                    tvLocation.text = String.format("%s, %s", mSession.room, mSession.location)
                }

                // Names are joined with ", " and a null name becomes empty, so names A, null, B
                // show as "A, , B".
                if (mSession.instructor_list!=null) {
                    if(mDataManager.instructorIsEnabled)
                    {
                        tvInstructor.visibility = View.VISIBLE
                        var instructorName = ""
                        mSession.instructor_list!!.forEachIndexed { index, instructor ->
                            if(index == 0){
                                instructorName = instructor.name ?: ""
                            }else{
                                instructorName += String.format(", %s", (instructor.name ?: ""))
                            }
                        }

                        tvInstructor.text = instructorName
                    }else{
                        tvInstructor.visibility = View.GONE
                    }
                }else
                {
                    tvInstructor.visibility = View.GONE
                }

                // A null is_check_in counts as not checked in. A checked-in session hides the
                // check box even when the first block showed it.
                if(mSession.is_check_in ?: false)
                {
                    layoutCheckin.visibility = View.VISIBLE
                    tvCheckIn.text = dict.getDict("check_in")

                    layoutCheck.visibility = View.GONE
                    iconType.visibility = View.GONE
                }else
                {
                    layoutCheckin.visibility = View.GONE
                    iconType.visibility = View.VISIBLE
                }

                // Types 4 and 0 also hide the instructor line, so this must stay after the
                // instructor block; other types leave tvName and tvTime colours unchanged.
                when (mSession.type) {
                    1 -> {
                        layoutItem.setBackgroundColorExt(R.color.folly_red_light)
                        iconType.setImageDrawableExt(R.drawable.ic_walking_regular)
                        iconType.setImageTintListResExt(R.color.white)
                    }
                    2 -> {
                        layoutItem.setBackgroundColorExt(R.color.green_teal_low_alpha)
                        iconType.setImageDrawableExt(R.drawable.ic_globe_regular)
                        iconType.setImageTintListResExt(R.color.white)
                    }
                    3 -> {
                        layoutItem.setBackgroundColorExt(R.color.azure_radiance_low_alpha)
                        iconType.setImageDrawableExt(R.drawable.ic_walking_globe_regular)
                        iconType.setImageTintListResExt(R.color.white)
                    }
                    4, 0 -> {
                        layoutItem.setBackgroundResource(R.drawable.bg_yellow_white_rounded)
                        iconType.setImageDrawableExt(R.drawable.ic_video_regular)
                        iconType.setImageTintListResExt(R.color.black2)
                        tvName.setTextColorExt(R.color.black2)
                        tvTime.setBackgroundTintListExt(R.color.black4)
                        tvTime.setTextColorExt(R.color.black2)
                        tvInstructor.visibility = View.GONE
                    }
                }

                tvTime.text = String.format(
                        "%s - %s",
                        DateTimeUtils.convertDateFormatToTime(mStartDateTime),
                        DateTimeUtils.convertDateFormatToTime(mEndDateTime)
                )

                tvName.text = mSession.name

                // A capacity of 0 shows only the count, such as "5/", plus the unlimited icon. A
                // null capacity falls to the else branch and shows "5/0".
                if (mSession.capacity != null && mSession.capacity == 0) {
                    tvEnrolled.text = String.format("%d/", mSession.count_reserved ?: 0)
                    iconUnlimited.visibility = View.VISIBLE
                } else {
                    tvEnrolled.text = String.format(
                            "%d/%d",
                            mSession.count_reserved ?: 0,
                            mSession.capacity ?: 0
                    )
                    iconUnlimited.visibility = View.GONE
                }

                // Ended sessions stay clickable only when not checked in
                layoutCheck.setOnClickListener {
                    // The test uses == false, so an ended session whose is_check_in is null does
                    // not fire. Disabled or full cards need no test here because their check box
                    // is GONE.
                    if (!isAfterDateTimeEnd(mSession.datetime_end) || mSession.is_check_in == false)
                    {
                        enrollSessionClickListener?.onCheckedItemClicked(dateId, mSession)
                    }

                }
                // The card is always visible, so it repeats the disabled and full rules before
                // applying the same end-time rule as the check box.
                layoutCard.setOnClickListener {
                    if (!mSession.isDisableCard && !(isFull(mSession) && !mSession.is_reserved) &&
                        (!isAfterDateTimeEnd(mSession.datetime_end) || mSession.is_check_in == false))
                    {
                        enrollSessionClickListener?.onCheckedItemClicked(dateId, mSession)
                    }
                }
            }
        }
    }

    /**
     * The context is cast to Activity and throws ClassCastException if it is not one. The list is
     * kept as passed and nothing is refreshed here, so the caller must call notifyDataSetChanged.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mSessionList: List<Session>, dateId: Int) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mSessionList = mSessionList
        this.dateId = dateId
    }

    /**
     * Passing null removes the listener, after which taps do nothing.
     */
    fun setClickListener(enrollSessionClickListener: ClickListener?) {
        this.enrollSessionClickListener = enrollSessionClickListener
    }

    /**
     * The time is checked against now on each call, so a session can end between bind and a later
     * tap.
     */
    private fun isAfterDateTimeEnd(dateEnd: String?): Boolean {
        return DateTimeUtils.checkNowAfterDateTimeEnd(dateEnd)
    }

    /**
     * A session is full when its reserved count reaches a capacity above 0.
     */
    private fun isFull(mSession: Session): Boolean {
        // A null count_reserved or capacity is treated as 0. A capacity of 0
        // means unlimited and is never full: 10 reserved of 10 is full, while 10 reserved with
        // capacity 0 is not.
        return (mSession.count_reserved ?: 0) >= (mSession.capacity ?: 0) && (mSession.capacity ?: 0) > 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrollSessionCheckViewHolder {
        var view = ViewCardSessionEnrollBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return EnrollSessionCheckViewHolder(view)
    }

    override fun onBindViewHolder(holder: EnrollSessionCheckViewHolder, position: Int) {
        // Marks the holder as not recyclable, so its views are never rebound to another session.
        // bind does not reset every property it sets, such as the text colours used for types 4
        // and 0.
        holder.setIsRecyclable(false)
        holder.bind(mSessionList[position])
    }

    /**
     * Throws if setAdapter has not been called.
     */
    override fun getItemCount(): Int = mSessionList.size

    /**
     * The only callback: it passes the adapter's dateId and the tapped session.
     */
    interface ClickListener {
        fun onCheckedItemClicked(dateId: Int, mSessionSelected: Session)
    }
}
