/*
 * Shows playlists as cards that reuse the learning-program card layout, adding an owner row with
 * name and profile image plus a subscribe button and subscriber count. Lists are diffed by
 * PlaylistDiffCallback. A full bind goes through ViewHolder.bind, which calls handleSubscribe; a
 * bind carrying a payload goes to bindFollowState, which redraws only the subscribe state and
 * count. Taps on the card and on the subscribe button go to separate ClickListener methods. The
 * subscribe colours come from the secondary colour held in ConfigStore.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem
import com.talsazo.hrd.databinding.VhHome5LearningProgramBinding
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.java.KoinJavaComponent.inject

class PlaylistAdapter(val clickListener: ClickListener) :
    ListAdapter<HomePlaylistItem, PlaylistAdapter.ViewHolder>(PlaylistDiffCallback()) {
    private val dict: Dictionary by inject(Dictionary::class.java)
    /**
     * Read by handleSubscribe for the secondary colour of the subscribe button.
     */
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Payload binds come from the change payload produced during diffing; only the first payload
     * entry is inspected.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payload, the base class falls through to the two-argument onBindViewHolder,
            // giving a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // A true payload means only the follow state changed
            val followed = payloads[0] == true
            // Any payload other than true leaves the holder exactly as it was, with no rebind.
            if (!followed) return
            holder.bindFollowState(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VhHome5LearningProgramBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    interface ClickListener {
        fun onPlaylistItemClicked(learningProgram: HomePlaylistItem)
        /**
         * Called from the subscribe button; the listener receives the item and decides whether to
         * follow or unfollow.
         */
        fun onPlaylistFollowAndUpFollowClicked(learningProgram: HomePlaylistItem)
    }

    inner class ViewHolder(
        val binding: VhHome5LearningProgramBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(playlist: HomePlaylistItem) {
            with(binding) {
                root.setOnClickListener {
                    clickListener.onPlaylistItemClicked(playlist)
                }
                // tvName is set to null when there is no owner. The instructor image loads only
                // for a non-empty owner name; otherwise imgInstructor is cleared.
                tvName.text = playlist.owner?.name
                val namedOwner = playlist.owner?.takeIf { it.name?.isNotEmpty() == true }
                if (namedOwner != null) {
                    imgInstructor.setImageProfile(namedOwner.image)
                } else {
                    imgInstructor.setImageDrawable(null)
                }
                // tvDot and instructorLayout are set visible on every bind, whether or not there
                // is an owner.
                tvDot.visibility = View.VISIBLE
                handleSubscribe(playlist)
                instructorLayout.visibility = View.VISIBLE
                // Unlike the learning-program cards, the playlist image is fitted to centre rather
                // than cropped.
                imgPicture.setImageFitCenter(playlist.image)
                tvTitle.text = playlist.name
                tvCount.text = MessageFormatHelper.messageChoice(
                    dict.getDict("contents"),
                    playlist.content_count
                )
            }
        }

        /**
         * Entry point for payload binds; a null item leaves the views unchanged.
         */
        fun bindFollowState(playlist: HomePlaylistItem?) {
            playlist?.let {
                handleSubscribe(it)
            }
        }

        /**
         * Redraws the subscribe button and count from playlist.follower; a null follower or a null
         * is_follower counts as not subscribed.
         */
        private fun handleSubscribe(playlist: HomePlaylistItem) {
            val resources = binding.root.context.resources
            val playlistFollower = playlist.follower
            when {
                playlistFollower?.is_follower == true -> {
                    binding.tvFollowing.text = dict.getDict("subscribed")
                    binding.tvFollowing.setTextColorExt(R.color.text_secondary_light)
                    binding.tvFollowing.setCompoundDrawablesWithIntrinsicBounds(
                        resources.getDrawable(R.drawable.ic_subscribe_check, null),
                        null,
                        null,
                        null
                    )
                    binding.tvFollowing.background = null
                }
                else -> {
                    // The add icon is tinted with shade 500 of the secondary colour, the same
                    // value used for the text, while the background tint below uses shade 50.
                    val drawable =
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_add_subscribe)
                    drawable?.setTint(
                        Color.parseColor(
                            ColorsUtils.getColorConfigHexString(
                                pref.globalColorSecondary,
                                ColorShade.SHADE_500
                            )
                        )
                    )
                    binding.tvFollowing.text = dict.getDict("subscribe")
                    binding.tvFollowing.setCompoundDrawablesWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                    binding.tvFollowing.setTextColorExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorSecondary,
                            ColorShade.SHADE_500
                        )
                    )
                    binding.tvFollowing.setBackgroundTintListExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorSecondary,
                            ColorShade.SHADE_50
                        )
                    )
                    // The tinted border replaces the button's background, matching the subscribed
                    // branch, which clears it to null.
                    val followedBorder = resources.getDrawable(R.drawable.followed_border, null)
                    followedBorder.setTint(resources.getColor(R.color.text_secondary_hyperlink))
                    binding.tvFollowing.background = followedBorder
                }
            }
            // Runs for both states; a null follower passes a null count to messageChoice.
            binding.tvFollower.text = MessageFormatHelper.messageChoice(
                dict.getDict("subscriber_unit"),
                playlistFollower?.count
            )
            // Set on every call, including payload binds, so the listener always gets the item
            // passed in most recently.
            binding.tvFollowing.setOnClickListener {
                clickListener.onPlaylistFollowAndUpFollowClicked(playlist)
            }
        }
    }
}
