/*
 * Takes no input and returns the Boolean flow from CommoRepository.fetchPopup.
 */
package com.talsazo.hrd.data.domain

import com.talsazo.core.base.BaseUseCase
import com.talsazo.hrd.data.repository.CommoRepository
import kotlinx.coroutines.flow.Flow

class FetchPopupUseCase(private val repository: CommoRepository) :
    BaseUseCase<Unit, Boolean>() {

    /**
     * With Unit as the request type there is nothing to check, so the body is empty and the
     * function returns Unit.
     */
    override fun checkRequest(request: Unit) {

    }

    override suspend fun executeRepo(request: Unit, isRefresh: Boolean): Flow<Boolean> {
        return repository.fetchPopup()
    }
}
