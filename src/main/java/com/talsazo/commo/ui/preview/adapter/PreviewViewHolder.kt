/*
 * Shows one preview page as either an image or a video, chosen by the item's type. Each bind first
 * releases any existing ExoPlayer. For non-image items it then builds a fresh player, attaches it
 * to the player view and loads the item's media. pauseVideo is the only other control and acts on
 * whichever player is current.
 */
package com.talsazo.commo.ui.preview.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talsazo.commo.databinding.VhPreviewBinding
import com.talsazo.commo.model.ui.PreviewModel
import com.talsazo.core.utils.extension.setImageWithUri
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.socket.model.message.MessageType

class PreviewViewHolder(private val binding: VhPreviewBinding) :
    ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup) = PreviewViewHolder(
            VhPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    private var player: ExoPlayer? = null

    /**
     * A null uri leaves the new player with no media item and unprepared.
     */
    private fun addMediaItem(uri: Uri?) {
        uri?.let { uri ->
            MediaItem.fromUri(uri).also { mediaItem ->
                player?.setMediaItem(mediaItem)
                player?.prepare()
            }
        }
    }

    private fun clearExoPlayer() {
        // Releasing before nulling frees the player left over from the previous bind when a
        // recycled holder is bound again.
        player?.release()
        player = null
    }

    private fun setupExoplayer() {
        player = ExoPlayer.Builder(binding.root.context).build()
        player?.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        binding.playerPreview.player = player
    }

    fun bind(data: PreviewModel.Content) {
        clearExoPlayer()
        if (data.type == MessageType.Image.value) {
            binding.imgPreview.isVisible = true
            binding.playerPreview.isVisible = false
            // A local uri takes precedence over the remote url, and both paths pass the same key
            // string built from data.key.
            val uri = data.uri
            if (uri != null)
                binding.imgPreview.setImageWithUri(uri, "preview_${data.key}")
            else
                binding.imgPreview.setImageWithUrl(data.url, "preview_${data.key}")
        } else {
            binding.imgPreview.isVisible = false
            binding.playerPreview.isVisible = true
            // The player is prepared but never told to play here, so playback waits for a call
            // from elsewhere.
            setupExoplayer()
            val uri = data.uri
            if (uri != null)
                addMediaItem(uri)
            else
                addMediaItem(data.url?.toUri())
        }
    }

    fun pauseVideo() {
        player?.pause()
    }
}
