package com.talsazo.hrd.ui.main.menu.mylibrary.competency.model

/**
 * Every missing part gets a fallback: levels become ProficiencyDetail("-", 0, null), so the level
 * list always holds current then target; null criteria visibility shows the section; assessment
 * flags default false.
 */
fun EvaluationDetailResponse.mapToEvaluationDetail(): EvaluationDetail =
    EvaluationDetail(
        EvaluationDetail.HeaderDetail(
            competency ?: NewCompetencyDetail(),
            snapDateTime,
            evaluatedProficiencyLevel?.name,
            targetProficiencyLevel?.name ?: "-",
        pickingsStatus
        ),
        arrayListOf(
            currentProficiencyLevel ?: ProficiencyDetail("-", 0, null),
            targetProficiencyLevel ?: ProficiencyDetail("-", 0, null),
        ),
        EvaluationDetail.ProgressDetail(
            progress?: 0,
            currentProficiencyLevel?.name ?: "-",
            targetProficiencyLevel?.name ?: "-",
        ),
        EvaluationDetail.CriteriaModel(
            isShowSectionCriteria ?: true,
            criteriaList
        ),
        EvaluationDetail.AssessmentResult(
            assessFormName,
            isCompetencyAssessmentDone ?: false,
            isViewEvaluateIsEnable ?: false,
            isShowViewResult ?: false,
            evaluateDateTime ?: ""
        )
    )
