/*
 * Loads category, instructor and content-provider filter options for a filter screen by collecting
 * repository streams and posting each emission to its LiveData. Each call method works on its own,
 * and a list stays empty until its method runs and the stream emits.
 */
package com.talsazo.hrd.ui.main.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.repository.NewFilterRepository
import kotlinx.coroutines.launch

class NewFilterViewModelImpl(
    private val filterRepo : NewFilterRepository
) : NewFilterViewModel() {

    override val categoryFilter = MutableLiveData<ArrayList<SubCategory>>()
    override val instructorFilter = MutableLiveData<ArrayList<Filter.Option>>()
    override val contentProviderFilter = MutableLiveData<ArrayList<Filter.Option>>()
    override fun callCategoryFilter() {
        // Collection is cancelled when the ViewModel is cleared, and calling again starts a second
        // collector beside the first.
        viewModelScope.launch {
            filterRepo.callFilterSubcategorySuspend().collect {
                // postValue works from any thread, but if several values arrive before the main
                // thread runs, observers see only the last.
                categoryFilter.postValue(it)
            }
        }
    }

    override fun callContentProviderFilter() {
        viewModelScope.launch {
            filterRepo.callFilterProviderSuspend().collect {
                contentProviderFilter.postValue(it)
            }
        }
    }

    override fun callInstructorFilter() {
        viewModelScope.launch {
            filterRepo.callFilterInstructorSuspend().collect {
                instructorFilter.postValue(it)
            }
        }
    }

}
