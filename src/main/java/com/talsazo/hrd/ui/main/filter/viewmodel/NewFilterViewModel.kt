package com.talsazo.hrd.ui.main.filter.viewmodel

import androidx.lifecycle.G_2
import com.talsazo.core.base.BaseViewModel2

/**
 * Each filter kind declares a G_2 value and a matching call method.
 */
abstract class NewFilterViewModel: BaseViewModel2() {
    abstract val instructorFilter: G_2<Any>
    abstract fun callInstructorFilter()
    abstract val categoryFilter : G_2<Any>
    abstract fun callCategoryFilter()
    abstract val contentProviderFilter: G_2<Any>
    abstract fun callContentProviderFilter()
}
