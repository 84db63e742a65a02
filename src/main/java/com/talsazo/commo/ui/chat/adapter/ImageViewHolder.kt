/*
 * Shows one media item's thumbnail in a chat image row: from() inflates the row layout under the
 * RecyclerView parent, and bind() picks where the thumbnail image is loaded from.
 */
package com.talsazo.commo.ui.chat.adapter

import com.talsazo.commo.databinding.ChatImageBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageWithUri
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.socket.model.message.ExternalPayload

class ImageViewHolder(
    private val binding: ChatImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind content data.
     *
     * @param data {[ExternalPayload.MediaListResponse]}
     */
    fun bind(data: ExternalPayload.MediaListResponse) {
        binding.apply {
            // A local URI, when present, wins over the remote URL. Otherwise the URL branch runs
            // even if the URL or the whole thumbnail is null, and the key is passed along in both
            // cases.
            if (
                data.media?.thumbnail?.uri != null
            ) {
                imgImage.setImageWithUri(
                    data.media?.thumbnail?.uri!!,
                    data.media?.thumbnail?.key
                )

            } else {

                imgImage.setImageWithUrl(
                    data.media?.thumbnail?.url,
                    data.media?.thumbnail?.key,
                )

            }

        }
    }

    companion object {
        fun from(parent: ViewGroup): ImageViewHolder {
            val binding = ChatImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            return ImageViewHolder(binding)
        }
    }
}
