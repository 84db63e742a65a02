/*
 * Lists the calls the search suggestion screen answers: suggestions arrive as a BaseSearch, the
 * keyboard is shown or hidden, a tab and view type are chosen, and setBold returns a
 * SpannableString.
 */
package com.talsazo.hrd.ui.main.search.newsearch

import android.text.SpannableString
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseSearch

interface SearchSuggestionView : BaseMvpView {
    fun setSuggestionList(mSearchResponse: BaseSearch)
    fun isShowKeyboard(isShow: Boolean)
    fun setAdapter()
    fun setBold(phrase: String): SpannableString
    fun setListener()
    fun setProviderSuggestionItem()
    fun setSuggestionItem()
    fun setTabLayout(tabPosition: Int)
    fun setView(viewType: String)
}
