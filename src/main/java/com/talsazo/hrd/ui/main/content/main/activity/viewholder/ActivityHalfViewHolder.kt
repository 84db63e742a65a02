/*
 * Binds one Activity into a survey card of fixed width and reports taps through
 * HomeActivityAdapter's ClickListener. from() inflates the binding against the parent, init sets
 * the card width once, and bind() fills the card on each reuse. The colour and the provider switch
 * come from the injected ConfigStore, and the view-count text comes from the injected Dictionary.
 */
package com.talsazo.hrd.ui.main.content.main.activity.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.databinding.ViewCardSurveyHalfBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.ui.main.menu.home.viewholder.activity.HomeActivityAdapter
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivityHalfViewHolder(val binding: ViewCardSurveyHalfBinding):
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()


    init {
        // The width is set once when the holder is built, so it stays the same across binds.
        // layoutParams is available here because from() inflates against the parent.
        binding.root.layoutParams.width = Ratio.getViewHeight(0.7)
    }


    fun bind(mActivity: Activity, clickListener: HomeActivityAdapter.ClickListener) {
        val imgExam = binding.imgExam


        imgExam.setImageCenterCrop(mActivity.image)
        binding.layoutSurveyTop.visibility = View.VISIBLE
        binding.layoutIconTop.visibility = View.GONE


        if(mActivity.label!=null){
            // The label gives both the badge text and the colour for the gradient background.
            val label =   LabelUtils().getLabel(mActivity.label)
            binding.layoutStatus.visibility = View.VISIBLE
            binding.tvType.text = label.label
            binding.layoutStatus.setBackgroundColorGradientDrawableExt(label.color)

        }

        // This runs after the block above and hides the badge again for "no_label", so both null
        // and "no_label" end with no badge.
        if(mActivity.label==null || mActivity.label=="no_label"){
            binding.layoutStatus.visibility = View.GONE
        }


        binding.tvName.text = mActivity.name


        binding.iconContentPeriod.setImageDrawable(ContextCompat.getDrawable(itemView.context,R.drawable.ic_eye))
        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed.
        binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.getNotificationColor()))
        binding.tvContentPeriod.setTextColor(Color.parseColor(pref.getNotificationColor()))
        binding.tvContentPeriod.text = MessageFormatHelper.messageChoice(dict.getDict("views"),mActivity.count_view)

        binding.tvCategoryName.visibility = View.GONE

        // The row is shown only when the ConfigStore flag is on and a provider exists. The image
        // becomes INVISIBLE, keeping its space, while the text becomes GONE.
        if(!pref.isProviderIsEnabled || (mActivity.provider==null)){
            binding.tvContentProvider.visibility  = View.GONE
            binding.imgContentProvider.visibility  = View.INVISIBLE

        }else{
            binding.tvContentProvider.visibility  = View.VISIBLE
            binding.imgContentProvider.visibility  = View.VISIBLE
            binding.tvContentProvider.setText(String.format("%s", mActivity.provider.name))
            binding.imgContentProvider.setImageCircle(mActivity.provider.image)
        }




        // The listener is reset on every bind so the tap reports the item currently shown, not one
        // from an earlier use of this view.
        itemView.setOnClickListener {
            clickListener.onActivityItemClicked(mActivity)
        }

    }


    companion object {
        fun from(parent: ViewGroup): ActivityHalfViewHolder {
            return ActivityHalfViewHolder(
                ViewCardSurveyHalfBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                )
            )
        }
    }
}
