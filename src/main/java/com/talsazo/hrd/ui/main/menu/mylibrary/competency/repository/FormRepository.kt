/*
 * Declares how a competency evaluation form is loaded as a list of AssessSection and how it is
 * submitted. Loads cover a blank form and its result at the live levels, and a history result
 * fixed to an evaluateSnapshotId. Submitting sends a FormResponse.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessSection
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.FormResponse
import kotlinx.coroutines.flow.Flow

interface FormRepository {

    suspend fun getForm(
        competencyId: Int,
        currentProficiencyLevel: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int
    ): Flow<List<AssessSection>>

    suspend fun getFormResult(
        competencyId: Int,
        currentProficiencyLevel: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int
    ): Flow<List<AssessSection>>

    suspend fun getHistoryFormResult(
        competencyId: Int,
        evaluateSnapshotId: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int,
    ): Flow<List<AssessSection>>

    /**
     * Emits only Unit, so a collector learns only that the submission finished.
     */
    suspend fun submitForm(
        body: FormResponse,
        competencyId: Int,
        userId: Int,
    ): Flow<Unit>

}
