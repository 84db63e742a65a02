/*
 * Binds one Activity into a full exam card in a RecyclerView list. The companion from() inflates
 * the card binding against the parent and passes the parent's context and the DataManager to the
 * constructor. bind() then fills the card each time the holder is reused, taking the accent colour
 * from the injected ConfigStore and the "views" text from the injected Dictionary. Each branch
 * sets visibility in both directions, so a recycled card keeps nothing from the item it showed
 * before.
 */
package com.talsazo.hrd.ui.main.content.main.activity.viewholder

import dictionary.Dictionary
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.databinding.ViewCardExamFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageCircle
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ActivityFullViewHolder(val context : Context, val binding: ViewCardExamFullBinding, val mDataManager: DataManager )
    : RecyclerView.ViewHolder(binding.getRoot()), KoinComponent {

    /**
     * Both fields are lazy Koin injections, so they are resolved on first use inside bind(), not
     * when the holder is built.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()


    fun bind(mActivity: Activity, clickListener: ClickListener) {
        val imgExam = binding.imgExam


        imgExam.setImageCenterCrop(mActivity.image)
        binding.layoutImageTop.visibility = View.VISIBLE
        binding.layoutIconTop.visibility = View.GONE


        // The returned label supplies both the badge text and the colour for its gradient
        // background.
        if(mActivity.label!=null){
            val label =   LabelUtils().getLabel(context,mDataManager, mActivity.label)
            binding.layoutStatus.visibility = View.VISIBLE
            binding.tvType.text = label.label
            binding.layoutStatus.setBackgroundColorGradientDrawableExt(label.color)

        }

        // This runs after the block above so that a "no_label" value is hidden again after it
        // passed the null check and made the badge visible. Both null and "no_label" end with no
        // badge.
        if(mActivity.label==null || mActivity.label=="no_label"){
            binding.layoutStatus.visibility = View.GONE
        }


        binding.tvName.text = mActivity.name


        binding.iconContentPeriod.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_eye))
        // Color.parseColor throws IllegalArgumentException if the stored string cannot be parsed,
        // so the preference must hold a form such as "#RRGGBB".
        binding.iconContentPeriod.setColorFilter(Color.parseColor(pref.getNotificationColor()))
        binding.tvContentPeriod.setTextColor(Color.parseColor(pref.getNotificationColor()))
        binding.tvContentPeriod.text = MessageFormatHelper.messageChoice(dict.getDict("views"),mActivity.count_view)

        binding.tvCategoryName.visibility = View.GONE

        // The provider row shows only when the DataManager flag is on and the activity has a
        // provider. The image turns INVISIBLE rather than GONE, so it keeps its space while the
        // text collapses.
        if(!mDataManager.providerIsEnabled || (mActivity.provider==null)){
            binding.tvContentProvider.visibility  = View.GONE
            binding.imgContentProvider.visibility  = View.INVISIBLE

        }else{
            binding.tvContentProvider.visibility  = View.VISIBLE
            binding.imgContentProvider.visibility  = View.VISIBLE
            binding.tvContentProvider.setText(String.format("%s", mActivity.provider.name))
            binding.imgContentProvider.setImageCircle(mActivity.provider.image)
        }




        binding.tvProgress.visibility = View.GONE

        // The listener is replaced on every bind so the lambda captures this item, not the one the
        // recycled view showed earlier.
        itemView.setOnClickListener {
            clickListener.onActivityItemClicked(mActivity)
        }

    }

    interface ClickListener {
        fun onActivityItemClicked(mActivity: Activity)
    }


    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches the item itself. Passing the parent
         * still gives the root layout params built for that parent.
         */
        fun from(parent: ViewGroup,mDataManager: DataManager): ActivityFullViewHolder {
            return ActivityFullViewHolder(parent.getContext(),
                ViewCardExamFullBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
                ), mDataManager)
        }
    }
}
