/*
 * Fills one row of the read list with an account's name, its read time as a relative span in the
 * profile language from ConfigStore, and its picture. The companion's from inflates the row layout
 * without attaching it to the parent, because RecyclerView attaches rows itself.
 */
package com.talsazo.commo.ui.read.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhReadMemberBinding
import com.talsazo.core.utils.extension.getChatReadRelativeTimeSpan
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.toDate
import com.talsazo.socket.model.message.MessageAccountsRead

class ReadMemberViewHolder(
    private val binding: VhReadMemberBinding,
    private val pref: ConfigStore,
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MessageAccountsRead.MessageAccount) {
        binding.tvName.text = item.name.orEmpty()
        // toDate(true) may yield null; then, as with a missing datetimeRead, the time view is
        // hidden. Both branches set visibility because a recycled holder may still show the
        // previous row's time.
        item.datetimeRead?.toDate(true)?.let {
            binding.tvDatetime.isVisible = true
            binding.tvDatetime.text = it.getChatReadRelativeTimeSpan(pref.profileLanguage)
        } ?: run {
            binding.tvDatetime.isVisible = false
        }
        // The same thumbnail serves as placeholder and error image, so a failed load looks like an
        // account with no picture.
        binding.imgProfile.setImageWithUrl(
            item.imageUrl,
            item.image,
            placeholderId = R.drawable.thumb_user,
            errorId = R.drawable.thumb_user,
        )
    }

    companion object {
        fun from(parent: ViewGroup, pref: ConfigStore): ReadMemberViewHolder {
            return ReadMemberViewHolder(
                VhReadMemberBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                pref
            )
        }
    }
}
