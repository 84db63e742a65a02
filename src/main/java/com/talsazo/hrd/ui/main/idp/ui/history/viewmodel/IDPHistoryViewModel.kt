/*
 * Defines the contract for a history screen's view model. The screen calls one of the two fetch
 * methods through input, and paged history rows arrive on response.
 */
package com.talsazo.hrd.ui.main.idp.ui.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.hrd.data.model.response.idp.IDPHistoryResponse
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.request.idp.IDPHistoryRequest

abstract class IDPHistoryViewModel: BaseViewModel2() {

    abstract val response: LiveData<PagingData<IDPHistoryResponse>>

    abstract val input: Input

    interface Input {

        fun fetchIDPProgressLogs(request: IDPHistoryRequest)

        fun fetchIDPChangeLogs(request: IDPHistoryRequest)
    }
}
