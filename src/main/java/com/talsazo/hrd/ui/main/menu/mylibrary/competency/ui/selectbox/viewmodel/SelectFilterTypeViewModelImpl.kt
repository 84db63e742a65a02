/*
 * Loads competency, proficiency-level and content-type option lists for a selection screen, and
 * sends add-competency and target-level update requests. Each public call starts a coroutine in
 * viewModelScope, awaits one repository call and, on success, posts the result into a private
 * MutableLiveData. Observers read these results through the matching read-only LiveData
 * properties. Failed results are not posted, so observers see no change, and calls may be made in
 * any order because none depends on another's state.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.selectbox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talsazo.core.model.app.ItemListDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.AddNewCompetencyRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.EditCompetencyTargetLevelRequest
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.UserCompetencyDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.AddNewCompetencyRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.CompetencyOverViewRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.ContentTypeListRepository
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.repository.EditCompetencyRepository

import kotlinx.coroutines.launch

/**
 * Acts as both the view model and its own Input, so callers reach the request methods through
 * input and read results from the LiveData properties.
 */
class SelectFilterTypeViewModelImpl(
    private val competencyOverViewRepository: CompetencyOverViewRepository,
    private val addNewCompetencyRepository: AddNewCompetencyRepository,
    private val editCompetencyRepository: EditCompetencyRepository,
    private val callContentTypeListRepo : ContentTypeListRepository
) : SelectFilterTypeViewModel(), SelectFilterTypeViewModel.Input {


    /**
     * Backing fields are written with postValue, which is safe to call off the main thread; if
     * several values are posted before the main thread runs, observers receive only the last one.
     */
    private val _competencyGroupFilterList = MutableLiveData<ArrayList<ItemListDetail>>()
    private val _competencyTypeFilterList = MutableLiveData<ArrayList<ItemListDetail>>()
    private val _competencyList = MutableLiveData<ArrayList<ItemListDetail>>()
    private val _competencyProficiencyLeveList = MutableLiveData<ArrayList<ItemListDetail>>()
    private val _updateSuccess = MutableLiveData<Unit>()
    private val _newCompetencyDetail = MutableLiveData<UserCompetencyDetail>()
    private val _userCompetencyDetail = MutableLiveData<UserCompetencyDetail>()
    private val _contentTypeList = MutableLiveData<ArrayList<ItemListDetail>>()

    /**
     * The created detail is posted to newCompetencyDetail; the launched coroutine is cancelled if
     * the view model is cleared before the repository returns.
     */
    override fun callAddNewCompetencyUser(request: AddNewCompetencyRequest) {
        viewModelScope.launch {
            val response = addNewCompetencyRepository.callAddNewCompetencyUser(request)
            response.onSuccess {
                _newCompetencyDetail.postValue(it)
            }
        }
    }

    /**
     * Fetches the full competency type list and posts it to competencyTypeFilterList.
     */
    override fun callCompetencyGroupList() {
        viewModelScope.launch {
            val response = competencyOverViewRepository.callAllCompetencyTypeList()
            response.onSuccess {
                _competencyTypeFilterList.postValue(it)
            }
        }
    }

    /**
     * The userId is passed unchanged to the repository, and the returned list replaces any earlier
     * competencyList value.
     */
    override fun callCompetencyList(userId: Int) {
        viewModelScope.launch {
            val response = addNewCompetencyRepository.callAllUserCompetencyList(userId)
            response.onSuccess {
                _competencyList.postValue(it)
            }
        }
    }

    /**
     * Call again after the selected competency changes, since each result replaces the previous
     * level list for whichever competencyId was last loaded.
     */
    override fun callCompetencyProficiencyLevelList(competencyId: Int) {
        viewModelScope.launch {
            val response =
                addNewCompetencyRepository.callCompetencyProficiencyLevelList(competencyId)
            response.onSuccess {
                _competencyProficiencyLeveList.postValue(it)
            }
        }
    }

    /**
     * Fetches the full competency group list and posts it to competencyGroupFilterList.
     */
    override fun callCompetencyTypeList() {
        viewModelScope.launch {
            val response = competencyOverViewRepository.callAllCompetencyGroupList()
            response.onSuccess {
                _competencyGroupFilterList.postValue(it)
            }
        }
    }

    override fun callContentType() {
        viewModelScope.launch {
            val response = callContentTypeListRepo.callContentTypeList()
            response.onSuccess {
                _contentTypeList.postValue(it)
            }
        }
    }

    override val competencyGroupFilterList: LiveData<ArrayList<ItemListDetail>>
        get() = _competencyGroupFilterList
    override val competencyList: LiveData<ArrayList<ItemListDetail>>
        get() = _competencyList
    override val competencyProficiencyLeveList: LiveData<ArrayList<ItemListDetail>>
        get() = _competencyProficiencyLeveList
    override val competencyTypeFilterList: LiveData<ArrayList<ItemListDetail>>
        get() = _competencyTypeFilterList
    override val contentTypeList: LiveData<ArrayList<ItemListDetail>>
        get() = _contentTypeList
    /**
     * Returns this instance, since the class implements Input itself.
     */
    override val input: Input
        get() = this
    override val newCompetencyDetail: LiveData<UserCompetencyDetail>
        get() = _newCompetencyDetail
    override val updateSuccess: LiveData<Unit>
        get() = _updateSuccess
    override val userCompetencyDetail: LiveData<UserCompetencyDetail>
        get() = _userCompetencyDetail

    /**
     * On success the Unit result is posted to updateSuccess, so observers get a change event with
     * no payload.
     */
    override fun updateUserCompetencyTargetLevel(editRequest: EditCompetencyTargetLevelRequest) {
        viewModelScope.launch {
            val response = editCompetencyRepository.updateUserCompetencyTargetLevel(editRequest)
            response.onSuccess {
                _updateSuccess.postValue(it)
            }
        }
    }
}
