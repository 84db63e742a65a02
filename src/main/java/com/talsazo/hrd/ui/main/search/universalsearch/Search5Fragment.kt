/*
 * Shows a paged list of search results for one keyword, with a row of sub-type chips, a filter
 * button and a row of active-filter chips. initView builds the sub-type chips, sets up the list
 * and its skeleton placeholder, and sends a first page-1 query for the content-provider sub type
 * to Search5ViewModel. The view model's paging stream goes to Search5Adapter, and its filter
 * LiveData drive the filter button icon and the filter chips. Checking another sub-type chip
 * clears the list, resets sorting to relevance and queries again. A QuerySearchFilter returned by
 * the filter screen through onActivityResult replaces the sort and queries again, and
 * searchSubType is shared by click handling and every filter-screen launch.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.databinding.FragmentSearch5Binding
import com.talsazo.hrd.ui.main.content.AllContentActivity
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel
import com.talsazo.hrd.ui.main.contentprovider.detail.ContentProviderDetailActivity
import com.talsazo.hrd.ui.main.instructor.detail.InstructorDetailActivity
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.Search5Adapter
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchType
import com.talsazo.hrd.ui.main.search.viewmodel.SearchViewModel
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.chip.Chip
import app.config.ConfigStore
import dictionary.Dictionary
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class Search5Fragment : BaseBindingFragment<FragmentSearch5Binding>() {
    /**
     * Drives the real result list; created in setupRecyclerview, so it is unset until initView has
     * run.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Separate manager for the skeleton list, because one LinearLayoutManager cannot be attached
     * to two RecyclerViews.
     */
    lateinit var layoutManagerSkeleto: LinearLayoutManager
    /**
     * Wraps the skeleton list; the adapter's load-state listener switches it between placeholder
     * and original views.
     */
    private lateinit var skeleton: Skeleton
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val search5ViewModel by viewModel<Search5ViewModel>()
    private val searchViewModel by sharedViewModel<SearchViewModel>()
    /**
     * Read from the arguments on every access; a missing argument yields an empty string, which is
     * still sent as the search text.
     */
    private val keyword: String
        get() = arguments?.getString(ARG_KEYWORD).orEmpty()
    /**
     * Starts as ContentProvider to match the initial query in initView, and is replaced whenever
     * the group reports a checked chip.
     */
    private var searchSubType = SearchSubType.ContentProvider

    /**
     * Lazy so the click lambdas can reach the fragment's activity and view models; created on
     * first use in setupRecyclerview.
     */
    private val adapter: Search5Adapter by lazy {
        Search5Adapter(
            clickListener = { model ->
                activity?.also { activity ->
                    if (model is SearchItemModel.SearchItem) {
                        // Items are routed by their own sub type, so a result opens the matching
                        // detail screen whichever chip is checked.
                        when (model.searchSubType) {
                            SearchSubType.Instructors -> {
                                // Items without an id do nothing; the id is converted to Int for
                                // the detail screen.
                                model.id?.also { id ->
                                    InstructorDetailActivity.startActivity(activity, id.toInt())
                                }
                            }

                            SearchSubType.ContentProvider -> {
                                model.id?.also { id ->
                                    ContentProviderDetailActivity.startActivity(activity, id.toInt())
                                }
                            }

                            else -> Unit
                        }
                    } else if (model is SearchItemModel.TopHeader) {
                        // The header routes by the fragment's current sub type, not by the item,
                        // so it follows the checked chip.
                        when (searchSubType) {
                            SearchSubType.ContentProvider -> {
                                AllContentActivity.startActivity(requireActivity(), "provider")
                            }

                            SearchSubType.Instructors -> {
                                AllContentActivity.startActivity(requireActivity(), "instructor")
                            }

                            else -> Unit
                        }
                    }
                }
            },
            totalItem = {
                search5ViewModel.input.setTotalItem(it)
            }
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentSearch5Binding.inflate(inflater, container, false)

    /**
     * Returns no view models to the base class; both view models here are obtained through Koin
     * delegates instead.
     */
    override fun getViewModels(): List<BaseViewModel> = emptyList()

    override fun initView() {
        super.initView()
        // Builds the chips before the list exists. Their checked-change styling runs at once, but
        // the reload listener is added afterwards, so it does not fire here.
        handleSubType(SearchType.Accounts.subType)
        setupRecyclerview()
        // Page 1 with the view model's current sort and the content-provider path; this is the
        // only load until a chip or filter changes.
        search5ViewModel.input.fetchCallList(
            1,
            QuerySearchFilter(
                sortBy = search5ViewModel.sortBy.sort,
                search = keyword,
                filterType = SearchSubType.ContentProvider.path
            )
        )
        // The fragment is passed so the filter screen can report its result to onActivityResult
        // here.
        binding.btnFilter.setOnClickListener {
            Search5FilterActivity.startActivity(
                activity = requireActivity(),
                fragment = this,
                keyWord = keyword,
                sortBy = search5ViewModel.sortBy,
                sectionList = searchSubType.path,
            )
        }
    }

    override fun observer() {
        super.observer()
        observe(search5ViewModel.fullTextSearchItem,::handleList)
        observe(search5ViewModel.isFilter,  ::handleIsFilter)
        observe(search5ViewModel.filterValue, ::handleFilter)
        observe(search5ViewModel.isFilterable) { item ->
            item?.also {
                // A null value leaves the filter button group's visibility unchanged.
                binding.btnFilterGroup.isVisible = item
            }
        }
        observe(searchViewModel.savedChipPosition) { item ->
            item?.also {
                // Chip ids equal their list indices, so a saved position selects the chip at that
                // index and, through the group listener, reloads that sub type.
                binding.chipGroup.check(it)
            }
        }
    }

    /**
     * Rebuilds the active-filter chips from scratch on each emission; a null or empty list hides
     * the row.
     */
    private fun handleFilter(item: List<FilterResultView>?) {
        binding.filterChipGroup.isVisible = !item.isNullOrEmpty()
        binding.filterChipGroup.removeAllViewsInLayout()
        item?.forEachIndexed { index, filters ->
            binding.filterChipGroup.addView(Chip(context).apply {
                // Label is the dictionary title plus the count, e.g. a section with size 3 reads
                // "<title> (3)"; AvailableToEnroll shows only its title and a trailing space.
                this.text =
                    "${dict.getDict(filters.sectionType.title)} " + if (filters.sectionType == Search5SectionFilterType.AvailableToEnroll) {
                        ""
                    } else {
                        "(${filters.size})"
                    }
                id = index
                // Sizes are given in dp and multiplied by density, so at density 2.0 the minimum
                // height is 64 px and the icon 32 px.
                this.chipMinHeight = 32 * resources.displayMetrics.density
                this.chipIconSize = 16 * resources.displayMetrics.density
                // Paddings are raw pixel values and are not scaled by density.
                this.chipStartPadding = 32.0f
                this.chipEndPadding = 32.0f
                this.textSize = 13f
                this.isCloseIconVisible = true
                this.setCloseIconResource(R.drawable.ic_x_circle_solid)
                this.setCloseIconTintResource(R.color.colorWhite)
                this.setTextAppearance(R.style.STATUS_STYLE)
                this.isCheckable = false
                this.isClickable = true
                this.chipStrokeWidth = 0f
                this.setTextColor(resources.getColor(R.color.colorWhite))
                this.chipBackgroundColor = ColorStateList.valueOf(
                    Color.parseColor(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorSecondary,
                            ColorShade.SHADE_500
                        )
                    )
                )
                // Reopens the filter screen with the last result and the ordinal of this chip's
                // section, so that section opens preselected.
                this.setOnClickListener {
                    Search5FilterActivity.startActivity(
                        activity = requireActivity(),
                        fragment = this@Search5Fragment,
                        keyWord = keyword,
                        sortBy = search5ViewModel.sortBy,
                        sectionList = searchSubType.path,
                        initialSearch = search5ViewModel.filterSearchResult,
                        selectedFilterSection = filters.sectionType.ordinal
                    )
                }
            })
        }
    }

    /**
     * True shows the active icon tinted with the primary colour at shade 500; false and null both
     * restore the default icon with a slate tint.
     */
    private fun handleIsFilter(value: Boolean?) {
        value?.also {
            if (it) {
                binding.btnFilter.setImageResource(R.drawable.ic_filter_active)
                val colorConfigHexString = ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary, ColorShade.SHADE_500
                )
                binding.btnFilter.setImageTintListExt(colorConfigHexString)
            } else {
                binding.btnFilter.setImageTintListExt(colorRes = R.color.slate_900)
                binding.btnFilter.setImageResource(R.drawable.ic_lfm_search_filter)
            }

        } ?: let {
            binding.btnFilter.setImageTintListExt(colorRes = R.color.slate_900)
            binding.btnFilter.setImageResource(R.drawable.ic_lfm_search_filter)
        }
    }

    /**
     * Uses the lifecycle-bound submitData overload, which ties the page stream to the fragment's
     * lifecycle.
     */
    private fun handleList(item: PagingData<SearchItemModel>?) {
        lifecycleScope.launch {
            item?.also {
                adapter.submitData(lifecycle, it)
            }
        }
    }

    /**
     * A null list leaves the chip group untouched; otherwise every chip is removed and re-added,
     * with each id set to its index.
     */
    private fun handleSubType(list: List<SearchSubType>?) {
        list?.also {
            binding.chipGroup.removeAllViews()
            it.toMutableList().forEachIndexed { index, search ->
                binding.chipGroup.addView(Chip(context).apply {
                    text = dict.getDict(search.raw)
                    id = index
                    buttonDrawable = null
                    chipMinHeight = 32 * resources.displayMetrics.density
                    chipIconSize = 16 * resources.displayMetrics.density
                    chipStartPadding = 32.0f
                    chipEndPadding = 32.0f
                    textSize = 13f
                    setTextAppearance(R.style.STATUS_STYLE)
                    setTextColor(resources.getColor(R.color.colorGray))
                    isCheckable = true
                    isCheckedIconVisible = false
                    chipStrokeWidth = 2f
                    chipStrokeColor = AppCompatResources.getColorStateList(
                        context,
                        R.color.color_e0e0e0
                    )
                    setChipBackgroundColorResource(R.color.colorWhite)
                    // Per-chip listener only restyles the chip and records the index in the shared
                    // SearchViewModel; it does not load data.
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            chipStrokeWidth = 0f
                            setTextColor(
                                ColorsUtils.getColorConfigIntColor(
                                    pref.globalColorPrimary,
                                    ColorShade.SHADE_500
                                )
                            )
                            val backgroundColor = ColorsUtils.getColorConfigIntColor(
                                pref.globalColorPrimary,
                                ColorShade.SHADE_50
                            )
                            chipBackgroundColor = ColorStateList.valueOf(backgroundColor)
                            searchViewModel.input.setStateSubType(index)
                        } else {
                            chipStrokeWidth = 2f
                            setTextColor(resources.getColor(R.color.colorGray))
                            setChipBackgroundColorResource(R.color.colorWhite)
                        }
                    }

                    // The first chip is checked while being built, which applies the checked style
                    // and records index 0.
                    if (index == 0) {
                        isChecked = true
                    }
                })
            }
            // Switching sub type clears the list and reloads it with the default sort
            binding.chipGroup.setOnCheckedChangeListener { _, checkedId ->
                adapter.submitData(lifecycle, PagingData.empty())
                // checkedId indexes the list because each chip's id is its index.
                searchSubType = list[checkedId]
                // Any earlier sort from the filter screen is dropped; the new sub type loads
                // sorted by relevance.
                search5ViewModel.sortBy = SearchFilterSortBy.Relevance
                search5ViewModel.input.fetchCallList(
                    1, QuerySearchFilter(
                        sortBy = search5ViewModel.sortBy.sort,
                        search = keyword,
                        filterType = list[checkedId].path
                    )
                )
            }
        }
    }

    /**
     * Sets up the result list and a separate skeleton list that overlays placeholder rows while
     * the data refreshes.
     */
    private fun setupRecyclerview() {
        binding.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            layoutManagerSkeleto =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvSearch.layoutManager = layoutManager
            rvSearchSkeleton.layoutManager = layoutManagerSkeleto
            skeleton = rvSearchSkeleton.applySkeleton(R.layout.item_content_skeleton)
            rvSearch.apply {
                this.adapter = this@Search5Fragment.adapter.apply {
                    // The skeleton is shown while the list is refreshing
                    addLoadStateListener { loadStates ->
                        val isShow = loadStates.refresh is LoadState.Loading
                        if (isShow) {
                            skeleton.showSkeleton()
                        } else {
                            skeleton.showOriginal()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key shared by newInstance and the keyword getter; both must use the same value.
         */
        private const val ARG_KEYWORD = "arg_keyword"

        fun newInstance(keyword: String = ""): Search5Fragment {
            val searchInstructorFragment = Search5Fragment()
            // The keyword is used by every query and every filter screen opened from this
            // fragment. It goes into the arguments, so it outlives a re-creation.
            searchInstructorFragment.arguments = Bundle().apply { putString(ARG_KEYWORD, keyword) }
            return searchInstructorFragment
        }
    }

    /**
     * Handles only the filter screen's request code with RESULT_OK; cancelled or unrelated results
     * are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Search5FilterActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A missing filter extra returns without changing the sort or reloading.
            val filter = data?.getParcelableExtra<QuerySearchFilter>("EXTRAS_FILTER_QUERY_DATA")
                ?: return
            // Keeps the view model's sort in step with the returned filter, so later filter-screen
            // launches show the same choice.
            search5ViewModel.sortBy = SearchFilterSortBy.mappingStringToModel(filter.sortBy)
            // The returned filter is sent unchanged for page 1, so its own filter type decides the
            // section loaded; searchSubType is not updated here.
            search5ViewModel.input.fetchCallList(
                1, filter
            )
        }
    }
}
