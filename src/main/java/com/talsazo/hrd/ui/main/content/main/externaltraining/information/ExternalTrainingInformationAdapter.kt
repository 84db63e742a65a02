/*
 * Renders the detail block of an external training as a RecyclerView row. Each item pairs the
 * training response with an optional challenge summary, and the view holder turns both into
 * labels, icon tints, dates, a tag strip, an image and a challenge dashboard. The adapter only
 * inflates the holder and hands it the dictionary, config store and click listener it was built
 * with, so all formatting happens in bind. Label text comes from dictionary lookups and icon tints
 * from the primary color in the config store. Tags are passed to a nested tag adapter laid out
 * with Flexbox.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.information

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.toCurrencySymbol
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingInformationResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhExternalTrainingInformationBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import com.talsazo.hrd.extension.toSpannable
import com.talsazo.hrd.helper.GlideApp
import com.talsazo.hrd.helper.plus
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.DateTimeUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

class ExternalTrainingInformationAdapter(
    private val dict: Dictionary,
    private val pref: ConfigStore,
    private val listener: OnChallengeDetailDashboardListener
) : BaseListAdapter<Pair<ExternalTrainingInformationResponse, ChallengeDetailSummaryModel?>>(DiffCallBack()) {
    /**
     * Holders of any other type are ignored, and a null item leaves the holder showing whatever it
     * was last bound to.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            VhExternalTrainingInformationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dict, pref, listener
        )
    }

    /**
     * Both checks compare the whole pair, which delegates to the equals of the response and the
     * summary. A change in either one therefore counts as a different item, not an in-place
     * update.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Pair<ExternalTrainingInformationResponse, ChallengeDetailSummaryModel?>>() {
        override fun areItemsTheSame(
            oldItem: Pair<ExternalTrainingInformationResponse, ChallengeDetailSummaryModel?>,
            newItem: Pair<ExternalTrainingInformationResponse, ChallengeDetailSummaryModel?>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: Pair<ExternalTrainingInformationResponse, ChallengeDetailSummaryModel?>,
            newItem: Pair<ExternalTrainingInformationResponse, ChallengeDetailSummaryModel?>
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: VhExternalTrainingInformationBinding,
        private val dict: Dictionary,
        private val pref: ConfigStore,
        private val listener: OnChallengeDetailDashboardListener
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One tag adapter per holder, reused across binds; each bind attaches it again and refills
         * it with submitList.
         */
        private val adapter = ExternalTrainingInformationTagAdapter()
        /**
         * Prices always show exactly two decimals in the device locale, e.g. 1500 formats as
         * "1,500.00" in an English locale.
         */
        private val priceNumberFormat = NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
        private val viewNumberFormat = NumberFormat.getInstance()

        /**
         * Treats duration as seconds: minutes = duration/60, hours = minutes/60, then minutes wrap
         * into 0–59 and seconds = duration%60. The hour part is dropped when it is zero, and each
         * remaining part is zero-padded below 10. E.g. 3725 gives 1, 2, 5 and shows "01:02:05";
         * 125 shows "02:05". Both follow the "total" label.
         */
        private fun getDurationText(duration: Int): String {
            var durationModifiedTemp = duration / 60
            val hour = durationModifiedTemp / 60
            durationModifiedTemp %= 60
            var second = duration % 60
            second %= 60

            return "${dict.getDict("total")} " + listOf(
                if (hour <= 0) null else hour,
                durationModifiedTemp,
                second
            )
                .filterNotNull()
                .joinToString(":") { if (it < 10) "0$it" else "$it" }
        }

        /**
         * Uses the last "|"-separated form only when view > 1, so 0 and 1 take the first form;
         * e.g. "view|views" with 1200 gives "1,200 views". A value without "|" yields one form for
         * both cases.
         */
        private fun getViewText(view: Int): String {
            // Singular and plural forms are separated by "|"
            val views = dict.getDict("views")
                .split("|")
                .map { it.lowercase() }
            return "${viewNumberFormat.format(view)} ${
                (views.lastOrNull().takeIf { view > 1 } ?: views.firstOrNull())?.trim()
            }"
        }


        fun bind(pairItem: Pair<ExternalTrainingInformationResponse, ChallengeDetailSummaryModel?>) {
            pairItem.run {
                val response = this.first
                val model = this.second
                binding.tvCode.text = response.code.orEmpty()
                binding.tvName.text = response.name.orEmpty()

                //View
                binding.tvView.text = getViewText(response.countView ?: 0)
                binding.ivView.imageTintList = colorStateList(pref.globalColorPrimary)

                //Date
                binding.tvDate.text = response.contentPeriodDate?.split(",")?.mapNotNull {
                    DateTimeUtils.isoDateTimeFormatCalendar(it)
                }?.let { DateTimeUtils.calendarListToString(it, "MMM") } ?: ""
                binding.ivDate.imageTintList = colorStateList(pref.globalColorPrimary)

                //Expire
                binding.tvExpire.text = "${dict.getDict("expire_on")} ${DateTimeUtils.getShortDate(response.contentPeriodDateEnd)}"
                binding.ivExpire.imageTintList = colorStateList(pref.globalColorPrimary)

                //Duration
                binding.tvDuration.text = getDurationText(response.duration ?: 0)
                binding.ivDuration.imageTintList = colorStateList(pref.globalColorPrimary)

                //Mandatory
                binding.tvOverview.text = dict.getDict("overview")
                binding.tvMandatory.text = dict.getDict("mandatory")
                // A null flag hides the badge just like false.
                binding.tvMandatory.isVisible = response.isMandatory == true

                //Description
                binding.tvDescriptionTitle.text = dict.getDict("description")
                // Missing or whitespace-only descriptions show "-".
                binding.tvDescription.text = response.desc.orEmpty().ifBlank { "-" }

                //Enroll Count
                binding.tvEnrollCountTitle.text = dict.getDict("person_enrolled")
                // A capacity of 0 is shown as the locale's infinity symbol, and a null capacity is
                // shown as 0.
                binding.tvEnrollCount.text = "${response.countTransaction} / ${
                    if (response.capacity == 0) {
                        DecimalFormatSymbols.getInstance().infinity
                    } else {
                        response.capacity ?: 0
                    }
                }"

                //Tag
                binding.recyclerView.adapter = adapter
                // A new Flexbox manager is set on each bind; rows run left to right from the start
                // edge.
                binding.recyclerView.layoutManager = FlexboxLayoutManager(context()).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }

                // Each info label follows one pattern: dictionary word plus " : ", first letter
                // uppercased, and the n700 color applied via toSpannable. The value is then
                // appended with the plus helper.
                binding.tvTag.text = dict.getDict("tag").run {
                    this + " : "
                }.replaceFirstChar { it.uppercase() }.toSpannable(true, color(R.color.n700))

                //Instructor
                binding.tvInstructor.text = dict.getDict("instructor").run {
                    this + " : "
                }.replaceFirstChar { it.uppercase() }.toSpannable(true, color(R.color.n700)) +
                        (response.instructorList?.firstOrNull()?.name ?: "")

                //Category
                binding.tvCategory.text = dict.getDict("category").run {
                    this + " : "
                }.replaceFirstChar { it.uppercase() }.toSpannable(true, color(R.color.n700)) +
                        (response.category?.name ?: "")

                //Provider
                binding.tvProvider.text = dict.getDict("content_provider").run {
                    this + " : "
                }.replaceFirstChar { it.uppercase() }.toSpannable(true, color(R.color.n700)) +
                        (response.provider?.name ?: "")

                //Price
                binding.tvPrice.text = dict.getDict("price").run {
                    this + " : "
                }.replaceFirstChar { it.uppercase() }.toSpannable(true, color(R.color.n700)) +
                        "${toCurrencySymbol(response.tuitionFeeTotalCurrency)} ${
                            priceNumberFormat.format(response.tuitionFeeTotal)
                        }"

                //Challenge
                binding.vChallengeDetailDashboardView.isVisible = model != null && (model.totalChallenge > 0)
                model?.let {
                    // Enrolled users see current challenge, achievement and point figures against
                    // the totals. Otherwise only totals are shown; the two branches pass 2 and 1
                    // respectively to thousandWithoutTrailingZero.
                    if (model.isEnrolled) {
                        binding.vChallengeDetailDashboardView.initAfterEnrolled(
                            challengesAmount = model.currentChallenge.thousandWithoutTrailingZero(2),
                            achievementsAmount = model.currentAchievement.thousandWithoutTrailingZero(2),
                            pointsAmount = model.currentPoint,
                            isBadgeEnabled = pref.getIsQuestBadge,
                            totalChallenge = model.totalChallenge,
                            totalAchievement = model.totalAchievement,
                            totalPoint = model.totalPoint,
                            totalBadge = model.totalBadge
                        )
                    } else {
                        binding.vChallengeDetailDashboardView.initBeforeEnrollment(
                            totalChallengesAmount = model.totalChallenge.thousandWithoutTrailingZero(1),
                            totalAchievementsAmount = model.totalAchievement.thousandWithoutTrailingZero(1),
                            totalPointsAmount = model.totalPoint,
                            totalBadge = model.totalBadge,
                            isBadgeEnabled = pref.getIsQuestBadge
                        )
                    }

                    // A click does nothing when the response id or its content type's external
                    // code is missing, because return@setOnClickListener leaves the lambda before
                    // the listener is called.
                    binding.vChallengeDetailDashboardView.setOnClickListener {
                        listener.onChallengeDetailDashboardItemClick(
                            contentId = response.id ?: return@setOnClickListener,
                            contentTypeCode = response.contentType?.external_code ?: return@setOnClickListener,
                            isEnrolled = model.isEnrolled
                        )
                    }
                }

                // Sends this training's tags to the nested adapter, which diffs them against the
                // tags from the previous bind.
                adapter.submitList(response.tagList)

                // Loads the image into the row's image view with Glide, using the holder's
                // context.
                GlideApp
                    .with(context())
                    .load(response.image)
                    .into(binding.ivImage)

                //Calendar
                val startCalendar = DateTimeUtils.getSplitDateString(response.contentPeriodDateStart)
                binding.tvStartDay.text = startCalendar.first
                binding.tvStartMonth.text = "${startCalendar.second}, ${startCalendar.third}"

                val endCalendar = DateTimeUtils.getSplitDateString(response.contentPeriodDateEnd)
                binding.tvEndDay.text = endCalendar.first
                binding.tvEndMonth.text = "${endCalendar.second}, ${endCalendar.third}"
            }
        }
    }
}
