package com.talsazo.core.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

abstract class FlowRequestHandler {

    abstract fun checkRequest(request: Any?): Any?

    protected abstract suspend fun executeRepo(request: Any?, statusRetry: Boolean): Flow<Any?>

    fun execute(request: Any?, statusRetry: Boolean = true): Flow<Any?> {
        // checkRequest runs only when the flow is collected, so its exceptions reach the collector
        // and its result goes to executeRepo.
        return flow { emit(checkRequest(request)) }.flatMapConcat { executeRepo(it, statusRetry) }
    }
}
