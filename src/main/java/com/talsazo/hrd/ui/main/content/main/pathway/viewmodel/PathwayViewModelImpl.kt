/*
 * Holds the pathway screen's state. Filter options come from two filter-repository calls that are
 * zipped together, then posted as category and provider lists. Learning paths come from the
 * learning-path repository as paged data, which is posted to pathway. After that result arrives, a
 * count is fetched: the overall total for normal loads, or the search total when isSearch is true.
 * Every value is set with postValue, so it can be published from a background thread. input
 * returns this instance.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.talsazo.core.model.filter.Department
import com.talsazo.hrd.data.model.mapper.mapToDepartment
import com.talsazo.hrd.data.model.request.PathwayRequest
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.repository.FilterRepository
import com.talsazo.hrd.data.repository.LearningPathRepository

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class PathwayViewModelImpl(
    private val learningPathRepository: LearningPathRepository,
    private val filterRepository: FilterRepository,
) : PathwayViewModel(), PathwayViewModel.Input {
    private val _total: MutableLiveData<Int> = MutableLiveData()
    private val _totalSearch: MutableLiveData<Int> = MutableLiveData()
    /**
     * Normal and search counts live in separate LiveData, so a search result never replaces the
     * overall total.
     */
    override val total: LiveData<Int> get() = _total
    override val totalSearch: LiveData<Int> get() = _totalSearch

    private val _pathway: MutableLiveData<PagingData<LearningPath>> = MutableLiveData<PagingData<LearningPath>>()
    private val _categoryList: MutableLiveData<List<SubCategory>?> = MutableLiveData()
    private val _providerList: MutableLiveData<List<Department>?> = MutableLiveData()

    override val pathway: MutableLiveData<PagingData<LearningPath>>
        get() = _pathway
    override val categoryList: MutableLiveData<List<SubCategory>?>
        get() = _categoryList
    override val providerList: MutableLiveData<List<Department>?>
        get() = _providerList
    override val input: Input
        get() = this

    override fun fetchFilter() {
        // zip emits only after both calls succeed, so both lists are posted together; if either
        // call fails, the empty error handler leaves both lists unchanged.
        Single.zip(
            filterRepository.callFilterProvider(),
            filterRepository.callFilterSubcategory(),
            { provider, subcategory ->
                _categoryList.postValue(subcategory.body())
                // Each provider entry is converted with mapToDepartment; a null body posts null
                // rather than an empty list.
                _providerList.postValue(provider.body()?.map {
                    it.mapToDepartment()
                })
            },
        ).subscribe({}, {})
    }

    /**
     * The filter map goes into the request as given.
     */
    override fun fetchPathway(
        filter: HashMap<String, Any?>,
        isConiclex: Boolean,
        isSearch: Boolean
    ) {
        // cachedIn(this) ties the paging cache to this launched coroutine, which is a child of
        // viewModelScope.
        viewModelScope.launch {
            (learningPathRepository.fetchPathwayList(
                PathwayRequest(
                    filter = filter as HashMap<String, Any>,
                    isConiclex = isConiclex
                ),
                isSearch
            ) as Flow<PagingData<LearningPath>>).cachedIn(this).onSuccess {
                _pathway.postValue(it)
                // Outside of a search the overall total is loaded in its own coroutine
                if (!isSearch) {
                    viewModelScope.launch {
                        learningPathRepository.getTotal().onSuccess {
                            _total.postValue(it as Int?)
                        }
                    }
                } else{
                    // A search load posts only to totalSearch and leaves total at its last value.
                    learningPathRepository.getTotalSearch().onSuccess {
                        _totalSearch.postValue(it as Int?)
                    }
                }
            }
        }
    }
}
