/*
 * Shows one learning playlist as a RecyclerView row: its cover image, its name, a line combining a
 * playlist label with a content count, a notification icon and the creator's name and photo. Text
 * and colours come from a Dictionary and a DataManager, which Koin supplies. Rows are built
 * through from(), and bind() is called for each position. A tap hands the bound Playlist to the
 * optional click listener.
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
import com.talsazo.hrd.databinding.VhLearningPlaylistItemBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.home.viewholder.playlist.LearningPlaylistClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningPlaylistViewHolder(private val binding: VhLearningPlaylistItemBinding,
                                 private val clickListener: LearningPlaylistClickListener?= null) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both are resolved lazily through Koin on first use inside bind(), so both types must be
     * registered before any row is bound.
     */
    private val dict by inject<Dictionary>()
    private val dataManager by inject<DataManager>()

    fun bind(playlist: Playlist) {
        binding.apply {
            imgItem.setImageCenterCrop(playlist.image)
            tvName.text = playlist.name
            // The count falls back from totalContent to contentCount and then to 0. For example,
            // totalContent null and contentCount 3 passes 3 to messageChoice. The two parts are
            // joined as "label • units".
            tvContent.text = String.format("%s \u2022 %s",
                dict.getDict("playlist"),
                MessageFormatHelper.messageChoice(dict.getDict("content_unit"), playlist.totalContent?:playlist.contentCount?:0))
            tvContent.setTextColorExt(dataManager.getNotificationColor())
            icContent.setImageTintListExt(dataManager.getNotificationColor())

            // total notification
            if(playlist.playlistType == 0) {
                // Only playlistType 0 shows the icon. A null totalNotification counts as 0, so it
                // gets the disabled tint.
                icNotification.visibility = View.VISIBLE

                if ((playlist.totalNotification ?: 0) > 0)
                    icNotification.setImageTintListExt(dataManager.getRedColor())
                else
                    icNotification.setImageTintListExt(dataManager.getButtonDisableColor())
            } else {
                // Recycled rows are reused across playlists, so the icon must be hidden explicitly
                // for other types.
                icNotification.visibility = View.GONE
            }

            // create by
            if (playlist.createdBy != null) {
                layoutCreateBy.visibility = View.VISIBLE
                imgCreateBy.setImageProfile(playlist.createdBy.image)
                tvNameCreateBy.text = String.format("%s %s",
                    playlist.createdBy.firstName,
                    playlist.createdBy.lastName)
            } else {
                // Hiding the layout stops a recycled row from keeping the previous playlist's
                // creator.
                layoutCreateBy.visibility = View.GONE
            }


            // The click handler is set again on every bind so that it always reports the playlist
            // now shown. With a null listener, a tap does nothing.
            itemView.setOnClickListener { clickListener?.onLearningPlaylistItemClicked(playlist) }
        }
    }

    companion object {
        /**
         * The parent is passed only for layout params (attachToParent false) because RecyclerView
         * attaches the view itself. This factory always supplies a listener.
         */
        fun from (parent: ViewGroup, clickListener: LearningPlaylistClickListener) : LearningPlaylistViewHolder {
            val binding = VhLearningPlaylistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LearningPlaylistViewHolder(binding, clickListener)
        }
    }
}
