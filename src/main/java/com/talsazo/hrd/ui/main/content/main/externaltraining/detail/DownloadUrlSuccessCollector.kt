/*
 * Adapts a plain String callback into a FlowCollector by handing each emitted string straight to
 * successAction.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import kotlinx.coroutines.flow.FlowCollector

class DownloadUrlSuccessCollector(private val successAction: (String) -> Unit) :
        FlowCollector<String> {
    override suspend fun emit(value: String) = successAction(value)
}
