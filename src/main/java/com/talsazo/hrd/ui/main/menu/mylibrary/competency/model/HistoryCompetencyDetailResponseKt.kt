/*
 * Converts a history response into the Parcelable list model; JvmName sets the class name Java
 * callers see.
 */
@file:JvmName("HistoryCompetencyDetailResponseKt")

package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

fun HistoryCompetencyDetailResponse.mapToHistoryCompetencyDetail(): HistoryCompetencyList {
    // Copies all four fields and leaves position null.
    return HistoryCompetencyList(
        id = this.id,
        content = this.content,
        competencyDetailList = this.competencyDetailList,
        datetimeComplete = this.datetimeComplete
    )
}
