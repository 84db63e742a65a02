/*
 * Defines the directory screen's view model contract: callers start loads through input with an
 * AccountRequest, and they observe paged directory results and paged teams on separate LiveData
 * streams.
 */
package com.talsazo.commo.ui.directory.viewmodel

import androidx.paging.PagingData
import com.talsazo.core.model.ui.ResultModel
import com.talsazo.core.model.ui.TeamsModel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.request.AccountRequest

abstract class DirectoryViewModel: BaseViewModel2() {
    abstract val input: Input
    interface Input {
        fun fetchDirectory(request: AccountRequest)
        fun fetchTeams(request: AccountRequest)
    }
    abstract val directory: LiveData<PagingData<ResultModel>>
    abstract val teams: LiveData<PagingData<TeamsModel>>
}
