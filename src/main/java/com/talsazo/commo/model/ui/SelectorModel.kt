package com.talsazo.commo.model.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Selector Model
 */

data class SelectorModel(
    @DrawableRes
    val icon: Int? = null,
    val title: String,
    val value: Int,
    @ColorRes
    val iconColor: Int? = null,
    @ColorRes
    val textColor: Int? = null,
    val isShowArrow: Boolean = false,
    val isDisable: Boolean = false,
    val subTitle: String? = null,
    val subTitleColor: String? = null
)
