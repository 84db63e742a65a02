/*
 * Request body carrying a user id and a review flag.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

data class ProficiencyTypeListRequest(
    val userId: Int,
    val isReview: Boolean,
)
