/*
 * Shows the sessions of one schedule day as rows, each with a start-to-end time, a name and colors
 * picked by the session type. setAdapter must run before the list is shown, since it supplies the
 * context, session list and item count that binding and getItemCount read. setClickListener must
 * run before any clickable row is tapped. Each bind first resets the description, arrow and click
 * listener, then the session type chooses the colors and whether the row reacts to taps.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhScheduleDayItemBinding
import com.talsazo.hrd.util.DateTimeUtils

class ScheduleDayAdapter : RecyclerView.Adapter<ScheduleDayAdapter.ScheduleDayItemViewHolder>() {

    private var activity: Activity? = null
    private lateinit var context: Context
    /**
     * getItemCount reports this value; only setAdapter sets it, so the list shows no rows until
     * then.
     */
    var SIZE = 0
    private lateinit var mSessionList: List<Session>
    /**
     * Clickable rows read this when tapped, so a tap before setClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: ClickListener

    inner class ScheduleDayItemViewHolder(val binding: VhScheduleDayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mSession: Session) {
            // Both ends are parsed first and then reduced to a time of day, and the row shows them
            // as "start - end".
            val start = DateTimeUtils.isoDateTimeFormat(mSession.datetime_start)
            val end = DateTimeUtils.isoDateTimeFormat(mSession.datetime_end)
            with(binding) {
                tvTime.text = String.format("%s - %s", DateTimeUtils.convertDateFormatToTime(start), DateTimeUtils.convertDateFormatToTime(end))
                tvName.text = mSession.name
                // These defaults are reset on every bind because a recycled holder keeps the
                // visibility and listener of the session it showed before.
                tvDesc.visibility = View.GONE
                imgArrowRight.visibility = View.VISIBLE
                root.setOnClickListener(null)
                // Type 0 shows the description, hides the arrow and stays without a listener;
                // types 1 to 4 set their own colors and a tap listener; any other value sets no
                // colors and no listener.
                when (mSession.type) {
                    0 -> {
                        tvDesc.visibility = View.VISIBLE
                        tvDesc.text = mSession.desc
                        imgArrowRight.visibility = View.GONE
                        iconType.setBackgroundColorExt(R.color.colorP0)
                        dayLayout.setBackgroundColorExt(R.color.colorP0)
                    }
                    1 -> {
                        iconType.setBackgroundColorExt(R.color.colorP1)
                        dayLayout.setBackgroundColorExt(R.color.colorP3)
                        root.setOnClickListener {
                            clickListener.onScheduleDayClicked(mSession)
                        }
                    }
                    2 -> {
                        iconType.setBackgroundColorExt(R.color.colorP2)
                        dayLayout.setBackgroundColorExt(R.color.colorP5)
                        root.setOnClickListener {
                            clickListener.onScheduleDayClicked(mSession)
                        }
                    }
                    3 -> {
                        iconType.setBackgroundColorExt(R.color.colorD2)
                        dayLayout.setBackgroundColorExt(R.color.colorD3)
                        root.setOnClickListener {
                            clickListener.onScheduleDayClicked(mSession)
                        }
                    }
                    4 -> {
                        iconType.setBackgroundColorExt(R.color.colorS3)
                        dayLayout.setBackgroundColorExt(R.color.colorS3_5)
                        root.setOnClickListener {
                            clickListener.onScheduleDayClicked(mSession)
                        }
                    }
                }
                // The arrow is tinted after the type branch on every bind, using the context
                // stored by setAdapter.
                imgArrowRight.setColorFilter(ContextCompat.getColor(context, R.color.colorD4), PorterDuff.Mode.SRC_IN)
            }
        }
    }

    override fun onBindViewHolder(holder: ScheduleDayItemViewHolder, position: Int) {
        // The position indexes the stored list directly, which stays in range because setAdapter
        // sets SIZE from that same list.
        holder.bind(mSessionList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ScheduleDayItemViewHolder(VhScheduleDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = SIZE

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the list and its
     * size are stored together here.
     */
    fun setAdapter(context: Context, mSessionList: List<Session>) {
        this.context = context
        activity = context as Activity
        this.mSessionList = mSessionList
        SIZE = mSessionList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Receives the tapped Session; only rows of type 1 to 4 call it.
     */
    interface ClickListener {
        fun onScheduleDayClicked(mSession: Session)
    }
}
