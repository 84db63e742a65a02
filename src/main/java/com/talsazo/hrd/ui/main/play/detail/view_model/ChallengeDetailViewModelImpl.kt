/*
 * Stores the ids passed through the setters, then on a load call asks ChallengeContentRepository
 * for paged detail items and pushes each PagingData into a state flow. Setters must run before the
 * load call, because the stored values are read when the load starts. A new load cancels the one
 * before it, so only the latest request fills the item flow.
 */
package com.talsazo.hrd.ui.main.play.detail.view_model

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.hrd.data.repository.ChallengeContentRepository
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailPagerAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChallengeDetailViewModelImpl(
    private val challengeDetailRepository: ChallengeContentRepository
) : ChallengeDetailViewModel() {
    /**
     * Null until the matching setter runs; the load calls turn null into "" or 0 when building the
     * request.
     */
    private var contentTypeCode : String? = null
    private var contentId : Int? = null
    private var accountId : Int? = null

    /**
     * Starts with empty PagingData so collectors see no items before the first load.
     */
    private val _challengeDetailItems = MutableStateFlow<PagingData<ChallengeDetailPagerAdapter.ItemView>>(PagingData.empty())
    override val challengeDetailItems: StateFlow<PagingData<ChallengeDetailPagerAdapter.ItemView>> = _challengeDetailItems.asStateFlow()

    private val _errorResponse = MutableStateFlow("")
    override val errorResponse: StateFlow<String> = _errorResponse.asStateFlow()

    /**
     * Holds the running load; a new load cancels it so two requests never emit into the same flow
     * at once.
     */
    private var fetchJob: Job? = null

    override fun getChallengeDetail() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // cachedIn keeps loaded pages in viewModelScope, so collecting again shows them
            // without a new fetch; collectLatest stops work on an older PagingData once a newer
            // one arrives.
            challengeDetailRepository.getChallengeDetail(
                contentTypeCode = contentTypeCode?:"",
                contentId = contentId?:0
            )
                .cachedIn(viewModelScope)
                .collectLatest { _challengeDetailItems.emit(it) }
        }
    }

    override fun getDashboardChallengeDetail() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Same as getChallengeDetail but also sends accountId (0 if unset) and marks the
            // request as coming from the dashboard.
            challengeDetailRepository.getDashboardChallengeDetail(
                contentTypeCode = contentTypeCode?:"",
                contentId = contentId?:0,
                accountId = accountId?:0,
                isFromDashboard = true
            )
                .cachedIn(viewModelScope)
                .collectLatest { _challengeDetailItems.emit(it) }
        }
    }

    /**
     * Only stores the value; it takes effect on the next load call, not on one already running.
     */
    override fun setContentTypeCode(contentTypeCode: String) {
        this.contentTypeCode = contentTypeCode
    }

    override fun setContentId(contentId: Int) {
        this.contentId = contentId
    }

    override fun setAccountId(accountId: Int) {
        this.accountId = accountId
    }
}
