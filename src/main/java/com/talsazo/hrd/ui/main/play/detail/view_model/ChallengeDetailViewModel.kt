/*
 * Declares what a challenge detail screen's view model must offer: setters that store a content
 * type code, content id and account id, two load calls, and read-only flows of paged detail items
 * and an error message.
 */
package com.talsazo.hrd.ui.main.play.detail.view_model

import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailPagerAdapter
import kotlinx.coroutines.flow.StateFlow

abstract class ChallengeDetailViewModel : BaseViewModel2() {
    abstract val challengeDetailItems : StateFlow<PagingData<ChallengeDetailPagerAdapter.ItemView>>
    abstract val errorResponse : StateFlow<String>

    abstract fun getChallengeDetail()
    abstract fun getDashboardChallengeDetail()

    abstract fun setContentTypeCode(contentTypeCode: String)
    abstract fun setContentId(contentId: Int)
    abstract fun setAccountId(accountId: Int)
}
