package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.filter.ConstCenterResponse

internal fun LearningRequestFormViewModelImpl.onConstCenterResponse(it: ConstCenterResponse?) {
    // A value of 0 (or no "public_request" key) selects the regular cost center, anything else the HR one
    (it?.content?.keys?.find {key ->
        key.contains("public_request")
    } ?: "").let { endpoint ->
        (if(endpoint.count() > 0)
            it?.content?.get(endpoint) else 0)
    }.let { isHRCenter ->
        when(isHRCenter) {
            // A matched key whose value is null also takes the HR branch, since only a value equal
            // to 0 picks costCenter.
            0 -> it?.costCenter
            else -> it?.costCenterHr?.firstOrNull()
        }
    }?.let { constCenter ->
        if((constCenter.code?.count() ?: 0) > 0)
            // A cost center with a null or empty code is dropped, keeping the previous value.
            this.constCenter.postValue(constCenter)
    }
}
