/*
 * Shows a paged list of learning paths, either as a standalone screen with a toolbar offering
 * filter and search, or embedded in an explore view where that toolbar is hidden. initView reads
 * the arguments that pick the mode and an initial filter map. observer then subscribes to the view
 * model's pathway, total and totalSearch streams and asks it for the first page and for the filter
 * options. Paging data goes into PathwayAdapter, whose load-state listener toggles the progress
 * bar and the empty-result layouts. When the filter screen returns RESULT_OK, its map replaces the
 * filter, the list is cleared and a new fetch runs with the same mode flags.
 */
package com.talsazo.hrd.ui.main.content.main.pathway

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.model.filter.Department
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.FragmentPathwayBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.pathway.adapter.PathwayAdapter
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayViewModel
import com.talsazo.hrd.ui.main.filter.NewFilterActivity
import com.talsazo.hrd.ui.main.search.searchcontent.SearchContentActivity
import analytics.AnalyticEvent.ScreenViewEvent
import analytics.AnalyticEvent.SelectItemEvent
import dictionary.Dictionary
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.MyLoadStateAdapter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * initView calls getArgs before setupToolBar and setupAdapter because both of those branch on
 * isFromExplore, which getArgs sets.
 */
class PathwayFragment : BaseBindingFragment<FragmentPathwayBinding>() {

    private val dict: Dictionary by inject()

    val pathwayViewModel by viewModel<PathwayViewModel>()
    /**
     * Handed to the filter screen as is; nothing in this class adds entries to it.
     */
    private var mFilterList: ArrayList<Filter> = arrayListOf()
    /**
     * Starts empty, is replaced by ARGS_FILTER in getArgs and by the filter screen's result, is
     * passed back to that screen, and its "search" key fills the explore no-result message.
     */
    private var filterData: HashMap<String, Any?> = hashMapOf()
    /**
     * getArgs overwrites this only when ARGS_IS_EXPLORE is present, so a fragment built without
     * that key stays in standalone mode.
     */
    var isFromExplore = false
    /**
     * This is true when either the fragment arguments or the hosting activity's intent set it,
     * and is false when both are absent.
     */
    private val isTalsazoX by lazy {
        arguments?.getBoolean(ARGS_IS_TALSAZO_X) == true ||
            requireActivity().intent.extras?.getBoolean("IS_TALSAZO_X") ?: false
    }

    /**
     * On a card tap, logs a select-item event and then opens the detail screen with the tapped
     * item's id.
     */
    val pathwayAdapter: PathwayAdapter by lazy {
        PathwayAdapter {
            analyticsHelper.logEvent(SelectItemEvent("pathway_card"))
            PathwayDetailActivity.startActivity(requireActivity(), it.id)
        }
    }

    private val loadMoreStateAdapter: MyLoadStateAdapter by lazy {
        MyLoadStateAdapter()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPathwayBinding {
        return FragmentPathwayBinding.inflate(inflater, container, false)
    }

    /**
     * Null totals leave the text untouched; for 3 the text is the "total" word, then 3, then the
     * unit word MessageFormatHelper picks for a count of 3.
     */
    private fun handleCount(total: Int?) = total?.let {
        binding.tvCount.text = "%s %d %s".format(
            dict.getDict("total"),
            it,
            MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("pathway_unit"),
                it
            )
        )
    }

    /**
     * Builds the same text as handleCount but also hides the label unless the total is positive,
     * e.g. 0 hides it and 5 shows it.
     */
    private fun handleCountSearch(total: Int?) = total?.let {
        binding.tvCount.isVisible = it > 0
        binding.tvCount.text = "%s %d %s".format(
            dict.getDict("total"),
            it,
            MessageFormatHelper.messageChoiceNoShowNumber(
                dict.getDict("pathway_unit"),
                it
            )
        )
    }

