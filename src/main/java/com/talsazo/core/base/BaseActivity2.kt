package com.talsazo.core.base

import androidx.viewbinding.ViewBinding

/** [BaseActivity] for screens that keep their binding untyped. */
typealias BaseActivity2 = BaseActivity<ViewBinding>
