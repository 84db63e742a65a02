/*
 * Publishes the given account, which may be null, to the account LiveData.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.core.model.ui.AccountModel

internal fun ChatMainViewModelImpl.postAccount(model: AccountModel?) {
    _account.postValue(model)
}
