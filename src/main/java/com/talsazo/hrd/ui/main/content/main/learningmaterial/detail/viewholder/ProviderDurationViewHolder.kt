/*
 * Shows who created a learning material and its last update date, set once from init using the
 * material given at construction. A created_from value of 0 takes the name and image from
 * provider; any other value takes them from created_by. When that source is null, both the image
 * and the name are hidden. The update time goes through two DateTimeUtils steps and appears beside
 * a calendar icon, with the icon and the text tinted the same gray.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailProviderDurationBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.DateTimeUtils

/**
 * The material is fixed per holder; a recycled instance keeps showing the first material it was
 * given.
 */
class ProviderDurationViewHolder(
    private val binding: VhDetailProviderDurationBinding,
    private val mLearningMaterial: LearningMaterial,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial,
        ): ProviderDurationViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhDetailProviderDurationBinding.inflate(layoutInflater, parent, false)
            return ProviderDurationViewHolder(
                binding,
                mLearningMaterial
            )
        }

    }

    init {
        setView()
    }

    fun setView() {
        // Only the value 0 chooses provider; every other value, including any unknown one, falls
        // through to created_by.
        when (mLearningMaterial.created_from) {
            0 -> {

                if (mLearningMaterial.provider != null) {
                    binding.imgProvider.setImageFitCenter(mLearningMaterial.provider.image)
                    binding.tvProvider.text = mLearningMaterial.provider.name
                } else {
                    // Hiding both views together means no image is shown without a name and no
                    // name without an image.
                    binding.imgProvider.visibility = View.GONE
                    binding.tvProvider.visibility = View.GONE
                }
            }
            else -> {
                if (mLearningMaterial.created_by != null) {
                    binding.imgProvider.setImageFitCenter(mLearningMaterial.created_by.image)
                    binding.tvProvider.text = mLearningMaterial.created_by.name
                } else {
                    binding.imgProvider.visibility = View.GONE
                    binding.tvProvider.visibility = View.GONE
                }

            }
        }

        // isoDateTimeFormat parses datetime_update, and its result is passed to
        // convertDateFormatToDate to build the label text.
        val convertDate = DateTimeUtils.isoDateTimeFormat(mLearningMaterial.datetime_update)

        binding.imgDuration.setImageDrawableExt(R.drawable.ic_calendar)

        // The icon and the text both use gray_primary, so they match.
        binding.imgDuration.setImageTintListResExt(R.color.gray_primary)
        binding.tvDuration.text = DateTimeUtils.convertDateFormatToDate(convertDate)
        binding.tvDuration.setTextColorExt(R.color.gray_primary)
    }
}
