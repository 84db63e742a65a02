/*
 * Describes one entry in a room-detail settings list.
 */
package com.talsazo.hrd.data.model.ui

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
     * Declared in the body, so equals, hashCode and copy ignore it, and every copy starts at
     * false.
     */
    var isOpen: Boolean = false
}
