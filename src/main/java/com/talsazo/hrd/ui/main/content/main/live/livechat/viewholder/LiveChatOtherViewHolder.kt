/*
 * Shows one live-chat message from another participant as a RecyclerView row. The message text is
 * parsed as HTML. The time label follows the same rerun and live rules as the sender's row. A
 * sender name is built from group and account data, and the avatar and name are shown only when
 * the message is flagged for display.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat.viewholder

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.messenger.NewMessage
import com.talsazo.hrd.databinding.VhLiveChatOtherBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.DateTimeUtils

class LiveChatOtherViewHolder(private val binding: VhLiveChatOtherBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(mMessage: NewMessage, isRerun: Boolean) {
        binding.apply {
            tvMessage.text = Html.fromHtml(mMessage.message)
            if (isRerun) {
                tvTime.text = mMessage.duration?.let { setTimeFormat(it.toInt()) }
            } else {
                tvTime.text = DateTimeUtils.convertDateFormatToTime(DateTimeUtils.isoDateTimeFormat(mMessage.datetime_create))
            }

            // With a group the name reads as "GroupName (First Last)". Without one, the account's
            // single name field is used.
            mMessage.group?.let {
                tvName.text = String.format("%s (%s %s)", it.name, mMessage.account.first_name, mMessage.account.last_name)
            } ?: kotlin.run { tvName.text = mMessage.account.name }

            // Both branches set visibility on every bind because view holders are reused. Gone
            // also frees the space, so consecutive messages can appear without repeated headers.
            if (mMessage.isShowDisplay) {
                imgProfile.visible()
                tvName.visible()
                imgProfile.setImageProfile(mMessage.account.image)
            } else {
                imgProfile.gone()
                tvName.gone()
            }
        }
    }

    // Formats a duration in seconds as mm:ss, or h:mm:ss from one hour on.
    private fun setTimeFormat(time: Int): String {
        val hour: Int = time / 3600
        val minute = time % 3600 / 60
        val second = time % 60

        // For example, 59 gives "00:59", 600 gives "10:00", and 7200 gives 2 hours as "2:00:00".
        return when(time) {
            in 0..59 -> String.format("00:%02d", second)
            in 60..3599 -> String.format("%02d:%02d", minute, second)
            else -> String.format("%d:%02d:%02d", hour, minute, second)
        }
    }

    companion object {
        fun from(parent: ViewGroup): LiveChatOtherViewHolder {
            val from = LayoutInflater.from(parent.context)
            // Not attached to the parent, since RecyclerView attaches the returned holder's view.
            val binding = VhLiveChatOtherBinding.inflate(from, parent, false)
            return LiveChatOtherViewHolder(binding)
        }
    }
}
