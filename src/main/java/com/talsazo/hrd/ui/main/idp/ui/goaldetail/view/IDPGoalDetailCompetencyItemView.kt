/*
 * A ConstraintLayout that inflates its own layout into itself when built and shows one competency:
 * a level label, the competency tag, and the current and target proficiency names. Label colours
 * use the config's primary colour and tag colours use the secondary colour. pref and dict have no
 * defaults, so @JvmOverloads yields no (Context, AttributeSet) constructor, and the view has to be
 * created in code with both values supplied.
 */
package com.talsazo.hrd.ui.main.idp.ui.goaldetail.view

import dictionary.Dictionary
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhIdpGoalDetailCompetencyItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class IDPGoalDetailCompetencyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0 , private val pref: ConfigStore , private val dict: Dictionary) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Passing true attaches the inflated layout to this view, and the binding is set once for the
     * view's whole life.
     */
    private var binding : VhIdpGoalDetailCompetencyItemBinding = VhIdpGoalDetailCompetencyItemBinding.inflate(
        LayoutInflater.from(context), this, true )


    /**
     * Every text is set on each call, so a reused view does not keep an earlier competency's
     * values.
     */
    fun bing(viewModel: UserCompetencyDetail) {

        binding.tvLevel.text  = dict.getDict("level")
        binding.tvLevel.setTextColorExt( ColorsUtils.getColorConfigHexString(pref.globalColorPrimary,ColorShade.SHADE_500))
        binding.tvLevel.setBackgroundTintListExt( ColorsUtils.getColorConfigHexString(pref.globalColorPrimary,ColorShade.SHADE_50))
        binding.tvCompetencyTag.text = viewModel.competency.name
        binding.tvCompetencyTag.setTextColorExt(pref.globalColorSecondary)
        binding.tvCompetencyTag.setBackgroundTintListExt( ColorsUtils.getColorConfigHexString(pref.globalColorSecondary,ColorShade.SHADE_50))

        // A level of 0 or a null name shows "no_assessment_result": level 0 does so regardless of
        // its name, and level 2 with a null name also does; otherwise the level name is shown.
        binding.tvCurrent.text = if(viewModel.currentProficiencyLevel.level == 0 || viewModel.currentProficiencyLevel.name == null) dict.getDict("no_assessment_result") else viewModel.currentProficiencyLevel.name
        // The target name is shown as it is, with no fallback text.
        binding.tvFuture.text =  viewModel.targetProficiencyLevel.name

    }
}
