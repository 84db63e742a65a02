/*
 * Tracks one account's progress on one content item: material counts, a percent, a numeric status
 * with its label, and timestamps.
 */
package com.talsazo.hrd.data.model.response.home5

/**
 * datetime_complete and slot_resume_id are typed Any, so reading them needs a runtime type check
 * or cast.
 */
data class Progress(
    val account_id: Int,
    val content_id: Int,
    val count_material: Int,
    val count_material_complete: Int,
    val datetime_complete: Any,
    val datetime_create: String,
    val datetime_update: String,
    val duration: Int,
    val has_action_log: Boolean,
    val id: Int,
    val is_override: Boolean,
    val percent: Int,
    val slot_resume_id: Any,
    val status: Int,
    val status_label: String
)
