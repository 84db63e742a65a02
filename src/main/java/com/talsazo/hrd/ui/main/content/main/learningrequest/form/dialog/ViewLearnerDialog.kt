/*
 * Shows one learner's profile in a dialog, with each field filled in from the OmProfile passed to
 * the constructor. Labels come from a Dictionary and colours from a ConfigStore; both are injected
 * by Koin. When a field is null or blank, the dialog either hides its view or shows "-" in its
 * place.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog

import android.view.View
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.DialogViewLearnerBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class ViewLearnerDialog(
    private val profile: OmProfile
) : BaseBindingDialogFragment<DialogViewLearnerBinding>() {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    override fun getViewBinding(): DialogViewLearnerBinding {
        return DialogViewLearnerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A null or blank code shows "-".
        binding.tvCode.text = (profile.code).takeIf { !it.isNullOrBlank() }
            ?: "-"
        // The code badge uses two shades of the configured orange: 500 for the text and 50 for the
        // background tint.
        binding.tvCode.setTextColorExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_500
            )
        )
        binding.tvCode.setBackgroundTintListExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.ORANGE), ColorShade.SHADE_50
            )
        )
        // If both parts are empty, the result " " is blank and the name view is hidden.
        val name = "${profile.firstName} ${profile.lastName}"
        binding.tvName.visibility = if (name.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvName.text = name
        binding.tvEmail.visibility = if (!profile.email.isNullOrBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The text is set even when the view is hidden, so a null email just leaves it empty.
        binding.tvEmail.text = profile.email
        binding.imgProfile.setImageProfile(profile.image)
        // Each detail line is "<dictionary label> : <value>". A null or blank value becomes "-",
        // so the organization line reads "<label> : -".
        binding.tvOrganization.text =
            "${dict.getDict("organization")} : ${profile.organization.orEmpty().takeIf { it.isNotBlank() } ?: "-"}"
        binding.tvDepartment.text =
            "${dict.getDict("department")} : ${profile.departmentName.orEmpty().takeIf { it.isNotBlank() } ?: "-"}"
        binding.tvEvp.text = "${dict.getDict("evp")} : ${profile.evp.orEmpty().takeIf { it.isNotBlank() } ?: "-"}"
        binding.tvBu.text = "${dict.getDict("bu")} : ${profile.business.orEmpty().takeIf { it.isNotBlank() } ?: "-"}"
        binding.tvJob.text =
            "${dict.getDict("job_band")} : ${profile.job_band.orEmpty().takeIf { it.isNotBlank() } ?: "-"}"
        binding.tvCost.text =
            "${dict.getDict("cost_center")} : ${profile.cost_center.orEmpty().takeIf { it.isNotBlank() } ?: "-"}"
        binding.btnClose.setOnClickWithDebounce {
            dismiss()
        }
    }
}
