/*
 * Feeds a RecyclerView with a playlist page: a header row, an optional progress row, then one card
 * per PlaylistContentSetting. setAdapter must run first because getItemCount reads its lateinit
 * fields, and addAll later swaps the list and refreshes. getItemCount, getItemViewType and
 * onBindViewHolder each ask LearningPlaylistUtils.isShowPlaylistProgress whether the progress row
 * exists, and all three shift positions by the same 2 or 1. getItemViewType picks a card kind per
 * entry, onCreateViewHolder maps that kind to a holder class, and onBindViewHolder dispatches on
 * the holder class to bind the matching data.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum

import app.content.ContentConfig

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningplaylist.BasePlaylistProgressContent
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.ViewNoViewBinding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveListViewHolder
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveProgressListViewHolder
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder.PlaylistContentProgressViewHolder
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder.PlaylistContentViewHolder
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder.PlaylistHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder.PlaylistProgressViewHolder
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.noview.NoViewViewHolder
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList

import org.json.JSONObject

class PlaylistProgressCurriculumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     * VH_LOADING has no branch there and falls to the else, which builds a BaseProgressViewHolder.
     */
    companion object {
        const val VH_NO_LAYOUT = 99
        const val VH_HEADER = 1
        const val VH_PROGRESS = 2
        const val VH_ITEM_CONTENT_PROGRESS = 3
        const val VH_ITEM_LIVE_PROGRESS = 4
        const val VH_LEARNING_MATERIAL_PROGRESS = 5
        const val VH_ITEM_CONTENT_DETAIL = 6
        const val VH_ITEM_LIVE_DETAIL = 7
        const val VH_LEARNING_MATERIAL_DETAIL = 8
        const val VH_LOADING = 9
    }

    /**
     * A null entry gives a loading row, and an entry with null content gives an empty row.
     * setAdapter and addAll store the caller's list itself, not a copy.
     */
    private var playlistContentList = arrayListOf<PlaylistContentSetting?>()
    private lateinit var playlistDetail: Playlist
    private lateinit var dataManager: DataManager
    private lateinit var context: Context
    private lateinit var playlistProgress: BasePlaylistProgressContent
    /**
     * Passed with playlistDetail to isShowPlaylistProgress, and stays 0 until setAdapter sets it.
     */
    private var playlistOwnerId = 0
    /**
     * Given to holders only when they are created, so holders built before setClickListener keep
     * the earlier value.
     */
    private var multiContentListener: ListenerUtils.MultiContentListener? = null

    /**
     * Adds the fixed rows to the entries. With the progress row shown, 3 entries give 5 rows
     * (header, progress, 3 cards), and without it they give 4.
     */
    override fun getItemCount(): Int =
            if (LearningPlaylistUtils.isShowPlaylistProgress(playlistDetail, playlistOwnerId)) {
                playlistContentList.size.plus(2)
            } else {
                playlistContentList.size.plus(1)
            }

    /**
     * Both helpers index the list with the same offset that getItemCount adds, so each position
     * past the fixed rows maps to exactly one entry.
     */
    override fun getItemViewType(position: Int): Int =
            if (LearningPlaylistUtils.isShowPlaylistProgress(playlistDetail, playlistOwnerId)) {
                getLearningPlaylistViewType(position)
            } else {
                getPreviewPlaylistViewType(position)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Turns the adapter position into a list index. With the progress row shown, position 4
        // gives index 2. For the header and progress rows pos is negative, but those holders never
        // read the list.
        val pos = if (LearningPlaylistUtils.isShowPlaylistProgress(playlistDetail, playlistOwnerId)) {
            position.minus(2)
        } else {
            position.minus(1)
        }

        // Dispatch is on the holder class, not the view type. NoViewViewHolder and
        // BaseProgressViewHolder match no branch and stay unbound.
        when (holder) {
            is PlaylistHeaderViewHolder -> holder.bind(playlistDetail)
            is PlaylistProgressViewHolder -> holder.bind(playlistProgress)
            is LearningMaterialListViewHolder -> {
                // The card content is converted to the view holder's model by a JSON round trip
                val type: Type = object : TypeToken<LearningMaterial>() {}.type
                // The !! calls hold because getItemViewType picks this holder only for a non-null
                // entry with non-null content at the same index. The content is written to JSON,
                // parsed as a JSONObject and read back as a LearningMaterial, and a parse error is
                // thrown out of the bind.
                val material: LearningMaterial = Gson().fromJson(JSONObject(Gson().toJson(playlistContentList[pos]!!.content!!)).toString(), type)
                // The no-permission text comes from the entry's isPermission and isDisplay flags.
                // Every card except PlaylistContentViewHolder receives it.
                holder.bind(material, textNoPermission = LearningPlaylistUtils.getCardTextPermission(playlistContentList[pos]?.isPermission, playlistContentList[pos]?.isDisplay))
            }
            is LearningMaterialProgressListViewHolder -> {
                val type: Type = object : TypeToken<LearningMaterial>() {}.type
                val material: LearningMaterial = Gson().fromJson(JSONObject(Gson().toJson(playlistContentList[pos]!!.content!!)).toString(), type)
                holder.bind(material, LearningPlaylistUtils.getCardTextPermission(playlistContentList[pos]?.isPermission, playlistContentList[pos]?.isDisplay))
            }
            is LiveListViewHolder -> {
                val type: Type = object : TypeToken<Live>() {}.type
                // The same round trip as the learning-material cards, read as Live for entries
                // with the "live.live" content code.
                val live: Live = Gson().fromJson(JSONObject(Gson().toJson(playlistContentList[pos]!!.content!!)).toString(), type)
                holder.bind(live, textNoPermission = LearningPlaylistUtils.getCardTextPermission(playlistContentList[pos]?.isPermission, playlistContentList[pos]?.isDisplay))
            }
            is LiveProgressListViewHolder -> {
                val type: Type = object : TypeToken<Live>() {}.type
                val live: Live = Gson().fromJson(JSONObject(Gson().toJson(playlistContentList[pos]!!.content!!)).toString(), type)
                holder.bind(live, LearningPlaylistUtils.getCardTextPermission(playlistContentList[pos]?.isPermission, playlistContentList[pos]?.isDisplay))
            }
            is PlaylistContentViewHolder -> holder.bind(playlistContentList[pos]!!)
            is PlaylistContentProgressViewHolder -> holder.bind(playlistContentList[pos]!!, textNoPermission = LearningPlaylistUtils.getCardTextPermission(playlistContentList[pos]?.isPermission, playlistContentList[pos]?.isDisplay))
        }
    }

    /**
     * Maps each view-type code to its holder. The learning-material detail card is built with
     * isHideImgProvider = true.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_HEADER -> PlaylistHeaderViewHolder.from(parent)
            VH_PROGRESS -> PlaylistProgressViewHolder.from(parent)
            VH_ITEM_CONTENT_PROGRESS -> PlaylistContentProgressViewHolder.from(parent, multiContentListener)
            VH_ITEM_LIVE_PROGRESS -> LiveProgressListViewHolder.from(parent, multiContentListener = multiContentListener)
            VH_LEARNING_MATERIAL_PROGRESS -> LearningMaterialProgressListViewHolder.from(parent, false, multiContentListener = multiContentListener)
            VH_ITEM_CONTENT_DETAIL -> PlaylistContentViewHolder.from(parent, multiContentListener)
            VH_ITEM_LIVE_DETAIL -> LiveListViewHolder.from(parent, multiContentListener = multiContentListener)
            VH_LEARNING_MATERIAL_DETAIL -> LearningMaterialListViewHolder.from(parent, multiContentListener = multiContentListener, isHideImgProvider = true)
            VH_NO_LAYOUT -> NoViewViewHolder(ViewNoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Must be called before the adapter is attached, because getItemCount reads the lateinit
     * playlistDetail and an unset lateinit throws UninitializedPropertyAccessException. It sends
     * no change notification, so rows already on screen are not refreshed.
     */
    fun setAdapter(context: Context, dataManager: DataManager, playlistDetail: Playlist, playlistProgress: BasePlaylistProgressContent, playlistContentList: ArrayList<PlaylistContentSetting?>, playlistOwnerId: Int) {
        this.context = context
        this.dataManager = dataManager
        this.playlistDetail = playlistDetail
        this.playlistProgress = playlistProgress
        this.playlistContentList = playlistContentList
        this.playlistOwnerId = playlistOwnerId
    }

    fun setClickListener(multiContentListener: ListenerUtils.MultiContentListener) {
        this.multiContentListener = multiContentListener
    }

    /**
     * Replaces the list reference instead of appending to it, then redraws every row through
     * notifyDataSetChanged.
     */
    fun addAll(playlistContentList: ArrayList<PlaylistContentSetting?>) {
        this.playlistContentList = playlistContentList
        this.notifyDataSetChanged()
    }

    /**
     * Preview layout with no progress row: position 0 is the header and position n shows entry n -
     * 1. The cards are always detail variants. A code in CONTENT_CODE_GROUP_LEARNING_MATERIAL
     * gives the learning-material card, "live.live" gives the live card, and any other code gives
     * the generic card.
     */
    private fun getPreviewPlaylistViewType(position: Int): Int {
        return when {
            position == 0 -> VH_HEADER
            playlistContentList[position.minus(1)] != null -> {
                val content = playlistContentList[position.minus(1)]?.content
                when {
                    content != null -> {
                        when (content.contentType?.code) {
                            in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL -> VH_LEARNING_MATERIAL_DETAIL
                            "live.live" -> VH_ITEM_LIVE_DETAIL
                            else -> VH_ITEM_CONTENT_DETAIL
                        }
                    }
                    else -> VH_NO_LAYOUT
                }
            }

            else -> VH_LOADING
        }
    }

    /**
     * Learning layout: position 0 is the header, 1 is the progress row, and position n shows entry
     * n - 2. EnrollUtils.isEnrolled on the content's transaction selects the progress card
     * variants, and otherwise the detail cards are used. For example, position 3 with an enrolled
     * "live.live" entry at index 1 gives VH_ITEM_LIVE_PROGRESS.
     */
    private fun getLearningPlaylistViewType(position: Int): Int {
        return when {
            position == 0 -> VH_HEADER
            position == 1 -> VH_PROGRESS
            playlistContentList[position.minus(2)] != null -> {
                val content = playlistContentList[position.minus(2)]?.content
                when {
                    content != null -> {
                        when {
                            EnrollUtils.isEnrolled(content.transaction) -> {
                                when (content.contentType?.code) {
                                    in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL -> VH_LEARNING_MATERIAL_PROGRESS
                                    "live.live" -> VH_ITEM_LIVE_PROGRESS
                                    else -> VH_ITEM_CONTENT_PROGRESS
                                }
                            }

                            else -> {
                                when (content.contentType?.code) {
                                    in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL -> VH_LEARNING_MATERIAL_DETAIL
                                    "live.live" -> VH_ITEM_LIVE_DETAIL
                                    else -> VH_ITEM_CONTENT_DETAIL
                                }
                            }
                        }
                    }

                    else -> VH_NO_LAYOUT
                }
            }

            else -> VH_LOADING
        }
    }
}
