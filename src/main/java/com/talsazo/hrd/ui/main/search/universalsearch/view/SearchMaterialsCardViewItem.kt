/*
 * Fills one RecyclerView row of the universal search list from a SearchItemModel.SearchItem,
 * covering name, code, duration, timestamps, review score, provider, tags, competencies, content
 * type, counts, program period and live schedule. The companion `from` inflates the row and builds
 * the holder, and the adapter then calls `bind` for each position it shows. Small private helpers
 * turn the item's search sub-type into show/hide decisions or a dictionary label. setLiveBadge
 * runs last to style the status badge. Text comes from the Dictionary and colours come from the
 * global primary and secondary colours in ConfigStore.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhItemSearchMaterialsBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setDrawableTint
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.DurationUsageType
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.TagUtils

/**
 * Holders are reused for different items, so each conditional in bind sets visibility in both
 * branches; a view left untouched would keep the state of the row it showed before. mContext is
 * only used to build TagUtils and read colour resources.
 */
class SearchMaterialsCardViewItem(
    private val binding: VhItemSearchMaterialsBinding,
    private val onItemSelected: (item: SearchItemModel) -> Unit,
    private val dict: Dictionary,
    private val pref: ConfigStore,
    private val mContext: Context
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself; the
         * parent's context becomes mContext.
         */
        fun from(
            parent: ViewGroup,
            onItemSelected: (item: SearchItemModel) -> Unit,
            dict: Dictionary,
            pref: ConfigStore
        ): SearchMaterialsCardViewItem {
            val context = parent.context
            val binding = VhItemSearchMaterialsBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return SearchMaterialsCardViewItem(binding, onItemSelected, dict, pref, parent.context)
        }
    }

    /**
     * True only for ClassPrograms, Pathway and LearningProgram; bind uses it to decide whether the
     * content count and its icon are shown.
     */
    private fun checkSearchSubType(searchSubType: SearchSubType): Boolean {
        return when (searchSubType) {
            SearchSubType.ClassPrograms,
            SearchSubType.Pathway,
            SearchSubType.LearningProgram -> true
            else -> false
        }
    }

    /**
     * Supplies the word put into the "xx_period" pattern: ClassPrograms gives "class_program",
     * Classes gives "class", and every other sub-type, Pathway included, falls back to "learning".
     */
    private fun getPeriodType(searchSubType: SearchSubType): String {
        return when (searchSubType) {
            SearchSubType.ClassPrograms -> {
                dict.getDict("class_program")
            }
            SearchSubType.Classes -> {
                dict.getDict("class")
            }
            else -> {
                dict.getDict("learning")
            }
        }
    }

    /**
     * Decides whether the program period line (icon and text) is shown; other sub-types still get
     * the text set but it stays hidden.
     */
    private fun isShowCalendar(searchSubType: SearchSubType): Boolean {
        return when (searchSubType) {
            SearchSubType.ClassPrograms,
            SearchSubType.Pathway,
            SearchSubType.Classes,
            SearchSubType.ExternalTraining -> true
            else -> false
        }
    }

    /**
     * Only Materials and Courses show a review badge; for them a missing review or a count of zero
     * still shows the "no_ratings" label rather than hiding the badge.
     */
    private fun isShowReviewBadge(searchSubType: SearchSubType): Boolean {
        return when (searchSubType) {
            SearchSubType.Materials,
            SearchSubType.Courses -> true
            else -> false
        }
    }

    /**
     * Maps the numeric status to a badge: 0 upcoming (secondary colour), 1 live (primary colour
     * plus live icon), 3 ended and 5 rerun (both gray); a null status or any other value hides the
     * badge.
     */
    private fun setLiveBadge(binding: VhItemSearchMaterialsBinding, viewModel: SearchItemModel.SearchItem) {
        val status = viewModel.status
        if (status == null) {
            binding.liveBadge.visibility = View.GONE
            return
        }
        binding.liveBadge.visibility = View.VISIBLE
        // Clears any left icon first, so a recycled badge that last showed "live" does not keep
        // the live icon for other statuses.
        binding.liveBadge.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        when (status.toInt()) {
            0 -> {
                binding.liveBadge.text = dict.getDict("upcoming")
                binding.liveBadge.setBackgroundTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.globalColorSecondary,
                        ColorShade.SHADE_500
                    )
                )
            }
            1 -> {
                binding.liveBadge.text = dict.getDict("live")
                binding.liveBadge.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_live,
                    0,
                    0,
                    0
                )
                binding.liveBadge.setBackgroundTintListExt(
                    ColorsUtils.getColorConfigHexString(
                        pref.globalColorPrimary,
                        ColorShade.SHADE_500
                    )
                )
            }
            3 -> {
                binding.liveBadge.text = dict.getDict("ended")
                binding.liveBadge.setBackgroundTintListExt(R.color.gray)
            }
            5 -> {
                binding.liveBadge.text = dict.getDict("rerun")
                binding.liveBadge.setBackgroundTintListExt(R.color.gray)
            }
            else -> {
                binding.liveBadge.visibility = View.GONE
            }
        }
    }

    /**
     * The lint suppression covers reading colour resource ids through getString for the tag
     * colours further down.
     */
    @SuppressLint("ResourceType")
    fun bind(viewModel: SearchItemModel.SearchItem) {
        // The listener is replaced on every bind so the click reports the item now shown, not one
        // from an earlier bind.
        binding.itemView.setOnClickListener {
            onItemSelected(viewModel)
        }

        binding.tvName.text = viewModel.name
        binding.tvBadge.text = viewModel.code

        // A positive duration is formatted as a time label. Zero or a negative value shows
        // "unlimited" only for Tests and hides the dot, icon and text for anything else. For
        // example, a Test with duration 0 reads "unlimited", while a Course with duration 0 shows
        // no duration at all.
        if (viewModel.duration != null) {
            if (viewModel.duration?.toInt()!! > 0) {
                binding.tvDot2.visibility = View.VISIBLE
                binding.icTime.visibility = View.VISIBLE
                binding.tvDuration.visibility = View.VISIBLE
                binding.tvDuration.text = LabelUtils().formatTimeHsMs5(
                    viewModel.duration!!.toInt(),
                    dict,
                    DurationUsageType.SEARCH_DURATION
                )
            } else if (viewModel.searchSubType == SearchSubType.Tests){
                binding.tvDot2.visibility = View.VISIBLE
                binding.icTime.visibility = View.VISIBLE
                binding.tvDuration.visibility = View.VISIBLE
                binding.tvDuration.text = dict.getDict("unlimited")
            } else {
                binding.tvDot2.visibility = View.GONE
                binding.icTime.visibility = View.GONE
                binding.tvDuration.visibility = View.GONE
            }
        } else {
            binding.tvDot2.visibility = View.GONE
            binding.icTime.visibility = View.GONE
            binding.tvDuration.visibility = View.GONE
        }
        // The ISO update timestamp is parsed first, then turned into a relative "time ago" label.
        val dtUpdate = DateTimeUtils.isoDateTimeFormat(viewModel.datetimeUpdate)

        binding.tvTimeAgo.text = DateTimeUtils.getTimeAgo5(
            dict,
            dtUpdate
        )

        // Category and provider names each hide their view when the name or its parent object is
        // null.
        if (viewModel.category?.name != null) {
            binding.tvCategory.text = viewModel.category?.name
            binding.tvCategory.visibility = View.VISIBLE
        } else {
            binding.tvCategory.visibility = View.GONE
        }

        if (viewModel.provider?.name != null) {
            binding.tvProvider.text = viewModel.provider?.name
            binding.tvProvider.visibility = View.VISIBLE
        } else {
            binding.tvProvider.visibility = View.GONE
        }

        binding.reviewBadge.setTextColorExt(pref.globalColorSecondary)
        if (!isShowReviewBadge(viewModel.searchSubType)) {
            binding.reviewBadge.visibility = View.GONE
        } else {
            if (viewModel.review != null) {
                if (viewModel.review?.count != 0) {
                    binding.reviewBadge.visibility = View.VISIBLE
                    // The review value gets a literal ".0" appended, so review 4 with count 12
                    // reads "4.0/5 (12)".
                    binding.reviewBadge.text =
                        "${viewModel.review?.review}.0/5 (${viewModel.review?.count})"
                } else {
                    binding.reviewBadge.visibility = View.VISIBLE
                    binding.reviewBadge.text = dict.getDict("no_ratings")
                }
            } else {
                binding.reviewBadge.visibility = View.VISIBLE
                binding.reviewBadge.text = dict.getDict("no_ratings")
            }
        }

        // A null flag counts as false, which hides the certificate badge.
        binding.viewCertificate.visibility = if (viewModel.isCertificate ?: false) View.VISIBLE else View.GONE
        binding.viewCertificate.text = dict.getDict("certificate")

        // The badge text and drawable both take the primary colour before visibility is decided,
        // so the colours are ready whenever the flag is true.
        binding.talsazoXBadge.setTextColorExt(pref.globalColorPrimary)
        binding.talsazoXBadge.setDrawableTint(colorStateList(pref.globalColorPrimary))
        binding.talsazoXBadge.visibility = if (viewModel.isConiclex ?: false) View.VISIBLE else View.GONE

        val providerImage = viewModel.provider?.image
        if (providerImage != null) {
            binding.imageProvider.visibility = View.VISIBLE
            binding.imageProvider.setImageCenterCrop(providerImage)
        } else {
            binding.imageProvider.visibility = View.GONE
        }

        binding.imageItem.setImageCenterCrop(viewModel.image)

        // For "video.video", an externalCode whose part after the last dot is "external_video"
        // (e.g. "video.external_video") gets the external video label. A learning path uses the
        // "pathway" label. Any other code is used directly as the dictionary key, and a null code
        // leaves the text null.
        when (viewModel.contentType?.code) {
            "video.video" -> {
                if (viewModel.contentType?.externalCode?.substringAfterLast(".") == "external_video") {
                    binding.contentTypeBadge.text = dict.getDict("external_video")
                } else {
                    binding.contentTypeBadge.text = dict.getDict(viewModel.contentType!!.code)
                }
            }
            "learning_path.learningpath" -> {
                binding.contentTypeBadge.text = dict.getDict("pathway")
            }
            else -> {
                binding.contentTypeBadge.text = viewModel.contentType?.code?.let { dict.getDict(it) }
            }
        }

        binding.imageContentTypeBadge.setImageResource(
            MaterialUtils.getMaterialImageIcon(
                viewModel.contentType?.code
            )
        )

        // Both tag containers are emptied first; without this a recycled row would add the new
        // chips next to the previous item's chips.
        binding.layoutItemTag.removeAllViews()
        binding.layoutItemCompetency.removeAllViews()
        if (viewModel.competencyList != null) {
            val competencyUtils = TagUtils(mContext)
            // Competency chips use the secondary colour for text and its SHADE_50 shade for the
            // background.
            competencyUtils.createTagContent(
                binding.layoutItemCompetency,
                viewModel.competencyList!!,
                3,
                pref.globalColorSecondary,
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorSecondary,
                    ColorShade.SHADE_50
                )
            )
        }

        // Visible only when the list is non-null and non-empty, so an empty list hides the
        // container even though the tag builder still ran.
        binding.layoutItemCompetency.visibility =
            if (viewModel.competencyList?.isNotEmpty() == true) View.VISIBLE else View.GONE

        if (viewModel.tag != null) {
            val tagUtils = TagUtils(mContext)
            // Plain tags use gray text on a transparent background; both colours are read as
            // strings from colour resources.
            tagUtils.createTag5(
                binding.layoutItemTag,
                viewModel.tag!!,
                3,
                mContext.resources.getString(
                    R.color.gray
                ),
                mContext.resources.getString(
                    R.color.transparent
                )
            )
        }

        binding.layoutItemTag.visibility =
            if (viewModel.tag?.isNotEmpty() == true) View.VISIBLE else View.GONE

        // Hidden by default so a null contentCount leaves them hidden. With a count, the text
        // comes from the "class_unit" choice pattern, and the views are shown only for sub-types
        // accepted by checkSearchSubType.
        binding.tvCountView.visibility = View.GONE
        binding.icCountView.visibility = View.GONE
        viewModel.contentCount?.let {
            binding.tvCountView.text = MessageFormatHelper.messageChoice(
                dict.getDict("class_unit"),
                it.toInt()
            )

            binding.tvCountView.visibility =
                if (checkSearchSubType(viewModel.searchSubType)) View.VISIBLE else View.GONE
            binding.icCountView.visibility =
                if (checkSearchSubType(viewModel.searchSubType)) View.VISIBLE else View.GONE
        }

        // The All sub-type hides the views badge and the whole bottom section; in that case the
        // live and calendar texts below are not refreshed.
        if (viewModel.searchSubType == SearchSubType.All) {
            binding.viewBadge.visibility = View.GONE
            binding.layoutBottom.visibility = View.GONE
        } else {
            binding.viewBadge.visibility = View.VISIBLE
            binding.layoutBottom.visibility = View.VISIBLE
            binding.viewBadge.text = MessageFormatHelper.messageChoice(
                dict.getDict("views"),
                viewModel.countView
            )

            // All four live views depend only on livePeriod being present, independent of the
            // sub-type.
            binding.icLiveTime.visibility =
                if (viewModel.livePeriod != null) View.VISIBLE else View.GONE
            binding.tvLiveTime.visibility =
                if (viewModel.livePeriod != null) View.VISIBLE else View.GONE
            binding.icLiveDate.visibility =
                if (viewModel.livePeriod != null) View.VISIBLE else View.GONE
            binding.tvLiveDate.visibility =
                if (viewModel.livePeriod != null) View.VISIBLE else View.GONE
            binding.icCalendar.visibility =
                if (isShowCalendar(viewModel.searchSubType)) View.VISIBLE else View.GONE
            binding.tvCalendar.visibility =
                if (isShowCalendar(viewModel.searchSubType)) View.VISIBLE else View.GONE

            // The period label is the "xx_period" pattern filled with the word from getPeriodType.
            val periodText = String.format(
                dict.getDict("xx_period"),
                getPeriodType(viewModel.searchSubType)
            )

            // Empty defaults mean a missing program period or endpoint still yields "label:  - "
            // rather than the text "null".
            var periodStart = ""
            var periodEnd = ""

            // Program dates use the "dd,MMM yyyy" pattern, so no weekday appears here, unlike the
            // live date.
            viewModel.programPeriod?.let { period ->
                periodStart =
                    period.start?.toDate()?.display("dd,MMM yyyy") ?: ""
                periodEnd = period.end?.toDate()?.display("dd,MMM yyyy") ?: ""
            }

            binding.tvCalendar.text = "$periodText: $periodStart - $periodEnd"

            // Times are shown as "HH:mm - HH:mm"; dates carry a weekday.
            viewModel.livePeriod?.let { period ->

                val liveTimeStart =
                    period.start?.toDate()?.display("HH:mm") ?: ""
                val liveTimeEnd = period.end?.toDate()?.display("HH:mm") ?: ""

                binding.tvLiveTime.text = "$liveTimeStart - $liveTimeEnd"

                var liveDateStart =
                    period.start?.toDate()?.display("EEE dd,MMM yyyy") ?: ""
                val liveDateEnd =
                    period.end?.toDate()?.display("EEE dd,MMM yyyy") ?: ""

                // When start and end fall on the same day only one date is shown. For example, a
                // session from 10:00 to 12:00 on one day gives the time "10:00 - 12:00" and a
                // single date; a session spanning two days shows a date range.
                if (liveDateStart == liveDateEnd) {
                    binding.tvLiveDate.text = "${dict.getDict("live_date")} : $liveDateStart"
                } else {
                    binding.tvLiveDate.text =
                        "${dict.getDict("live_date")} : $liveDateStart - $liveDateEnd"
                }
            }
        }

        // Runs last and for every sub-type, All included, so the status badge is always refreshed.
        setLiveBadge(binding, viewModel)
    }
}
