/*
 * Fills the overview card on a learning path's detail list. One bind call takes a LearningPath and
 * an optional competency list, then writes each stat row (views, certificate, total duration,
 * period, items, surveys) and the competency section. Labels come from the injected Dictionary,
 * and icons are tinted with the ConfigStore primary color, so both Koin lookups resolve on first
 * use inside bind. Competency taps go to the CompetencyListener handed in through from().
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhPathwayDetailOverviewBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.CompetencyContentHelper
import com.talsazo.hrd.util.DateTimeUtils
import java.util.ArrayList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PathwayOverviewViewHolder(
    private val binding: VhPathwayDetailOverviewBinding,
    private val competencyListener: CompetencyListener
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the holder's
         * root itself. Each holder keeps the listener for competency clicks.
         */
        fun from(parent: ViewGroup, competencyListener: CompetencyListener): PathwayOverviewViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhPathwayDetailOverviewBinding.inflate(layoutInflater, parent, false)
            return PathwayOverviewViewHolder(binding, competencyListener)
        }
    }

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(
        data: LearningPath,
        competencyList: ArrayList<NewCompetency>?
    ) {

        binding.apply {
            tvTitle.text = dict.getDict("overview")

            // Color.parseColor throws IllegalArgumentException if globalColorPrimary is not a
            // parsable color string, and the same value is parsed again for each icon below.
            iconViews.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            layoutViews.visibility = View.VISIBLE
            tvViews.text = MessageFormatHelper.messageChoice(dict.getDict("views"), data.count_view)

            iconEcertificate.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            // A null is_certificate skips this block, so the row's visibility and text stay as the
            // layout or an earlier bind left them.
            data.is_certificate?.let {
                layoutEcertificate.visibility = if (it) View.VISIBLE else View.GONE
                tvCertificate.text = dict.getDict("certificate_of_completion")
            }

            iconTotal.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            tvTotal.text =
                String.format("%s %s", dict.getDict("total"), DateTimeUtils.setFullTimeDuration(data.duration?.toInt()?:0 ))
            // The row shows only for a positive whole duration. Null falls back to 0, so the text
            // above is still built but the row is hidden.
            layoutTotal.visibility = if ((data.duration?.toInt() ?:0) > 0) View.VISIBLE else View.GONE

            iconPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))

            // The period text comes from the first case that applies. If the transaction has an
            // end date and type_learning_path is 0, it shows that end date. Otherwise, if
            // duration_expire is non-zero, it shows the path's expiry date, or no_expiry when that
            // date formats to empty. Otherwise it shows the start–end range, or no_expiry when
            // datetime_end is null.
            if (data.transaction?.datetime_end != null &&  data.type_learning_path == 0) {
                // The null check in the condition above makes the !! hold here.
                val filteredEndDate = DateTimeUtils.isoDateTimeFormat(data.transaction!!.datetime_end)
                tvPeriod.text = String.format("%s %s", dict.getDict("expired_on"), DateTimeUtils.convertDateFormatToDate(filteredEndDate)  )
            }   else if(data.duration_expire != 0.0f){
                val filteredEndDate = DateTimeUtils.isoDateTimeFormat(data.datetime_expire)
                if(filteredEndDate.isEmpty() ){
                    tvPeriod.text = dict.getDict("no_expiry")
                }   else {
                    tvPeriod.text = String.format("%s %s", dict.getDict("expired_on"), DateTimeUtils.convertDateFormatToDate(filteredEndDate)  )
                }
            }   else {
                val filteredStartDate = DateTimeUtils.isoDateTimeFormat(data.datetime_start)
                if(data.datetime_end == null){
                    tvPeriod.text = dict.getDict("no_expiry")
                }   else {
                    val filteredEndDate = DateTimeUtils.isoDateTimeFormat(data.datetime_end)
                    tvPeriod.text = DateTimeUtils.setDateCard(filteredStartDate, filteredEndDate)
                }
            }
            layoutPeriod.visibility = View.VISIBLE

            iconMaterial.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            tvMaterial.text =
                MessageFormatHelper.messageChoice(dict.getDict("items"), data.count_item)
            // A null count_item counts as 0 and hides the row.
            layoutMaterial.visibility = if ((data.count_item ?: 0) > 0) View.VISIBLE else View.GONE

            layoutSurvey.visibility = if (data.count_survey != 0) View.VISIBLE else View.GONE

            // The survey text and tint are set only when the row is shown.
            if (data.count_survey != 0) {
                tvSurvey.text =
                    MessageFormatHelper.messageChoice(dict.getDict("surveys"), data.count_survey)
                iconSurvey.setColorFilter(Color.parseColor(pref.globalColorPrimary))
            }

            CompetencyContentHelper.setView(
                context(), pref, dict, competencyList, layoutCompetency
            ) { competencyId ->
                competencyListener.onClickCompetency(
                    competencyId
                )
            }


        }
    }
}
