/*
 * Fills the header row of a live session with its title, localized session number, start–end time,
 * start date and reaction count. When the session's live status is 1, a Chronometer counts up from
 * the live start time and shows hours:minutes:seconds. Otherwise the chronometer is stopped and
 * hidden, and a fixed duration text is shown instead. Labels such as "session" and "full_hour"
 * come from a Dictionary injected through Koin. Instances are built through from.
 */
package com.talsazo.hrd.ui.main.content.minor.live.viewholder.info

import dictionary.Dictionary
import android.graphics.PorterDuff
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhLiveInfoBinding
import com.talsazo.hrd.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfoViewHolder(private val binding: VhLiveInfoBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict by inject<Dictionary>()

    fun bind(mSession: Session) {
        // Each timestamp is parsed once. Index 0 is the start and index 1 is the end; both feed
        // the time range, and the start also feeds the date.
        val dateFormat = arrayOf(
            DateTimeUtils.isoDateTimeFormat(mSession.datetime_start),
            DateTimeUtils.isoDateTimeFormat(mSession.datetime_end)
        )

        // SRC_IN replaces the icon's colours with the tint while keeping its shape.
        this.binding.iconTimeStream.setColorFilter(
            ContextCompat.getColor(itemView.context, R.color.black1),
            PorterDuff.Mode.SRC_IN
        )

        this.binding.iconFavorite.setColorFilter(
            ContextCompat.getColor(itemView.context, R.color.gray6),
            PorterDuff.Mode.SRC_IN
        )

        this.binding.tvTitle.text = mSession.name
        this.binding.tvSession.text = String.format("%s %d", dict.getDict("session"), mSession.number)
        this.binding.tvTime.text = String.format(
            "%s - %s",
            DateTimeUtils.convertDateFormatToTime(dateFormat[0]),
            DateTimeUtils.convertDateFormatToTime(dateFormat[1])
        )

        this.binding.tvDateStart.text = DateTimeUtils.convertDateFormatToDate(dateFormat[0])
        // "%,d" adds locale grouping separators, for example 12345 becomes "12,345" in an English
        // locale.
        this.binding.tvFavorite.text = String.format("%,d", mSession.live?.count_reaction)

        // checkNotNull throws IllegalStateException if live is null, so the rest of bind assumes a
        // live object.
        if (checkNotNull(mSession.live).status == 1) {
            this.binding.tvDuration.visibility = View.GONE
            this.binding.tvDurationLive.visibility = View.VISIBLE
            val str = mSession.live!!.datetime_start
            val formatter = ISODateTimeFormat.dateTimeParser()
            val time = formatter.parseDateTime(str)
            time.withZone(DateTimeZone.UTC)
            // toLocalDateTime drops the parsed offset, and toDate reads the remaining fields in
            // the device's default time zone.
            val date = Date(time.toLocalDateTime().toDate().time)
            // Milliseconds since the live start, for example 90000 if it began 90 seconds ago.
            val timeDiff = System.currentTimeMillis() - date.time

            val dateFormat1 = SimpleDateFormat("HH:mm:ss", Locale.US)
            val timeZone = TimeZone.getTimeZone("UTC")
            dateFormat1.timeZone = timeZone
            // Start the chronometer as if it had been running since the live session began
            this.binding.tvDurationLive.base = SystemClock.elapsedRealtime() - timeDiff
            this.binding.tvDurationLive.setOnChronometerTickListener {
                // Worked example: elapsedMillis 3725000 gives hours 1. The remainder 125000 gives
                // minutes 2, then (125000 − 120000) / 1000 gives seconds 5, shown as "01:02:05".
                val elapsedMillis: Long = SystemClock.elapsedRealtime() - it.base
                val hours = (elapsedMillis / 3600000).toInt()
                val minutes = (elapsedMillis - hours * 3600000).toInt() / 60000
                val seconds = ((elapsedMillis - hours * 3600000).toInt() - minutes * 60000) / 1000

                // Values below 10 get a leading zero. Hours of 100 or more print all their digits.
                val hoursStr = if (hours < 10) "0$hours" else "" + hours
                val minutesStr = if (minutes < 10) "0$minutes" else "" + minutes
                val secondsStr = if (seconds < 10) "0$seconds" else "" + seconds

                // Setting the text on every tick replaces the chronometer's own formatting with
                // this padded form plus the localized unit.
                it.text = String.format("%s:%s:%s %s.",
                    hoursStr, minutesStr, secondsStr, dict.getDict("full_hour"))
            }

            this.binding.tvDurationLive.start()
        } else {
            this.binding.tvDuration.visibility = View.VISIBLE
            // Stopping matters when a recycled holder was previously bound to a live session, so
            // its chronometer stops ticking while hidden.
            this.binding.tvDurationLive.stop()
            this.binding.tvDurationLive.visibility = View.GONE
            // The duration value is printed as received, followed by the localized unit.
            this.binding.tvDuration.text = String.format("%s %s.",
                mSession.live?.duration, dict.getDict("full_hour")
            )
        }
    }

    companion object {

        fun from(parent: ViewGroup): InfoViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = VhLiveInfoBinding.inflate(layoutInflater, parent, false)
            return InfoViewHolder(binding)
        }
    }

}