    /**
     * submitData is a suspending call, so it runs in lifecycleScope; a null emission submits
     * nothing.
     */
    private fun handlePathway(pathway: PagingData<LearningPath>?) {
        lifecycleScope.launch {
            pathway?.let {
                pathwayAdapter.submitData(it)
            }
        }
    }

    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            filterData = (data?.getSerializableExtra("filter_data") as HashMap<String, Any?>?)!!
            val filterDataPath = hashMapOf<String, Any?>()
            filterData.forEach {
                if (it.key != "category-selected-list") {
                    filterDataPath[it.key] = it.value
                }
            }
            lifecycleScope.launch {
                pathwayAdapter.submitData(PagingData.empty())
                pathwayViewModel.input.fetchPathway(filterDataPath, isTalsazoX, isFromExplore)
            }
        }
    }

    /**
     * Explore-mode empty state: hides the generic no-result view and shows the search-not-found
     * view. Both tints are cleared so the drawable keeps its own colors, and the message is
     * formatted with the current search term from filterData.
     */
    private fun noContentExplore() {
        (binding).apply {
            viewNoResult.root.isVisible = false
            viewNoResultSearch.imgSearch.setImageDrawableExt(R.drawable.icon_search_not_found)
            viewNoResultSearch.imgSearch.backgroundTintList = null
            viewNoResultSearch.imgSearch.imageTintList = null
            viewNoResultSearch.tvNoContent.text =
                dict.getDict("chat_search_not_result_xx").format("${filterData["search"]}")
            viewNoResultSearch.tvNoResults.text = dict.getDict("no_result_suggest")
            layoutNoContent.isVisible = true
        }
    }

    private fun setupAdapter() {
        with(binding) {
            rvPathway.apply {
                // The paging adapter is attached together with its load-more footer
                adapter = pathwayAdapter.apply {
                    // Runs on every load-state change of the adapter, for refresh and append
                    // alike.
                    addLoadStateListener { loadState ->
                        //Hiển thị load giữa màn hình
                        progressBar.isVisible = loadState.refresh is LoadState.Loading

                        // The empty state needs all three conditions: refresh finished, no further
                        // pages, and zero items, e.g. a first load that returns no rows. Loading,
                        // errors or any items fall to the else branch, which hides both empty
                        // layouts.
                        if (loadState.source.refresh is LoadState.NotLoading &&
                            loadState.append.endOfPaginationReached &&
                            pathwayAdapter.itemCount < 1
                        ) {
                            // Explore mode and standalone mode use different empty layouts and
                            // texts.
                            if (isFromExplore) {
                                noContentExplore()
                            } else {
                                layoutSearchNotFound.root.isVisible = true
                                layoutSearchNotFound.imgNotFound.setImageResource(
                                    R.drawable.ic_not_content
                                )
                                layoutSearchNotFound.tvSuggest.text = dict.getDict("no_results_suggest")
                            }
                        } else {
                            //Khong hien thi
                            layoutSearchNotFound.root.isVisible = false
                            layoutNoContent.isVisible = false
                        }
                    }
                }.withLoadStateFooter(loadMoreStateAdapter)
            }
        }
    }

    private fun setupToolBar() {
        with(binding) {
            // Hiding the whole bar also removes the filter and search actions, so explore mode
            // never reaches the menu handler below.
            if (isFromExplore) {
                layoutBar.isVisible = false
            } else {
                // Adds a back icon to the toolbar. The title is "all_xx" formatted with the
                // "pathway_coniclex" word when isTalsazoX is set, and "all_pathway" otherwise.
                setMaterialToolBarWithBackIcon(
                    topAppBar,
                    if (isTalsazoX) dict.getDict("all_xx").format(dict.getDict("pathway_coniclex")) else dict.getDict(
                        "all_pathway"
                    )
                )
                topAppBar.setNavigationOnClickListener {
                    requireActivity().onBackPressed()
                }
                // Callback for the filter screen opened from the menu; any result other than
                // RESULT_OK leaves the filter and the list unchanged.
                val launcher =
                    registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                    ) { result ->
                        if (result.resultCode == RESULT_OK) {
                            val data = result.data
                            filterData =
                                (data?.getSerializableExtra("filter_data") as HashMap<String, Any?>?)!!
                            // The request map gets every entry except "category-selected-list",
                            // while filterData keeps the full map so the filter screen can be
                            // reopened with the previous selection.
                            val filterDataPath = hashMapOf<String, Any?>()
                            filterData.forEach {
                                if (it.key != "category-selected-list") {
                                    filterDataPath[it.key] = it.value
                                }
                            }
                            // The list is emptied first so items from the old filter are not shown
                            // while the new pages load.
                            lifecycleScope.launch {
                                pathwayAdapter.submitData(PagingData.empty())
                                pathwayViewModel.input.fetchPathway(
                                    filterDataPath,
                                    isTalsazoX,
                                    isFromExplore
                                )
                            }
                        }
                    }
                topAppBar.setOnMenuItemClickListener { item: MenuItem? ->
                    when (item?.itemId) {
                        R.id.action_filter -> {
                            // Passes the current filter state and the view model's category and
                            // provider lists; the nullable casts yield null while those lists have
                            // no value yet.
                            NewFilterActivity.startActivity(
                                activityType = 10,
                                activity = requireActivity(),
                                mFilterList = mFilterList,
                                filterData = filterData,
                                categoryList = pathwayViewModel.categoryList.value as ArrayList<SubCategory>?,
                                providerList = pathwayViewModel.providerList.value as ArrayList<Department>?,
                                launcher = launcher
                            )
                            // Returning true marks the menu click as handled; unknown items return
                            // false so other handlers may consume them.
                            true
                        }
                        R.id.action_search -> {
                            SearchContentActivity.startActivity(
                                requireActivity(),
                                2
                            )
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the view model to the base class.
     */
    override fun getViewModels() = listOf(pathwayViewModel)

    /**
     * Logs the screen view after the toolbar and list are set up.
     */
    override fun initView() {
        super.initView()

        getArgs()
        setupToolBar()
        setupAdapter()
        analyticsHelper.logEvent(ScreenViewEvent("all_pathway"))
    }

    /**
     * Each field keeps its current value when its key is missing, so the no-argument newInstance
     * leaves isFromExplore false and filterData empty.
     */
    fun getArgs() {
        if (arguments?.getSerializable("ARGS_IS_EXPLORE") != null) {
            isFromExplore = arguments?.getSerializable("ARGS_IS_EXPLORE") as Boolean
        }
        if (arguments?.getSerializable("ARGS_FILTER") != null) {
            filterData = arguments?.getSerializable("ARGS_FILTER") as HashMap<String, Any?>
        }
    }

    /**
     * Subscribes to pathway, total and totalSearch, then starts the first fetch with the filter
     * from the arguments, and finally loads the options that the filter menu passes on.
     */
    override fun observer() {
        super.observer()
        observe(pathwayViewModel.pathway, ::handlePathway)
        observe(pathwayViewModel.total, ::handleCount)
        observe(pathwayViewModel.totalSearch, ::handleCountSearch)

        //pathway
        pathwayViewModel.input.fetchPathway(filterData, isTalsazoX, isFromExplore)

        //filter
        pathwayViewModel.input.fetchFilter()
    }

    companion object {
        const val ARGS_IS_TALSAZO_X = "ARGS_IS_TALSAZO_X"

        /**
         * Creates the fragment with no arguments, giving standalone mode, no initial filter, and
         * isTalsazoX read from the activity's intent.
         */
        fun newInstance(): PathwayFragment {
            return PathwayFragment()
        }

        /**
         * A null filter is still stored under ARGS_FILTER; getArgs then skips it and the filter
         * map stays empty.
         */
        fun newInstance(
            filter: HashMap<String, String>? = null,
            isTalsazoX: Boolean = false,
            isFromExplore: Boolean = false
        ): PathwayFragment {
            val fragment = PathwayFragment()
            val args = Bundle()
            args.putSerializable("ARGS_FILTER", filter)
            args.putBoolean("ARGS_IS_EXPLORE", isFromExplore)
            args.putBoolean(ARGS_IS_TALSAZO_X, isTalsazoX)
            fragment.arguments = args
            return fragment
        }

        /**
         * Sets only the isTalsazoX flag, so explore mode and the initial filter keep their
         * defaults.
         */
        fun newInstance(isTalsazoX: Boolean = false): PathwayFragment {
            val fragment = PathwayFragment()
            val args = Bundle()
            args.putBoolean(ARGS_IS_TALSAZO_X, isTalsazoX)
            fragment.arguments = args
            return fragment
        }
    }
}
