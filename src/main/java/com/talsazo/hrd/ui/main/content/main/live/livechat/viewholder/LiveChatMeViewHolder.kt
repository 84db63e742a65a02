/*
 * Shows one live-chat message sent by the current user as a RecyclerView row. Rows are made
 * through from() and filled through bind(), which tints the bubble with the configured primary
 * color. In rerun mode the time label shows the message's duration as elapsed playback time;
 * otherwise it shows its creation datetime converted to a time of day.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.success.messenger.NewMessage
import com.talsazo.hrd.databinding.VhLiveChatMeBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveChatMeViewHolder(private val binding: VhLiveChatMeBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Injected lazily through Koin and read on every bind, so a changed primary color is applied
     * when rows are rebound.
     */
    private val pref by inject<ConfigStore>()

    fun bind(mMessage: NewMessage, isRerun: Boolean) {
        binding.apply {
            tvMessage.setBackgroundTintListExt(pref.globalColorPrimary)
            tvMessage.text = mMessage.message
            if (isRerun) {
                // A null duration leaves the time label with null text rather than a stale value
                // from a reused row.
                tvTime.text = mMessage.duration?.let { setTimeFormat(it.toInt()) }
            } else {
                tvTime.text = DateTimeUtils.convertDateFormatToTime(DateTimeUtils.isoDateTimeFormat(mMessage.datetime_create))
            }
        }
    }

    // Formats a duration in seconds as mm:ss, or h:mm:ss from one hour on.
    private fun setTimeFormat(time: Int): String {
        val hour: Int = time / 3600
        val minute = time % 3600 / 60
        val second = time % 60

        // For example, 45 gives "00:45", 125 gives 2 minutes 5 seconds as "02:05", and 3725 gives
        // 1 hour, 2 minutes, 5 seconds as "1:02:05".
        return when(time) {
            in 0..59 -> String.format("00:%02d", second)
            in 60..3599 -> String.format("%02d:%02d", minute, second)
            else -> String.format("%d:%02d:%02d", hour, minute, second)
        }
    }

    companion object {
        fun from(parent: ViewGroup): LiveChatMeViewHolder {
            val from = LayoutInflater.from(parent.context)
            // Not attached to the parent, because RecyclerView adds the item view itself.
            val binding = VhLiveChatMeBinding.inflate(from, parent, false)
            return LiveChatMeViewHolder(binding)
        }
    }
}
