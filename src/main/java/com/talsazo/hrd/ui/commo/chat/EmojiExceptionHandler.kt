/*
 * Coroutine exception handler that drops every exception raised in coroutines whose context
 * carries it.
 */
package com.talsazo.hrd.ui.commo.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EmojiExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    /**
     * The empty body means failures are neither logged nor rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) { }
}
