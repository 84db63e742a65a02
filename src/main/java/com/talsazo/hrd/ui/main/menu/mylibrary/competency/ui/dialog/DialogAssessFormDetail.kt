/*
 * Shows one assessment form's details in a cancelable, full-screen dialog with a transparent
 * background and translucent system bars. setDialog sets up the window from init. showDialog then
 * fills the binding from the form and the dictionary, wires the close button, adds an animation
 * and shows the dialog. Field labels come from the dictionary, while the form name, competency
 * name, description and target level are shown as given.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog

import animation.AnimationHelper
import dictionary.Dictionary
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.DialogAssessFormDetailBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessmentFormDetail

class DialogAssessFormDetail(
    private val dict: Dictionary,
    private val assess: AssessmentFormDetail,
) : BaseBindingDialogFragment<DialogAssessFormDetailBinding>() {

    init {
        setDialog()
    }

    /**
     * The binding is inflated without a parent; setDialog later makes its root the dialog's
     * content view.
     */
    override fun getViewBinding(): DialogAssessFormDetailBinding =
        DialogAssessFormDetailBinding.inflate(layoutInflater, null, false)

    private fun setDialog() {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCancelable(true)
        dialog?.setContentView(binding.root)
    }

    fun showDialog() {
        binding.apply {
            tvFormName.text = assess.assessmentForm
            tvHeaderCompetency.text = dict.getDict("competency") + " : "
            tvDescCompetency.text = assess.competency?.name
            // A null, empty or whitespace-only description hides both its header and its value.
            if (assess.competency?.desc.isNullOrBlank()) {
                tvHeaderDesc.visibility = View.GONE
                tvDescDesc.visibility = View.GONE
            } else {
                tvHeaderDesc.visibility = View.VISIBLE
                tvDescDesc.visibility = View.VISIBLE
                tvHeaderDesc.text = dict.getDict("description") + " : "
                tvDescDesc.text = assess.competency?.desc
            }
            tvHeaderCurrentProficiencyLevel.text = dict.getDict("current_proficiency_level") + " : "
            // Level "0" or a missing name means no proficiency has been assessed yet
            if (assess.currentProficiency?.level.toString() == "0" || assess.currentProficiency?.name.isNullOrBlank()) {
                // Level is compared as text, so a numeric 0 and the string "0" both match, while a
                // null level becomes "null" and only the name check applies; a level-0 entry named
                // Beginner still shows a red dash.
                tvDescCurrentProficiencyLevel.setTextColorExt(R.color.colorRedError)
                tvDescCurrentProficiencyLevel.text = "-"
            } else {
                tvDescCurrentProficiencyLevel.setTextColorExt(R.color.black)
                // The current level's name is looked up as a dictionary key, unlike the target
                // level below, which is shown raw.
                tvDescCurrentProficiencyLevel.text = dict.getDict(assess.currentProficiency?.name ?: "-")
            }
            tvHeaderTargetProficiencyLevel.text = dict.getDict("target_proficiency_level") + " : "
            tvDescTargetProficiencyLevel.text = assess.targetProficiency?.name

            // Closing only dismisses the dialog; nothing is reported back to the caller.
            closeButton.setOnClickWithDebounce { dialog?.dismiss() }
        }
        AnimationHelper.addAnimTo(dialog)
        dialog?.show()
    }

}
