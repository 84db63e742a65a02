/*
 * Bottom sheet that lets the user pick a learning request type. The view model loads the types,
 * and this fragment observes the result. A list of types hides the progress bar and fills the
 * adapter, while an error shows a toast and closes the sheet. Tapping a row passes the item to the
 * action given to the constructor and then dismisses the sheet.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse
import com.talsazo.hrd.databinding.DialogLearningRequestTypeBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setProgressColor
import com.talsazo.hrd.extension.toast
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LearningRequestTypeDialogFragment(private val action: (LearningRequestTypeResponse) -> Unit) : BaseBottomSheetDialog<DialogLearningRequestTypeBinding>(), LearningRequestTypeDialogListener {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogLearningRequestTypeBinding {
        return DialogLearningRequestTypeBinding.inflate(inflater, container, false)
    }

    /**
     * Made lazily and only once, with this fragment as the listener that receives row taps.
     */
    private val adapter by lazy {
        LearningRequestTypeDialogAdapter(this)
    }
    private val pref by inject<ConfigStore>()
    private val viewModel by viewModel<LearningRequestTypeDialogViewModel>()

    override fun initObserver() {
        viewModel.apply {
            // Any load error shows a toast and closes the dialog, so the user never sees an empty
            // sheet.
            error.observe(viewLifecycleOwner) {
                requireActivity().toast(it.message)
                dismiss()
            }
            views.observe(viewLifecycleOwner) {
                // The progress bar is hidden only once a list arrives.
                binding.progressBar.gone()
                adapter.submitList(it)
            }
        }
    }

    override fun initView() {
        binding.apply {
            recyclerView.adapter = adapter
            // The progress bar and the divider both take their color from the configured primary
            // color.
            progressBar.setProgressColor(requireActivity().color(pref.globalColorPrimary))
            viewDivider.setBackgroundTintListExt(pref.globalColorPrimary)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The height ratio and the peek height ratio are set to the same value, 0.65.
        heightRatio = 0.65f
        peekHeightRatio = 0.65f
    }

    override fun onLearningRequestTypeClicked(item: LearningRequestTypeResponse) {
        // The caller receives the item before the sheet is dismissed.
        action.invoke(item)
        dismiss()
    }
}
