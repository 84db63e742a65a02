/*
 * Results of checking an entered email against its confirmation field.
 */
package com.talsazo.hrd.ui.forgot.viewmodel

sealed class ForceEmailUiState {
    object EmailSuccess : ForceEmailUiState()
    /**
     * Each flag is true when that field fails the format check.
     */
    data class IncorrectFormat(val isEmail: Boolean, val isEmailConfirm: Boolean) : ForceEmailUiState()
    object DisMatch : ForceEmailUiState()
    object BlankFilled : ForceEmailUiState()
}
