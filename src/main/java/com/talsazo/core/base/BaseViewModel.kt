package com.talsazo.core.base

/** The screens' view models name [BaseViewModel2] under this name too. */
typealias BaseViewModel = BaseViewModel2
