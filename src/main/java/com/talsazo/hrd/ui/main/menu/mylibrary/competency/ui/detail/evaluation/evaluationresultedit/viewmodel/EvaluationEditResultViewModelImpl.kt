/*
 * Implements the edit-result contract by launching coroutines in viewModelScope that call two
 * repositories and post results into private MutableLiveData. Level lists come from
 * AddNewCompetencyRepository and updates go to EditCompetencyRepository. Only success results are
 * posted, so on failure observers receive nothing.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationresultedit.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyCurrentLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.AddNewCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EditCompetencyRepository
import kotlinx.coroutines.launch

class EvaluationEditResultViewModelImpl(
    private val competencyRepo: AddNewCompetencyRepository,
    private val editCompetencyRepository: EditCompetencyRepository
): EvaluationEditResultViewModel(), EvaluationEditResultViewModel.Input {
    private val _proficiencyLeveList = MutableLiveData<ArrayList<ItemListDetail>>()
    private val _updateSuccess = MutableLiveData<Unit>()

    override fun callCompetencyProficiencyLevelList(competencyId: Int) {
        viewModelScope.launch {
            competencyRepo.callCompetencyProficiencyLevelList(competencyId).onSuccess {
                // postValue hands the value to the main thread, so it works whatever dispatcher
                // the repository resumes on; back-to-back posts may deliver only the last one.
                _proficiencyLeveList.postValue(it)
            }
        }
    }

    /**
     * The class serves as its own Input, so calls made through input go straight to the overrides
     * here.
     */
    override val input: Input
        get() = this

    override val proficiencyLeveList: LiveData<ArrayList<ItemListDetail>>
        get() = _proficiencyLeveList

    override val updateSuccess: LiveData<Unit>
        get() = _updateSuccess

    override fun updateUserCompetencyCurrentLevel(editRequest: EditCompetencyCurrentLevelRequest) {
        viewModelScope.launch {
            editCompetencyRepository.updateUserCompetencyCurrentLevel(editRequest).onSuccess {
                _updateSuccess.postValue(it)
            }
        }
    }
}
