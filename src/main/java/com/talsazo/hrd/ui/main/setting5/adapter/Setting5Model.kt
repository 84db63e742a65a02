/*
 * Row data for two list adapters: header Title items and Menu rows.
 */
package com.talsazo.hrd.ui.main.setting5.adapter

sealed class Setting5Model {

    data class Title(val title: String) : Setting5Model()

    /**
     * A null subTitle, icon, badge or isSwitchCheck hides that part of the row.
     */
    data class Menu(
        val id: String,
        val title: String,
        val subTitle: String? = null,
        val icon: Int? = null,
        val isShowArrow: Boolean = false,
        val badge: String? = null,
        var isSelected: Boolean? = null,
        var isSwitchCheck: Boolean? = null,
    ) : Setting5Model()

}
