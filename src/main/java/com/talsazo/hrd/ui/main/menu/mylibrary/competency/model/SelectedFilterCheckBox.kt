/*
 * Parcelable pair of a chosen filter item and the ids selected under it, so it can travel in a
 * Bundle.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcelable
import com.talsazo.core.model.app.ItemListDetail
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedFilterCheckBox(
    val selectedFilter: ItemListDetail,
    val selectedFilterIdList: ArrayList<Int>
): Parcelable
