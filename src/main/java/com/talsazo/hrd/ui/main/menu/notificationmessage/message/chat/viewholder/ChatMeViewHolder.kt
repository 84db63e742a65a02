/*
 * Renders a RecyclerView row for a message the current user sent: a tinted bubble with the text,
 * the send time, and an optional date header above it. The adapter creates the holder through
 * from() and calls bind() for each position. bind() sets the state of every view on each call,
 * because a recycled holder keeps whatever an earlier message left. Dictionary and ConfigStore are
 * resolved lazily through Koin the first time bind() uses them.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.databinding.VhMessageChatMeBinding
import com.talsazo.hrd.extension.setBackgroundColorWithAlphaGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatMeViewHolder(val binding: VhMessageChatMeBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()

    fun bind(mMessage: Message) {
        // The bubble background comes from the configured primary color, with 0.2 passed as the
        // alpha factor, and is read from ConfigStore on every bind.
        binding.tvMessage.setBackgroundColorWithAlphaGradientDrawableExt(
            pref.globalColorPrimary,
            0.2f
        )
        binding.tvMessage.text = mMessage.message
        binding.tvTime.text = DateTimeUtils.convertDateFormatToTime(DateTimeUtils.isoDateTimeFormat(mMessage.datetime_create))

        // The header shows only on messages flagged isDateHeader, and the else branch hides it
        // again so a recycled holder drops a header from a previous message.
        if (mMessage.isDateHeader) {
            binding.layoutDateHeader.visibility = View.VISIBLE
            //today
            if (DateUtils.isToday(DateTimeUtils.getDate(DateTimeUtils.isoDateTimeFormat(mMessage.datetime_create)).time)) {
                // A message created on the current day shows the localized "today" entry instead
                // of a formatted date.
                binding.vhMessageChatDate.tvDate.text = String.format("%s", dict.getDict("today"))
            } else {
                binding.vhMessageChatDate.tvDate.text = DateTimeUtils.convertDateFormatToDate(
                    DateTimeUtils.isoDateTimeFormat(mMessage.datetime_create)
                )
            }
            binding.vhMessageChatDate.tvDate.setBackgroundTintListExt(R.color.color_main)
        } else {
            binding.layoutDateHeader.visibility = View.GONE
        }

    }

    companion object {
        /**
         * Inflated with attachToParent false because RecyclerView attaches the item view itself.
         */
        fun from(parent: ViewGroup) =
            ChatMeViewHolder(
                VhMessageChatMeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }
}
