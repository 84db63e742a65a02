/*
 * Loads a single account's AccountModel from OMRepository.fetchAccountDetail, using an integer
 * account id as the whole request.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.model.ui.AccountModel
import com.talsazo.hrd.data.repository.OMRepository
import kotlinx.coroutines.flow.Flow

class FetchAccountDetailByIdUseCase(private val repository: OMRepository) :
    BaseUseCase<Int, AccountModel>() {
    /**
     * The id is not range-checked, so zero or negative ids reach the repository untouched.
     */
    override fun checkRequest(accountId: Int): Int {
        return accountId
    }

    override suspend fun executeRepo(accountId: Int, isRefresh: Boolean): Flow<AccountModel> {
        return repository.fetchAccountDetail(accountId)
    }
}
