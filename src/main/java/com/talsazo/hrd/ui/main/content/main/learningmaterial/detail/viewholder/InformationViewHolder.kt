/*
 * Shows a learning material's duration and view count as two icon rows in a list item. from()
 * inflates the layout, and init calls setView() straight away, so both rows are filled from the
 * LearningMaterial given at construction and are not set in a separate bind step. The config
 * store, data manager and dictionary come from Koin through lazy inject(), and are resolved on
 * their first use inside setView().
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailInfomation1Binding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InformationViewHolder(
    private val binding: VhDetailInfomation1Binding,
    private val mLearningMaterial: LearningMaterial
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Supplies the primary colour that tints both icons at shade 500.
     */
    private val pref : ConfigStore by inject()
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial
        ): InformationViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view itself, and attaching
            // it here as well would make that fail.
            val binding = VhDetailInfomation1Binding.inflate(layoutInflater, parent, false)
            return InformationViewHolder(
                binding,
                mLearningMaterial
            )
        }
    }

    init {
        setView()
    }

    fun setView(){
    with(binding) {
        with(layout1) {
            root.visibility = View.VISIBLE
            ic.setImageDrawableExt(R.drawable.ic_clock)
            ic.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
            // Non-numeric durations are shown as zero; a missing duration leaves the text empty
            tv.text = mLearningMaterial.duration?.let {
                // A Number duration is truncated, so 90.7 becomes 90, and the result is then
                // formatted by LabelUtils using dataManager.
                LabelUtils().formatTimeHsMsSs((it as? Number)?.toInt() ?: 0, dataManager)
            }
        }
        with(layout2) {
            root.visibility = View.VISIBLE
            ic.setImageDrawableExt(R.drawable.ic_view)
            ic.setImageTintListExt(ColorsUtils.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_500))
            // The text is the raw count followed by a label taken from the "views" dictionary
            // entry and chosen for that same count, so a count of 3 gives "3 " and then the chosen
            // label.
            tv.text =
                "%s %s".format(
                    mLearningMaterial.count_view.toString(),
                    MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("views"), mLearningMaterial.count_view)
                )
        }
    } }

}
