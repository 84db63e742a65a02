/*
 * Fetches competency assessment forms from GrowCompetencyService and submits filled-in forms. Each
 * call is wrapped in an anonymous ApiCallTask, and that task's execute() result is the Flow the
 * method returns. Within each task, callService picks the endpoint and its arguments, and
 * mapResponse takes that same response type and converts it. The three read methods differ only in
 * the endpoint and in whether they send the current proficiency level or an evaluation snapshot
 * id. They all pick the role the same way and map sections the same way.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.remote.service.GrowCompetencyService
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.FormResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.SectionResponse
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessSection
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow

class FormRepositoryImpl(private val service: GrowCompetencyService) : FormRepository {
    override suspend fun getForm(
        competencyId: Int,
        currentProficiencyLevel: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int
    ): Flow<List<AssessSection>> {
        return object : ApiCallTask<BaseResponse<FormResponse>, List<AssessSection>>() {
            override fun mapResponse(
                from: BaseResponse<FormResponse>
            ): List<AssessSection> {

                // Unwraps the payload as a nullable FormResponse. If there is no payload, data is
                // null and orEmpty then yields an empty section list instead of failing.
                val data = from.mapResponse(
                    object : TypeToken<FormResponse?>() {}.type
                )

                // Sections are ordered by ascending sort, so sort values 3, 1, 2 come out as 1, 2,
                // 3. Each section becomes an AssessSection paired with the form-level assessment.
                // Because data?.toAssessment() sits inside the map lambda, it is recomputed once
                // for every section.
                return data
                    ?.sectionList.orEmpty()
                    .sortedBy { it.sort }
                    .map { it.toSection(data?.toAssessment()) }
            }

            override suspend fun callService(): BaseResponse<FormResponse> {
                // The dashboard flag chooses the role string: true sends "manager" and false sends
                // "user".
                val role =
                    if (isTeamDashboard) "manager" else "user"

                // Named arguments keep each value tied to its parameter no matter what order the
                // service declares them in.
                return service.getForm(
                    competencyId = competencyId,
                    role = role,
                    userId = userId,
                    currentProficiencyLevel = currentProficiencyLevel,
                    targetProficiencyLevel = targetProficiencyLevel
                )
            }

        }.execute()
    }

    /**
     * Uses the same role choice and section mapping as getForm but calls the result endpoint
     * instead of the form endpoint.
     */
    override suspend fun getFormResult(
        competencyId: Int,
        currentProficiencyLevel: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int
    ): Flow<List<AssessSection>> {
        return object : ApiCallTask<BaseResponse<FormResponse>, List<AssessSection>>() {
            override fun mapResponse(
                from: BaseResponse<FormResponse>
            ): List<AssessSection> {

                val data = from.mapResponse(
                    object : TypeToken<FormResponse?>() {}.type
                )

                return data
                    ?.sectionList.orEmpty()
                    .sortedBy { it.sort }
                    .map { it.toSection(data?.toAssessment()) }
            }

            override suspend fun callService(): BaseResponse<FormResponse> {
                val role =
                    if (isTeamDashboard) "manager" else "user"

                return service.getFormResult(
                    competencyId = competencyId,
                    role = role,
                    userId = userId,
                    currentProficiencyLevel = currentProficiencyLevel,
                    targetProficiencyLevel = targetProficiencyLevel
                )
            }

        }.execute()
    }

    /**
     * For a past evaluation, evaluateSnapshotId is sent in place of currentProficiencyLevel. The
     * mapping and the role choice are unchanged.
     */
    override suspend fun getHistoryFormResult(
        competencyId: Int,
        evaluateSnapshotId: Int,
        isTeamDashboard: Boolean,
        targetProficiencyLevel: Int,
        userId: Int
    ): Flow<List<AssessSection>> {
        return object : ApiCallTask<BaseResponse<FormResponse>, List<AssessSection>>() {
            override fun mapResponse(
                from: BaseResponse<FormResponse>
            ): List<AssessSection> {

                val data = from.mapResponse(
                    object : TypeToken<FormResponse?>() {}.type
                )

                return data
                    ?.sectionList.orEmpty()
                    .sortedBy { it.sort }
                    .map { it.toSection(data?.toAssessment()) }
            }

            override suspend fun callService(): BaseResponse<FormResponse> {
                val role =
                    if (isTeamDashboard) "manager" else "user"

                return service.getHistoryFormResult(
                    userId = userId,
                    competencyId = competencyId,
                    role = role,
                    evaluateSnapshotId = evaluateSnapshotId,
                    targetProficiencyLevel = targetProficiencyLevel
                )
            }

        }.execute()
    }

    override suspend fun submitForm(
        body: FormResponse,
        competencyId: Int,
        userId: Int
    ): Flow<Unit> {
        return object : ApiCallTask<Unit, Unit>() {
            override fun mapResponse(from: Unit) {
                // The submit response carries no data to map.
            }

            /**
             * The service call's own return value is not passed on. The task's response type is
             * Unit, so the resulting Flow carries no payload from the submit.
             */
            override suspend fun callService() {
                service.submitForm(body, competencyId, userId)
            }
        }.execute()
    }
}
