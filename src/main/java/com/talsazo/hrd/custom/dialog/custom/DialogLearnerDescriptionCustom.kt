/*
 * Shows a cancelable profile dialog for one Learner, with name, picture, email, an optional ID and
 * six organization fields. Each field is labeled with text looked up in the injected Dictionary.
 * setView fills every view from the learner given to the constructor, and the close button
 * dismisses the dialog.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.view.View
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.data.model.response.success.publicrequest.Learner
import com.talsazo.hrd.databinding.DialogLearnerDescriptionCustomBinding
import com.talsazo.hrd.extension.setImageProfile
import org.koin.android.ext.android.inject

class DialogLearnerDescriptionCustom(
    private val mLearner: Learner
) : BaseBindingDialogFragment<DialogLearnerDescriptionCustomBinding>() {
    /**
     * Koin resolves this lazily on first access, so the dictionary is fetched when setView builds
     * its first label.
     */
    private val dict by inject<Dictionary>()

    override fun getViewBinding(): DialogLearnerDescriptionCustomBinding {
        return DialogLearnerDescriptionCustomBinding.inflate(layoutInflater)
    }

    private fun setView(mLearner: Learner) {
        // Each row reads "label : value", and a null field shows "-", so a missing organization
        // gives "<label> : -"; the next five rows follow the same rule.
        binding.tvOrganization.text = String.format("%s : %s", dict.getDict("organization_unit"), mLearner.organization ?: "-")
        binding.tvEvp.text = String.format("%s : %s", dict.getDict("evp"), mLearner.evp ?: "-")
        binding.tvJobBand.text = String.format("%s : %s", dict.getDict("job_band"), mLearner.job_band ?: "-")
        binding.tvDepartment.text = String.format("%s : %s", dict.getDict("department"), mLearner.department ?: "-")
        binding.tvBu.text = String.format("%s : %s", dict.getDict("bu"), mLearner.business ?: "-")
        binding.tvCostCenter.text = String.format("%s : %s", dict.getDict("cost_center"), mLearner.cost_center ?: "-")
        binding.tvName.text = String.format("%s %s", mLearner.first_name, mLearner.last_name)
        binding.imgProfile.setImageProfile(mLearner.image)

        // The ID row is hidden entirely when code is null, instead of showing the "-" placeholder
        // that the other fields use.
        if (mLearner.code == null) {
            binding.tvId.visibility = View.GONE
        } else {
            binding.tvId.visibility = View.VISIBLE
            binding.tvId.text = String.format("%s : %s", dict.getDict("id"), mLearner.code)
        }
        // Email falls back to empty text, not "-".
        binding.tvEmail.text = mLearner.email ?: ""
    }

    override fun initView() {
        super.initView()

        dialog?.setCancelable(true)
        setView(mLearner)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
}
