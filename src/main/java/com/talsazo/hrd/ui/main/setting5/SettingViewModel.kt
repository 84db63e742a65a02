/*
 * Declares the settings ViewModel contract. The fragment sends requests through Input and observes
 * the results in the LiveData fields, which a concrete subclass supplies.
 */
package com.talsazo.hrd.ui.main.setting5

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse

abstract class SettingViewModel : BaseViewModel2() {

    /**
     * Requests from the fragment; results arrive through the LiveData fields below.
     */
    interface Input {
        fun updateLanguage(language: String)
        fun logoutAuth()
        fun deActiveAccount()
        fun setContentVisible(isVisibleAll: Boolean)
        fun getContentVisible()
    }

    abstract val input: Input
    abstract val eventLogout: LiveData<Long>
    abstract val isVisibleAll: LiveData<Boolean>
    abstract val eventUpdateLanguage: LiveData<NewDictResponse>
    abstract val eventDeleteAccountSuccess: LiveData<Unit>
    /**
     * A plain mutable flag rather than LiveData; SettingFragment checks it in onResume to open the
     * language screen.
     */
    var isChangeLanguage: Boolean = false
}
