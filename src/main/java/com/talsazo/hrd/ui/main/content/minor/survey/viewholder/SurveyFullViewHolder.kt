/*
 * Binds survey data to a RecyclerView card showing a type icon and label, a name, a period line, a
 * category and an optional provider. The holder's two bind overloads share the same type, name,
 * category, provider and click logic. The survey-only overload builds the period line from the
 * survey's own content period. The transaction overload builds it from the transaction's progress,
 * status and dates. Instances are created through the companion from(), and the dictionary and
 * config store come from Koin injection.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.ViewCardSurveyFullBinding
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.util.DateTimeUtils

/**
 * Implements KoinComponent so the property delegates below can resolve the dictionary and config
 * store without passing them through the constructor.
 */
class SurveyFullViewHolder(val binding: ViewCardSurveyFullBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * inject() resolves lazily, so the dictionary is looked up on first use inside bind rather
     * than when the holder is constructed.
     */
    val dict: Dictionary by inject()
    val pref: ConfigStore by inject()

    fun bind(
        mSurveyContent: Survey,
        clickListener: ClickListener
    ) {
        // Types other than 0 and 1 match no branch, so the image and type label keep whatever they
        // showed before.
        when (mSurveyContent.type) {
            0 -> {
                binding.imgSurvey.setImageResource(R.drawable.ic_card_survey_poll)
                binding.tvSurveyType.text = dict.getDict("poll")
            }
            1 -> {
                binding.imgSurvey.setImageResource(R.drawable.ic_card_survey)
                binding.tvSurveyType.text = dict.getDict("questionnaire")
            }
        }
        binding.tvName.text = mSurveyContent.name
        // Color.parseColor throws IllegalArgumentException if the configured primary colour string
        // cannot be parsed, and that would abort the bind.
        binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
        // A null content period shows the "no_expiry" text. Otherwise the start and end datetimes
        // are both passed through isoDateTimeFormat and combined by setDateCard.
        if (mSurveyContent.content_period_doing==null) {
            binding.tvContentPeriod.text = dict.getDict("no_expiry") }
        else {
            val firstEndDate = DateTimeUtils.isoDateTimeFormat(mSurveyContent.content_period_doing!!.datetime_start)
            val secondEndDate = DateTimeUtils.isoDateTimeFormat(mSurveyContent.content_period_doing!!.datetime_end)
            binding.tvContentPeriod.text = DateTimeUtils.setDateCard(firstEndDate, secondEndDate)
        }
        if (mSurveyContent.category!=null) {
            binding.tvCategoryName.text = mSurveyContent.category!!.name
        } else {
            // The category text is set explicitly to empty when there is no category, so a
            // recycled card never keeps another survey's category.
            binding.tvCategoryName.text = ""
        }

        // The provider row shows only when the feature flag is on and the survey has a provider.
        // The text is GONE, but the image is INVISIBLE and so keeps its layout space.
        if(pref.isProviderIsEnabled()){
            if(mSurveyContent.provider != null){
                binding.tvContentProvider.visibility = View.VISIBLE
                binding.imgContentProvider.visibility = View.VISIBLE
                binding.tvContentProvider.text = String.format("%s", mSurveyContent.provider!!.name)
                binding.imgContentProvider.setImageCircle(mSurveyContent.provider!!.image)
            }else{
                binding.tvContentProvider.visibility = View.GONE
                binding.imgContentProvider.visibility = View.INVISIBLE
            }
        }else{
            binding.tvContentProvider.visibility = View.GONE
            binding.imgContentProvider.visibility = View.INVISIBLE
        }
        // The listener is replaced on every bind, so a recycled holder reports the survey it
        // currently shows.
        itemView.setOnClickListener {
            clickListener.onSurveyItemClicked(mSurveyContent)
        }

    }
    /**
     * Same card as the first bind, but the period line comes from the transaction rather than from
     * the survey's content_period_doing.
     */
    fun bind(
        mTransaction: Transaction,
        mSurveyContent: Survey,
        clickListener: ClickListener
    ) {
        when (mSurveyContent.type) {
            0 -> {
                binding.imgSurvey.setImageResource(R.drawable.ic_card_survey_poll)
                binding.tvSurveyType.text = dict.getDict("poll")
            }
            1 -> {
                binding.imgSurvey.setImageResource(R.drawable.ic_card_survey)
                binding.tvSurveyType.text = dict.getDict("questionnaire")
            }
        }
        binding.tvName.text = mSurveyContent.name
        binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
        // The safe call makes a null progress fall through to the other branches. Progress status
        // 30 is checked first, so it wins even when the transaction status is -2.
        if (mTransaction.progress?.status == 30) {
            binding.tvContentPeriod.text = String.format(
                "%s %s",
                dict.getDict("submitted_on"),
                DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(mTransaction.progress!!.datetime_complete))
            )
        } else if (mTransaction.status == -2) {
            // With no end date, the line reads the "expired_on" label followed by the "no_expiry"
            // text.
            if (mTransaction.datetime_end == null) {
                binding.tvContentPeriod.text = String.format(
                    "%s %s",
                    dict.getDict("expired_on"),
                    dict.getDict("no_expiry")
                )
            } else {
                binding.tvContentPeriod.text = String.format(
                    "%s %s",
                    dict.getDict("expired_on"),
                    DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_end))
                )
            }
        } else {
            // Only datetime_end is null-checked here. Once it is present, datetime_start is passed
            // to isoDateTimeFormat as it is.
            if (mTransaction.datetime_end == null){
                binding.tvContentPeriod.text = dict.getDict("no_expiry")
            }else{
                val firstEndDate = DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_start)
                val secondEndDate = DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_end)
                binding.tvContentPeriod.text = DateTimeUtils.setDateCard(firstEndDate, secondEndDate)
            }
        }
        if (mSurveyContent.category!=null){
            binding.tvCategoryName.text = mSurveyContent.category!!.name
        }else{
            binding.tvCategoryName.text = ""
        }

        if(pref.isProviderIsEnabled()){
            if(mSurveyContent.provider != null){
                binding.tvContentProvider.visibility = View.VISIBLE
                binding.imgContentProvider.visibility = View.VISIBLE
                binding.tvContentProvider.text = String.format("%s", mSurveyContent.provider!!.name)
                binding.imgContentProvider.setImageCircle(mSurveyContent.provider!!.image)
            }else{
                binding.tvContentProvider.visibility = View.GONE
                binding.imgContentProvider.visibility = View.INVISIBLE
            }
        }else{
            binding.tvContentProvider.visibility = View.GONE
            binding.imgContentProvider.visibility = View.INVISIBLE
        }

        itemView.setOnClickListener {
            clickListener.onSurveyItemClicked(mSurveyContent)
        }
        
    }

    /**
     * Callers implement this to receive the Survey behind a tapped card. Both bind overloads pass
     * only the survey, never the transaction.
     */
    interface ClickListener {
        fun onSurveyItemClicked(mSurvey: Survey)
    }
    companion object {
        fun from(parent: ViewGroup): SurveyFullViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = ViewCardSurveyFullBinding.inflate(layoutInflater, parent, false)
            return SurveyFullViewHolder(binding)
        }
    }
}
