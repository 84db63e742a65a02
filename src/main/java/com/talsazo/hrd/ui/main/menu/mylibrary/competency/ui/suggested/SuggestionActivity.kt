/*
 * Shows a paged list of content suggested for one competency and opens an item when it is tapped.
 * The competency id and name arrive as intent extras, set by the companion's startActivity, and
 * are read lazily on first use. The observer step subscribes to the view model's paging stream and
 * asks it to fetch suggestions for the current user and that id. Each PagingData it emits goes
 * into the adapter. The adapter's load states then drive the progress bar and the empty-result
 * layout.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import facade.AppFacade

import android.app.Activity
import android.content.Intent
import android.graphics.Color

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData

import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.suggested.SuggestedModel
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setStatusBarColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivitySuggestionBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.adapter.SuggestionAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.viewmodel.SuggestionViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuggestionActivity : BaseActivity<ActivitySuggestionBinding>() {
    override fun getViewBinding() = ActivitySuggestionBinding.inflate(layoutInflater)
    private val pref: ConfigStore by inject()
    private val dict : Dictionary by inject()
    /**
     * A missing extra gives 0, and so does a launch without extras. The value is read from the
     * intent the first time it is used.
     */
    private val peopleCapId: Int by lazy { intent.extras?.getInt(EXTRA_PEOPLE_CAP_ID) ?: 0 }
    private val competencyName: String by lazy { intent.extras?.getString(EXTRA_NAME) ?: "" }
    private val viewModel: SuggestionViewModel by viewModel<SuggestionViewModel>()
    private val appFacade: AppFacade by inject()
    private val suggestionAdapter: SuggestionAdapter by lazy {
        // A null contentType is passed as an empty string and a null contentId as 0. Both are
        // handed to ContentTypeHelper together with this activity.
        SuggestionAdapter { model ->
            ContentTypeHelper.startStandAloneActivityFormContentTypeExternalCode(appFacade, this, false, model.contentType ?: "", model.contentId ?: 0)
        }
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun initView() {
        super.initView()
        setupToolBar()
        setupAdapter()
    }

    override fun observer() {
        super.observer()
        // Registers the handler first, then requests suggestions for the stored user id and this
        // competency's id.
        observe(viewModel.suggestedModel, ::handleSuggested)
        viewModel.input.fetchSuggestedContent(pref.getUserId(), peopleCapId)
    }

    private fun handleSuggested(pagingData: PagingData<SuggestedModel>?) {
        // submitData suspends until newer PagingData replaces it, so it runs in lifecycleScope. A
        // null emission is ignored.
        lifecycleScope.launch {
            pagingData?.let {
                suggestionAdapter.submitData(it)
            }
        }
    }

    private fun setupAdapter() {
        binding.apply {
            // This runs on every load-state change. The progress bar shows only while a refresh is
            // loading.
            suggestionAdapter.addLoadStateListener { loadState ->

                progressBar.isVisible = loadState.refresh is LoadState.Loading

                // Show the empty state once the source finished loading without any item
                when {
                    // All three conditions must hold. For example, a finished refresh that reached
                    // the end with 0 items shows the empty layout with its dictionary texts. The
                    // same refresh with 3 items, or one still paging, hides it.
                    loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && suggestionAdapter.itemCount < 1 -> {
                        layoutNoContent.isVisible = true
                        icIconNoResult.setImageResource(R.drawable.ic_no_result)
                        tvNoContent.text = dict.getDict("no_results_found")
                        tvDecs.text = dict.getDict("no_matching_content_found")
                    }

                    else -> {
                        binding.layoutNoContent.isVisible = false
                    }
                }

            }
            rvSuggestion.adapter = suggestionAdapter
            binding.rvSuggestion.adapter = suggestionAdapter
        }
    }

    private fun setupToolBar() {
        binding.apply {
            topAppBar.title = competencyName
            tvTitle.text = dict.getDict("content_suggestion")
            // The title uses the grey semantic colour at shade 900, converted to a hex string.
            tvTitle.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900))
            // Color.parseColor throws IllegalArgumentException if the stored header colour string
            // cannot be parsed.
            topAppBar.setNavigationIconTint(Color.parseColor(pref.getGetHeaderTextColor()))
            topAppBar.setBackgroundColorExt(pref.getGetHeaderBackgroundColor())
            topAppBar.setTitleTextColor(Color.parseColor(pref.getGetHeaderTextColor()))
            setStatusBarColor(pref.getGetHeaderBackgroundColor())
            topAppBar.setNavigationOnClickListener {
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_PEOPLE_CAP_ID = "EXTRA_PEOPLE_CAP_ID"
        private const val EXTRA_NAME = "EXTRA_NAME"

        /**
         * The extra keys here must match the ones the lazy properties read. Otherwise the activity
         * falls back to 0 and an empty name.
         */
        fun startActivity(activity: Activity, peopleCapId: Int, competencyName: String) {
            activity.startActivity(Intent(activity, SuggestionActivity::class.java).apply {
                putExtra(EXTRA_PEOPLE_CAP_ID, peopleCapId)
                putExtra(EXTRA_NAME, competencyName)
            })
        }
    }
}
