/*
 * Shows a cost-center picker with two lists joined in one RecyclerView: a plain list of
 * organization cost centers, and a paged list fetched through the view model. The search field
 * feeds one search routine, either after one second without typing or on the keyboard's search
 * action. A non-empty query refetches the paged list with that key and filters the organization
 * list by code locally. An empty query clears the paged list, restores the full organization list
 * and requests the paged list with a default request. Tapping an item in either list returns it as
 * JSON and closes the screen.
 */
package com.talsazo.hrd.ui.main.content.minor.form.organization

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.data.model.request.PagingRequest
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.databinding.ActivityConstCenterBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.minor.form.organization.adapter.ConstCenterAdapter
import com.talsazo.hrd.ui.main.content.minor.form.organization.adapter.OrgConstCenterAdapter
import com.talsazo.hrd.ui.main.content.minor.form.organization.viewmodel.ConstCenterViewModel
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

class ConstCenterActivity : BaseActivity<ActivityConstCenterBinding>() {

    /**
     * Both adapters get setData as their click callback, so a tap in either list ends the activity
     * with a result.
     */
    internal val constCenterAdapter by lazy { ConstCenterAdapter(::setData) }
    internal val orgConstCenterAdapter by lazy { OrgConstCenterAdapter(::setData) }
    lateinit var concatAdapter: ConcatAdapter
    private val constCenterViewModel: ConstCenterViewModel by viewModel()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Holds the last query applied, so the same non-empty text is not fetched twice.
     */
    private var searchKey: String = ""


    companion object {
        /**
         * The caller must register the launcher beforehand and read the chosen item from the
         * "data" extra of a RESULT_OK result.
         */
        fun startActivityResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(
                Intent(
                    activity,
                    ConstCenterActivity::class.java
                )
            )
        }
    }

    override fun getViewBinding(): ActivityConstCenterBinding =
        ActivityConstCenterBinding.inflate(layoutInflater)


    /**
     * When the key is not empty, only organization items whose code contains the key keep their
     * place, compared case-sensitively. Items with a null code are dropped. For example, key "10"
     * keeps code "A100" and drops "B200".
     */
    private fun filterOrgCostCenter(searchKey: String) {
        if (searchKey.isEmpty()) {
            orgConstCenterAdapter.submitList(constCenterViewModel.orgCostCenter.value)
            constCenterViewModel.input.fetchConstCenterOther(PagingRequest())
        } else {
            orgConstCenterAdapter.submitList(constCenterViewModel.orgCostCenter.value?.filter { it.code?.contains(this@ConstCenterActivity.searchKey) == true })
        }
    }

    /**
     * The item travels as a Gson JSON string, so the receiver has to parse it back into a
     * CostCenter.
     */
    private fun setData(data: CostCenter) {
        val intent = Intent()
        intent.putExtra("data", Gson().toJson(data))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * submitData suspends, so it runs in lifecycleScope. A null page is ignored and the current
     * data stays.
     */
    internal fun handleCostCenter(pagingData: PagingData<CostCenter>?) {
        lifecycleScope.launch {
            pagingData?.let {
                constCenterAdapter.submitData(it)
            }
        }
    }

    /**
     * A null list is ignored, so the last submitted organization list remains visible.
     */
    internal fun handleOrgCostCenter(data: List<CostCenter>?) {
        lifecycleScope.launch {
            data?.let {
                orgConstCenterAdapter.submitList(it)
            }
        }
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(constCenterViewModel)

    override fun initView() {
        super.initView()
        setupToolBar()
        setupSearch()
        setupAdapter()
    }

    private fun setupAdapter() {
        // Organization cost centers are listed before the paged ones
        concatAdapter = ConcatAdapter(orgConstCenterAdapter, constCenterAdapter)
        binding.rvConstCenter.adapter = concatAdapter
    }

    @OptIn(FlowPreview::class)
    private fun setupSearch() {
        // Shared by the debounced text watcher and the keyboard search action, so both paths apply
        // the same rules.
        val search: (String) -> Unit = {
            if (it.isEmpty()) {
                searchKey = ""
                lifecycleScope.launch {
                    constCenterAdapter.submitData(PagingData.empty())
                }
                filterOrgCostCenter(searchKey)
            } else {
                // Skips repeat queries, such as the debounce firing with the same text after a
                // keyboard search already ran it.
                if (searchKey != it) {
                    searchKey = it
                    constCenterViewModel.input.fetchConstCenterOther(PagingRequest(search = searchKey))
                    filterOrgCostCenter(searchKey)
                }
            }
        }
        binding.layoutEtSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        binding.layoutEtSearch.setEndIconDrawable(2131231796)
        binding.etSearch.hint = dict.getDict("chat_search_title")
        // The text stream emits only after 1000 ms of no changes, so typing "a" then "ab" quickly
        // triggers a single search for "ab".
        binding.etSearch.textChanges()
            .debounce(1000)
            .onEach {
                search.invoke(it.toString().trim())
            }
            .launchIn(lifecycleScope)

        binding.layoutEtSearch.editText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                search.invoke(
                    v.text.toString().trim()
                )
                // Returning true consumes the search action. Other actions return false and keep
                // their default handling.
                return@setOnEditorActionListener true
            }
            false
        }

    }

    private fun setupToolBar() {
        val toolBar = binding.toolbar.toolBar
        setToolBar(
            toolBar,
            dict.getDict("question_key_cost_center"),
            customTextView = binding.toolbar.tvTitle
        )
    }

    override fun observer() {
        super.observer()
        constCenterViewModel.apply {
            observe(costCenter, ::handleCostCenter)
            observe(orgCostCenter, ::handleOrgCostCenter)
            // The initial fetch is started only after both observers are attached, so its first
            // results reach the adapters.
            input.fetchConstCenter()
        }
    }


}
