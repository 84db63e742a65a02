package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.suggested.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.suggested.SuggestedModel

abstract class SuggestionViewModel : BaseViewModel2() {

    interface Input {
        /**
         * Fetch suggested content
         * @param userId current user id
         * @param peopleCapId people cap id
         */
        fun fetchSuggestedContent(userId: Int, peopleCapId: Int)
    }

    abstract val input: Input

    /**
     * Holds no value until a fetch posts one; the type also admits null.
     */
    abstract val suggestedModel: LiveData<PagingData<SuggestedModel>?>

}
