/*
 * Describes a team: string id, optional name, description, color, membership flag.
 */
package com.talsazo.hrd.data.model.ui

data class CreateTeamModel(
    val id: String,
    val name: String?,
    val desc: String?,
    val color: CreateColorModel?,
    val isMember: Boolean
)
