/*
 * Declares what a universal search screen binds to: read-only LiveData for counts, filter state,
 * paged results and active filter chips, plus an Input through which the view sends its commands.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.search.QuerySearchFilter
import com.talsazo.hrd.ui.main.content.main.search.SearchItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy

abstract class Search5ViewModel : BaseViewModel2() {

    /**
     * Commands the view issues: clearing filters, loading a page for a query, and reporting how
     * many items its list shows.
     */
    interface Input {
        fun clearFilter()
        fun fetchCallList(page: Int?, queryParams: QuerySearchFilter)
        fun setTotalItem(itemCount: Int)
    }

    abstract var filterSearchResult: QuerySearchFilter?

    abstract val total: LiveData<Int>

    abstract val totalItem: LiveData<Int>

    abstract val isFilter: LiveData<Boolean>

    abstract val isFilterable: LiveData<Boolean>

    abstract val fullTextSearchItem: LiveData<PagingData<SearchItemModel>>

    abstract val filterValue: LiveData<List<FilterResultView>>

    abstract val input: Input

    var sortBy: SearchFilterSortBy = SearchFilterSortBy.Relevance
}
