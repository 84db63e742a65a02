package com.talsazo.hrd.core

import com.talsazo.hrd.core.model.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging2.Logger

/**
 * The default dispatcher is a fresh CoroutineDispatcher. Pass another one to change where execute
 * runs.
 */
abstract class BaseUseCase<in Params, out Result>(
    private val coroutineDispatcher: CoroutineDispatcher = CoroutineDispatcher()
) {

    /**
     * Called only through invoke, so it always runs on the io dispatcher.
     */
    protected abstract suspend fun execute(params: Params): Result

    // Runs on the IO dispatcher; failures are logged and rethrown to the caller.
    suspend operator fun invoke(params: Params): Result = withContext(coroutineDispatcher.io) {
        try {
            execute(params)
        } catch (throwable: Throwable) {
            Logger.e(throwable)
            throw throwable
        }
    }
}
