/*
 * Pairs a user id with the detail body of an add-competency request.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

data class AddNewCompetencyRequest(
    val userId: Int,
    val request: AddNewCompetencyDetailRequest
)
