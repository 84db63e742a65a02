/*
 * Sends each uncaught coroutine exception to Logger.e; the context argument is ignored.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging2.Logger

/**
 * Coroutines find this element as their exception handler through the key passed in.
 */
internal class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.e(exception)
    }
}
