/*
 * Shows a search filter screen that lists filter sections from a view model in a RecyclerView and
 * hands the chosen selection back to the caller. Intent extras carry the search sub-path, sort
 * order, keyword, an initial filter and a section to scroll to. They are read lazily and passed
 * into the view model factory. Adapter callbacks forward each edit to the view model, whose
 * filterAllResults list is re-rendered while keeping the scroll offset. "See more" opens a
 * sub-level screen whose returned ids are merged back into the matching section, and Apply returns
 * selectId.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.databinding.ActivitySearchFilterBinding
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.Search5FilterAdapter
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType
import com.talsazo.hrd.ui.main.searchfiltersublevel.Search5FilterSubLevelActivity
import com.talsazo.hrd.ui.main.searchfiltersublevel.model.SearchFilterSubLevelType
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.divider.MaterialDividerItemDecoration
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class Search5FilterActivity : BaseActivity<ActivitySearchFilterBinding>(),
    Search5FilterAdapter.OnSwitchClickListener,
    Search5FilterAdapter.OnCheckBoxClickListener,
    Search5FilterAdapter.OnRadioFilterClickListener,
    Search5FilterAdapter.OnChipFilterClickListener,
    Search5FilterAdapter.OnClearFilterClickListener,
    OnSeeMoreClickListener {

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    private lateinit var layoutManager: LinearLayoutManager

    override fun getViewBinding(): ActivitySearchFilterBinding =
        ActivitySearchFilterBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf()

    private val searchSubType by lazy {
        // Besides choosing the section list type in the view model factory, this value is
        // forwarded unchanged to the sub-level screen.
        return@lazy intent?.getStringExtra(EXTRAS_FILTER_SEARCH_SUB_PATH) ?: "material"
    }

    private val initialQueryFilter by lazy {
        intent?.getParcelableExtra<QuerySearchFilter>(EXTRAS_FILTER_SEARCH_DATA)
    }

    /**
     * Reading this has a side effect: an index of 0, which is also the default when the extra is
     * absent, sets isNeedScroll to false. For example, an extra of 3 keeps scrolling enabled and
     * targets the section whose ordinal is 3.
     */
    private val selectedFilterSection by lazy {
        val sectionIndex = intent.getIntExtra(EXTRAS_SELECTED_SECTION_FILTERED, 0)
        isNeedScroll = sectionIndex != 0
        return@lazy sectionIndex
    }
    /**
     * sortBy and keyWord are read lazily from the intent, so they are available even when a
     * retained view model is reused and this factory does not run.
     */
    private val search5FilterViewModel: Search5FilterViewModel by viewModel {
        // The values are passed by position to the view model's Koin definition, so this order
        // must match its constructor.
        val type = SearchSubType.mapperSearchSubTypeToSearch5SetionListFilterType(searchSubType)
        parametersOf(
            type,
            keyWord,
            sortBy,
            searchSubType,
            initialQueryFilter
        )
    }
    private val sortBy: SearchFilterSortBy by lazy {
        intent?.getSerializableExtra(EXTRAS_FILTER_DATA) as? SearchFilterSortBy ?: SearchFilterSortBy.Relevance
    }
    private val keyWord: String by lazy {
        intent?.getStringExtra(EXTRAS_FILTER_KEYWORD) ?: ""
    }

    /**
     * The activity itself is passed for every listener argument, so all adapter clicks arrive at
     * the overrides in this class.
     */
    private val adapter by lazy {
        Search5FilterAdapter(
            pref,
            dict,
            Search5FilterAdapter.FilterViewsOnClickListener(
                onSwitchClickListener = this,
                onCheckBoxClickListener = this,
                onRadioFilterClickListener = this,
                onChipFilterClickListener = this
            ),
            this,
            this
        )
    }

    /**
     * Holds the layout manager state saved just before each list submission, so it can be restored
     * once the new list is committed.
     */
    private var recyclerViewState: Parcelable? = null
    /**
     * Stays true until a scroll to the requested section succeeds. Reading selectedFilterSection
     * with index 0 also clears it.
     */
    private var isNeedScroll = true

    override fun initView() {
        super.initView()
        binding.loadingProgressBar.indeterminateTintList = ColorStateList.valueOf(
            ColorsUtils.getColorConfigIntColor(
                pref.globalColorPrimary,
                ColorShade.SHADE_500
            )
        )
        binding.tvFilter.text = dict.getDict("filter")
        binding.btnApply.setBackgroundTintListExt(
            ColorsUtils.getColorConfigHexString(
                pref.globalColorPrimary,
                ColorShade.SHADE_500
            )
        )
        binding.rvFilter.adapter = adapter
        // Kept in a field because the divider decoration below needs its orientation.
        layoutManager = LinearLayoutManager(this)
        binding.rvFilter.layoutManager = layoutManager
        binding.rvFilter.addItemDecoration(
            MaterialDividerItemDecoration(
                this, layoutManager.orientation
            ).apply {
                // These setters take pixel values, not dp.
                dividerInsetStart = 10
                dividerInsetEnd = 10
                dividerThickness = 1
            }
        )
        binding.btnClose.setOnClickListener {
            finish()
        }
        binding.btnApply.setOnClickListener {
            val dataResult =
                search5FilterViewModel.selectId.value ?: return@setOnClickListener
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        EXTRAS_FILTER_QUERY_DATA, dataResult
                    )
                }
            )
            finish()
        }
        binding.btnReset.setOnClickListener {
            // Clears every section through the view model and leaves the screen open.
            search5FilterViewModel.input.clearFilter()
        }
    }

    override fun observer() {
        super.observer()
        // Every emission is rendered here. The distinct observer below reacts only to changed
        // lists and is used solely for the one-time scroll.
        observe(search5FilterViewModel.filterAllResults, ::setViewSearchFilter)
        observe(search5FilterViewModel.loading.distinctUntilChanged()) {
            binding.loadingLayout.isVisible = it == true
        }
        observe(search5FilterViewModel.filterAllResults.distinctUntilChanged(), ::scrollToSelectedSearchType)
    }

    private fun scrollToSelectedSearchType(filterModelList: List<FilterItemModel>?) {
        if (isNeedScroll) {
            val index = selectedFilterSection
            val dataSection = filterModelList?.map { it.sectionType }
            // The stored index is treated as an ordinal of Search5SectionFilterType, so it must
            // lie within that enum's values.
            val indexSection = dataSection?.indexOf(Search5SectionFilterType.values()[index])
            // A missing section yields -1, and position 0 is already visible, so both skip
            // scrolling. The flag is cleared only on success, so later emissions retry. For
            // example, with sections [SortBy, Category, ContentProvider] and ContentProvider
            // requested, the index is 2 and the list scrolls to 2.
            if (indexSection != null && indexSection > 0) {
                binding.rvFilter.layoutManager?.scrollToPosition(indexSection)
                isNeedScroll = false
            }
        }
    }

    private fun setViewSearchFilter(filterModelList: List<FilterItemModel>?) {
        // The state is captured before diffing and restored in the commit callback, so updated
        // items do not reset the user's scroll position.
        recyclerViewState = binding.rvFilter.layoutManager?.onSaveInstanceState()
        adapter.submitList(filterModelList) {
            binding.rvFilter.layoutManager?.onRestoreInstanceState(recyclerViewState)
        }
    }

    override fun onCheckBoxClick(section: Search5SectionFilterType?, itemId: Int) {
        // Clicks without a section are ignored.
        section ?: return
        search5FilterViewModel.updateCheckBoxViewSectionValue(section, itemId)
    }

    override fun onChipClick(section: Search5SectionFilterType?, code: String) {
        // Validation
        section ?: return
        search5FilterViewModel.updateChipViewSectionValue(section, code)
    }

    override fun onClearFilterClickBtn(section: Search5SectionFilterType?) {
        search5FilterViewModel.input.clearFilter(section)
    }

    override fun onRadioButtonClick(section: Search5SectionFilterType?, name: String) {
        // Validation
        section ?: return
        // The section is only checked for null; the sort value is identified by name alone.
        search5FilterViewModel.updateSortByViewValue(name)
    }

    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // The sub-level screen returns its type under "TYPE" and the chosen ids under
            // "SELECT_ID"; a result without a type is dropped.
            val data = it.data?.getParcelableExtra<SearchFilterSubLevelType>("TYPE")
            // Validation
            data ?: return@registerForActivityResult
            // A missing id array is passed on as an empty list.
            val selectData = it.data?.getIntArrayExtra("SELECT_ID")?.toList() ?: emptyList()

            // This mapping reverses the one in onSeeMoreClicked, so results land in the same
            // section that opened the sub-level screen.
            val type = when (data) {
                SearchFilterSubLevelType.Category -> Search5SectionFilterType.Category
                SearchFilterSubLevelType.Competency -> Search5SectionFilterType.Competency
                SearchFilterSubLevelType.Provider -> Search5SectionFilterType.ContentProvider
                SearchFilterSubLevelType.Instructor -> Search5SectionFilterType.Instructor
            }
            search5FilterViewModel.updateCheckBoxViewSectionMultipleValue(type, selectData)
        }
    }

    override fun onSeeMoreClicked(item: FilterItemModel.FilterCheckBox) {
        // Only these four sections have a sub-level screen; other sections return without doing
        // anything.
        val filterSubLevel = when (item.sectionType) {
            Search5SectionFilterType.Category -> SearchFilterSubLevelType.Category
            Search5SectionFilterType.Competency -> SearchFilterSubLevelType.Competency
            Search5SectionFilterType.ContentProvider -> SearchFilterSubLevelType.Provider
            Search5SectionFilterType.Instructor -> SearchFilterSubLevelType.Instructor
            else -> return
        }
        // The current selection is sent along so the sub-level screen can start with these ids
        // checked.
        val selectId = item.selectedId
        Search5FilterSubLevelActivity.startActivity(
            this,
            activityResultLauncher,
            keyWord,
            selectId,
            filterSubLevel,
            searchSubType
        )
    }

    override fun onSwitchClick(section: Search5SectionFilterType?, isSwitchOn: Boolean) {
        // The section is ignored; only the switch state reaches the view model.
        search5FilterViewModel.updateSwitchViewValue(isSwitchOn)
    }

    companion object {
        const val REQUEST_CODE = 300

        /**
         * Launches through the fragment with REQUEST_CODE, so the result arrives in that
         * fragment's onActivityResult; the activity serves only as the Intent context.
         */
        fun startActivity(
            activity: Activity,
            fragment: Fragment,
            keyWord: String,
            sortBy: SearchFilterSortBy,
            sectionList: String = SearchSubType.Materials.path,
            initialSearch: QuerySearchFilter? = null,
            selectedFilterSection: Int = -1
        ) {
            val intent = Intent(activity, Search5FilterActivity::class.java)
            intent.putExtra(EXTRAS_FILTER_DATA, sortBy)
            intent.putExtra(EXTRAS_FILTER_KEYWORD, keyWord)
            intent.putExtra(EXTRAS_FILTER_SEARCH_SUB_PATH, sectionList)
            // The section extra is written only when an initial search is given and the index is
            // not -1. Otherwise the screen reads 0 and does not scroll.
            initialSearch?.let {
                intent.putExtra(EXTRAS_FILTER_SEARCH_DATA, initialSearch)
                if (selectedFilterSection != -1) {
                    intent.putExtra(EXTRAS_SELECTED_SECTION_FILTERED, selectedFilterSection)
                }
            }
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * These keys are shared with callers; EXTRAS_FILTER_QUERY_DATA is the key under which
         * Apply returns the selection.
         */
        const val EXTRAS_FILTER_DATA = "EXTRAS_FILTER_DATA"
        const val EXTRAS_FILTER_QUERY_DATA = "EXTRAS_FILTER_QUERY_DATA"
        const val EXTRAS_FILTER_KEYWORD = "EXTRAS_FILTER_KEYWORD"
        const val EXTRAS_FILTER_SEARCH_SUB_PATH = "EXTRAS_FILTER_SEARCH_SUB_PATH"
        const val EXTRAS_FILTER_SEARCH_DATA = "EXTRAS_FILTER_SEARCH_DATA"
        const val EXTRAS_SELECTED_SECTION_FILTERED = "EXTRAS_SELECTED_SECTION_FILTERED"
    }
}
