package com.talsazo.hrd.ui.main.content.main.pathway.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import java.util.HashMap

abstract class PathwayViewModel : BaseViewModel2() {
    abstract val input: Input
    abstract val total: LiveData<Any>
    abstract val totalSearch: LiveData<Any>
    abstract val pathway: LiveData<Any>
    abstract val categoryList: LiveData<Any>
    abstract val providerList: LiveData<Any>

    interface Input {
        // isSearch defaults to false, so callers that omit it make a non-search fetch.
        fun fetchPathway(filter: HashMap<String, Any>, isConiclex: Boolean, isSearch: Boolean = false)
        fun fetchFilter()
    }
}
