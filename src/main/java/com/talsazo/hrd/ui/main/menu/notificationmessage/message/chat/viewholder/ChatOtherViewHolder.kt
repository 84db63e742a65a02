/*
 * Renders a RecyclerView row for a message from another participant: sender name, avatar,
 * HTML-parsed text, send time and an optional date header. The adapter builds the holder with
 * from() and calls bind() for each position. bind() sets the visibility of every view on each
 * call, so a recycled holder shows only the current message's state. The message's isShowDisplay
 * and isDateHeader flags, which are set outside this class, decide whether the name and avatar and
 * the date header appear.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat.viewholder

import dictionary.Dictionary
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.databinding.VhMessageChatOtherBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatOtherViewHolder(val binding: VhMessageChatOtherBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict by inject<Dictionary>()

    fun bind(mMessage: Message) {
        // With a group, the label reads like "Group (First Last)": the group name first, then the
        // sender's first and last name in parentheses. Without a group, it is just "First Last".
        if (mMessage.group != null) {
            binding.tvName.text =
                String.format(
                    "%s (%s %s)",
                    mMessage.group!!.name,
                    mMessage.account.first_name,
                    mMessage.account.last_name
                )
        } else {
            binding.tvName.text =
                String.format("%s %s", mMessage.account.first_name, mMessage.account.last_name)
        }
        // The message is parsed as HTML, so tags render as formatting rather than as literal text.
        // The sender-side holder sets the raw string instead.
        binding.tvMessage.text = Html.fromHtml(mMessage.message)
        binding.tvTime.text = DateTimeUtils.convertDateFormatToTime(DateTimeUtils.isoDateTimeFormat(mMessage.datetime_create))

        if (mMessage.isShowDisplay) {
            binding.imgProfile.visibility = View.VISIBLE
            binding.tvName.visibility = View.VISIBLE
            binding.imgProfile.setImageProfile(mMessage.account.image)
        } else {
            // INVISIBLE rather than GONE keeps the avatar's space, so messages without the avatar
            // keep the same indent while only the name line collapses.
            binding.imgProfile.visibility = View.INVISIBLE
            binding.tvName.visibility = View.GONE
        }

        // Same date-header rule as the sender-side holder: "today" for messages from the current
        // day, a formatted date otherwise, and hidden when the flag is off.
        if (mMessage.isDateHeader) {
            binding.layoutDateHeader.visibility = View.VISIBLE
            //today
            if (DateUtils.isToday(DateTimeUtils.getDate(DateTimeUtils.isoDateTimeFormat(mMessage.datetime_create)).time)) {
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
         * Inflated without attaching to the parent, because RecyclerView adds the item view
         * itself.
         */
        fun from(parent: ViewGroup) = ChatOtherViewHolder(
            VhMessageChatOtherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
