package com.talsazo.hrd.ui.main.setting5

import event.LiveEvent
import com.talsazo.core.base.BaseViewModel2

abstract class SettingViewModel : BaseViewModel2() {

    /**
     * Requests from the fragment; results arrive through the LiveEvent fields below.
     */
    interface Input {
        fun updateLanguage(language: String)
        fun logoutAuth()
        fun deActiveAccount()
        fun setContentVisible(sVisibleAll: Boolean)
        fun getContentVisible()
    }

    abstract val input: Input
    abstract val eventLogout: LiveEvent
    abstract val isVisibleAll: LiveEvent
    abstract val eventUpdateLanguage: LiveEvent
    abstract val eventDeleteAccountSuccess: LiveEvent
    /**
     * SettingFragment reads this on each resume to reopen the language screen.
     */
    var isChangeLanguage: Boolean = false
}
