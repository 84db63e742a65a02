/*
 * Shows a playlist's content rows for management, with an optional drag handle and a "more" button
 * per row. setAdapter must be called before rows are bound, because binding reads dataManager, and
 * setClickListener must be called before any drag or "more" click, because both lateinit fields
 * are read there. Each row's badge comes from secondListDict or removability, and its date line
 * from the content type, transaction and durationExpire. A drag reports the moved item's id and
 * 1-based target position to the listener, then moves the row and swaps the two entries in the
 * list.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management

import dictionary.Dictionary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup
import com.talsazo.hrd.databinding.VhLearningPlaylistManageItemBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.ItemTouchHelperListener
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils

import java.util.Collections

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlaylistManagementContentAdapter:
    RecyclerView.Adapter<PlaylistManagementContentAdapter.SlotItemRecommendViewHolder>(),
    ItemTouchHelperListener {

    /**
     * setAdapter assigns the caller's list itself rather than a copy, so later changes through
     * this adapter change that list.
     */
    var playlistContentList: ArrayList<PlaylistContentSetting> = ArrayList()

    private lateinit var context: Context

    /**
     * Reading it before setClickListener runs throws UninitializedPropertyAccessException.
     */
    private lateinit var clicklistener: Listener

    private lateinit var dataManager: DataManager

    /**
     * "pending" and "recommend" pick a fixed badge; any other value, null included, falls back to
     * the removability badge, and "recommend" is also sent as the isRecommend flag on clicks.
     */
    private var secondListDict: String? = null

    /**
     * Only searched for an entry whose code is "admin", which makes the "more" button active on
     * every row.
     */
    private var groupList: ArrayList<PlaylistGroup> = ArrayList()

    /**
     * Stays 99 until setAdapter runs; only the value 1 changes how bind treats the "more" button.
     */
    private var playlistType: Int = 99

    private var isShowDragView: Boolean = false

    private var isShowIconMore: Boolean = false

    override fun onBindViewHolder(holderRecommend: SlotItemRecommendViewHolder, position: Int) {
        holderRecommend.bind(playlistContentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotItemRecommendViewHolder {
        val binding =
            VhLearningPlaylistManageItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

        return SlotItemRecommendViewHolder(binding)
    }

    fun addAll(playlistContentList: ArrayList<PlaylistContentSetting>) {
        this.playlistContentList.addAll(playlistContentList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = playlistContentList.size

    inner class SlotItemRecommendViewHolder(val binding: VhLearningPlaylistManageItemBinding):
        RecyclerView.ViewHolder(binding.root), KoinComponent {

        private val dict: Dictionary by inject()

        private fun setView(contentDetail: BaseContentCardDetail, isRemovable: Boolean) = binding.apply {
            // Falls back from the content's own type code to the event program's, then to an empty
            // string, which matches none of the codes checked below, so such rows take the general
            // date branch.
            val contentTypeCode =
                contentDetail.contentType?.code
                ?: contentDetail.eventProgram?.contentType?.code ?: ""
            val iconContent = ContentUtils.getContentIcon(
                code = contentTypeCode,
                vdoType = contentDetail.type,
                learningPathType = contentDetail.learningPathType
            )
            val iconColor = ContentUtils.getContentColor(dataManager, contentTypeCode, contentDetail.type)

            imgContentType.setImageFitCenter(iconContent)
            imgContentType.setImageTintListExt(iconColor)

            // nameContent is preferred; name is used only when nameContent is null or empty.
            tvNameChild.text =
                if (contentDetail.nameContent.isNullOrEmpty()) contentDetail.name else contentDetail.nameContent

            tvContentType.text =
                ContentUtils.getContentTypeName(dataManager, contentTypeCode, contentDetail.type)

            tvContentType.setTextColorExt(iconColor)

            tvInfoLayout.apply {
                when (secondListDict) {
                    "pending" -> {
                        text = dict.getDict("pending")
                        setTextColorExt(R.color.flamingo_primary)
                        setColorStrokeGradientDrawableExt(2, R.color.flamingo_primary)
                        visibility = View.VISIBLE
                    }
                    "recommend" -> {
                        text = dict.getDict("recommend")
                        setTextColorExt(R.color.harvest_orange_primary)
                        setColorStrokeGradientDrawableExt(2, R.color.harvest_orange_primary)
                        visibility = View.VISIBLE
                    }
                    else -> when (isRemovable) {
                        true -> visibility = View.INVISIBLE
                        false -> {
                            text = dict.getDict("unremovable")
                            setTextColorExt(R.color.appRed)
                            setColorStrokeGradientDrawableExt(2, R.color.appRed)
                            visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Events and learningPathType 1 show the start date or "no_expiry"; event programs
            // show "select_class"; other content shows "days_after_enrollment" when there is no
            // transaction, or the transaction end date when there is one, and durationExpire 0
            // gives "no_expiry" in either case. For example, no transaction and a non-zero
            // durationExpire puts convertDurationToDay(durationExpire) into the message.
            tvDateTimeExpire.text = when {
                (contentTypeCode == "event.event" || contentDetail.learningPathType == 1) -> {
                    when {
                        contentDetail.datetimeStart != null -> DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(
                            contentDetail.datetimeStart
                        ))
                        else -> dict.getDict("no_expiry")
                    }
                }
                contentTypeCode == "event_program.eventprogram" -> dict.getDict("select_class")
                else -> {
                    when {
                        contentDetail.transaction == null -> when {
                            contentDetail.durationExpire != 0 -> MessageFormatHelper.messageChoice(
                                dict.getDict("days_after_enrollment"),
                                DateTimeUtils.convertDurationToDay(contentDetail.durationExpire)
                            )
                            else -> dict.getDict("no_expiry")
                        }
                        else -> {
                            when {
                                contentDetail.durationExpire != 0 -> DateTimeUtils.convertDateFormatToDate(
                                    DateTimeUtils.isoDateTimeFormat(contentDetail.transaction?.datetime_end ?: ""))
                                else -> dict.getDict("no_expiry")
                            }
                        }
                    }
                }
            }
        }

        /**
         * A row with no content is set to GONE, but it still counts in getItemCount and keeps its
         * position.
         */
        fun bind(playlistContentSetting: PlaylistContentSetting) {

            playlistContentSetting.content?.let {
                itemView.visibility = View.VISIBLE
                setView(it, playlistContentSetting.isRemovable ?: false)

                // Hiding the drag handle also hides "more", but the checks below can show it
                // again.
                when (isShowDragView) {
                    true -> binding.imgDrag.visibility = View.VISIBLE
                    false -> {
                        binding.apply {
                            imgDrag.visibility = View.GONE
                            imgMore.visibility = View.GONE
                        }
                    }
                }

                // Traced: isShowIconMore false with playlistType not 1 leaves "more" hidden and
                // stops; isShowIconMore false with playlistType 1, or isShowIconMore true, goes on
                // and shows it.
                if (!isShowIconMore) {
                    binding.imgMore.visibility = View.GONE

                    if (playlistType != 1){
                        binding.imgMore.visibility = View.GONE
                        return
                    }
                }

                binding.imgMore.visibility = View.VISIBLE

                // An admin group makes "more" active on every row, whatever its removability, and
                // stops before the grey check.
                if (groupList.isNotEmpty()) {
                    if (groupList.find { it.code == "admin" } != null){
                        binding.imgMore.setImageTintListResExt(R.color.package_brown_primary)
                        binding.imgMore.setOnClickListener {
                            // layoutPosition is read when the click happens, so it reflects moves
                            // and removals made after binding.
                            clicklistener.onItemBtnMoreClicked(playlistContentSetting, secondListDict == "recommend", layoutPosition)
                        }

                        return
                    }
                }

                // Grey with no click handler only when the item is not removable (null counts as
                // not removable), the list is not "recommend" and playlistType is not 1; setting
                // the listener to null clears one left from a recycled holder.
                if (playlistContentSetting.isRemovable != true && secondListDict != "recommend" && playlistType != 1) {
                    binding.imgMore.setImageTintListResExt(R.color.package_grey_primary)
                    binding.imgMore.setOnClickListener(null)
                } else {
                    binding.imgMore.setImageTintListResExt(R.color.package_brown_primary)
                    binding.imgMore.setOnClickListener {
                        clicklistener.onItemBtnMoreClicked(playlistContentSetting, secondListDict == "recommend", layoutPosition)
                    }
                }
            } ?: run {
                itemView.visibility = View.GONE
            }
        }
    }

    /**
     * Nothing is notified here, so the caller has to refresh the adapter after changing its data
     * this way.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        playlistContentList: ArrayList<PlaylistContentSetting>,
        isShowDragView: Boolean,
        isShowIconMore: Boolean,
        secondListDict: String?,
        groupList: ArrayList<PlaylistGroup>,
        playlistType: Int
    ) {
        this.context = context
        this.dataManager = dataManager
        this.playlistContentList = playlistContentList
        this.isShowDragView = isShowDragView
        this.isShowIconMore = isShowIconMore
        this.secondListDict = secondListDict
        this.groupList = groupList
        this.playlistType = playlistType
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // The listener receives the moved item's id, or 0 if it is null, and a 1-based target;
        // dragging from 0 to 2 reports position 3.
        clicklistener.onItemMove(playlistContentList[fromPosition].id ?: 0, toPosition + 1)

        notifyItemMoved(fromPosition, toPosition)
        // swap exchanges only the two entries at fromPosition and toPosition.
        Collections.swap(playlistContentList, fromPosition, toPosition)
        return true
    }

    fun setClickListener(clicklistener: Listener) {
        this.clicklistener = clicklistener
    }

    interface Listener{
        fun onItemMove(movedContentId: Int, toPosition: Int)

        fun onItemBtnMoreClicked(
            playlistContentSetting: PlaylistContentSetting,
            isRecommend: Boolean,
            position: Int
        )
    }

    /**
     * position has to be in range, or removeAt throws IndexOutOfBoundsException before any notify.
     */
    fun removeItem(position: Int){
        playlistContentList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Replaces the entry and rebinds only that row, so the "more" button and badge are recomputed
     * for it.
     */
    fun updateItem(position: Int, playlistContentSetting: PlaylistContentSetting) {
        playlistContentList[position] = playlistContentSetting
        notifyItemChanged(position)
    }
}
