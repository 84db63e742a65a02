/*
 * Defines the closed set of sub-level filter kinds as parcelable singletons, so one kind can be
 * carried in a Bundle or Intent.
 */
package com.talsazo.hrd.ui.main.searchfiltersublevel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SearchFilterSubLevelType(val title: String) : Parcelable {
    @Parcelize
    object Category : SearchFilterSubLevelType("category")

    @Parcelize
    object Competency : SearchFilterSubLevelType("competency")

    @Parcelize
    object Instructor : SearchFilterSubLevelType("instructor")

    @Parcelize
    object Provider : SearchFilterSubLevelType("provider")
}
