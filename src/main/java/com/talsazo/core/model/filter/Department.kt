package com.talsazo.core.model.filter

/** A department or category level of a filter; the app's model. */
typealias Department = com.talsazo.hrd.data.model.response.success.filter.Department
