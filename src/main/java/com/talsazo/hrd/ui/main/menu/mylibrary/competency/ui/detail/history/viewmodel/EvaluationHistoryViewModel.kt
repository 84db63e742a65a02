package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EvaluationHistoryRequest

/**
 * Declares the view model contract for a paged evaluation history list: the screen sends an
 * EvaluationHistoryRequest through input and observes historyEvaluationList for the pages.
 */
abstract class EvaluationHistoryViewModel : BaseViewModel2() {
    abstract val historyEvaluationList: LiveData<PagingData<EvaluationHistoryDetail>>

    interface Input {
        fun callUserHistoryEvaluationList(request: EvaluationHistoryRequest)
    }

    abstract val input: Input
}
