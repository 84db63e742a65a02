/*
 * Coroutine exception handler that silently ignores every exception passed to it, registered under
 * whatever key the caller supplies.
 */
package com.talsazo.commo.ui.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DeleteEmojiExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
