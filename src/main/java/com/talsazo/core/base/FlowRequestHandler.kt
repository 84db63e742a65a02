/*
 * Validates a request with checkRequest, then returns the Flow produced by executeRepo.
 */
package com.talsazo.core.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

abstract class FlowRequestHandler<Request, Result> {

    abstract fun checkRequest(request: Request): Request

    protected abstract suspend fun executeRepo(request: Request, statusRetry: Boolean): Flow<Result>

    fun execute(request: Request, statusRetry: Boolean = true): Flow<Result> {
        // checkRequest runs only on collection, so its exceptions reach the collector. The single
        // emission yields exactly one repo flow.
        return flow { emit(checkRequest(request)) }.flatMapConcat { executeRepo(it, statusRetry) }
    }
}
