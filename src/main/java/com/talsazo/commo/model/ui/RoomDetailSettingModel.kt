/*
 * Describes one room settings row.
 */
package com.talsazo.commo.model.ui

data class RoomDetailSettingModel(
    val icon: Int,
    val text: String,
    val value: Int,
    val isDisable: Boolean = false,
    val hasSubMenu: Boolean = false,
    val subTitle: String? = null,
    val subTitleColor: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copies reset it to false.
     */
    var isOpen: Boolean = false
}
