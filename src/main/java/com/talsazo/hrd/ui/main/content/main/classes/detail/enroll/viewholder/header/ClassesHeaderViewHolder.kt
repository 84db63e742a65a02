/*
 * Fills the header of a class enrollment detail view from one Classes object, and draws it once,
 * from init, at construction. setView reads the object in one pass. It uses three Koin-injected
 * helpers: Dictionary for label text, ConfigStore for configured colors, and DataManager for
 * feature flags and theme colors. Later steps deliberately override earlier ones: the dependency
 * check rewrites the check-in button that the enrollment branches set up, and the button row is
 * hidden only after both of its buttons are resolved. User actions leave through ClickListener,
 * TagUtils.TagContentClick and LearningPlaylistUtils.AddContentToPlaylist.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.viewholder.header

import dictionary.Dictionary
import app.config.ConfigStore
import app.config.SemanticColor

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.VhClassesEnrollHeaderBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.ImageStack
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.TagUtils

import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Every shown value comes from mClasses. The boolean flags choose variants: isFromSchedule picks
 * the check-in logic, isStandAlone gates add-to-playlist, isSelectedFromClassProgramInPlaylist
 * affects the cancel button, and isShowChat shows chat.
 */
class ClassesHeaderViewHolder (
    private val binding: VhClassesEnrollHeaderBinding,
    private val mClasses: Classes,
    private val isFromSchedule: Boolean,
    private val clickListener: ClickListener,
    private val isStandAlone: Boolean,
    private val learningPathId: Int,
    private val learningPathSectionId: Int,
    private val tagClickListener: TagUtils.TagContentClick,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
    private val isSelectedFromClassProgramInPlaylist: Boolean,
    private val isShowChat: Boolean = false
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * These are the start and end passed to createContentTypeTag. Nothing in this class changes
     * the start from 0, and the end is set to the size of tag_event_type_list just before the
     * call.
     */
    private var tagStartPosition = 0
    private var tagLastPosition = 0
    /**
     * These are resolved lazily by Koin on first access, which happens inside setView during init,
     * so Koin must already be started when a holder is built.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()

    companion object {
        // Inflates with attachToRoot false, since RecyclerView attaches item views itself.
        // isShowChat defaults to false, matching the constructor.
        fun from(
            parent: ViewGroup, mClasses: Classes,
            isFromSchedule: Boolean, clickListener: ClickListener,
            isStandAlone: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int,
            tagClickListener: TagUtils.TagContentClick,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
            isSelectedFromClassProgramInPlaylist: Boolean,
            isShowChat: Boolean = false
        ): ClassesHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhClassesEnrollHeaderBinding.inflate(layoutInflater, parent, false)
            return ClassesHeaderViewHolder(
                binding, mClasses, isFromSchedule, clickListener,
                isStandAlone, learningPathId, learningPathSectionId,
                tagClickListener, addToPlaylistListener,
                isSelectedFromClassProgramInPlaylist, isShowChat
            )
        }
    }

    /**
     * Property initializers and init blocks run in declaration order, so this cast runs before
     * setView. It throws ClassCastException when the parent's context is not an Activity.
     */
    val activity: Activity = itemView.context as Activity
    
    /**
     * Binding happens here rather than in a separate bind call, so the header reflects mClasses as
     * it was at construction.
     */
    init {
        setView()
    }

    /**
     * These are the callbacks for the check-in button (QR or dependency), the cancel link and the
     * chat button.
     */
    interface ClickListener {
        fun onOpenCheckInQr()
        fun onDependencyClicked()
        fun onCancelClicked()
        fun onOpenChat()
    }

    @SuppressLint("SetTextI18n")
    fun setView() {
        // Both dates are formatted once and reused for the date text views and for the same-day
        // comparison below.
        val dateStart = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)
        val dateEnd = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_end)

        with(binding) {
            imgCover.setImageFitCenter(mClasses.image)
            DateTimeUtils.setDateStartEnd(mClasses.datetime_start, dateStart, tvDateStart)

            // A missing start date uses INVISIBLE, so its space is kept. A missing end date uses
            // GONE, which removes its space.
            if (mClasses.datetime_start.isNullOrEmpty()) {
                layoutDateStart.visibility = View.INVISIBLE
            }

            DateTimeUtils.setDateStartEnd(mClasses.datetime_end, dateEnd, tvDateEnd)

            if (mClasses.datetime_end.isNullOrEmpty()) {
                layoutDateEnd.visibility = View.GONE
            }

            // The end date is also hidden when it falls on the same day as the start, even if it
            // has a value.
            if (DateTimeUtils.isSameDate(dateStart, dateEnd)) {
                binding.layoutDateEnd.visibility = View.GONE
            }

            // The event_program name takes priority and the class's own name is the fallback. For
            // example, event_program "Leadership", name "Session A" and batch "3" give tvName
            // "Leadership (3)" with " (3)" in grey, and tvBatch shows the "event" label, " : ",
            // then "Session A".
            tvName.text = if (mClasses.event_program?.name == null) mClasses.name ?: "" else mClasses.event_program?.name
            if (!mClasses.batch.isNullOrEmpty()) {
                val batchTitle = String.format(" (%s)", mClasses.batch)
                val batchTitleSpannable = SpannableString(batchTitle)
                batchTitleSpannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.colorGrey400
                        )
                    ), 0, batchTitleSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The span covers the whole appended string, including its leading space, and the
                // text set above is kept.
                binding.tvName.append(batchTitleSpannable)
            }
            if (!mClasses.name.isNullOrEmpty()) {
                tvBatch.visibility = View.VISIBLE
                tvBatch.text = String.format("%s : %s", dict.getDict("event"), mClasses.name);
            }

            if (!mClasses.extra?.tag_event_type_list.isNullOrEmpty()) {
                tvTag.text = String.format("%s:", dict.getDict("tag_type"))
                layoutTag.visibility = View.VISIBLE
                // The !! follows the non-empty check on the same chain just above.
                tagLastPosition = mClasses.extra?.tag_event_type_list?.size!!
                TagUtils(itemView.context).createContentTypeTag(
                    layoutItemTag,
                    mClasses.extra?.tag_event_type_list!!,
                    tagStartPosition,
                    tagLastPosition,
                    dataManager
                )
            }

            if (!mClasses.tag_list.isNullOrEmpty()) {
                tvTag2.text = String.format("%s:", dict.getDict("tag"))
                layoutTag2.visibility = View.VISIBLE

                // Clears old tag views before createContentTag adds views for tag_list.
                layoutItemTag2.removeAllViews()

                TagUtils(itemView.context).createContentTag(
                    layoutItemTag2,
                    mClasses.tag_list!!,
                    tagClickListener
                )
            }

            // Cluster and school lines need both their DataManager flag and a non-empty name.
            // Html.fromHtml renders the dictionary label in bold.
            if(dataManager.tagContentCluster){
                if (!mClasses.extra?.tag_content_cluster?.name.isNullOrEmpty()) {
                    tvCluster.visibility = View.VISIBLE
                    tvCluster.text = Html.fromHtml("<b>${dict.getDict("cluster")}:</b> ${mClasses.extra?.tag_content_cluster?.name
                        ?: ""}")
                }
            }

            if(dataManager.tagContentSchool){
                if (!mClasses.extra?.tag_content_school?.name.isNullOrEmpty()) {
                    tvSchool.visibility = View.VISIBLE
                    tvSchool.text = Html.fromHtml("<b>${dict.getDict("school")}:</b> ${mClasses.extra?.tag_content_school?.name
                        ?: ""}")
                }
            }

            if (!mClasses.content_level?.name.isNullOrEmpty()) {
                tvLevel.visibility = View.VISIBLE
                tvLevel.text = Html.fromHtml(
                    "<b>${dict.getDict("content_level")}:</b> ${mClasses.content_level?.name}"
                )
            }

            // Provider needs the feature flag and only a non-null name. Category has no flag.
            if (dataManager.providerIsEnabled && mClasses.provider?.name != null) {
                tvProvider.text = Html.fromHtml("<b>${dict.getDict("content_provider")}:</b> ${mClasses.provider?.name}")
                tvProvider.visibility = View.VISIBLE
            }

            if (mClasses.category?.name != null) {
                tvCategory.text = Html.fromHtml("<b>${dict.getDict("category")}:</b> ${mClasses.category?.name}")
                tvCategory.visibility = View.VISIBLE
            }

            // The code text and its outline, width 2, both use the event color. The view is hidden
            // when the code is null or empty.
            tvId.text = mClasses.code
            tvId.setTextColorExt(dataManager.contentEventColor)
            tvId.setColorStrokeGradientDrawableExt(2, dataManager.contentEventColor)

            if (mClasses.code.isNullOrEmpty()) {
                binding.tvId.visibility = View.GONE
            }

            // The mandatory badge uses the BLUE semantic color: shade 50 for the background tint
            // and shade 500 for the text.
            binding.tvMandatory.visibility = if (mClasses.is_mandatory == true) View.VISIBLE else View.GONE
            binding.tvMandatory.text = dict.getDict("mandatory")
            binding.tvMandatory.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_50
                )
            )
            binding.tvMandatory.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_500
                )
            )
            binding.tvCheckIn.text = dict.getDict("check_in")

            // When check-in is not displayed, add-to-playlist takes weight 1 at 40dp height so it
            // fills the row, and its icon and label are shown. The later playlist checks may still
            // hide it.
            if(mClasses.is_display_check_in_button != true){
                binding.btnCheckIn.visibility = View.GONE
                val params = LinearLayout.LayoutParams(0, itemView.context.resources.getDimensionPixelSize(R.dimen.size_40dp)).apply {
                    weight = 1f
                }
                binding.btnAddToPlaylist.layoutParams = params
                binding.icAddToPlaylist.visibility = View.VISIBLE
                binding.tvAddToPlaylist.text = dict.getDict("add_to_playlist")
            }

            binding.iconDuration.setImageTintListExt(pref.globalColorPrimary)
            binding.tvDuration.setTextColorExt(pref.globalColorPrimary)

            if (mClasses.duration == null) {
                binding.layoutDuration.visibility = View.GONE
            } else {
                // duration is converted with toInt before being passed to getDuration with
                // DataManager.
                binding.tvDuration.text = DateTimeUtils.getDuration(dataManager, mClasses.duration!!.toInt())
            }

            // For an enrolled class the check-in state depends on the source. From the schedule,
            // is_allow_check_in gives an enabled button in the check-in color. Otherwise the
            // enroll_condition supplies the label, color (black as fallback) and clickability.
            if (EnrollUtils.isEnrolled(mClasses.transaction)) {
                binding.tvCheckIn.text = dict.getDict("check_in")
                if (isFromSchedule) {
                    if (mClasses.is_allow_check_in == true) {
                        binding.btnCheckIn.isEnabled = true
                        binding.btnCheckIn.setBackgroundTintListExt(dataManager.buttonCheckInColor)
                    } else {
                        binding.tvCheckIn.text = dict.getDict(mClasses.enroll_condition?.code ?: "")
                        binding.btnCheckIn.setBackgroundTintListExt(mClasses.enroll_condition?.color ?: dataManager.blackColor)
                        binding.btnCheckIn.isEnabled = mClasses.enroll_condition?.is_clickable ?: false
                    }
                } else {
                    if (mClasses.enroll_condition?.code == "expired_on") {
                        // For "expired_on", the label becomes the dictionary text for that code,
                        // uppercased, a space, then the transaction end date as a date, also
                        // uppercased.
                        val dateTimeEnd = DateTimeUtils.isoDateTimeFormat(mClasses.transaction?.datetime_end)
                        binding.tvCheckIn.text =
                            "${dict.getDict(mClasses.enroll_condition!!.code!!)
                                .uppercase(Locale.getDefault())} ${DateTimeUtils.convertDateTimeFormatToDateFormat(dateTimeEnd).uppercase(
                                Locale.getDefault())}"
                    }

                    // The button is disabled only when now is past both datetime_end and
                    // datetime_allow_check_in. The expired_on text above is kept unless the last
                    // branch replaces it with the condition label.
                    if (DateTimeUtils.checkNowAfterDateTimeEnd(mClasses.datetime_end)
                        && DateTimeUtils.checkNowAfterDateTimeEnd(mClasses.datetime_allow_check_in)) {
                        binding.btnCheckIn.isEnabled = false
                        binding.btnCheckIn.setBackgroundTintListExt(dataManager.buttonDisableColor)
                    } else if (mClasses.is_allow_check_in == true) {
                        binding.btnCheckIn.isEnabled = true
                        binding.btnCheckIn.setBackgroundTintListExt(dataManager.primaryColor)
                    } else {
                        binding.tvCheckIn.text =
                            dict.getDict(mClasses.enroll_condition?.code ?: "")
                        binding.btnCheckIn.isEnabled = false
                        binding.btnCheckIn.setBackgroundTintListExt(dataManager.buttonDisableColor)
                    }
                }
            } else {
                // Not enrolled: this assumes enroll_condition and its code are non-null, and
                // either being null throws NullPointerException. Clickability comes straight from
                // the condition.
                binding.tvCheckIn.text = dict.getDict(mClasses.enroll_condition?.code!!)
                binding.btnCheckIn.setBackgroundTintListExt(dataManager.primaryColor)
                binding.btnCheckIn.isEnabled = mClasses.enroll_condition!!.is_clickable
            }

            // A dependency condition overrides whatever the branches above set for the label,
            // color and enabled state, and shows the lock icon.
            if (mClasses.enroll_condition != null && mClasses.enroll_condition!!.is_dependency) {
                binding.iconLock.visibility = View.VISIBLE
                binding.tvCheckIn.text = dict.getDict(mClasses.enroll_condition?.code ?: "")
                binding.btnCheckIn.setBackgroundTintListExt(mClasses.enroll_condition?.color ?: dataManager.blackColor)
                binding.btnCheckIn.isEnabled = mClasses.enroll_condition?.is_clickable ?: false
            } else {
                binding.iconLock.visibility = View.GONE
            }

            // enroll_condition is re-read at click time, and the same dependency test picks which
            // callback runs.
            binding.btnCheckIn.setOnClickListener {
                if (mClasses.enroll_condition != null && mClasses.enroll_condition!!.is_dependency) {
                    clickListener.onDependencyClicked()
                } else {
                    clickListener.onOpenCheckInQr()
                }
            }

            // The instructor list fills up to four avatar slots and the count view. messageChoice
            // uses the list size to pick the plural form of the "instructors" text.
            if (mClasses.instructor_list != null) {
                viewImageStack.apply {
                    ImageStack.setImageStack(
                        itemView.context,
                        layoutImageStack,
                        imgStack1,
                        imgStack2,
                        imgStack3,
                        imgStack4,
                        layoutImageStack4,
                        tvAmount,
                        mClasses.instructor_list!!
                    )
                    tvInstructorAmount.text = MessageFormatHelper.messageChoice(
                        dict.getDict("instructors"),
                        mClasses.instructor_list!!.size
                    )
                    tvInstructorAmount.setTextColorExt(pref.globalColorPrimary)
                }
            }

            // Runs after the stack is filled, so disabling instructors hides it even when the list
            // exists.
            if (mClasses.instructor_list == null
                || !dataManager.instructorIsEnabled
            ) {
                binding.viewImageStack.layoutImageStack.visibility = View.GONE
            }

            // A null capacity is passed as 0, together with the condition's successful transaction
            // count.
            EnrollUtils.setCapacity(mClasses.capacity ?: 0, mClasses.enroll_condition?.count_success_transaction, dataManager, tvEnrolled, layoutUnlimited, tvUnlimited)

            binding.btnCancelClass.setTextColorExt(dataManager.blackColor)
            // OR-ing adds the underline without clearing paint flags already set.
            binding.btnCancelClass.paintFlags = binding.btnCancelClass.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Allowing cancel always shows "cancel_content", whether or not the playlist flag is
            // set. The playlist flag alone shows "change_class". With neither, the link is hidden.
            if(mClasses.is_allow_cancel == true && isSelectedFromClassProgramInPlaylist){
                binding.btnCancelClass.visibility = View.VISIBLE
                binding.btnCancelClass.text = dict.getDict("cancel_content")
            } else if(mClasses.is_allow_cancel == true){
                binding.btnCancelClass.visibility = View.VISIBLE
                binding.btnCancelClass.text = dict.getDict("cancel_content")
            } else if(isSelectedFromClassProgramInPlaylist){
                binding.btnCancelClass.visibility = View.VISIBLE
                binding.btnCancelClass.text = dict.getDict("change_class")
            } else {
                binding.btnCancelClass.visibility = View.GONE
            }
            binding.btnCancelClass.setOnClickListener {
                clickListener.onCancelClicked()
            }

            // Add-to-playlist needs a standalone view, the playlist feature and an allowed content
            // type code. The click sends the content type id (0 when missing) and the class id.
            if(isStandAlone && dataManager.learningPlaylistIsEnable){
                if(ContentUtils.isShowAddToPlaylist(mClasses.content_type?.code)){
                    binding.btnAddToPlaylist.visibility = View.VISIBLE
                    binding.btnAddToPlaylist.setOnClickListener {
                        addToPlaylistListener.onAddToPlaylistClicked(
                            mClasses.content_type?.id ?: 0,
                            mClasses.id
                        )
                    }
                } else {
                    binding.btnAddToPlaylist.visibility = View.GONE
                }
            } else {
                binding.btnAddToPlaylist.visibility = View.GONE
            }

            // This must follow both visibility decisions. The row hides only when both buttons are
            // GONE, and in this method btnCheckIn becomes GONE only when check-in is not
            // displayed.
            if (binding.btnAddToPlaylist.isGone && binding.btnCheckIn.isGone) {
                binding.layoutHeaderBtn.visibility = View.GONE
            }

            // Chat visibility follows isShowChat. The tint uses shade 50 of the primary color, and
            // clicks go to onOpenChat through setOnDelayClickable.
            binding.btnChat.isVisible = isShowChat
            binding.btnChat.setBackgroundTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_50))
            binding.btnChat.setOnDelayClickable {
                clickListener.onOpenChat()
            }
        }
    }
}
