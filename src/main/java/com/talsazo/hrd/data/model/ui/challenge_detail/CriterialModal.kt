/*
 * Holds a single criterion's id, code and whether it is completed.
 */
package com.talsazo.hrd.data.model.ui.challenge_detail

data class CriterialModal(
    val id: Int,
    val criteriaCode: String,
    val isCompleted: Boolean,
)
