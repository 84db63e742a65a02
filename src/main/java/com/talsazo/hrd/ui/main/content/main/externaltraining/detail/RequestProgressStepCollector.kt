/*
 * Adapts a callback into a flow collector: each emitted BaseResponseList goes to action, in
 * emission order, on the collecting coroutine.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import kotlinx.coroutines.flow.FlowCollector

internal class RequestProgressStepCollector<T>(
    private val action: (BaseResponseList) -> Unit,
) : FlowCollector<BaseResponseList> {
    override suspend fun emit(value: BaseResponseList) {
        action(value)
    }
}
