/*
 * Bundles a user id with a CompetencyFilterSelected; unlike its parts, it is not Parcelable.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

data class CompetencyGraphPlotListRequest(
    var userId: Int,
    var competencyFilterSelected: CompetencyFilterSelected,
)
