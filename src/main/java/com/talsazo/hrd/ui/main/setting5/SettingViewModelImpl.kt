/*
 * Holds the settings screen's state: each input method launches a coroutine in viewModelScope,
 * calls AuthRepository or BaseServiceRepository, and posts the outcome to a private
 * SingleLiveEvent that the UI reads through a read-only LiveData getter. Errors from account
 * deactivation and from content visibility go to the inherited _error stream. The class serves as
 * its own Input, so calls and observed results meet in one object.
 */
package com.talsazo.hrd.ui.main.setting5

import androidx.lifecycle.LiveData
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.util.livedataevent.SingleLiveEvent

import androidx.lifecycle.viewModelScope

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.model.response.success.setting.ContentVisibleModel
import com.talsazo.hrd.data.repository.AuthRepository
import com.talsazo.hrd.data.repository.BaseServiceRepository

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SettingViewModelImpl(
    private val authRepository: AuthRepository,
    private val baseServiceRepository: BaseServiceRepository
) : SettingViewModel(), SettingViewModel.Input, KoinComponent {
    /**
     * Resolved lazily through Koin on first use; only deActiveAccount reads it, to pass the CSRF
     * token.
     */
    private val mDataManager: DataManager by inject()

    private val _eventUpdateLanguage = SingleLiveEvent<NewDictResponse>()
    /**
     * Holds the logout time in milliseconds since the epoch, taken when the logout succeeds.
     */
    private val _eventLogout = SingleLiveEvent<Long>()
    private val _eventDeleteAccountSuccess = SingleLiveEvent<Unit>()
    private val _isVisibleAll = SingleLiveEvent<Boolean>()

    override val input: SettingViewModel.Input
        get() = this

    override fun deActiveAccount() {
        viewModelScope.launch {
            onSuccess(
                authRepository.deActiveAccount(mDataManager.getCSRFToken()),
                { _eventDeleteAccountSuccess.postValue(Unit) },
                { _error.postValue(it) }
            )
        }
    }

    override fun updateLanguage(language: String) {
        viewModelScope.launch {
            // Only a non-null dictionary from a successful call is posted; a null result leaves
            // observers untouched.
            baseServiceRepository.updateLanguage(UpdateProfileLanguageRequest(language))
                .onSuccess { if (it != null) _eventUpdateLanguage.postValue(it) }
        }
    }

    override fun logoutAuth() {
        viewModelScope.launch {
            authRepository.logoutAuth().onSuccess {
                _eventLogout.postValue(System.currentTimeMillis())
            }
        }
    }

    override fun getContentVisible() {
        viewModelScope.launch {
            onSuccess(
                baseServiceRepository.callGetContentVisible(),
                { _isVisibleAll.postValue(it.isVisibleAll) },
                { _error.postValue(it) }
            )
        }
    }

    override fun setContentVisible(isVisibleAll: Boolean) {
        viewModelScope.launch {
            // The posted flag comes from the server's reply, not from the isVisibleAll argument,
            // so observers see the state the server stored even if it differs from the request.
            onSuccess(
                baseServiceRepository.callSetContentVisible(ContentVisibleModel(isVisibleAll)),
                { _isVisibleAll.postValue(it.isVisibleAll) },
                { _error.postValue(it) }
            )
        }
    }

    override val eventUpdateLanguage: LiveData<NewDictResponse>
        get() = _eventUpdateLanguage
    override val eventLogout: LiveData<Long>
        get() = _eventLogout
    override val eventDeleteAccountSuccess: LiveData<Unit>
        get() = _eventDeleteAccountSuccess
    override val isVisibleAll: LiveData<Boolean>
        get() = _isVisibleAll
}
