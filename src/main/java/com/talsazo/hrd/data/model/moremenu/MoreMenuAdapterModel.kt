package com.talsazo.hrd.data.model.moremenu

import com.talsazo.hrd.data.model.response.success.home.Informative

/**
 * One row of the more menu: a fixed entry (type is one of the MoreMenuAdapter ids) or an
 * informative page from the server (isInformative).
 */
data class MoreMenuAdapterModel(
    val id: Int,
    val title: String,
    val secondTitle: String?,
    val type: Int,
    val isDisplay: Boolean,
    val description: String,
    val icon: Int?,
    val filterColor: String?,
    val textColor: String?,
    val isDisplayRightArrow: Boolean,
    val isInformative: Boolean,
    val isEnable: Boolean
) {
    fun convertToInformativeModel(): Informative = Informative(id, title, description, type, isDisplay)
}
