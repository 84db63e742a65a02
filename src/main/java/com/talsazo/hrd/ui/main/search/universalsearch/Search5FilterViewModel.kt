/*
 * Declares what a search filter screen's view model must provide: update methods for each control
 * kind (switch, checkbox, chip, sort-by) take in user changes, LiveData exposes the built filter
 * items and the selected query filter, and Input carries the fetch and clear commands. The initial
 * values describe the state the screen opens with.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import androidx.lifecycle.LiveData
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy

abstract class Search5FilterViewModel: BaseViewModel2() {

    abstract fun updateCheckBoxViewSectionMultipleValue(
        section: Search5SectionFilterType,
        listId: List<Int>
    )

    abstract fun updateSwitchViewValue(isSwitchOn: Boolean)
    abstract fun updateCheckBoxViewSectionValue(section: Search5SectionFilterType, id: Int)
    abstract fun updateChipViewSectionValue(section: Search5SectionFilterType, code: String)
    abstract fun updateSortByViewValue(sortBy: String)

    abstract val input: Input
    abstract val initialQueryFilter: QuerySearchFilter?
    abstract val initialKeyword: String
    abstract val initialFilterType: String
    abstract val initialSortBy: SearchFilterSortBy
    abstract val filterAllResults: LiveData<List<FilterItemModel>>
    abstract val selectId: LiveData<QuerySearchFilter>
    /**
     * The current sort order, mutable and defaulting to Relevance independently of initialSortBy.
     */
    var sortBy: SearchFilterSortBy = SearchFilterSortBy.Relevance

    interface Input {
        fun fetchCallList()
        fun clearFilter(section: Search5SectionFilterType? = null)
    }
}
