/*
 * Fills a half-width home card that has no description from an Activity. bind first hides the
 * date, price, second info block, info-type, status and batch views. It then shows only what the
 * Activity supplies: a status chip from its label, the type and optional category, name, provider,
 * and an expiry duration. The card colours come from the ConfigStore and the text from the
 * Dictionary, both injected by Koin. A tap is forwarded to HomeActivityAdapter.ClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.activity.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.databinding.ViewCardNewHomeNoDescriptionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.menu.home.viewholder.activity.HomeActivityAdapter
import com.talsazo.hrd.util.LabelUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewActivityHalfViewHolder(
    val binding: ViewCardNewHomeNoDescriptionBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Captures the layout's original chip tint once, at construction, so that a non-full label can
     * restore it after a recycled bind replaced it with a label colour.
     */
    private val defaultStatusTint = binding.tvStatus.backgroundTintList

    fun bind(
        mActivity: Activity,
        clickListener: HomeActivityAdapter.ClickListener
    ) {

        // These resets run on every bind so that views shown for a previous item do not leak into
        // this one.
        binding.layoutDate.visibility = View.GONE
        binding.layoutPrice.root.visibility = View.GONE
        binding.viewLine2.visibility = View.GONE
        binding.layoutInfo2.visibility = View.GONE
        binding.layoutItemInfoType.tvInfoType.visibility = View.GONE
        binding.tvStatus.visibility = View.GONE
        binding.tvBatch.visibility = View.GONE

        if (mActivity.label?.isNotEmpty() == true) {
            binding.tvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = dict.getDict(mActivity.label)
            val mLabel = LabelUtils().getLabel(mActivity.label!!)
            binding.tvStatus.text = mLabel.label
            // The content_label_full label gets white text on a background tinted with the label
            // colour. Any other label gets text in the label colour on the restored default tint.
            if (mActivity.label == "content_label_full") {
                binding.tvStatus.setTextColor(Color.WHITE)
                binding.tvStatus.setBackgroundTintListExt(mLabel.color)
            } else {
                binding.tvStatus.backgroundTintList = defaultStatusTint
                binding.tvStatus.setTextColorExt(mLabel.color)
            }
        }

        binding.imgItem.setImageCenterCrop(mActivity.image)
        binding.layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_course)
        binding.layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(pref.getContentColorActivity))
        binding.layoutType.tvTypeLayoutType.setTextColorExt(pref.getContentColorActivity)
        // Both branches use content_type?.code!!, so a missing content type or code throws. The
        // category line appears only for a non-blank category name and is hidden otherwise.
        if (!mActivity.category?.name.isNullOrBlank()) {

            binding.layoutType.tvTypeLayoutType.text = dict.getDict(mActivity.content_type?.code!!)
            binding.layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
            binding.layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mActivity.category?.name)

        } else {
            binding.layoutType.tvTypeLayoutType.text = dict.getDict(mActivity.content_type?.code!!)
            binding.layoutType.tvCategoryLayoutType.visibility = View.GONE
        }

        binding.tvName.text = mActivity.name

        binding.imgProvider.setImageFitCenter(mActivity.provider?.image)
        binding.tvProviderName.text = mActivity.provider?.name

        binding.layoutItemInfoType.tvInfoType.visibility = View.GONE

        binding.layoutInsideInfo1.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time)
        // This throws when duration_expire is null. A positive value is formatted by LabelUtils,
        // while zero or a negative value shows the no_expiry text.
        if(mActivity.duration_expire!! > 0) {
            binding.layoutInsideInfo1.tvInfoLayoutInfo.text = LabelUtils().formatFullTime(mActivity.duration_expire)
        } else {
            binding.layoutInsideInfo1.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
        }

        itemView.setOnClickListener {
            clickListener.onActivityItemClicked(mActivity)
        }
    }

    companion object {
        /**
         * The binding is inflated against the parent without attaching, leaving attachment to
         * RecyclerView.
         */
        fun from(parent: ViewGroup): NewActivityHalfViewHolder {
            val binding =
                ViewCardNewHomeNoDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            return NewActivityHalfViewHolder(binding)
        }
    }

}
