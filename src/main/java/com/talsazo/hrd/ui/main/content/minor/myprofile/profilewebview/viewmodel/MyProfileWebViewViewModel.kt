/*
 * Declares the profile view model contract: callers request an account through
 * input.callAccountDetail and observe the fetched account through accountDetail.
 */
package com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.AccountModel

abstract class MyProfileWebViewViewModel : BaseViewModel2() {
    interface Input {
        fun callAccountDetail(accountId: Int)
    }

    abstract val input: Input

    abstract val accountDetail: LiveData<AccountModel>
}
