/*
 * Holds one user's competency record (target and current proficiency, review flags, progress) as a
 * Parcelable, so Parcelize generates the code for passing it between Android components.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only currentProficiencyLevel, isReview, isRequired and position are var, so only these can
 * change after construction.
 */
@Parcelize
data class UserCompetencyDetail(
	val id: Int,
	val competency: NewCompetencyDetail,
	val targetProficiencyLevel: ProficiencyDetail,
	var currentProficiencyLevel: ProficiencyDetail,
	val datetimeUpdated: String? = null,
	val reviewingTimeUpdated: String? = null,
	var isReview: Boolean = false,
	var isRequired: Boolean = false,
	val isViewEvaluateIsEnable: Boolean = false,
	val progress: Int = 0,
	var position: Int? = null
): Parcelable
