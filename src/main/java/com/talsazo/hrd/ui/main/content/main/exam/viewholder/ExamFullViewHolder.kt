/*
 * Binds one exam card in a RecyclerView list, either from a Transaction whose untyped content is
 * turned into an Exam, or directly from an Exam. Both bind overloads run the same steps in the
 * same order: top image or tinted icon, status label, name, period text, category, provider,
 * progress, and finally a click handler that passes the resolved Exam on. Colours come from the
 * injected ConfigStore, text from the Dictionary, and the provider flag and progress data from
 * DataManager. Holders are created through from().
 */
package com.talsazo.hrd.ui.main.content.main.exam.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.ViewCardExamFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.helper.ProgressStatus
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExamFullViewHolder(private val binding: ViewCardExamFullBinding):RecyclerView.ViewHolder(
    binding.root
),KoinComponent {

    /**
     * Koin resolves these lazily on first access, so a Koin context must be started before any
     * bind runs.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    /**
     * For transaction cards, the Exam passed here is the one parsed from the transaction content,
     * not the Transaction itself.
     */
    interface ClickListener{
        fun onExamItemClicked(mExam: Exam)
    }

    fun bind(mTransaction: Transaction, clickListener: ClickListener){
        // Round-trip the untyped content through JSON to map it onto Exam
        val type: Type = object : TypeToken<Exam>() {}.type
        // content!! throws if the transaction has no content, and JSONObject throws if the content
        // does not serialize to a JSON object.
        val mExam: Exam = Gson().fromJson(JSONObject(Gson().toJson(mTransaction.content!!)).toString(), type)

        // Both branches set the visibility of both layouts because holders are recycled, so a
        // previous item's state would otherwise remain.
        if (mExam.image.isNullOrEmpty()) {
            binding.layoutImageTop.visibility = View.GONE
            binding.layoutIconTop.visibility = View.VISIBLE
            binding.layoutIconTop.setBackgroundTintListExt(pref.globalColorPrimary)
        } else {
            binding.imgExam.setImageCenterCrop(mExam.image)
            binding.layoutImageTop.visibility = View.VISIBLE
            binding.layoutIconTop.visibility = View.GONE
        }

        // method_label!! throws on a null label, and the raw label is used as the dictionary key.
        binding.tvType.text = dict.getDict(mTransaction.method_label!!)

        // Only "enrolled" and "assigned" set a background; any other label leaves the background
        // the view already had.
        when(mTransaction.method_label){
            "enrolled"->{
                binding.layoutStatus.setBackgroundColorGradientDrawableExt(pref.getLabelEnrolledColor)
            }
            "assigned"->{
                binding.layoutStatus.setBackgroundColorGradientDrawableExt(pref.getLabelAssignedColor)
            }
        }

        binding.tvName.text = mExam.name

        // Color.parseColor throws IllegalArgumentException if the configured primary colour string
        // cannot be parsed.
        binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))
        if(mTransaction.datetime_end == null){
            binding.tvContentPeriod.text = "${dict.getDict("no_expiry")}"
        }
        else{
            val originalDateTime = DateTimeUtils.isoDateTimeFormat(mTransaction.datetime_end)
            binding.tvContentPeriod.text = String.format("%s %s",dict.getDict("expired_on"),DateTimeUtils.convertDateFormatToDate(
                originalDateTime))
        }

        if (mExam.category!=null) binding.tvCategoryName.text = mExam.category.name
        else binding.tvCategoryName.text = ""

        // When hidden, the provider image is INVISIBLE rather than GONE, so it still keeps its
        // space in the layout.
        if(dataManager.providerIsEnabled && mExam.provider != null){
            binding.tvContentProvider.visibility = View.VISIBLE
            binding.imgContentProvider.visibility = View.VISIBLE
            binding.tvContentProvider.text = String.format("%s",mExam.provider.name)
            binding.imgContentProvider.setImageCircle(mExam.provider.image)
        }else{
            binding.tvContentProvider.visibility = View.GONE
            binding.imgContentProvider.visibility = View.INVISIBLE
        }

        if(mTransaction.progress != null){
            // ProgressStatus derives both the status text and its colour from the same progress
            // value.
            val mProgress = ProgressStatus(itemView.context,dataManager,mTransaction.progress,null,null)
            binding.tvProgress.text = mProgress.progressStatus
            binding.tvProgress.setTextColorExt(mProgress.progressColor)
            binding.tvProgress.visibility = View.VISIBLE
        }else{
            binding.tvProgress.visibility = View.INVISIBLE
        }

        itemView.setOnClickListener {
            clickListener.onExamItemClicked(mExam)
        }
    }

    /**
     * Unlike the transaction overload, the label here goes through LabelUtils, and progress is
     * always hidden.
     */
    fun bind(mExam: Exam, clickListener: ClickListener){

        if (mExam.image.isNullOrEmpty()) {
            binding.layoutImageTop.visibility = View.GONE
            binding.layoutIconTop.visibility = View.VISIBLE
            binding.layoutIconTop.setBackgroundTintListExt(pref.globalColorPrimary)
        } else {
            binding.imgExam.setImageCenterCrop(mExam.image)
            binding.layoutImageTop.visibility = View.VISIBLE
            binding.layoutIconTop.visibility = View.GONE
        }

        // A non-null label first shows the status layout, but the next check hides it again for
        // "no_label", so it stays visible only for other labels.
        if(mExam.label!=null){
            val label = LabelUtils().getLabel(itemView.context,dataManager,mExam.label)
            binding.layoutStatus.visibility = View.VISIBLE
            binding.tvType.text = label.label
            binding.layoutStatus.setBackgroundColorGradientDrawableExt(label.color)
        }

        if (mExam.label==null || mExam.label=="no_label"){
            binding.layoutStatus.visibility = View.GONE
        }

        binding.tvName.text = mExam.name

        binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.globalColorPrimary))
        // Without a transaction, the text shows the testing-period length. For example, a null
        // duration makes null==0 false, so the else branch formats convertDurationToDay(0) rather
        // than showing "no_expiry".
        if(mExam.transaction ==null){
            if(mExam.content_period_doing?.duration?.toInt()==0){
                binding.tvContentPeriod.text = "${dict.getDict("no_expiry")}"
            }
            else{
                binding.tvContentPeriod.text = String.format("%s %s",MessageFormatHelper.messageChoice(dict.getDict("days"),
                    DateTimeUtils.convertDurationToDay(mExam.content_period_doing?.duration?.toInt() ?: 0)),
                    dict.getDict("of_testing_period"))
            }

        }else{
            // With a transaction, this uses the same expiry logic as the transaction overload.
            if(mExam.transaction.datetime_end == null){
                binding.tvContentPeriod.text = "${dict.getDict("no_expiry")}"
            }
            else{
                val originalDateTime = DateTimeUtils.isoDateTimeFormat(mExam.transaction.datetime_end)
                binding.tvContentPeriod.text = String.format("%s %s",dict.getDict("expired_on"),DateTimeUtils.convertDateFormatToDate(
                    originalDateTime))
            }
        }


        if (mExam.category!=null) binding.tvCategoryName.text = mExam.category.name
        else binding.tvCategoryName.text = ""

        if(dataManager.providerIsEnabled && mExam.provider != null){
            binding.tvContentProvider.visibility = View.VISIBLE
            binding.imgContentProvider.visibility = View.VISIBLE
            binding.tvContentProvider.text = String.format("%s",mExam.provider.name)
            binding.imgContentProvider.setImageCircle(mExam.provider.image)
        }else{
            binding.tvContentProvider.visibility = View.GONE
            binding.imgContentProvider.visibility = View.INVISIBLE
        }

        // GONE collapses the progress slot, whereas the transaction overload uses INVISIBLE and
        // keeps the space.
        binding.tvProgress.visibility = View.GONE



        // The listener is replaced on each bind, so a recycled holder reports its current exam.
        itemView.setOnClickListener {
            clickListener.onExamItemClicked(mExam)
        }
    }

    companion object {
        fun from(parent: ViewGroup): ExamFullViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ViewCardExamFullBinding.inflate(layoutInflater, parent, false)
            return ExamFullViewHolder(binding)
        }
    }
}
