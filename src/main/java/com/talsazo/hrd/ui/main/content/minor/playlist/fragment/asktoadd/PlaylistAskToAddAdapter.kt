/*
 * Shows a list of playlist add requests in a RecyclerView, where a null entry becomes a progress
 * row and a non-null entry becomes a request card with type icon, image, name and status badge.
 * setAdapter must run before any card is bound, because it fills the lateinit context and data
 * manager that the view holder reads in bind. addAll swaps in a new list and redraws everything.
 * Delete taps go to the Listener set through setClickListener, and taps on the card open the
 * content through ContentUtils.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistRequest
import com.talsazo.hrd.databinding.VhLearningPlaylistAskToAddItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.invisible
import com.talsazo.hrd.extension.visible
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ContentUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlaylistAskToAddAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids: VH_ITEM for a real request and VH_PROG for a null slot that shows a loading
     * row.
     */
    companion object {
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private var listener: Listener? = null
    /**
     * Elements are nullable on purpose, because a null entry marks a progress placeholder rather
     * than a request.
     */
    var playlistAskList = ArrayList<PlaylistRequest?>()

    /**
     * The caller's list is kept by reference, not copied, so later changes to it show up at the
     * next bind.
     */
    fun addAll(playlistRequestList: ArrayList<PlaylistRequest?>) {
        playlistAskList = playlistRequestList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return playlistAskList.size
    }

    override fun getItemViewType(position: Int): Int {
        // getOrNull returns null for an out-of-range position as well as for a null entry, so both
        // give VH_PROG; with [req, req, null], position 2 gives 2.
        return when(playlistAskList.getOrNull(position) != null) {
            true -> {
                VH_ITEM
            }
            else -> {
                VH_PROG
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is SlotItemAskToAddViewHolder -> {
                // The non-null assertion holds because only non-null entries get VH_ITEM and so a
                // SlotItemAskToAddViewHolder.
                val item = playlistAskList[position]!!
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_ITEM -> SlotItemAskToAddViewHolder(
                VhLearningPlaylistAskToAddItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> {
                // This return leaves the function directly from inside the when branch.
                return BaseProgressViewHolder.from(parent)
            }
        }
    }

    /**
     * It sets fields without notifying, so it is meant to run before the adapter first lays out
     * its items.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        playlistAskList: ArrayList<PlaylistRequest?>
    ) {
        this.context = context
        this.mDataManager = mDataManager
        this.playlistAskList = playlistAskList
    }

    fun setClickListener(listener: Listener) {
        this.listener = listener
    }

    inner class SlotItemAskToAddViewHolder(
        val binding: VhLearningPlaylistAskToAddItemBinding
    ) : RecyclerView.ViewHolder(binding.root), KoinComponent {

        /**
         * Koin injects these once for each view holder, on first access.
         */
        private val pref: ConfigStore by inject()
        private val dict: Dictionary by inject()
        fun bind(playlistRequest: PlaylistRequest) {
            val content = playlistRequest.content

            with(binding) {
                // The type code comes from the content itself, then from its event program, and
                // falls back to an empty string if both are missing.
                val contentTypeCode =
                    content.contentType?.code ?: content.eventProgram?.contentType?.code ?: ""
                val colorIcon =
                    ContentUtils.getContentColor(mDataManager, contentTypeCode, content.type)
                val drawable = ContentUtils.getContentIcon(
                    contentTypeCode,
                    content.type,
                    content.learningPathType
                )
                icTypeLayoutType.setImageDrawableExt(drawable)

                icTypeLayoutType.setImageTintListExt(colorIcon)
                tvTypeLayoutType.text = ContentUtils.getContentTypeName(
                    mDataManager,
                    contentTypeCode,
                    content.type
                )
                tvTypeLayoutType.setTextColorExt(colorIcon)

                imgItem.setImageCenterCrop(content.image)
                // nameContent wins only when it is non-null and non-empty; otherwise name is
                // shown.
                tvNameContent.text =
                    if (!content.nameContent.isNullOrEmpty()) content.nameContent else content.name

                // A recycled holder may still hold the invisible state from the else branch, so
                // the badge is shown again before each status is applied.
                tvStatus.visible()
                when (playlistRequest.status) {
                    // Pending is the only status that shows the delete icon; its badge uses the
                    // grey shade 900 at fade 25 as background and the same grey as text.
                    0 /* Waiting approve */ -> {
                        icDelete.visible()
                        tvStatus.text = dict.getDict("pending")
                        tvStatus.setBackgroundTintListExt(
                            ColorsUtils.getFadeColor(
                                ColorsUtils.getColorConfigHexString(
                                    pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900
                                ),
                                25
                            )
                        )
                        tvStatus.setTextColorExt(
                            ColorsUtils.getColorConfigHexString(
                                pref.getSemanticColor(
                                    SemanticColor.GREY
                                ), ColorShade.SHADE_900
                            )
                        )
                    }
                    /* Approve */
                    30 -> {
                        // Approved requests cannot be removed here, so the delete icon is hidden
                        // and the badge turns green.
                        icDelete.gone()
                        tvStatus.text = dict.getDict("approved")
                        tvStatus.setBackgroundTintListExt(
                            ColorsUtils.getFadeColor(
                                pref.getSemanticColor(SemanticColor.GREEN),
                                25
                            )
                        )
                        tvStatus.setTextColorExt(pref.getSemanticColor(SemanticColor.GREEN))
                    }
                    /* Reject */
                    -3 -> {
                        // Rejected requests also hide the delete icon and use red for the badge.
                        icDelete.gone()
                        tvStatus.text = dict.getDict("reject")
                        tvStatus.setBackgroundTintListExt(
                            ColorsUtils.getFadeColor(
                                pref.getSemanticColor(SemanticColor.RED),
                                25
                            )
                        )
                        tvStatus.setTextColorExt(pref.getSemanticColor(SemanticColor.RED))
                    }
                    else -> {
                        // For any other status the badge is invisible rather than gone, so it
                        // still takes its space in the layout.
                        icDelete.gone()
                        tvStatus.invisible()
                    }
                }
                icDelete.setOnClickListener {
                    // layoutPosition is read when the tap happens, not at bind time, so it gives
                    // the row's current place in the layout.
                    listener?.onItemRemoveClicked(playlistRequest, layoutPosition)
                }
            }
            binding.root.setOnClickListener {
                // The context passed to setAdapter must be an Activity, because it is cast here
                // when the card is tapped.
                ContentUtils.startStandAloneActivity(
                    context as Activity,
                    false,
                    content.contentType?.code ?: content.eventProgram?.contentType?.code ?: "",
                    content.id
                )
            }
        }
    }

    interface Listener {
        fun onItemRemoveClicked(playlistRequest: PlaylistRequest, position: Int)
    }

}
