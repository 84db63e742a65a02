/*
 * Keeps a search filter selection in LiveData and reruns the filtered search each time the
 * selection changes. The input methods turn a UI event into a copy of the current
 * QuerySearchFilter through updateSectionValue or clearFilter, store it in selectId and then call
 * fetchCallList. fetchCallList runs searches one after another on a mutex, publishes results to
 * _filterAllResults and, if the selection has not moved on, replaces selectId with the query the
 * use case returns. The same LiveData also runs one search from its builder when it first gets an
 * active observer. Callers must be on the main thread, since selectId and _filterAllResults are
 * written with setValue.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.domain.search.universalsearch.GetSearchFilterUseCase
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SetionListFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy
import com.talsazo.hrd.ui.main.search.universalsearch.model.UpdatedData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The keyword, filter type and sort given here are kept for full resets, while initialQueryFilter
 * only seeds the first selection.
 */
class Search5FilterViewModelImpl(
    private val getSearchFilterUseCase: GetSearchFilterUseCase,
    private val sections: Search5SetionListFilterType,
    override val initialKeyword: String,
    override val initialSortBy: SearchFilterSortBy = SearchFilterSortBy.Relevance,
    override val initialFilterType: String,
    override val initialQueryFilter: QuerySearchFilter? = null
) : Search5FilterViewModel(), Search5FilterViewModel.Input {
    /**
     * Current filter selection and the only input to every search; when initialQueryFilter is null
     * it starts from keyword, filter type and sort, with all other fields left at
     * QuerySearchFilter's own defaults.
     */
    override val selectId: MutableLiveData<QuerySearchFilter> = MutableLiveData(
        initialQueryFilter ?: QuerySearchFilter(
            search = initialKeyword,
            filterType = initialFilterType,
            sortBy = initialSortBy.sort
        )
    )

    /**
     * Publishes both the results and the query the use case returns, so selectId reflects what the
     * server applied rather than only what was requested. Searches run one at a time, so results
     * are published in the order asked, and the query only while it is still the selection.
     */
    override fun fetchCallList() {
        // Snapshot taken before launching, so that once the search returns an == comparison can
        // tell whether the user changed the selection while this search waited or ran.
        val requested = selectId.value
        // Counted before the coroutine starts, so a fetch still queued behind the lock already
        // keeps loading on. Example: two quick calls raise pending to 2; the first to finish drops
        // it to 1 and loading stays on, and the second drops it to 0 and turns loading off.
        pending++
        viewModelScope.launch {
            setLoading(true)
            fetchLock.withLock {
                val list = search()

                _filterAllResults.value = list.first
                // Example: the user ticks another category while this search runs, so selectId no
                // longer equals requested. This search's results are still published, but its
                // returned query is dropped, which leaves the newer selection for the next queued
                // search.
                if (selectId.value == requested) selectId.value = list.second
            }
            // Loading stays on for one more second after the last results are published.
            delay(1000)
            if (--pending == 0) setLoading(false)
        }
    }

    /**
     * A null section resets the whole selection to the constructor's keyword, filter type and
     * sort, not to initialQueryFilter; any other section clears only its own field. Nothing
     * happens when selectId holds null.
     */
    override fun clearFilter(section: Search5SectionFilterType?) {
        val selectIdValue = selectId.value ?: return
        val updateData = when (section) {
            null -> QuerySearchFilter(
                search = initialKeyword, filterType = initialFilterType,
                sortBy = initialSortBy.sort
            )


            // Clearing sort goes back to Relevance, not to initialSortBy.
            Search5SectionFilterType.SortBy -> selectIdValue.copy(
                sortBy = SearchFilterSortBy.Relevance.sort
            )

            Search5SectionFilterType.AvailableToEnroll -> selectIdValue.copy(
                isOpenEnroll = null
            )

            Search5SectionFilterType.Category -> selectIdValue.copy(
                category = emptyList()
            )

            Search5SectionFilterType.Competency -> selectIdValue.copy(
                competency = emptyList()
            )

            // ContentDuration and LearningHours share the learningHour field, so clearing either
            // one clears both.
            Search5SectionFilterType.ContentDuration -> selectIdValue.copy(
                learningHour = emptyList()
            )

            Search5SectionFilterType.ContentProvider -> selectIdValue.copy(
                provider = emptyList()
            )

            Search5SectionFilterType.ContentSourcing -> selectIdValue.copy(
                contentSourcing = emptyList()
            )

            Search5SectionFilterType.Gamification -> selectIdValue.copy(
                gamification = emptyList()
            )

            Search5SectionFilterType.Instructor -> selectIdValue.copy(
                instructor = emptyList()
            )

            Search5SectionFilterType.LearningHours -> selectIdValue.copy(
                learningHour = emptyList()
            )


            Search5SectionFilterType.MaterialType -> selectIdValue.copy(
                contentType = emptyList()
            )

            Search5SectionFilterType.Others -> selectIdValue.copy(
                others = emptyList()
            )

            Search5SectionFilterType.Participant -> selectIdValue.copy(
                participant = emptyList()
            )

            Search5SectionFilterType.SurveyType -> selectIdValue.copy(
                surveyType = emptyList()
            )

            Search5SectionFilterType.ExamDuration -> selectIdValue.copy(
                examDuration = emptyList()
            )

            Search5SectionFilterType.LiveStatus -> selectIdValue.copy(
                liveType = emptyList()
            )

            Search5SectionFilterType.PathwayPeriod -> selectIdValue.copy(
                pathwayDuration = emptyList()
            )


        }

        // Refetches every time, even when the section was already empty.
        selectId.value = updateData
        fetchCallList()
    }

    /**
     * The view model implements Input itself, so input hands out this same instance.
     */
    override val input: Input = this

    /**
     * Orders the searches started by fetchCallList; the liveData builder's first search does not
     * take this lock.
     */
    private val fetchLock = Mutex()
    /**
     * Number of fetchCallList coroutines not yet finished, counting their one-second tail; loading
     * goes off only when this count returns to zero.
     */
    private var pending = 0


    /**
     * Routed through AvailableToEnroll, so the switch value replaces isOpenEnroll and starts a
     * fetch.
     */
    override fun updateSwitchViewValue(isSwitchOn: Boolean) {
        updateSectionValue(
            Search5SectionFilterType.AvailableToEnroll,
            UpdatedData(isSwitchOn = isSwitchOn)
        )
    }

    override fun updateSortByViewValue(sortBy: String) {
        updateSectionValue(
            Search5SectionFilterType.SortBy,
            UpdatedData(sortBy = sortBy)
        )
    }

    /**
     * Toggles one id in a check section. For chip sections the id is ignored, so the list stays
     * the same but a fetch still runs.
     */
    override fun updateCheckBoxViewSectionValue(
        section: Search5SectionFilterType,
        id: Int
    ) {
        updateSectionValue(section, UpdatedData(id = id))
    }

    /**
     * Replaces the whole id list of Category, Competency, ContentProvider or Instructor; every
     * other section ignores isMultiple and listId.
     */
    override fun updateCheckBoxViewSectionMultipleValue(
        section: Search5SectionFilterType,
        listId: List<Int>
    ) {
        updateSectionValue(section, UpdatedData(listId = listId), true)
    }

    /**
     * Toggles one code in a chip section such as MaterialType or LiveStatus.
     */
    override fun updateChipViewSectionValue(
        section: Search5SectionFilterType,
        code: String
    ) {
        updateSectionValue(section, UpdatedData(code = code))
    }


    /**
     * Toggles id: if it is present, every copy of it is removed, otherwise it is appended; a null
     * id returns oldValue unchanged. Example: [1, 2] with 2 gives [1], and with 3 gives [1, 2, 3].
     */
    private fun getUpdateCheckValue(oldValue: List<Int>, id: Int?): List<Int> {
        id?.let {
            if (oldValue.contains(id)) {
                val newValue = oldValue.filter {
                    it != id
                }
                return newValue
            } else {
                val newValue = oldValue.toMutableList()
                newValue.add(id)
                return newValue
            }
        }
        return oldValue
    }

    /**
     * Replaces the list wholesale with listId; only a null listId keeps oldValue.
     */
    private fun getUpdateCheckValue(oldValue: List<Int>, listId: List<Int>?): List<Int> {

        listId?.let {
            return listId
        }
        return oldValue
    }

    /**
     * Same toggle as the Int version, but by code. Example: ["a"] with "b" gives ["a", "b"], and
     * with "a" gives [].
     */
    private fun getUpdateChipValue(oldValue: List<String>, code: String?): List<String> {
        code?.let {
            if (!oldValue.contains(code)) {
                val newValue = oldValue.toMutableList()
                newValue.add(code)
                return newValue
            } else {
                val newValue = oldValue.filter {
                    it != code
                }
                return newValue
            }
        }
        return oldValue
    }


    /**
     * Runs a search for the starting selection when this LiveData first gets an active observer.
     * fetchCallList later sets its value directly, which depends on the builder's result being
     * castable to MutableLiveData.
     */
    private var _filterAllResults: MutableLiveData<List<FilterItemModel>> = liveData {
        val requested = selectId.value
        val list = search()
        // Switches to the main thread, because the builder block is not guaranteed to run there.
        withContext(Dispatchers.Main) {
            // Same guard as in fetchCallList: the returned query replaces selectId only if the
            // selection has not changed since this search began.
            if (selectId.value == requested) selectId.value = list.second
        }
        emit(list.first)
    } as MutableLiveData<List<FilterItemModel>>

    override val filterAllResults: LiveData<List<FilterItemModel>> = _filterAllResults

    /**
     * Throws only on cancellation. Any other failure yields an empty list paired with the current
     * selection, or with the initial keyword, filter type and sort when selectId is null, so chosen
     * filters survive a failure.
     */
    private suspend fun search(): Pair<List<FilterItemModel>, QuerySearchFilter> {
        try {

            // A null selection is thrown into the catch below, so it gets the same fallback as a
            // failed request.
            val currentSelectId = selectId.value ?: throw Exception()
            val params = GetSearchFilterUseCase.Params(currentSelectId, sections = sections)
            // The use case returns the results together with the query it applied.
            return getSearchFilterUseCase(params)
        } catch (e: Throwable) {
            // Cancellation is rethrown, so a cancelled fetch or liveData block stops instead of
            // publishing an empty list.
            if (e is CancellationException) throw e

            return Pair(
                emptyList(),
                selectId.value ?: QuerySearchFilter(
                    search = initialKeyword, filterType = initialFilterType,
                    sortBy = initialSortBy.sort
                )
            )

        }
    }


    /**
     * Builds the new selection for one section from data. Only SortBy and AvailableToEnroll can
     * yield null, when their field in data is missing; in that case selectId is kept and no fetch
     * runs. Every other section always produces a copy and refetches.
     */
    private fun updateSectionValue(
        section: Search5SectionFilterType,
        data: UpdatedData,
        isMultiple: Boolean = false
    ) {

        // With no current selection the update is dropped.
        selectId.value?.let { selectIdValue ->

            val updateData: QuerySearchFilter? = when (section) {

                Search5SectionFilterType.SortBy -> {
                    data.sortBy?.let {
                        selectIdValue.copy(sortBy = data.sortBy)
                    }
                }

                Search5SectionFilterType.AvailableToEnroll -> {
                    data.isSwitchOn?.let {
                        selectIdValue.copy(isOpenEnroll = data.isSwitchOn)
                    }
                }

                // When isMultiple is true, listId replaces the list wholesale; otherwise data.id
                // is toggled.
                Search5SectionFilterType.Category -> {
                    selectIdValue.copy(
                        category = if (isMultiple) {
                            getUpdateCheckValue(selectIdValue.category, data.listId)
                        } else {
                            getUpdateCheckValue(selectIdValue.category, data.id)
                        }
                    )

                }

                Search5SectionFilterType.Competency -> selectIdValue.copy(
                    competency = if (isMultiple) {
                        getUpdateCheckValue(selectIdValue.competency, data.listId)
                    } else {
                        getUpdateCheckValue(selectIdValue.competency, data.id)
                    }
                )

                // Writes learningHour, the same field that LearningHours uses.
                Search5SectionFilterType.ContentDuration -> selectIdValue.copy(
                    learningHour = getUpdateChipValue(selectIdValue.learningHour, data.code)
                )

                Search5SectionFilterType.ContentProvider -> selectIdValue.copy(
                    provider = if (isMultiple) {
                        getUpdateCheckValue(selectIdValue.provider, data.listId)
                    } else {
                        getUpdateCheckValue(selectIdValue.provider, data.id)
                    }
                )

                Search5SectionFilterType.ContentSourcing -> selectIdValue.copy(
                    contentSourcing = getUpdateChipValue(
                        selectIdValue.contentSourcing,
                        data.code
                    )
                )

                Search5SectionFilterType.Gamification -> selectIdValue.copy(
                    gamification = getUpdateChipValue(
                        selectIdValue.gamification,
                        data.code
                    )
                )

                Search5SectionFilterType.Instructor -> selectIdValue.copy(
                    instructor = if (isMultiple) {
                        getUpdateCheckValue(selectIdValue.instructor, data.listId)
                    } else {
                        getUpdateCheckValue(selectIdValue.instructor, data.id)
                    }
                )

                Search5SectionFilterType.LearningHours -> selectIdValue.copy(
                    learningHour = getUpdateChipValue(
                        selectIdValue.learningHour,
                        data.code
                    )
                )

                Search5SectionFilterType.MaterialType -> selectIdValue.copy(
                    contentType = getUpdateChipValue(
                        selectIdValue.contentType,
                        data.code
                    )
                )

                Search5SectionFilterType.Others -> selectIdValue.copy(
                    others = getUpdateChipValue(selectIdValue.others, data.code)
                )

                Search5SectionFilterType.Participant -> selectIdValue.copy(
                    participant = getUpdateChipValue(
                        selectIdValue.participant,
                        data.code
                    )
                )

                Search5SectionFilterType.SurveyType -> selectIdValue.copy(
                    surveyType = getUpdateChipValue(
                        selectIdValue.surveyType,
                        data.code
                    )
                )

                Search5SectionFilterType.ExamDuration -> selectIdValue.copy(
                    examDuration = getUpdateChipValue(
                        selectIdValue.examDuration,
                        data.code
                    )
                )

                Search5SectionFilterType.LiveStatus -> selectIdValue.copy(
                    liveType = getUpdateChipValue(selectIdValue.liveType, data.code)
                )

                Search5SectionFilterType.PathwayPeriod -> selectIdValue.copy(
                    pathwayDuration = getUpdateChipValue(
                        selectIdValue.pathwayDuration,
                        data.code
                    )
                )
            }

            updateData?.run {
                selectId.value = this
                fetchCallList()
            }

        }
    }

}
