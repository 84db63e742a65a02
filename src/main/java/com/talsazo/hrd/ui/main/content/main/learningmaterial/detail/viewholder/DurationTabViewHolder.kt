/*
 * Builds one row of a learning material's detail list, showing either a "read" badge or the
 * material's duration together with an expiry line. The companion factory inflates the binding and
 * passes the material, criteria, read flag and progress into the holder. Its init calls setView,
 * so the row is filled from those constructor values as soon as the holder is created. Dictionary
 * text, configured colors and the data manager come from Koin.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailDurationTabBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.DateTimeUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DurationTabViewHolder(
    private val binding: VhDetailDurationTabBinding,
    private val mCriteria: Criteria?, private val mLearningMaterial: LearningMaterial, private val isRead: Boolean? = false, private val mLearningProgress: BaseProgress?
) : RecyclerView.ViewHolder(binding.root), KoinComponent{

    companion object{
        /**
         * Inflates without attaching to the parent, which RecyclerView requires, and forwards
         * every argument unchanged.
         */
        fun from(parent: ViewGroup, mCriteria: Criteria?, mLearningMaterial: LearningMaterial, isRead: Boolean? = false,mLearningProgress: BaseProgress?) : DurationTabViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhDetailDurationTabBinding.inflate(inflater, parent, false)
            return DurationTabViewHolder(binding, mCriteria, mLearningMaterial, isRead, mLearningProgress)
        }
    }

    /**
     * These delegates resolve from Koin on first access, which already happens inside setView
     * during init.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager : DataManager by inject()


    init {
        setView()
    }

    fun setView(){

        // Only an explicit true shows the read state, so a null flag shows the duration like false
        // does. This branch never touches layoutLearningPeriod, so that row keeps the visibility
        // the layout gives it.
        if(isRead == true) {
            binding.viewLayoutImgTextView.ic.setImageDrawableExt(R.drawable.ic_read)
            binding.viewLayoutImgTextView.ic.setImageTintListResExt(R.color.text_color_green)
            binding.viewLayoutImgTextView.tv.text = String.format("%s", dict.getDict("read"))
            binding.viewLayoutImgTextView.tv.setTextColorExt(R.color.text_color_green)
        } else {
            binding.viewLayoutImgTextView.ic.setImageDrawableExt(R.drawable.ic_duration)
            // Tints from the configured global primary color at shade 500, not from a fixed color
            // resource.
            binding.viewLayoutImgTextView.ic.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_500))
            // Non-numeric durations count as zero
            val duration: Int = (mLearningMaterial.duration as? Number)?.toInt() ?: 0
            binding.viewLayoutImgTextView.tv.text = String.format(
                "%s", DateTimeUtils.getDuration(
                    dataManager,
                    duration
                )
            )


            // Comparing with true sends a null flag to the no-expiry branch.
            if(mLearningMaterial.is_coniclex == true){
                binding.layoutLearningPeriod.visibility = View.VISIBLE
                binding.viewLayoutImg.ic.setImageDrawableExt(R.drawable.ic_expiry_green)
                binding.viewLayoutImg.ic.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_500))

                // A dash stands in when there is no transaction or no end datetime, so the row is
                // never left blank.
                if(mLearningMaterial.transaction == null) {
                    binding.viewLayoutImg.tv.text = "-"
                } else {
                    if(mLearningMaterial.transaction!!.datetime_end == null) {
                        binding.viewLayoutImg.tv.text = "-"
                    } else {
                        // Normalizes the end datetime with isoDateTimeFormat first, then converts
                        // that string into the displayed date-time text.
                        val time : String = DateTimeUtils.isoDateTimeFormat(mLearningMaterial.transaction!!.datetime_end)
                        binding.viewLayoutImg.tv.text = DateTimeUtils.convertDateFormateToDateTimeFormat(time)
                    }
                }
            } else {
                // Both expiry branches show the learning period row; they differ only in text and
                // in the order the tint is set.
                binding.layoutLearningPeriod.visibility = View.VISIBLE
                binding.viewLayoutImg.ic.setImageDrawableExt(R.drawable.ic_expiry_green)
                binding.viewLayoutImg.tv.text = dict.getDict("no_expiry")
                binding.viewLayoutImg.ic.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_500))
            }
        }

    }
}
