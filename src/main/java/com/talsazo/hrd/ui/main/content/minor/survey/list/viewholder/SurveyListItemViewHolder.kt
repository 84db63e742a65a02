/*
 * Fills one survey row from a SurveySlot: the title, a deadline line, a required or optional
 * badge, either a done check or an editable pen icon, and an optional survey-type line. Label text
 * comes from the injected Dictionary, and the primary color comes from ConfigStore as a color
 * string. Rows are recycled, so each branch sets visibility, colors and listeners itself. The row
 * tap and the pen tap are passed to the nullable ClickListener, and taps do nothing when it is
 * null.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.databinding.VhSurveyItemBinding
import com.talsazo.hrd.extension.setBackgroundColorWithAlphaGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.MaterialUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveyListItemViewHolder(
    val binding: VhSurveyItemBinding,
    val mDataManager: DataManager,
    val clickListener: ClickListener?
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Lazily injected through Koin. getGlobalColorPrimary must return a string that
     * Color.parseColor accepts, because the pen tint below parses it.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * The whole row reports onSurveyItemClicked. The pen icon reports onSurveyIconClicked, and
     * only while the slot's period is active.
     */
    interface ClickListener {
        fun onSurveyItemClicked(mSurveySlot: SurveySlot)
        fun onSurveyIconClicked(mSurveySlot: SurveySlot)
    }

    fun bind(mSurveySlot: SurveySlot) {
        with(binding) {
            tvName.text = mSurveySlot.name
            iconSurvey.setImageTintListExt(pref.getGlobalColorPrimary())
            // A missing period or a missing end date shows "no_expiry". Otherwise the end is
            // formatted and compared with now: a passed end gives "expired_on : <date>", and a
            // future end gives "due : <date>".
            if (mSurveySlot.content_period_doing?.datetime_end == null) {
                tvContentPeriod.text = dict.getDict("no_expiry")
            } else {
                val dateTimeEnd = DateTimeUtils.isoDateTimeFormat(mSurveySlot.content_period_doing.datetime_end)
                val dateTimeEndResult = DateTimeUtils.checkNowAfterDateTimeEnd(mSurveySlot.content_period_doing.datetime_end)
                if (dateTimeEndResult) {
                    tvContentPeriod.text =
                        String.format("%s : %s", dict.getDict("expired_on"),DateTimeUtils.convertDateFormateToDateTimeFormat(dateTimeEnd))
                } else {
                    tvContentPeriod.text =
                        String.format("%s : %s", dict.getDict("due"),DateTimeUtils.convertDateFormateToDateTimeFormat(dateTimeEnd))
                }
            }
            // Reset to visible first because a recycled holder may have hidden the badge in an
            // earlier bind.
            tvRequired.visibility = View.VISIBLE
            // With no section content type, the badge always shows, as required or optional. With
            // code "event.event", it shows only for required slots. Any other type hides it.
            when (mSurveySlot.section_content_type) {
                null -> if (mSurveySlot.is_required == true) {
                    tvRequired.text = dict.getDict("required")
                    tvRequired.setTextColorExt(R.color.colorOrange)
                    tvRequired.setBackgroundColorWithAlphaGradientDrawableExt(R.color.colorOrange, 0.2f)
                } else {
                    tvRequired.text = dict.getDict("optional")
                    tvRequired.setTextColorExt(R.color.colorOrange02)
                    tvRequired.setBackgroundTintListExt(R.color.colorOrange05)
                }
                else -> if (mSurveySlot.section_content_type.code == "event.event") {
                    tvRequired.visibility = View.VISIBLE
                    if (mSurveySlot.is_required == true) {
                        tvRequired.text = dict.getDict("required")
                        tvRequired.setTextColorExt(R.color.colorOrange)
                        tvRequired.setBackgroundColorWithAlphaGradientDrawableExt(R.color.colorOrange, 0.2f)
                    } else {
                        tvRequired.visibility = View.GONE
                    }
                } else {
                    tvRequired.visibility = View.GONE
                }
            }
            // A progress status of 30 or isComplete() counts as done, so the check icon replaces
            // the pen. The check is tinted orange02 only when the end date has already passed.
            if (mSurveySlot.progress?.status == 30 ||
                mSurveySlot.isComplete()) {
                layoutIconPen.visibility = View.GONE
                iconCheck.visibility = View.VISIBLE
                if (mSurveySlot.content_period_doing?.datetime_end != null) {
                    if(DateTimeUtils.checkNowAfterDateTimeEnd(mSurveySlot.content_period_doing.datetime_end)){
                        iconCheck.setImageTintListResExt(R.color.colorOrange02)
                    }
                }
            } else {
                layoutIconPen.visibility = View.VISIBLE
                iconCheck.visibility = View.GONE
                // An active period gives the pen the primary color and a click handler. An
                // inactive period greys it with orange02 and removes the handler. isClickable is
                // cleared after that, because setOnClickListener, even with null, marks the view
                // clickable.
                if (mSurveySlot.content_period_doing?.is_active == true) {
                    layoutIconPen.setColorStrokeGradientDrawableExt(1, pref.getGlobalColorPrimary())
                    iconPen.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()), android.graphics.PorterDuff.Mode.SRC_IN)
                    layoutIconPen.setOnClickListener {
                        clickListener?.onSurveyIconClicked(mSurveySlot)
                    }
                } else {
                    layoutIconPen.setColorStrokeGradientDrawableExt(1, R.color.colorOrange02)
                    iconPen.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.colorOrange02), android.graphics.PorterDuff.Mode.SRC_IN)
                    layoutIconPen.setOnClickListener(null)
                    layoutIconPen.isClickable = false
                }
            }
            // With no survey_type the line is hidden. Otherwise MaterialUtils turns the type into
            // text using DataManager, and the line shows "_for <type>".
            if (mSurveySlot.content.survey_type == null) {
                tvContent.visibility = View.GONE

            } else {
                val surveyType = MaterialUtils.setSurveyType(mDataManager, mSurveySlot.content.survey_type)
                tvContent.visibility = View.VISIBLE
                tvContent.text = String.format("%s %s", dict.getDict("_for"), surveyType)
            }
            // Set on every bind, so the lambda holds this bind's slot and replaces any listener
            // from an earlier slot.
            root.setOnClickListener { clickListener?.onSurveyItemClicked(mSurveySlot) }
        }
    }

}
