/*
 * Carries a single count, which defaults to zero when not supplied.
 */
package com.talsazo.hrd.data.model.response.success.learningrequest

data class ContentCount(val count: Int = 0)
