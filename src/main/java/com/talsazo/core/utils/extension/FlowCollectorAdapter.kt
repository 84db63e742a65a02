/*
 * Adapts a plain callback into a FlowCollector, so each emitted value goes straight to that
 * callback.
 */
package com.talsazo.core.utils.extension

import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectorAdapter<T>(
    private val action: (T) -> Unit
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        action(value)
    }
}
