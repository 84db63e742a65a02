/*
 * Request body with a single is_review flag for updating the reviewing state.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

data class UpdateReviewingRequest(
        val is_review: Boolean
)
