/*
 * Shows a read-only summary of an exam result: the attempt count, the total score, an optional
 * regraded score, a colored status label and a per-section list. initView creates the list adapter
 * first and then calls setView, which fills the headers from the dictionary and picks score texts
 * from the regrade flag and isActive. setView then hands the same section list and flags to
 * PassScoreAdapter, and the close button dismisses the dialog.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import androidx.core.view.isVisible
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.custom.dialog.custom.passscore.PassScoreAdapter
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.PassScoreStatus
import com.talsazo.hrd.data.model.response.success.exam.ProgressSectionList
import com.talsazo.hrd.databinding.DialogPassScoreBinding
import com.talsazo.hrd.util.ExamUtils
import org.koin.android.ext.android.inject

class DialogPassScoreCustom(private val numberSubmit: Int,
                            private val maxSubmit: Int,
                            private val passScoreStatus: PassScoreStatus,
                            private val isActive: Boolean,
                            private var progressSectionList: MutableList<ProgressSectionList>
) : BaseBindingDialogFragment<DialogPassScoreBinding>() {
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    override fun getViewBinding(): DialogPassScoreBinding = DialogPassScoreBinding.inflate(layoutInflater)

    /**
     * Set only by setAdapter, so setView must run after it, or the adapter access throws; initView
     * keeps that order.
     */
    private lateinit var passScoreAdapter: PassScoreAdapter

    private fun setAdapter() {
        passScoreAdapter =  PassScoreAdapter()
    }

    override fun initView() {
        super.initView()
        setAdapter()
        setView(numberSubmit, maxSubmit, passScoreStatus, isActive)
    }

    fun setView(numberSubmit: Int, maxSubmit: Int, passScoreStatus: PassScoreStatus, isActive: Boolean) {
        // A positive limit gives text like "round 2/3", while zero or a negative limit shows the
        // dictionary's unlimited word instead of a number.
        if (maxSubmit > 0) {
            binding.passScoreTextView.text =  String.format("%s %d/%d", dict.getDict("test_round"), numberSubmit, maxSubmit)
        }else {
            binding.passScoreTextView.text =  String.format("%s %d/%s", dict.getDict("test_round"), numberSubmit, dict.getDict("unlimited"))
        }
        binding.totalTextView.text =  dict.getDict("total")
        binding.sectionTitleTextView.text =  dict.getDict("section")
        binding.scoreTitleTextView.text =  dict.getDict("score")
        binding.statusTitleTextView.text =  dict.getDict("status")
        binding.regradeTitleTextView.text =  dict.getDict("regrade")

        // A null is_regrade counts as not regraded. When it is regraded and active, with oldScore
        // 40, userScore 55 and fullScore 100, the total shows "40/100" and the regrade column
        // shows "55/100". When it is inactive, both show "-/100".
        if (passScoreStatus.is_regrade == true){
            binding.layoutRegraded.isVisible = true
            binding.tvRegraded.text = dict.getDict("warning_regrade_exam")
            if(isActive == false){binding.totalScoreTextView.text =  String.format("-/%s", passScoreStatus.fullScore) }else{binding.totalScoreTextView.text =  String.format("%s/%s", passScoreStatus.oldScore, passScoreStatus.fullScore)}
            if(isActive == false){binding.totalRegradeTextView.text =  String.format("-/%s", passScoreStatus.fullScore)}else{binding.totalRegradeTextView.text =  String.format("%s/%s", passScoreStatus.userScore, passScoreStatus.fullScore)}
        }else{
            // Without a regrade, the user's score goes in the total column and the regrade column
            // is just "-".
            if(isActive == false){binding.totalScoreTextView.text =  String.format("-/%s", passScoreStatus.fullScore)}else{binding.totalScoreTextView.text =  String.format("%s/%s", passScoreStatus.userScore, passScoreStatus.fullScore)}
            binding.layoutRegraded.isVisible = false
            binding.totalRegradeTextView.text =  String.format("-")
        }



        val examUtils = ExamUtils(requireContext(), dataManager)
        // A null status falls back to 0, and both the label text and its color come from the same
        // result.
        val label = examUtils.getLabel(numberSubmit, passScoreStatus.status ?: 0, true)
        binding.totalStatusTextView.text = label.label
        binding.totalStatusTextView.setTextColorExt(label.color)

        binding.passScoreRecyclerView.apply {
            adapter = passScoreAdapter
        }

        // The adapter gets the same null fallbacks (false and 0) that the header used, so both
        // read the flags the same way.
        passScoreAdapter.setAdapter(requireActivity(), dataManager, progressSectionList, isActive, passScoreStatus.is_regrade ?: false, passScoreStatus.status ?: 0)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }
}
