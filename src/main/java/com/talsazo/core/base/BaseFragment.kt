package com.talsazo.core.base

/** [BaseBindingFragment] under the name some screens use. */
typealias BaseFragment<VB> = BaseBindingFragment<VB>
