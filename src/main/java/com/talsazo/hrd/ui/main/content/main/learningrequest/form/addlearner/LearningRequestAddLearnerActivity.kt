/*
 * Lets the user pick learners from a paged, searchable list and hands the picked profiles back to
 * the launching screen. The caller opens it through startActivity with a form type id, a maximum
 * count and the ids already chosen, and these extras are read lazily from the intent. Search text
 * is debounced and passed to the view model's callLearnerList. The paged result it emits is
 * observed and submitted to learnerAdapter. Check changes from the adapter update
 * selectedLearnerList, which sets the add button's label, look and click action.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityLearningRequestAddLearnerBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.addlearner.viewmodel.LearningRequestAddLearnerViewModel
import com.google.android.material.textfield.TextInputLayout
import app.config.ConfigStore
import dictionary.Dictionary
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LearningRequestAddLearnerActivity : BaseActivity<ActivityLearningRequestAddLearnerBinding>() {
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val viewModel by viewModel<LearningRequestAddLearnerViewModel>()
    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)
    override fun getViewBinding(): ActivityLearningRequestAddLearnerBinding =
        ActivityLearningRequestAddLearnerBinding.inflate(layoutInflater)
    /**
     * Last term sent to the view model; the empty string means the list is unfiltered, and a
     * repeat of the same non-empty term is not sent again.
     */
    private var searchKey = ""
    /**
     * Starts empty even when ids were passed in, so the button count covers only profiles checked
     * in this screen.
     */
    private val selectedLearnerList = arrayListOf<OmProfile>()

    private val requestFormTypeId by lazy {
        // Falls back to -1 when the extra is absent.
        intent?.getIntExtra(EXTRA_REQUEST_FORM_TYPE_ID, -1) ?: -1
    }

    private val maxSelectLearner by lazy {
        // With the -1 fallback the check size <= maxSelectLearner never passes, so the add button
        // stays disabled.
        intent?.getIntExtra(EXTRA_MAX_SELECTED_LEARNER, -1) ?: -1
    }

    private val selectedLearnerId by lazy {
        // Holds the ids passed in by startActivity, or an empty list; it is compared against the
        // final selection when the button is pressed.
        intent?.getIntArrayExtra(EXTRA_SELECTED_LEARNER_COUNT)?.toMutableList() ?: mutableListOf()
    }

    internal val learnerAdapter by lazy {
        // The adapter gets its own copy of the ids, so changes it makes to that list never reach
        // selectedLearnerId.
        LearningRequestAddLearnerAdapter(pref, selectedLearnerId.toMutableList()) { model, isCheck ->
            if (!isCheck) {
                // Unchecking removes the first profile with the same id; a profile that was never
                // added here, such as one preselected through the intent, is not found and nothing
                // is removed.
                val indx = selectedLearnerList.indexOfFirst {
                    it.id == model.id
                }
                if (indx != -1) {
                    selectedLearnerList.removeAt(indx)
                }
            }
            else {
                // Checking appends without a duplicate check.
                selectedLearnerList.add(model)
            }

            updateAddLearnerBtn()

        }
    }

    // Runs once after a refreshed page is shown: scrolls back to the top and hides the loading view
    internal var onItemRefreshAction: () -> Unit = {
        binding.apply {
            // Unregistering before anything else makes the action run once per registration, so
            // later page updates do not scroll back to the top.
            removeOnItemRefreshAction()
            rvItemLearner.scrollToPosition(0)
            loadingView.showContent()
        }
    }

    private fun bindUI(): TextViewCustom = with(binding) {
        setToolBar(includeToolBar.toolBar, dict.getDict("add_learner"), customTextView = includeToolBar.tvTitle)

        tvNameIdEmail.text = StringBuilder().apply {
            append(dict.getDict("name"))
            append("/")
            append(dict.getDict("id"))
            append("/")
            append(dict.getDict("email"))
        }.toString()

        etSearch.hint = StringBuilder().apply {
            append(dict.getDict("search"))
            append(" ")
            append(dict.getDict("name"))
            append(" / ")
            append(dict.getDict("user_id"))
        }.toString()

        rvItemLearner.apply {
            lifecycleScope.launch {
                // Passes only refresh states that change into NotLoading. With items, hiding the
                // loading view waits for the next pages update; with no items it is hidden at
                // once.
                learnerAdapter.loadStateFlow
                    .map {
                        it.refresh
                    }
                    .distinctUntilChanged()
                    .filter {
                        it is LoadState.NotLoading
                    }
                    .collectLatest {
                        if (learnerAdapter.itemCount > 0) {
                            learnerAdapter.addOnPagesUpdatedListener(onItemRefreshAction)
                        }
                        else {
                            loadingView.showContent()
                        }
                    }
            }

            adapter = learnerAdapter
        }

        // The list is still empty here, so the button starts disabled.
        updateAddLearnerBtn()
    }

    private fun removeOnItemRefreshAction() {
        learnerAdapter.removeOnPagesUpdatedListener(onItemRefreshAction)
    }

    private fun setupSearch() = with(binding) {
        // Empty input always requests page 1 without a filter, even if the list is already
        // unfiltered; a non-empty term requests only when it differs from searchKey.
        fun search(str: String?) {
            if (str.isNullOrEmpty()) {
                searchKey = ""
                loadingView.showLoading()
                viewModel.callLearnerList(
                    requestFormTypeId = requestFormTypeId,
                    page = 1,
                    searchKey = null
                )
            }
            else if (searchKey != str) {
                searchKey = str
                loadingView.showLoading()
                viewModel.callLearnerList(
                    requestFormTypeId = requestFormTypeId,
                    page = 1,
                    searchKey = searchKey
                )
            }
        }

        layoutEtSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        layoutEtSearch.setEndIconDrawable(R.drawable.ic_close_24dp)

        // Emits only after typing pauses for 1000 ms, so typing "ann" quickly sends a single
        // request.
        etSearch.textChanges()
            .debounce(1000)
            .onEach { search(it.toString().trim()) }
            .launchIn(lifecycleScope)

        // The keyboard search action searches at once; if the debounced flow later emits the same
        // term, searchKey blocks a second request.
        layoutEtSearch.editText?.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                search(textView.text.toString().trim())
                true
            }
            else {
                false
            }
        }
    }

    private fun updateAddLearnerBtn(): TextViewCustom = binding.btnAdd.apply {
        text = "${dict.getDict("add_learner")} (${selectedLearnerList.size})"
        // Enabled only for 1 up to maxSelectLearner profiles; for example, with a maximum of 3,
        // four selected profiles disable the button.
        if (selectedLearnerList.isNotEmpty() && selectedLearnerList.size <= maxSelectLearner) {
            setTextColorExt(R.color.neutral_grey_1)
            setBackgroundTintListExt(pref.globalColorPrimary)
            setOnClickListener {

                // Both id lists are sorted, so the order of selection does not matter; profiles
                // with a null id are dropped by mapNotNull.
                val selectedLearnerCount = selectedLearnerId.sorted()
                val curSelectedLearnerCount = selectedLearnerList.mapNotNull {
                    it.id
                }.sorted()

                // If the selection matches the ids passed in, the activity finishes without
                // setResult, so the caller receives RESULT_CANCELED.
                if (selectedLearnerCount != curSelectedLearnerCount) {
                    // The caller reads the selected profiles from EXTRA_RESULT.
                    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, selectedLearnerList))
                }

                finish()
            }
        }
        else {
            setTextColorExt(R.color.neutral_grey_6)
            setBackgroundTintListExt(R.color.neutral_grey_3)
            setOnClickListener(null)
        }
    }

    override fun initView() {
        super.initView()
        bindUI()
        setupSearch()
    }

    override fun observer() {
        super.observer()
        // Each emitted paging data is submitted inside a lifecycle coroutine, and null values are
        // skipped.
        observe(viewModel.leanerList) {
            lifecycleScope.launch {
                it?.let {
                    learnerAdapter.submitData(it)
                }
            }
        }
    }

    companion object {
        private const val EXTRA_REQUEST_FORM_TYPE_ID = "EXTRA_REQUEST_FORM_TYPE_ID"
        private const val EXTRA_MAX_SELECTED_LEARNER = "EXTRA_MAX_SELECTED_LEARNER"
        private const val EXTRA_SELECTED_LEARNER_COUNT = "EXTRA_SELECTED_LEARNER_COUNT"
        const val EXTRA_RESULT = "EXTRA_RESULT"
        /**
         * The preselected ids travel as an int array under EXTRA_SELECTED_LEARNER_COUNT.
         */
        fun startActivity(activity: Activity, requestFormTypeId: Int, launcher: ActivityResultLauncher<Intent>, maxSelectedLearner: Int, selectedLearnerCount: List<Int>) {
            launcher.launch(Intent(activity, LearningRequestAddLearnerActivity::class.java)
                .putExtra(EXTRA_REQUEST_FORM_TYPE_ID, requestFormTypeId)
                .putExtra(EXTRA_MAX_SELECTED_LEARNER, maxSelectedLearner)
                .putExtra(EXTRA_SELECTED_LEARNER_COUNT, selectedLearnerCount.toIntArray())
            )
        }
    }
}
