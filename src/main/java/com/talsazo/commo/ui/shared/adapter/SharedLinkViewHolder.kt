/*
 * Binds one shared-link row with title, URL and a thumbnail loaded from the media thumbnail's url
 * and key, and reports clicks with the inner payload and current position.
 */
package com.talsazo.commo.ui.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhSharedLinkBinding
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload

class SharedLinkViewHolder(private val binding: VhSharedLinkBinding, private val onClickLink: (ExternalPayload, Int) -> Unit): RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup, onClickLink: (ExternalPayload, Int) -> Unit): SharedLinkViewHolder {
            return SharedLinkViewHolder(
                VhSharedLinkBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickLink
            )
        }
    }


    /**
     * Returns null without touching the views when there is no inner payload.
     */
    fun bind(messagePayload: MessagePayload): Unit? {
        val payload = messagePayload.payload ?: return null
        payload.title?.let { binding.tvTitle.text = it }
        // Unlike the title, the URL is always assigned, so a null url clears the field.
        binding.tvUrl.text = payload.url
        binding.imgLink.setImageWithUrl(payload.media?.thumbnail?.url, payload.media?.thumbnail?.key)
        itemView.setOnDelayClickable { onClickLink.invoke(payload, layoutPosition) }
        return Unit
    }
}
