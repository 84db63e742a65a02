/*
 * Binds one media cell with a thumbnail and a play overlay for any type other than Image. It
 * forwards clicks on the image with the inner payload. It is the only holder that clears its views
 * before the early returns.
 */
package com.talsazo.commo.ui.shared.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhSharedMediaBinding
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType

class SharedMediaViewHolder(private val binding: VhSharedMediaBinding, private val onClickMedia: (ExternalPayload, Int) -> Unit): RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup, onClickMedia: (ExternalPayload, Int) -> Unit): SharedMediaViewHolder {
            return SharedMediaViewHolder(
                VhSharedMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickMedia
            )
        }
    }


    /**
     * Returns null when the payload or its thumbnail is missing, after clearing the recycled image,
     * overlay and click handler.
     */
    fun bind(messagePayload: MessagePayload): Unit? {
        // Clearing comes first so that a recycled cell whose new item has no payload or thumbnail
        // shows neither the old picture nor the old overlay.
        binding.imgMedia.setImageDrawable(null)
        binding.layoutPlay.isVisible = false
        binding.imgMedia.setOnClickListener(null)
        val payload = messagePayload.payload ?: return null
        val media = payload.media?.thumbnail ?: return null
        binding.imgMedia.setImageWithUrl(media.url, media.key)
        // A video-typed payload shows the overlay, and so does a null type, since null never
        // equals MessageType.Image.value.
        binding.layoutPlay.isVisible = messagePayload.payload?.type != MessageType.Image.value
        // The listener is set on the image rather than itemView, matching the reset above.
        binding.imgMedia.setOnDelayClickable { onClickMedia.invoke(payload, layoutPosition) }
        return Unit
    }
}
