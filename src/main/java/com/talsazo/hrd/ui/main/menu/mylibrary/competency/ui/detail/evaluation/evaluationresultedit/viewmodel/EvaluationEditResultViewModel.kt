/*
 * Contract for a screen model that loads a competency's proficiency levels and submits an edited
 * current level, exposing results only as read-only LiveData.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyCurrentLevelRequest

abstract class EvaluationEditResultViewModel: BaseViewModel2() {
    /**
     * Callers issue these as commands; results come back through the LiveData properties below,
     * not as return values.
     */
    interface Input {
        fun callCompetencyProficiencyLevelList(competencyId: Int)
        fun updateUserCompetencyCurrentLevel(editRequest: EditCompetencyCurrentLevelRequest)
    }

    abstract val input: Input
    abstract val proficiencyLeveList: LiveData<ArrayList<ItemListDetail>>
    abstract val updateSuccess: LiveData<Unit>
}
