/*
 * Shows one challenge criterion as a mark icon beside its text. The icon and the text colour
 * depend on whether the criterion is met. The colours come from the ConfigStore's semantic palette
 * and are turned into hex strings at a given shade by ColorsUtils. Unlike the other views here,
 * the constructors never inflate the layout; it appears when init first reads the binding.
 */
package com.talsazo.hrd.ui.main.play.detail.widgets.list_item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewChallengeDetailCriteriaBinding
import com.talsazo.hrd.extension.show
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.java.KoinJavaComponent.inject

class ChallengeDetailCriteriaView : FrameLayout {

    companion object {
        fun create(context: Context): ChallengeDetailCriteriaView {
            return ChallengeDetailCriteriaView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private val binding: ViewChallengeDetailCriteriaBinding by lazy {
        ViewChallengeDetailCriteriaBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Taken from the global Koin container the first time init reads it.
     */
    private val dataManager: ConfigStore by inject(ConfigStore::class.java)

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    fun init(isChecked: Boolean, criteria: String) {
        // A met criterion gets the completed icon in GREEN shade 500; an unmet one gets the
        // incomplete icon in GREY shade 700. The text is the same in both cases.
        if (isChecked){
            binding.imgCorrectMark.show(R.drawable.challenge_detail_criteria__completed)
            binding.tvCriteriaName.text = criteria

            binding.tvCriteriaName.setTextColorExt(ColorsUtils.getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500))
        }else {
            binding.imgCorrectMark.show(R.drawable.challenge_detail_criteria_incompleted)
            binding.tvCriteriaName.text = criteria

            binding.tvCriteriaName.setTextColorExt(ColorsUtils.getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_700))
        }
    }
}
