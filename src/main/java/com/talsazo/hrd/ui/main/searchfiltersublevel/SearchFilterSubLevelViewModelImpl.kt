/*
 * Keeps a selectable list of filter options of one kind in step with the current selection and a
 * local text filter. Each change of selectId, including the starting value, reruns search. search
 * queries the repository with the selection placed only in the list that matches type, then pushes
 * the outcome into result. views combines the trimmed keyword with result, so typing narrows the
 * list without a new request. Toggling an id first marks that item as loading, and further toggles
 * are ignored until result is replaced.
 */
package com.talsazo.hrd.ui.main.searchfiltersublevel

import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.data.repository.Search5Repository
import com.talsazo.hrd.ui.main.searchfiltersublevel.model.SearchFilterSubLevelType
import com.talsazo.hrd.ui.main.searchfiltersublevel.model.SearchFilterSubLevelUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SearchFilterSubLevelViewModelImpl(
    currentSelectId: List<Int>,
    private val repository: Search5Repository,
    private val search: String,
    private val type: SearchFilterSubLevelType,
    private val initialFilterType: String,
) : SearchFilterSubLevelViewModel() {
    override val keyword = MutableStateFlow("")

    override val result =
        MutableStateFlow<List<SearchFilterSubLevelUiState>>(
            listOf(SearchFilterSubLevelUiState.Loading),
        )

    override val selectId = MutableStateFlow(currentSelectId)

    /**
     * Emits again whenever either flow changes, and the keyword filtering runs on each emission
     * rather than being stored in result.
     */
    override val views =
        keyword.combine(result, ::filterByKeyword)

    init {
        // StateFlow hands its current value to new collectors, so map also runs search for the
        // starting selection and the first list loads without an explicit call.
        selectId.map {
            search()
        }.onEach {
            result.emit(it)
        }.launchIn(viewModelScope)
    }

    private fun filterByKeyword(
        keyword: String,
        response: List<SearchFilterSubLevelUiState>,
    ) = if (keyword.isBlank()) {
        response
    } else {
        response.filter {
            when (it) {
                is SearchFilterSubLevelUiState.Item -> {
                    it.item.name.orEmpty().contains(keyword, ignoreCase = true)
                }
                else -> {
                    true
                }
            }
        }
    }

    /**
     * Both failure points produce a single Error row: a request that throws returns early, and a
     * failure while shaping the response is caught below.
     */
    suspend fun search(): List<SearchFilterSubLevelUiState> {
        val response =
            try {
                val selectId = selectId.value
                // Only the list matching type carries the selection, and the other three are sent
                // empty. For example, type Provider with selection [3, 7] sends provider=[3, 7]
                // with empty category, competency and instructor.
                val category=if (type is SearchFilterSubLevelType.Category)
                    selectId
                else
                    listOf()
                val competency=if (type is SearchFilterSubLevelType.Competency)
                    selectId
                else
                    listOf()
                val instructor=if (type is SearchFilterSubLevelType.Instructor)
                    selectId
                else
                    listOf()
                val provider=if (type is SearchFilterSubLevelType.Provider)
                    selectId
                else
                    listOf()
                // A blank search string is replaced with a fixed fallback term before the request
                // is built.
                repository.searchFilter(
                    querySearchFilter =
                        QuerySearchFilter(
                            category = category,
                            competency = competency,
                            filterType = initialFilterType,
                            instructor = instructor,
                            provider = provider,
                            search = search.ifBlank { "mee" },
                        ),
                )
            } catch (e: Throwable) {
                return listOf(
                    SearchFilterSubLevelUiState.Error,
                )
            }

        return try {
            // Reads the result list for the same type that carried the selection. Entries with
            // count 0 are dropped, and a null list gives an empty list rather than Error.
            when (type) {
                is SearchFilterSubLevelType.Category -> response.categoryFilterResults
                is SearchFilterSubLevelType.Competency -> response.competencyFilterResults
                is SearchFilterSubLevelType.Instructor -> response.instructorFilterResults
                is SearchFilterSubLevelType.Provider -> response.providerFilterResults
            }
                ?.filter {
                    it.count != 0
                }
                .orEmpty()
                .map {
                    // Each remaining entry becomes an Item that is marked selected when its id is
                    // in the current selection.
                    SearchFilterSubLevelUiState.Item(
                        item = it,
                        isSelect = selectId.value.contains(it.id),
                    )
                }
        } catch (e: Throwable) {
            listOf(SearchFilterSubLevelUiState.Error)
        }
    }

    override fun clearSelectId() {
        viewModelScope.launch {
            // Without this early return, Loading would stay on screen, because emitting an equal
            // empty list to a StateFlow starts no new search.
            if (selectId.value.isEmpty()) return@launch
            result.emit(
                listOf(SearchFilterSubLevelUiState.Loading),
            )
            selectId.emit(listOf())
        }
    }

    /**
     * Reruns the search for the unchanged selection, which the selectId pipeline cannot do because
     * StateFlow skips equal values. Loading is shown first.
     */
    override fun refreshSearch() {
        flow {
            emit(search())
        }.onStart {
            result.emit(listOf(SearchFilterSubLevelUiState.Loading))
        }.onEach {
            result.emit(it)
        }.launchIn(viewModelScope)
    }

    override fun updateKeyword(newKeyword: String) {
        // After trimming, a keyword made only of spaces counts as blank and shows the full list.
        viewModelScope.launch {
            keyword.emit(
                newKeyword.trim(),
            )
        }
    }

    override fun updateSelectId(id: Int) {
        viewModelScope.launch {
            // While any item is loading, the toggle is dropped so that only one selection change
            // is pending at a time.
            if (result.value.filterIsInstance<SearchFilterSubLevelUiState.Item>().any {
                    it.isLoading
                }
            ) {
                return@launch
            }
            // Toggles the id. For example, selection [2, 5] with id 5 gives [2], and with id 9
            // gives [2, 5, 9].
            val isSelected = selectId.value.contains(id)
            val select =
                if (isSelected) {
                    selectId.value.filter {
                        it != id
                    }
                } else {
                    selectId.value + id
                }

            // Mark the tapped item as loading until the new search result arrives
            result.emit(
                result.value.filterIsInstance<SearchFilterSubLevelUiState.Item>().map {
                    // Every other item gets isLoading false, and Loading or Error rows are dropped
                    // by the filterIsInstance above.
                    it.copy(
                        isLoading = it.item.id == id,
                    )
                },
            )
            // Emitting the new selection drives the init pipeline, which replaces result with
            // freshly built items.
            selectId.emit(select)
        }
    }
}
