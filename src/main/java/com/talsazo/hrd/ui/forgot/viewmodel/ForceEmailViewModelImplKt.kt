/*
 * Matches the whole string against the platform email pattern, so a partial match fails.
 */
@file:JvmName("ForceEmailViewModelImplKt")

package com.talsazo.hrd.ui.forgot.viewmodel

import android.util.Patterns

internal fun String.isValidEmail(): Boolean
        = Patterns.EMAIL_ADDRESS.matcher(this).matches()
