/*
 * Loads GIF data from the repository in coroutines tied to the view model's scope and publishes it
 * through LiveData. Searches and recent GIFs both feed the paged gif stream, categories feed
 * gifCategory, and checkGIFRecent feeds gifRecent.
 */
package com.talsazo.commo.ui.keyboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.talsazo.commo.model.ui.GIFCategoryModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.repository.CommoRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GIFViewModelImpl(private val commoRepository: CommoRepository) : GIFViewModel(), GIFViewModel.Input {
    private val _gif: MutableLiveData<PagingData<GIFModel>?> = MutableLiveData()
    override val gif: LiveData<PagingData<GIFModel>?>
        get() = _gif

    private val _gifCategory: MutableLiveData<List<GIFCategoryModel>?> = MutableLiveData()
    override val gifCategory: LiveData<List<GIFCategoryModel>?>
        get() = _gifCategory

    private val _gifRecent: MutableLiveData<List<GIFModel>?> = MutableLiveData()
    override val gifRecent: LiveData<List<GIFModel>?>
        get() = _gifRecent

    /**
     * Holds the running search, so a newer fetchGIF call cancels the older one before it can post
     * stale pages.
     */
    private var fetchGIFJob: Job? = null

    override fun fetchGIF(keyword: String?) {
        fetchGIFJob?.cancel()
        fetchGIFJob = viewModelScope.launch {
            // cachedIn(this) ties the paging cache to this job, so cancelling fetchGIFJob also
            // drops that cache.
            commoRepository.fetchGIF(keyword).cachedIn(this).onSuccess(false) { _gif.postValue(it) }
        }
    }

    override fun fetchGIFCategory() {
        viewModelScope.launch {
            commoRepository.fetchGIFCategory().onSuccess(false) { _gifCategory.postValue(it) }
        }
    }

    override fun fetchGIFRecent() {
        viewModelScope.launch {
            // Recent GIFs become one static page on the same gif stream as searches, so the last
            // post wins. This launch is untracked and never cancels a running search.
            commoRepository.fetchGIFRecent().onSuccess(false) { _gif.postValue(PagingData.from(it)) }
        }
    }

    override fun fetchGIFSetting() {
        viewModelScope.launch {
        }
    }

    override fun updateGIFSetting() {
        viewModelScope.launch {
        }
    }

    override fun checkGIFRecent() {
        viewModelScope.launch {
            // Uses the same repository call as fetchGIFRecent but posts the plain list, leaving
            // the paged gif stream untouched.
            commoRepository.fetchGIFRecent().onSuccess(false) { _gifRecent.postValue(it) }
        }
    }

    override val input: Input get() = this
}
