/*
 * Shows one notification in a list row and handles taps on it. Each bind shows the image, hides
 * the survey icon and hides the title when it is empty. It adds a prefix to the body for the
 * "event.session" code and shows a relative time worded through the injected dictionary. A tap
 * hides the unread badge, updates the list entry and forwards the notification to the adapter's
 * listener.
 */
package com.talsazo.hrd.ui.main.menu.notification.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.notification.Notification
import com.talsazo.hrd.databinding.VhNotificationItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.ui.main.menu.notification.NotificationAdapter
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationItemViewHolder(private val binding: VhNotificationItemBinding) :
    RecyclerView.ViewHolder(binding.root),KoinComponent {

    /**
     * Resolved lazily from Koin through KoinComponent, and only read when getTimeAgo builds the
     * time text.
     */
    private val dict : Dictionary by inject()

    fun bind(notification: Notification, notificationList: ArrayList<Notification?>, position: Int, listener: NotificationAdapter.ClickListener) {
        binding.apply {
            val date = DateTimeUtils.isoDateTimeFormat(notification.datetimeCreate)
            layoutIconSurvey.visibility = View.GONE
            imgNotification.visibility = View.VISIBLE
            imgNotification.setImageCenterCrop(notification.content?.image)
            tvTitle.text = notification.content?.title
            tvTitle.visibility = if (notification.content?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            if(notification.code == "event.session"){
                // For example, body "Intro" becomes "Reminder to check out session Intro", and a
                // null body gives "Reminder to check out session -".
                tvBody.text = String.format("%s%s","Reminder to check out session ",notification.content?.body ?: "-")
            }else {
                tvBody.text = notification.content?.body ?: "-"
            }
            tvDateTime.text = DateTimeUtils.getTimeAgo(dict,date)
            // A null isRead is treated as unread, so the badge stays visible.
            if (notification.isRead == true) {
                imgBadge.visibility = View.GONE
            } else {
                imgBadge.visibility = View.VISIBLE
            }
            root.setOnClickWithDebounce {
                // Only an explicit false blocks the tap; a null isClickable counts as clickable.
                if(notification.isClickable != false){
                    imgBadge.visibility = View.GONE
                    // The read flag is written on the list entry at the position passed at bind
                    // time, not on the bound object itself.
                    notificationList[position]?.isRead = true
                    listener.onNotificationItemClicked(notification)
                }
            }


        }
    }

    companion object {
        fun from(parent: ViewGroup): NotificationItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            val binding = VhNotificationItemBinding.inflate(inflater, parent, false)
            return NotificationItemViewHolder(binding)
        }
    }
}
