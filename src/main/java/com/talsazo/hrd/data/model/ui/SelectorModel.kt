/*
 * Describes one selectable option row: a required title and Int value, with optional icon, colors,
 * subtitle, arrow and disabled state.
 */
package com.talsazo.hrd.data.model.ui

data class SelectorModel(
    val icon: Int? = null,
    val title: String,
    val value: Int,
    val iconColor: Int? = null,
    val textColor: Int? = null,
    val isShowArrow: Boolean = false,
    val isDisable: Boolean = false,
    val subTitle: String? = null,
    val subTitleColor: String? = null
)
