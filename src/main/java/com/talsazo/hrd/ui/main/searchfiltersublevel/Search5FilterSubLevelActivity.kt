/*
 * Lets the user pick a set of sub-level filter ids for one filter type and hands them back to the
 * caller as a result. The caller's search text, current picks, type and filter type arrive as
 * intent extras. They are read lazily and passed to the view model as constructor parameters.
 * Typed keywords feed the view model, whose list of views is pushed to the adapter while the
 * screen is started. Item taps and reset change the view model's selection, and apply returns it.
 */
package com.talsazo.hrd.ui.main.searchfiltersublevel

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.hrd.databinding.ActivitySearchByEarthza555xxBinding
import com.talsazo.hrd.ui.main.searchfiltersublevel.adapter.SearchFilterSubLevelAdapter
import com.talsazo.hrd.ui.main.searchfiltersublevel.adapter.SearchFilterSubLevelListener
import com.talsazo.hrd.ui.main.searchfiltersublevel.model.SearchFilterSubLevelType
import dictionary.Dictionary
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class Search5FilterSubLevelActivity : BaseActivity<ActivitySearchByEarthza555xxBinding>(), SearchFilterSubLevelListener {

    companion object {
        const val SEARCH = "SEARCH"
        const val SELECT_ID = "SELECT_ID"
        const val TYPE = "TYPE"
        const val FILTER_TYPE = "FILTER_TYPE"

        /**
         * Launches through the caller's launcher so the result reaches that caller's registered
         * callback; a null currentSelect stores a null extra, which the activity later reads as an
         * empty list.
         */
        fun startActivity(
            activity: Activity,
            activityResultLauncher: ActivityResultLauncher<Intent>,
            search: String,
            currentSelect: List<Int>? = null,
            type: SearchFilterSubLevelType,
            filterType: String,
        ) {
            activityResultLauncher.launch(
                Intent(activity, Search5FilterSubLevelActivity::class.java)
                    .putExtra(SEARCH, search)
                    .putExtra(SELECT_ID, currentSelect?.toIntArray())
                    .putExtra(TYPE, type)
                    .putExtra(FILTER_TYPE, filterType)
            )
        }
    }

    override fun getViewBinding(): ActivitySearchByEarthza555xxBinding {
        return ActivitySearchByEarthza555xxBinding.inflate(layoutInflater)
    }

    private val pref: ConfigStore by inject()
    override fun getViewModels(): List<SearchFilterSubLevelViewModel> {
        return listOf(viewModel)
    }

    private val dict: Dictionary by inject()

    /**
     * A missing intent or extra gives an empty list, so the view model starts with no selection.
     */
    private val currentSelectId by lazy {
        intent?.getIntArrayExtra(SELECT_ID)?.toList() ?: emptyList()
    }

    private val search by lazy {
        intent?.getStringExtra(SEARCH) ?: ""
    }


    /**
     * Falls back to Category when no type was passed, so the title lookup in initView always has a
     * value.
     */
    private val type: SearchFilterSubLevelType by lazy {
        intent?.getParcelableExtra<SearchFilterSubLevelType>(TYPE)
            ?: SearchFilterSubLevelType.Category
    }

    private val filterType: String? by lazy {
        intent?.getStringExtra(FILTER_TYPE)
    }

    /**
     * The lazy extras are first read here, when the view model is created; parametersOf is
     * positional, so this order must match the view model's parameter order.
     */
    private val viewModel: SearchFilterSubLevelViewModel by viewModel {
        parametersOf(currentSelectId, search, type, filterType)
    }

    private val adapter by lazy {
        SearchFilterSubLevelAdapter(
            this,
            pref = pref
        )
    }

    override fun initView() {
        binding.actionBarView.bind(
            this,
            title = dict.getDict(type.title),
            pref = pref
        )
        binding.etKeyword.hint = dict.getDict("search")
        // Each text change runs two steps in order: first the clear icon is shown only for
        // non-blank text, then the full text goes to the view model. The flow is collected in
        // lifecycleScope, so it ends when the activity is destroyed.
        binding.etKeyword
            .textChanges()
            .onEach {
                binding.ivClearKeyword.visibility =
                    when (!it.isNullOrBlank()) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }

            }
            .onEach {
                viewModel.updateKeyword(it.toString())
            }
            .launchIn(lifecycleScope)

        binding.ivClearKeyword.setOnClickWithDebounce {
            binding.etKeyword.setText("")
        }

        binding.recyclerView.adapter = adapter
        binding.tvApply.text = dict.getDict("apply")
        binding.tvApply.setOnClickWithDebounce {
            // Returns the view model's current selection as an int array under SELECT_ID, plus the
            // type, so the caller can tell which filter the ids belong to.
            setResult(RESULT_OK, Intent().putExtra(SELECT_ID, viewModel.selectId.value.toIntArray()).putExtra(TYPE, type))
            finish()
        }
        binding.tvReset.text = dict.getDict("reset")
        binding.tvReset.setOnClickWithDebounce {
            viewModel.clearSelectId()
        }

    }

    override fun observer() {
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and stops when it falls
            // below, so the adapter is not updated while the screen is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.views.collectLatest {
                    adapter.submitList(it)
                }
            }
        }
    }

    /**
     * Retrying from an error row reruns the current search in the view model.
     */
    override fun onErrorClicked() {
        viewModel.refreshSearch()
    }

    /**
     * The view model decides how a tapped id changes the selection.
     */
    override fun onItemClicked(id: Int) {
        viewModel.updateSelectId(id)
    }
}
