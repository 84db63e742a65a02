/*
 * Shows a learning request's summary as a two-tab pager, with a summary page and a memo page,
 * colored from the config store. Everything is built once in initView from the summary held by the
 * form view model, which is shared with the host activity. The next button either saves the memo
 * after a confirmation dialog or just closes the activity with RESULT_OK, depending on whether a
 * request form id exists and whether the user is an editor. The back button clears the shared
 * summary and removes this fragment.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.summarytab

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestSummaryResponse
import com.talsazo.hrd.databinding.DialogLearningRequestWarningBinding
import com.talsazo.hrd.databinding.FragmentLearningRequestSummaryViewPagerBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormViewModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.dialog.LearningRequestWarningDialog
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.tabs.TabLayout
import dictionary.Dictionary
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LearningRequestSummaryViewPagerFragment :
    BaseBindingFragment<FragmentLearningRequestSummaryViewPagerBinding>(), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Scoped to the activity, so summary, requestFormId, requestFormTypeId and formID are the host
     * form's values; memoViewModel below is this fragment's own instance and performs the save.
     */
    private val viewModel by sharedViewModel<LearningRequestFormViewModel>()
    private val memoViewModel by viewModel<LearningRequestMemoViewModel>()

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel, memoViewModel)

    /**
     * Inflates with the fragment's own layoutInflater and ignores the given container.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentLearningRequestSummaryViewPagerBinding =
        FragmentLearningRequestSummaryViewPagerBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // Read once, so later changes to the LiveData don't rebuild the pages or relabel the
        // button; it may be null, and the isEditor checks below then fall to the non-editor path.
        val summary = viewModel.summary.value
        // The child fragment manager keeps the pages nested inside this fragment.
        val adapter = BaseFragmentStatePagerAdapter(childFragmentManager)
        // Kept in a local because both confirm actions later pull the memo data from this page.
        val fragmentMemo = LearningRequestMemoFragment.newInstance(summary)

        with(binding) {
            with(adapter) {
                // Pages keep their add order: summary at position 0 and memo at position 1.
                addFrag(
                    LearningRequestSummaryFragment.newInstance(summary),
                    dict.getDict("summary")
                )
                addFrag(
                    fragmentMemo, requireContext().getString(R.string.memo)
                )
            }

            // Clear any previous adapter before attaching the new one
            requestFormViewPager.adapter = null
            requestFormViewPager.adapter = adapter

            // Color.parseColor throws IllegalArgumentException if the configured primary string
            // isn't a color it can parse.
            requestFormTabLayout.setSelectedTabIndicatorColor(
                Color.parseColor(pref.globalColorPrimary)
            )
            // Unselected tabs use grey shade 900 and the selected tab uses the primary color.
            requestFormTabLayout.setTabTextColors(
                Color.parseColor(
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900
                    )
                ),
                Color.parseColor(pref.globalColorPrimary),
            )

            with(requestFormTabLayout) {
                tabMode = TabLayout.MODE_SCROLLABLE
                setupWithViewPager(requestFormViewPager)
                // Moves the pager to the tapped tab's position; unselect and reselect do nothing.
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        requestFormViewPager.currentItem = tab.position
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}

                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }

            with(btnNext) {
                // Editors get "submit", everyone else "close"; the click handler applies the same
                // isEditor check.
                text = if (summary?.isEditor == true) dict.getDict("submit") else dict.getDict("close")
                setBackgroundTintListExt(pref.globalColorPrimary)
                // Debounced, so rapid taps don't open several dialogs or save twice.
                setOnClickWithDebounce {
                    // -1 means no request form exists yet
                    if (viewModel.requestFormId == -1) {
                        // A fresh dialog binding is inflated on every click, so each dialog gets
                        // its own views.
                        val dialogBinding = DialogLearningRequestWarningBinding.inflate(layoutInflater)

                        // Confirming with no form yet saves the memo with isEdit false and
                        // formID falling back to 0, then finishes with RESULT_OK.
                        LearningRequestWarningDialog(
                            binding = dialogBinding,
                            description = dict.getDict("confirm_submit_request_form"),
                            leftButtonTitle = dict.getDict("cancel"),
                            rightButtonAction = {
                                memoViewModel.finishMemo(
                                    id = viewModel.requestFormTypeId,
                                    formId = viewModel.formID ?: 0,
                                    isEdit = false,
                                    memoData = (fragmentMemo.getViewModels()?.get(0) as LearningRequestMemoViewModel).getMemoData())
                                activity?.setResult(Activity.RESULT_OK)
                                activity?.finish()
                            },
                            rightButtonColor = colorStateList(pref.globalColorPrimary),
                            rightButtonTitle = dict.getDict("confirm"),
                            title = dict.getDict("warning"),
                        ).show()
                    } else {
                        // An existing form only saves the memo for editors, after confirmation and
                        // with isEdit true.
                        if (summary?.isEditor == true) {
                            // Mirrors the dialog above, but passes requestFormId as id where the
                            // new-form branch passes requestFormTypeId. Memo data is read from the
                            // memo fragment's first view model, which must therefore be its
                            // LearningRequestMemoViewModel.
                            val dialogBinding = DialogLearningRequestWarningBinding.inflate(layoutInflater)

                            LearningRequestWarningDialog(
                                binding = dialogBinding,
                                description = dict.getDict("confirm_submit_request_form"),
                                leftButtonTitle = dict.getDict("cancel"),
                                rightButtonAction = {
                                    memoViewModel.finishMemo(
                                        id = viewModel.requestFormId,
                                        formId = viewModel.formID ?: 0,
                                        isEdit = true,
                                        memoData = (fragmentMemo.getViewModels()?.get(0) as LearningRequestMemoViewModel).getMemoData())
                                    activity?.setResult(Activity.RESULT_OK)
                                    activity?.finish()
                                },
                                rightButtonColor = colorStateList(pref.globalColorPrimary),
                                rightButtonTitle = dict.getDict("confirm"),
                                title = dict.getDict("warning"),
                            ).show()
                        } else {
                            // Non-editors on an existing form leave with RESULT_OK without saving
                            // anything.
                            activity?.setResult(Activity.RESULT_OK)
                            activity?.finish()
                        }
                    }
                }
            }

            with(btnBack) {
                text = dict.getDict("back")
                setTextColorExt(pref.globalColorPrimary)
                setBackgroundTintListExt(pref.globalColorPrimary)
                setOnClickWithDebounce {
                    // postValue sets the shared summary to null asynchronously on the main thread,
                    // so observers of the form view model see no summary once this screen is gone.
                    viewModel.summary.postValue(null)
                    // Removes this fragment from the activity's fragment manager rather than
                    // popping the back stack.
                    requireActivity().supportFragmentManager
                        .beginTransaction().remove(this@LearningRequestSummaryViewPagerFragment)
                        .commit()
                }
            }
        }
    }

    companion object {

        /**
         * Argument keys that newInstance writes into the fragment's bundle.
         */
        val EXTRA_SUMMARY = "EXTRA_SUMMARY"
        val EXTRA_FORM_ID = "EXTRA_FORM_ID"
        val EXTRA_TYPE_ID = "EXTRA_TYPE_ID"
        val EXTRA_SECTION_ID = "EXTRA_SECTION_ID"

        /**
         * Packs the summary as a Parcelable together with the three ids, so they travel with the
         * fragment through its arguments bundle.
         */
        fun newInstance(
            item: LearningRequestSummaryResponse,
            requestFormId: Int,
            requestFormTypeId: Int,
            sectionId: Int,
        ): LearningRequestSummaryViewPagerFragment {
            return LearningRequestSummaryViewPagerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_SUMMARY, item)
                    putInt(EXTRA_FORM_ID, requestFormId)
                    putInt(EXTRA_TYPE_ID, requestFormTypeId)
                    putInt(EXTRA_SECTION_ID, sectionId)
                }
            }
        }
    }
}
