/*
 * Declares the contract a competency history screen relies on. The screen calls the Input methods
 * to request a user's history list or a single detail record. It then observes the LiveData
 * fields, which receive those results asynchronously instead of as return values.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.history.viewmodel

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.HistoryCompetencyList
import androidx.paging.PagingData
import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyDetailRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.CompetencyUserRequest

abstract class CompetencyHistoryViewModel : BaseViewModel2() {
    /**
     * These are request-only methods. Neither returns anything, and each outcome arrives through
     * the matching LiveData below.
     */
    interface Input {
        fun callUserHistoryCompetencyDetail(request: CompetencyDetailRequest)
        fun callUserHistoryCompetencyList(request: CompetencyUserRequest)
    }

    abstract val historyCompetencyDetail: LiveData<NewCompetency>
    abstract val historyCompetencyUserList: LiveData<PagingData<HistoryCompetencyList>>
    abstract val input: Input
    /**
     * Nullable, and holds null until a count has been posted.
     */
    abstract val totalContent: LiveData<Int?>
}
