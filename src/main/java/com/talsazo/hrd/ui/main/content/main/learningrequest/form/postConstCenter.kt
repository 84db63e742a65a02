/*
 * Posts the given cost center directly, without the non-empty code check that
 * onConstCenterResponse applies.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form

import com.talsazo.hrd.data.model.response.filter.CostCenter

fun LearningRequestFormViewModelImpl.postConstCenter(constCenter: CostCenter) {
    this.constCenter.postValue(constCenter)
}
