/*
 * Starts collecting a flow inside a given scope, and builds an endless tick flow that stops only
 * when its collector's scope is cancelled.
 */
package com.talsazo.core.utils.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

fun <T> Flow<T>.launchInScope(scope: CoroutineScope, action: (T) -> Unit) {
    scope.launch {
        collect(FlowCollectorAdapter(action))
    }
}

fun tickerFlow(period: Long = 1000L, initialDelay: Long = 0) = flow {
    // The first tick waits initialDelay, which is immediate by default; each later tick waits
    // period milliseconds.
    delay(initialDelay)
    emit(Unit)
    while (true) {
        delay(period)
        emit(Unit)
    }
}
