/*
 * Maps the filter state into a query map and streams the matching paged list, restarting the query
 * when the mapped filter changes. The count comes straight from the repository.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.list

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.talsazo.hrd.data.repository.ExternalTrainingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class ExternalTrainingListViewModelImpl(private val repository: ExternalTrainingRepository) : ExternalTrainingListViewModel() {
    override val filter: MutableStateFlow<Pair<Map<String, Any?>, Map<String, String>>> =
            MutableStateFlow(Pair(emptyMap(), emptyMap()))

    override val item: Flow<Any> = filter
            .map { mapFilter(it) }
            .distinctUntilChangedBy { it }
            .flatMapLatest { repository.getExternalTrainingList(it) }
            .cachedIn(viewModelScope)

    override val itemCount: Flow<Int> =
            repository.getExternalTrainingListCount().distinctUntilChangedBy { it.toInt() }

    private fun mapFilter(filter: Pair<Map<String, Any?>, Map<String, String>>): HashMap<String, Any> {
        // For example, {"1":"3","2":"0","5":"7"} keeps keys 1 and 5 and picks the largest key, 5,
        // so the category is "7". Non-numeric text counts as 0.
        val category = filter.second.toList()
                .filter { (it.second.toIntOrNull() ?: 0) > 0 }
                .maxByOrNull { it.first.toIntOrNull() ?: 0 }
        // This category replaces any "category" entry in the first map, and null values, including
        // a missing category, are removed.
        val map = filter.first + ("category" to category?.second)
        @Suppress("UNCHECKED_CAST")
        return HashMap(map.filterValues { it != null } as Map<String, Any>)
    }
}
