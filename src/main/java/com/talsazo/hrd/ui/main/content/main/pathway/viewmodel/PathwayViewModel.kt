/*
 * Declares the pathway list screen's contract: observers read counts, paged learning paths and
 * filter option lists, while requests go through Input.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.filter.Department
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import java.util.HashMap

abstract class PathwayViewModel : BaseViewModel2() {
    abstract val input: Input
    abstract val total: LiveData<Int>
    abstract val totalSearch: LiveData<Int>
    abstract val pathway: LiveData<PagingData<LearningPath>>
    /**
     * Both option lists are nullable, so observers must handle null as well as an empty list.
     */
    abstract val categoryList: LiveData<List<SubCategory>?>
    abstract val providerList: LiveData<List<Department>?>

    interface Input {
        // The filter map allows null values, so a key can be present with no value; isSearch
        // defaults to false.
        fun fetchPathway(filter: HashMap<String, Any?>, isConiclex: Boolean, isSearch: Boolean = false)
        fun fetchFilter()
    }
}
