/*
 * Builds the overview card for a learning path, binding all of its content once in init rather
 * than in a separate bind step. The dictionary, config store and DataManager come lazily from
 * Koin, and they supply the localized labels and the colors for the icons. Each stat row (views,
 * certificate, total duration, items, surveys) is tinted and shown or hidden from fields of the
 * LearningPath. The period row picks one of three date sources, and competency rendering goes
 * through CompetencyContentHelper with clicks passed to the CompetencyListener. from inflates the
 * binding without attaching it to the parent, which RecyclerView requires.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.overview.learningpath

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhInformationOverviewBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.CompetencyContentHelper
import com.talsazo.hrd.util.DateTimeUtils.convertDateFormatToDate
import com.talsazo.hrd.util.DateTimeUtils.isoDateTimeFormat
import com.talsazo.hrd.util.DateTimeUtils.setDateCard
import com.talsazo.hrd.util.DateTimeUtils.setFullTimeDuration
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.ArrayList

class OverviewViewHolder(
    private val binding: VhInformationOverviewBinding, private val mLearningPath: LearningPath,
    private val competencyList: ArrayList<NewCompetency>?,
    private val competencyListener: CompetencyListener,
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Injected lazily on first access, which here happens during init.
     */
    private val prefs: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    private var SIZE_VIEWS = 0

    init {
        // A null view count becomes 0.
        SIZE_VIEWS = mLearningPath.count_view ?: 0

        binding.apply {
            tvTitle.text = dict.getDict("overview")

            // Color.parseColor throws IllegalArgumentException if the configured color string is
            // not a valid color.
            iconViews.setColorFilter(Color.parseColor(dataManager.notificationColor))
            layoutViews.visibility = View.VISIBLE
            tvViews.setTextColorExt(dataManager.notificationColor)
            // The raw count_view, which can be null, is passed straight to the plural message
            // pattern.
            tvViews.text = MessageFormatHelper.messageChoice(dict.getDict("views"), mLearningPath.count_view)

            iconEcertificate.setColorFilter(Color.parseColor(prefs.globalColorPrimary))
            val mIsCertificate = mLearningPath.is_certificate
            // The certificate row is shown only when the flag is true; false and null both leave
            // the layout's default visibility.
            if (mIsCertificate == true) {
                layoutEcertificate.visibility = View.VISIBLE
            }

            val mDuration = mLearningPath.duration

            iconTotal.setColorFilter(Color.parseColor(prefs.globalColorPrimary))
            // The total label is always set, with a null duration formatted as 0, but the row is
            // shown only when the duration is above zero.
            tvTotal.text = String.format("%s %s", dict.getDict("total"), setFullTimeDuration(mDuration?.toInt() ?: 0))
            // Any fractional part of the duration is dropped by toInt, so 0.5 counts as 0 and
            // keeps the row hidden.
            if ((mDuration?.toInt() ?: 0) > 0) {
                layoutTotal.visibility = View.VISIBLE
            }

            iconMaterial.setColorFilter(Color.parseColor(prefs.globalColorPrimary))
            tvMaterial.text = MessageFormatHelper.messageChoice(dict.getDict("items"), mLearningPath.count_item)
            val countItem = mLearningPath.count_item
            // The item row is shown only for a positive count, so both null and 0 leave it at its
            // default visibility.
            if (countItem != null && countItem.toInt() > 0) {
                layoutMaterial.visibility = View.VISIBLE
            }

            // The survey row is shown when the count is null or non-zero and is skipped only for
            // an explicit 0, so a null count still gets a message.
            if (mLearningPath.count_survey == null || mLearningPath.count_survey != 0) {
                layoutSurvey.visibility = View.VISIBLE
                tvSurvey.text = MessageFormatHelper.messageChoice(dict.getDict("surveys"), mLearningPath.count_survey)
                iconSurvey.setColorFilter(Color.parseColor(prefs.globalColorPrimary))
            }

            iconPeriod.setColorFilter(Color.parseColor(prefs.globalColorPrimary))
            // Period: transaction end date, else expiry date, else start/end range
            when {
                // This branch needs both a transaction and type_learning_path 0; otherwise the
                // expiry branches are checked next.
                mLearningPath.transaction != null && mLearningPath.type_learning_path == 0 -> {
                    val mDateTimeEnd = mLearningPath.transaction!!.datetime_end
                    val endDate = isoDateTimeFormat(mDateTimeEnd)
                    tvPeriod.text = String.format("%s %s", dict.getDict("expired_on"), convertDateFormatToDate(endDate))
                }
                // Any non-zero expiry duration chooses the expiry date, for example 30.0f shows
                // "expired_on" with datetime_expire.
                mLearningPath.duration_expire != 0.0f -> {
                    val mDateTimeEnd = mLearningPath.datetime_expire
                    val endDate = isoDateTimeFormat(mDateTimeEnd)
                    // An empty formatted string, for example when there is no parseable expiry
                    // date, shows "no_expiry" instead of a date.
                    if (endDate.isEmpty()) {
                        tvPeriod.text = dict.getDict("no_expiry")
                    } else {
                        tvPeriod.text = String.format("%s %s", dict.getDict("expired_on"), convertDateFormatToDate(endDate))
                    }
                }
                else -> {
                    val mDateTimeStart = mLearningPath.datetime_start
                    val startDate = isoDateTimeFormat(mDateTimeStart)
                    val mDateTimeEnd = mLearningPath.datetime_end
                    // A missing end date means no expiry, and the start date is then left unused.
                    if (mDateTimeEnd == null) tvPeriod.text = dict.getDict("no_expiry")
                    else {
                        val endDate = isoDateTimeFormat(mDateTimeEnd)
                        // setDateCard builds the start-to-end text from the two formatted dates.
                        tvPeriod.text = setDateCard(startDate, endDate)
                    }
                }
            }

            // Passes the competency list, which can be null, to the helper together with the
            // target layout, and forwards each click to competencyListener.
            CompetencyContentHelper.setView(
                itemView.context, prefs, dict, competencyList,
                layoutCompetency
            ) { competencyListener.onClickCompetency(it) }

            // The period row is always made visible, because every branch above sets its text.
            layoutPeriod.visibility = View.VISIBLE
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningPath: LearningPath,
            competencyList: ArrayList<NewCompetency>?,
            competencyListener: CompetencyListener,
        ): OverviewViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding = VhInformationOverviewBinding.inflate(inflater, parent, false)
            return OverviewViewHolder(binding, mLearningPath, competencyList, competencyListener)
        }
    }
}
