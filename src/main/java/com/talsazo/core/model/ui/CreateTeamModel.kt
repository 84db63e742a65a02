/*
 * Immutable UI data for a team: id, optional text, optional color and a membership flag.
 */
package com.talsazo.core.model.ui

data class CreateTeamModel(val id: String, val name: String?, val desc: String?,
                           val color: CreateColorModel?,  val isMember: Boolean)
