/*
 * Fills a learning-summary card from one OverviewModel.Continue: fixed labels from the dictionary
 * and four statistics formatted with US digit grouping. The points block is shown only when
 * gamification is enabled in ConfigStore. The background comes from SHADE_500 of the BLUE semantic
 * color. Binding sets every view on each call and keeps no state, so recycled rows are fully
 * overwritten.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.databinding.VhOverviewContinueBinding
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import java.text.NumberFormat
import java.util.Locale

class ContinueViewHolder(
    private val binding: VhOverviewContinueBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: OverviewModel.Continue) {
        binding.apply {
            // When gamification is off the points block is only hidden; its texts below are still
            // set, so turning the setting on needs no extra binding.
            layoutPoint.isVisible = pref.getGamificationIsEnable
            root.setBackgroundColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_500
                )
            )
            tvCompleteLearningTxt.text = dict.getDict("complete_learning")
            tvLearningHourTxt.text = dict.getDict("learning_hours")
            tvCertTxt.text = dict.getDict("certificates")
            // The count is fixed at 1, so the points label keeps the same form whatever data.point
            // is.
            tvPointTxt.text = dict.getDictWithChoice("point_unit", 1)

            tvCompleteLearning.text =
                NumberFormat.getNumberInstance(Locale.US).format(data.completeLearning)
            // The learningHours value is divided by 3,600 before display, e.g. 7,200 is shown as
            // "2".
            tvLearningHour.text =
                NumberFormat.getNumberInstance(Locale.US).format(
                    data.learningHours.div(3_600)
                )
            tvCert.text =
                NumberFormat.getNumberInstance(Locale.US).format(data.certificates)
            tvPoint.text = NumberFormat.getNumberInstance(Locale.US).format(data.point)

            // The greeting texts do not depend on the data, so every row shows the same two lines.
            tvGreeting1.text = dict.getDict("greeting_lets_learn")
            tvGreeting2.text = dict.getDict("greeting_keep_going")
        }

    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary
        ): ContinueViewHolder {
            val binding =
                VhOverviewContinueBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ContinueViewHolder(binding, pref, dict)
        }
    }
}
