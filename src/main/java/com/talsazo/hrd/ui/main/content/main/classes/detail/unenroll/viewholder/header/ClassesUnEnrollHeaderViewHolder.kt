/*
 * Fills one RecyclerView header row from a Classes object and its listeners. The companion's from
 * inflates the binding and builds the holder, and init then runs setView and setListener in that
 * order. setView reads the class together with flags and colours from the injected DataManager,
 * ConfigStore and Dictionary, and shows, hides or fills each block. setListener routes taps to the
 * listeners given to the constructor. setListener also decides the add-to-playlist button, and its
 * label depends on the enroll button's visibility set by setView, so the two calls keep that
 * order.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.viewholder.header

import android.graphics.Paint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.VhClassesUnEnrollHeaderBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.ImageStack
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import dictionary.Dictionary
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Header of a class the user has not entered yet: cover, dates, tags, enroll state and the enroll,
 * cancel and add-to-playlist buttons. The view is bound once, when the holder is built.
 */
class ClassesUnEnrollHeaderViewHolder(
    private val binding: VhClassesUnEnrollHeaderBinding,
    private val mClasses: Classes,
    private val classCancelClickListener: ListenerUtils.ClassesCancel,
    private val enrollClickListener: ListenerUtils.Enroll,
    private val isStandAlone: Boolean,
    private val tagClickListener: TagUtils.TagContentClick,
    private val addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
    private val isSelectedFromClassProgramInPlaylist: Boolean,
    private val headerClickListener: ClassesUnEnrollHeaderClickListener,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject() is a lazy delegate, and setView reads these during init. They are declared
     * above the init block, so their delegates already exist when it runs. If they were declared
     * after init, they would still be unset at that point.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()

    /**
     * Gets the id of the tapped category. The category line is only clickable when the class has a
     * category.
     */
    interface ClassesUnEnrollHeaderClickListener {
        fun onclickCategory(id: Int)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mClasses: Classes,
            classCancelClickListener: ListenerUtils.ClassesCancel,
            enrollClickListener: ListenerUtils.Enroll,
            isStandAlone: Boolean,
            tagClickListener: TagUtils.TagContentClick,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
            isSelectedFromClassProgramInPlaylist: Boolean,
            headerClickListener: ClassesUnEnrollHeaderClickListener,
        ): ClassesUnEnrollHeaderViewHolder {
            // attachToRoot is false because RecyclerView adds the row to its parent itself. Every
            // other argument is passed straight to the constructor.
            val binding = VhClassesUnEnrollHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ClassesUnEnrollHeaderViewHolder(
                binding, mClasses, classCancelClickListener, enrollClickListener, isStandAlone,
                tagClickListener, addToPlaylistListener, isSelectedFromClassProgramInPlaylist, headerClickListener
            )
        }
    }

    /**
     * setView must come first, because setListener reads btnEnroll's visibility to choose the
     * add-to-playlist label.
     */
    init {
        setView()
        setListener()
    }

    /**
     * A view is only switched when its condition holds; otherwise it keeps whatever the freshly
     * inflated layout gave it. Nothing is reset, which works because this runs once, right after
     * inflation.
     */
    private fun setView() {
        // These formatted values drive the same-day check below. setDateStartEnd also gets the raw
        // strings.
        val dateStart = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_start)
        val dateEnd = DateTimeUtils.isoDateTimeFormat(mClasses.datetime_end)

        with(binding) {
            imgCover.setImageFitCenter(mClasses.image)
            DateTimeUtils.setDateStartEnd(mClasses.datetime_start, dateStart, tvDateStart)
            if (mClasses.datetime_start.isNullOrEmpty()) {
                // INVISIBLE keeps the start block's space in the layout, while a missing end date
                // below uses GONE and frees it.
                layoutDateStart.visibility = View.INVISIBLE
            }
            DateTimeUtils.setDateStartEnd(mClasses.datetime_end, dateEnd, tvDateEnd)
            // isSameDate compares the formatted values, so a class starting and ending on the same
            // day shows only its start date.
            if (mClasses.datetime_end.isNullOrEmpty() || DateTimeUtils.isSameDate(dateStart, dateEnd)) {
                layoutDateEnd.visibility = View.GONE
            }

            // The event program name is preferred; the class itself is named on the batch line.
            tvName.text = mClasses.event_program?.name ?: mClasses.name ?: ""
            // The batch line reads as the dictionary's event label, then " : ", then the class
            // name. It stays in its layout state when the name is null or empty.
            if (!mClasses.name.isNullOrEmpty()) {
                tvBatch.visibility = View.VISIBLE
                tvBatch.text = String.format("%s : %s", dict.getDict("event"), mClasses.name)
            }

            if (!mClasses.extra?.tag_event_type_list.isNullOrEmpty()) {
                tvTag.text = String.format("%s:", dict.getDict("tag_type"))
                layoutTag.visibility = View.VISIBLE
                // The whole type list is drawn, from index 0 to its size, into layoutItemTag. That
                // container is not cleared first, unlike the second tag container.
                TagUtils(itemView.context).createContentTypeTag(
                    layoutItemTag,
                    mClasses.extra?.tag_event_type_list!!,
                    0,
                    mClasses.extra?.tag_event_type_list!!.size,
                    dataManager
                )
            }

            if (!mClasses.tag_list.isNullOrEmpty()) {
                tvTag2.text = String.format("%s:", dict.getDict("tag"))
                layoutTag2.visibility = View.VISIBLE
                // Old children are removed so that createContentTag fills an empty container. Taps
                // on these tags go to tagClickListener.
                layoutItemTag2.removeAllViews()
                TagUtils(itemView.context).createContentTag(layoutItemTag2, mClasses.tag_list!!, tagClickListener)
            }

            // The cluster line needs both the DataManager flag and a non-empty name. Html.fromHtml
            // bolds the label part, and the school line below follows the same rule.
            if (dataManager.tagContentCluster && !mClasses.extra?.tag_content_cluster?.name.isNullOrEmpty()) {
                tvCluster.visibility = View.VISIBLE
                tvCluster.text = Html.fromHtml("<b>${dict.getDict("cluster")}:</b> ${mClasses.extra?.tag_content_cluster?.name ?: ""}")
            }

            if (dataManager.tagContentSchool && !mClasses.extra?.tag_content_school?.name.isNullOrEmpty()) {
                tvSchool.visibility = View.VISIBLE
                tvSchool.text = Html.fromHtml("<b>${dict.getDict("school")}:</b> ${mClasses.extra?.tag_content_school?.name ?: ""}")
            }

            if (!mClasses.content_level?.name.isNullOrEmpty()) {
                tvLevel.visibility = View.VISIBLE
                tvLevel.text = Html.fromHtml("<b>${dict.getDict("content_level")}:</b> ${mClasses.content_level?.name}")
            }

            // The provider and category lines only test the name for null. An empty name still
            // shows the line, whereas the level line above requires a non-empty name.
            if (dataManager.providerIsEnabled && mClasses.provider?.name != null) {
                tvProvider.text = Html.fromHtml("<b>${dict.getDict("content_provider")}:</b> ${mClasses.provider?.name}")
                tvProvider.visibility = View.VISIBLE
            }

            if (mClasses.category?.name != null) {
                tvCategory.text = Html.fromHtml("<b>${dict.getDict("category")}:</b> ${mClasses.category?.name}")
                tvCategory.visibility = View.VISIBLE
            }

            tvId.text = mClasses.code
            // The code badge uses contentEventColor for both its text and its stroke, and the
            // stroke width argument is 2. The badge is hidden when the code is null or empty.
            tvId.setTextColorExt(dataManager.contentEventColor)
            tvId.setColorStrokeGradientDrawableExt(2, dataManager.contentEventColor)
            if (mClasses.code.isNullOrEmpty()) {
                tvId.visibility = View.GONE
            }

            // Only an explicit true shows the badge; null or false hide it. The semantic blue
            // supplies shade 50 for the background tint and shade 500 for the text.
            tvMandatory.visibility = if (mClasses.is_mandatory == true) View.VISIBLE else View.GONE
            tvMandatory.text = dict.getDict("mandatory")
            tvMandatory.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_50)
            )
            tvMandatory.setTextColorExt(
                ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.BLUE), ColorShade.SHADE_500)
            )

            if (mClasses.duration == null) {
                layoutDuration.visibility = View.GONE
            } else {
                // The !! relies on the null check just above. DateTimeUtils.getDuration formats
                // the value using the DataManager.
                tvDuration.text = DateTimeUtils.getDuration(dataManager, mClasses.duration!!)
            }

            if (mClasses.instructor_list != null) {
                viewImageStack.apply {
                    // ImageStack fills the stacked instructor images and tvAmount from the list.
                    // messageChoice then picks the instructors text by the list size, for example
                    // a size of 3.
                    ImageStack.setImageStack(
                        itemView.context, layoutImageStack, imgStack1, imgStack2, imgStack3, imgStack4,
                        layoutImageStack4, tvAmount, mClasses.instructor_list!!
                    )
                    tvInstructorAmount.text = MessageFormatHelper.messageChoice(
                        dict.getDict("instructors"), mClasses.instructor_list!!.size
                    )
                    tvInstructorAmount.setTextColorExt(pref.globalColorPrimary)
                }
            }
            // The stack is hidden when the list is null or instructors are disabled. In the
            // disabled case it has already been filled above, but it is never shown.
            if (mClasses.instructor_list == null || !dataManager.instructorIsEnabled) {
                viewImageStack.layoutImageStack.visibility = View.GONE
            }

            // The enroll state: the condition's label, with the transaction's end date for an
            // expired one, on a button tinted with the condition's colour. Case 0 has no button.
            mClasses.enroll_condition?.let { condition ->
                tvEnroll.text = dict.getDict(condition.code).lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) }
                if (condition.code == "expired_on") {
                    tvEnroll.append(" " + DateTimeUtils.convertDateTimeFormatToDateFormat(DateTimeUtils.isoDateTimeFormat(mClasses.transaction?.datetime_end)))
                }
                btnEnroll.visibility = if (condition.case != 0) View.VISIBLE else View.GONE
                btnEnroll.setBackgroundTintListExt(condition.color)
                // A condition that is not clickable leaves the button visible but disabled.
                // iconLock appears only for a dependency condition.
                btnEnroll.isEnabled = condition.is_clickable
                iconLock.visibility = if (condition.is_dependency) View.VISIBLE else View.GONE

                // When EnrollUtils allows the line, content_period_enroll and both of its dates
                // must be non-null here, or the !! throws.
                if (EnrollUtils.isSetOpenEnrollmentText(mClasses.content_period_enroll, condition)) {
                    tvEnrollSchedule.text = dict.getDict("open_to_enroll") + ": " + DateTimeUtils.setDateCard(
                        mClasses.content_period_enroll?.datetime_start!!,
                        mClasses.content_period_enroll?.datetime_end!!
                    )
                    tvEnrollSchedule.visibility = View.VISIBLE
                }

                // A null capacity is passed as 0. How capacity, the success count and the
                // unlimited views are shown is left to EnrollUtils.setCapacity.
                EnrollUtils.setCapacity(mClasses.capacity ?: 0, condition.count_success_transaction, dataManager, tvEnrolled, layoutUnlimited, tvUnlimited)

                // A null waiting count counts as 0, so the line appears only for a count of 1 or
                // more. A count of 2, for example, shows the waiting text followed by " 2".
                if ((condition.count_waiting_approve_transaction ?: 0) > 0) {
                    tvWaitingList.visibility = View.VISIBLE
                    tvWaitingList.text = String.format("%s %s", dict.getDict("waiting_for_approval"), condition.count_waiting_approve_transaction)
                }
            }

            btnCancelClass.setTextColorExt(dataManager.blackColor)
            // OR-ing in the underline flag keeps the paint's existing flags.
            btnCancelClass.paintFlags = btnCancelClass.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Cancelling wins over changing the class picked in a playlist's class program.
            if (mClasses.is_allow_cancel == true) {
                btnCancelClass.visibility = View.VISIBLE
                btnCancelClass.text = dict.getDict("cancel_content")
            } else if (isSelectedFromClassProgramInPlaylist) {
                btnCancelClass.visibility = View.VISIBLE
                btnCancelClass.text = dict.getDict("change_class")
            } else {
                // With neither cancelling allowed nor a class picked from a playlist's class
                // program, the button is hidden.
                btnCancelClass.visibility = View.GONE
            }
        }
    }

    private fun setListener() {
        // Both buttons only notify their listeners; the actual enroll or cancel work happens in
        // the listener's code.
        binding.btnEnroll.setOnClickListener {
            enrollClickListener.onEnrollButtonClicked()
        }
        binding.btnCancelClass.setOnClickListener {
            classCancelClickListener.onClassCancelClicked()
        }
        // The category's id is captured at bind time. With no category, tvCategory gets no click
        // listener.
        mClasses.category?.let { category ->
            binding.tvCategory.setOnClickListener {
                headerClickListener.onclickCategory(category.id)
            }
        }
        // Add-to-playlist needs a class opened on its own, playlists enabled and a content type
        // that can be added. A missing content type id is sent as 0.
        if (isStandAlone && dataManager.learningPlaylistIsEnable && ContentUtils.isShowAddToPlaylist(mClasses.content_type?.code)) {
            binding.btnAddToPlaylist.visibility = View.VISIBLE
            // When the enroll button is GONE, the full dictionary label is shown; otherwise only
            // "+" appears beside it. This reads the visibility that setView chose from the enroll
            // condition.
            binding.btnAddToPlaylist.text = if (binding.btnEnroll.visibility == View.GONE) "+ ${dict.getDict("add_to_playlist")}" else "+"
            binding.btnAddToPlaylist.setOnClickListener {
                addToPlaylistListener.onAddToPlaylistClicked(mClasses.content_type?.id ?: 0, mClasses.id)
            }
        } else {
            binding.btnAddToPlaylist.visibility = View.GONE
        }
    }
}
