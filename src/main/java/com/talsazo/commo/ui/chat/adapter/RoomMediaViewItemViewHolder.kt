/*
 * Binds one room media item into a card that always shows an image thumbnail and, for any type
 * other than the image value, also shows a video player with a play overlay. bind picks visibility
 * from item.type. For non-image items it builds a new ExoPlayer through setupExoplayer, which
 * releases the player from the previous bind, and then loads the item url through addMediaItem.
 * The preview button hands the item back through onClickMedia.
 */
package com.talsazo.commo.ui.chat.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhRoomMediaItemBinding
import com.talsazo.commo.model.ui.RoomDetailMediaModel
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageType

class RoomMediaViewItemViewHolder(
    private val binding: VhRoomMediaItemBinding,
    private val onClickMedia: (RoomDetailMediaModel) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(
            parent: ViewGroup,
            onClickMedia: (RoomDetailMediaModel) -> Unit
        ): RoomMediaViewItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhRoomMediaItemBinding.inflate(inflater, parent, false)
            return RoomMediaViewItemViewHolder(binding, onClickMedia)
        }
    }

    /**
     * The player this holder owns; it stays null until the first non-image bind and is replaced on
     * each later one.
     */
    private var player: ExoPlayer? = null

    /**
     * A null uri is skipped, which leaves the player with no media item; prepare follows
     * setMediaItem so loading starts on the item just set.
     */
    private fun addMediaItem(uri: Uri?) {
        uri?.let {
            val mediaItem = MediaItem.fromUri(uri)
            player?.setMediaItem(mediaItem)
            player?.prepare()
        }

    }

    private fun setupExoplayer(view: PlayerView) {
        // A recycled holder is rebound many times, so the old player is released before a new one
        // is built and attached to the given view.
        player?.release()
        player = ExoPlayer.Builder(binding.root.context).build().apply {
            view.player = this
        }


    }

    fun bind(item: RoomDetailMediaModel) {

        // The player and the play overlay are hidden only for the image value; every other type
        // shows both.
        binding.player.visibility =
            if (item.type != MessageType.Image.value) View.VISIBLE else View.GONE

        binding.layoutPlay.visibility =
            if (item.type == MessageType.Image.value) View.GONE else View.VISIBLE

        if (item.type != MessageType.Image.value) {
            setupExoplayer(binding.player)
            // A null url gives a null uri, which addMediaItem ignores.
            val uri = if (item.url != null) Uri.parse(item.url) else null
            addMediaItem(uri)
            binding.imgMedia.setImageWithUrl(item.url, item.key)
        }

        binding.imgMedia.setImageWithUrl(item.url, item.key)



        // The listener is set again on every bind so it captures the current item, not one from an
        // earlier bind.
        binding.btnPreview.setOnDelayClickable {
            onClickMedia(item)
        }


    }


}
