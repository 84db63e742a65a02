/*
 * Validates a submitted email pair in a fixed order and emits exactly one result for each call on
 * a shared flow. The checks run in a viewModelScope coroutine.
 */
package com.talsazo.hrd.ui.forgot.viewmodel

import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailUiState.BlankFilled
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailUiState.DisMatch
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailUiState.EmailSuccess
import com.talsazo.hrd.ui.forgot.viewmodel.ForceEmailUiState.IncorrectFormat
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ForceEmailViewModelImpl : ForceEmailViewModel(), ForceEmailViewModel.Input {
    /**
     * There is no replay or buffer, so emit suspends until active collectors take the value, and a
     * result emitted while nothing collects is lost.
     */
    private val _forceEmailUiState = MutableSharedFlow<ForceEmailUiState>()
    override val forceEmailUiState: SharedFlow<ForceEmailUiState>
        get() = _forceEmailUiState

    /**
     * Returns this instance, so calls made through input feed the same flow.
     */
    override val input: ForceEmailViewModel.Input
        get() = this

    override fun submitEmail(email: String?, emailConfirm: String?) {
        viewModelScope.launch {
            if (email.isNullOrEmpty() || emailConfirm.isNullOrEmpty())
                _forceEmailUiState.emit(BlankFilled)
            else if (email != emailConfirm)
                _forceEmailUiState.emit(DisMatch)
            else if (!email.isValidEmail() || !emailConfirm.isValidEmail()) {
                _forceEmailUiState.emit(
                    IncorrectFormat(
                        isEmail = !email.isValidEmail(),
                        isEmailConfirm = !emailConfirm.isValidEmail()
                    )
                )
            } else
                _forceEmailUiState.emit(EmailSuccess)
        }
    }
}
