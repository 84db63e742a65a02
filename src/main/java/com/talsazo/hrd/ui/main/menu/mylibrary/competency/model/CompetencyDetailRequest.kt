/*
 * Plain holder of the three ids a competency detail request needs.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

class CompetencyDetailRequest(
    val userId: Int,
    val id: Int,
    val competencyId: Int
)
