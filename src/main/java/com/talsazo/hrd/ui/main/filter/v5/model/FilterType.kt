/*
 * Enumerates the kinds of filter display; CHIP is its only constant.
 */
package com.talsazo.hrd.ui.main.filter.v5.model

enum class FilterType {
    CHIP
}
