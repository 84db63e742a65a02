/*
 * Contract for the email-entry screen: text goes in through Input.submitEmail, and one result per
 * submission comes out on forceEmailUiState.
 */
package com.talsazo.hrd.ui.forgot.viewmodel

import com.talsazo.core.base.BaseViewModel2
import kotlinx.coroutines.flow.SharedFlow

abstract class ForceEmailViewModel : BaseViewModel2() {
    abstract val forceEmailUiState: SharedFlow<ForceEmailUiState>
    abstract val input: Input

    interface Input {
        fun submitEmail(email: String?, emailConfirm: String?)
    }
}
