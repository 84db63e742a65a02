package com.talsazo.hrd.ui.main.search.newsearch

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseSearch

interface SearchSuggestionView : BaseMvpView {
    fun setSuggestionList(mSearchResponse: BaseSearch)
}
