/*
 * Implements the profile view model by running the account-detail use case in viewModelScope and
 * posting each successful result to a private MutableLiveData, exposed read-only as accountDetail.
 */
package com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.domain.FetchAccountDetailByIdUseCase
import com.talsazo.core.model.ui.AccountModel
import kotlinx.coroutines.launch

class MyProfileWebViewViewModelImpl(private val fetchAccountDetailByIdUseCase: FetchAccountDetailByIdUseCase) :
    MyProfileWebViewViewModel(), MyProfileWebViewViewModel.Input {
    /**
     * The view model is its own Input, so input.callAccountDetail lands in the override below.
     */
    override val input: MyProfileWebViewViewModel.Input =
        this

    override fun callAccountDetail(accountId: Int) {
        viewModelScope.launch {
            // Only the success branch posts, so on failure observers keep the last account.
            fetchAccountDetailByIdUseCase.execute(accountId).onSuccess {
                _accountDetail.postValue(it)
            }
        }
    }

    override val accountDetail: LiveData<AccountModel>
        get() = _accountDetail
    private val _accountDetail = MutableLiveData<AccountModel>()
}
