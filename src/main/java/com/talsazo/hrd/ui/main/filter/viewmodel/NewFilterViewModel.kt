/*
 * Subclasses supply data for three filter kinds, each as a LiveData list paired with a call
 * method; instructors and content providers yield filter options, while categories yield
 * subcategories.
 */
package com.talsazo.hrd.ui.main.filter.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.data.model.response.success.category.SubCategory

/**
 * Each filter kind declares a LiveData value and a matching call method.
 */
abstract class NewFilterViewModel: BaseViewModel2() {
    abstract val instructorFilter: LiveData<ArrayList<Filter.Option>>
    abstract fun callInstructorFilter()
    abstract val categoryFilter : LiveData<ArrayList<SubCategory>>
    abstract fun callCategoryFilter()
    abstract val contentProviderFilter: LiveData<ArrayList<Filter.Option>>
    abstract fun callContentProviderFilter()
}
