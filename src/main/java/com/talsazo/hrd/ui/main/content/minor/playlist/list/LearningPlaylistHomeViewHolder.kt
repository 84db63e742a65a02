/*
 * Binds a Playlist to one row of the learning playlist list: its cover image, name, a
 * content-count line, a notification icon, and the creator's name and photo. Dictionary and
 * DataManager are injected by Koin on first use and supply label text by key and the colors used
 * here. The companion factory inflates the row binding without attaching it to the parent. The
 * click listener given to the factory receives the playlist when the row is tapped.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.list

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.databinding.VhLearningPlaylistHomeItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.home.viewholder.playlist.LearningPlaylistClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningPlaylistHomeViewHolder constructor(
    private val binding: VhLearningPlaylistHomeItemBinding, private val clickListener: LearningPlaylistClickListener? = null
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    fun bind(
        playlist: Playlist
    ) {
        binding.apply {
            imgItem.setImageCenterCrop(playlist.image)
            tvName.text = playlist.name
            tvContent.text = String.format(
                "%s \u2022 %s",
                dict.getDict("playlist"),
                MessageFormatHelper.messageChoice(dict.getDict("content_unit"), playlist.totalContent ?: 0)
            )
            tvContent.setTextColorExt(dataManager.notificationColor)
            icContent.setImageTintListExt(dataManager.notificationColor)

            // Only playlistType 0 shows the notification icon. It is tinted red when
            // totalNotification is above zero, with null counted as 0, and gets the
            // disabled-button color otherwise. So a type-0 playlist with 3 notifications is red,
            // and one with none uses the disabled color.
            playlist.playlistType.let { type ->
                if (type == 0) {
                    icNotification.visibility = View.VISIBLE
                    if ((playlist.totalNotification ?: 0) > 0) {
                        icNotification.setImageTintListExt(dataManager.getRedColor())
                    } else {
                        icNotification.setImageTintListExt(dataManager.buttonDisableColor)
                    }
                } else {
                    icNotification.visibility = View.GONE
                }
            }

            // Without a creator the whole creator layout is hidden. With one, visibility is set
            // back to VISIBLE, which a recycled row that was hidden earlier needs.
            playlist.createdBy?.let {
                layoutCreateBy.visibility = View.VISIBLE
                imgCreateBy.setImageProfile(it.image)
                tvNameCreateBy.text = String.format("%s %s", it.firstName, it.lastName)
            } ?: run {
                layoutCreateBy.visibility = View.GONE
            }

            // The listener is replaced on every bind, so a recycled row reports the playlist it
            // currently shows.
            itemView.setOnClickListener {
                clickListener?.onLearningPlaylistItemClicked(playlist)
            }
        }
    }

    companion object {
        /**
         * Inflates the view and returns LearningPlaylistHomeViewHolder.
         * @param parent The ViewGroup into which the new View will be added after it is bound to
         * an adapter position.
         */
        fun from(
            parent: ViewGroup, clickListener: LearningPlaylistClickListener
        ): LearningPlaylistHomeViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                VhLearningPlaylistHomeItemBinding.inflate(layoutInflater, parent, false)
            return LearningPlaylistHomeViewHolder(binding, clickListener)
        }
    }
}
