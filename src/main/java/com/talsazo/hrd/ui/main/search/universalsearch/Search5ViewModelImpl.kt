/*
 * Runs the universal search screen. Each query given to fetchCallList is stored, turned into
 * filter chips and a has-filter flag, then paged from the repository into SearchItemModel rows
 * with one header row on top. A new fetch cancels the one before, so only the latest query's pages
 * reach fullTextSearchItem. The view reports its shown item count through setTotalItem, which
 * drives isFilterable. clearFilter replays the last keyword and filter type with every other
 * filter dropped, and the overall total comes from one count request made at construction.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.talsazo.hrd.data.model.response.success.search.FullTextSearch
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchSubType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Implements its own Input, so commands and observed state share one instance.
 */
class Search5ViewModelImpl(
    private val search5Repository: Search5Repository
) : Search5ViewModel(), Search5ViewModel.Input {

    /**
     * Count of rows the list shows. Only setTotalItem writes it, with a number the view supplies.
     */
    private val _totalItem = MutableLiveData<Int>()
    override val totalItem: LiveData<Int> = _totalItem

    private val _isFilter = MutableLiveData<Boolean>()
    override val isFilter: LiveData<Boolean> = _isFilter

    private val _fullTextSearchItem = MutableLiveData<PagingData<SearchItemModel>>()
    override val fullTextSearchItem: LiveData<PagingData<SearchItemModel>> = _fullTextSearchItem

    private val _filterValue = MutableLiveData<List<FilterResultView>>(emptyList())
    override val filterValue: LiveData<List<FilterResultView>> = _filterValue

    /**
     * Filled once by the count request in init. It stays unset if that request fails.
     */
    private val _total = MutableLiveData<Int>()
    override val total: LiveData<Int> = _total

    override val isFilterable: LiveData<Boolean> =
        _totalItem.switchMap { totalItem ->
            liveData {
                // True when the list has rows or a filter beyond default sorting is active, so
                // filter controls stay available when a filter matches nothing. The value is
                // recomputed only when totalItem is set, and isFilter is read at that moment.
                // Because ?: binds tighter than ||, an unset isFilter counts as false.
                emit(totalItem > 0 || _isFilter.value ?: false)
            }
        }

    init {
        // One count request per view model. On failure total never gets a value and its observers
        // receive nothing.
        viewModelScope.launch {
            val result = search5Repository.getCount()
            result.onSuccess {
                _total.postValue(it)
            }
        }
    }

    /**
     * Returns this, so the view's commands reach the same instance whose LiveData it observes.
     */
    override val input: Input
        get() = this
    /**
     * Last query passed to fetchCallList. clearFilter rebuilds from its keyword and filter type.
     */
    override var filterSearchResult: QuerySearchFilter? = null

    /**
     * Search coroutine in flight. It is cancelled before each new fetch, so an older query cannot
     * post pages after a newer one.
     */
    private var fetchJob: Job? = null

    /**
     * True when the query narrows or reorders results beyond relevance. Inside with, this.sortBy
     * is the query's sort string, not the view model's sortBy property. Example: all lists empty,
     * isOpenEnroll null and sortBy equal to Relevance.sort give false. One selected category,
     * isOpenEnroll true, or a non-blank sort other than Relevance each give true.
     */
    private fun checkFilterMoreThanSortBy(queryParams: QuerySearchFilter): Boolean =
        with(queryParams) {
            val filterQuery = listOf(
                examDuration,
                contentType,
                learningHour,
                participant,
                gamification,
                contentSourcing,
                others,
                surveyType,
                pathwayDuration,
                liveType
            )
            val selectField = listOf(
                category,
                competency,
                instructor,
                provider
            )
            val enroll = isOpenEnroll == true
            val sortBy = this.sortBy != SearchFilterSortBy.Relevance.sort && this.sortBy.isNotEmpty()

            filterQuery.any { it.isNotEmpty() } ||
                selectField.any { it.isNotEmpty() } ||
                enroll || sortBy
        }

    /**
     * Chips keep the order of the section list for the query's filter type. Sections with nothing
     * selected drop out, so an unfiltered query yields an empty list.
     */
    private fun createFilterResultView(queryParams: QuerySearchFilter): List<FilterResultView> {
        val setionList = SearchSubType.mapperSearchSubTypeToSearch5SetionListFilterType(queryParams.filterType).setionList
        return setionList
            .mapNotNull { mapperToFilterResultView(it, queryParams) }
            .toList()
    }

    /**
     * Maps one section to its chip, or to null when the query selects nothing there.
     * Multiple-choice chips carry the selection size: three category ids give
     * FilterResultMultipleChoiceView(Category, 3).
     */
    private fun mapperToFilterResultView(
        setionFilterType: Search5SectionFilterType,
        queryParams: QuerySearchFilter
    ): FilterResultView? =
        when (setionFilterType) {
            // Sorting never becomes a chip, even when a non-default order is set.
            Search5SectionFilterType.SortBy -> null
            // Shown only when isOpenEnroll is exactly true. The switch chip carries no count.
            Search5SectionFilterType.AvailableToEnroll ->
                if (queryParams.isOpenEnroll != false && queryParams.isOpenEnroll != null) {
                    FilterResultView.FilterResultSwitchView()
                } else {
                    null
                }
            Search5SectionFilterType.MaterialType ->
                if (queryParams.contentType.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.contentType.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.Category ->
                if (queryParams.category.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.category.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.Competency ->
                if (queryParams.competency.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.competency.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.ContentProvider ->
                if (queryParams.provider.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.provider.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.Instructor ->
                if (queryParams.instructor.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.instructor.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.LearningHours ->
                if (queryParams.learningHour.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.learningHour.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.ContentDuration ->
                if (queryParams.learningHour.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.learningHour.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.ExamDuration ->
                if (queryParams.examDuration.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.examDuration.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.Participant ->
                if (queryParams.participant.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.participant.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.Gamification ->
                if (queryParams.gamification.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.gamification.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.ContentSourcing ->
                if (queryParams.contentSourcing.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.contentSourcing.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.Others ->
                if (queryParams.others.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.others.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.SurveyType ->
                if (queryParams.surveyType.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.surveyType.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.LiveStatus ->
                if (queryParams.liveType.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.liveType.size
                    )
                } else {
                    null
                }
            Search5SectionFilterType.PathwayPeriod ->
                if (queryParams.pathwayDuration.isNotEmpty()) {
                    FilterResultView.FilterResultMultipleChoiceView(
                        setionFilterType,
                        queryParams.pathwayDuration.size
                    )
                } else {
                    null
                }
        }

    /**
     * Restarts at page 1 with only the keyword, the filter type and relevance sort, dropping every
     * other filter. It does nothing before a first fetch, when the last query had no keyword, or
     * when its filter type is null.
     */
    override fun clearFilter() {
        val filterType = filterSearchResult?.filterType
        val queryKeyword = filterSearchResult?.search ?: return
        filterType?.let { queryFilter ->
            fetchCallList(
                1,
                QuerySearchFilter(
                    filterType = queryFilter,
                    search = queryKeyword,
                    sortBy = SearchFilterSortBy.Relevance.sort
                )
            )
        }
    }

    override fun fetchCallList(page: Int?, queryParams: QuerySearchFilter) {
        // Stored before the request, so clearFilter can rebuild from it even when the fetch fails.
        filterSearchResult = queryParams
        // Chips and the filter flag are set synchronously through value, before any page arrives,
        // so this must be called on the main thread.
        _filterValue.value = createFilterResultView(queryParams)
        _isFilter.value = checkFilterMoreThanSortBy(queryParams)
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // cachedIn(this) ties the paging cache to this job. The cache lives until the next
            // fetch cancels the job or the view model's scope ends.
            val result = search5Repository.callFullTextSearch(page, queryParams)
                .cachedIn(this)
            // The repository pages raw FullTextSearch rows; the screens bind SearchItemModel rows
            // of the searched sub type, after a header row with the server's count of results
            // (which the adapter hands on to setTotalItem).
            val subType = SearchSubType.mapperPathStringToSearchSubType(queryParams.filterType)
            // The first handler maps and posts each PagingData. The second posts to _error only
            // HTTP errors other than 404, so a 404 or a non-HTTP failure raises nothing and leaves
            // the previous results on screen.
            onSuccess(
                result,
                { page ->
                    _fullTextSearchItem.postValue(page.map { (it as FullTextSearch).toSearchItem(subType) }
                        .insertSeparators { before: SearchItemModel?, after: SearchItemModel? ->
                            if (before == null && after != null) {
                                // insertSeparators passes before == null only at the start of the
                                // list, so one header goes above the first row, and an empty
                                // result gets none. The count is read from the repository's first
                                // emission each time the header is built.
                                SearchItemModel.TopHeader(search5Repository.getCount().first(), queryParams.search, subType)
                            } else {
                                null
                            }
                        })
                },
                {
                    if (it is HttpException && it.code() != 404) {
                        _error.postValue(it)
                    }
                }
            )
        }
    }

    /**
     * Called by the view with its item count. Setting it re-evaluates isFilterable, and because it
     * uses value it must run on the main thread.
     */
    override fun setTotalItem(itemCount: Int) {
        _totalItem.value = itemCount
    }
}

/**
 * Copies each field of the row unchanged and stamps it with the sub type resolved from the query's
 * filter type.
 */
private fun FullTextSearch.toSearchItem(subType: SearchSubType): SearchItemModel =
    SearchItemModel.SearchItem(
        id = id, name = name, code = code, imageKey = imageKey, datetimeCreate = datetimeCreate,
        datetimeUpdate = datetimeUpdate, desc = desc, image = image, isConiclex = isConiclex,
        isCertificate = isCertificate, price = price, duration = duration, countView = countView,
        status = status, typeLearningPath = typeLearningPath, contentCount = contentCount,
        contentType = contentType, provider = provider, programPeriod = programPeriod,
        livePeriod = livePeriod, review = review, category = category,
        competencyList = competencyList, tag = tag, searchSubType = subType
    )
