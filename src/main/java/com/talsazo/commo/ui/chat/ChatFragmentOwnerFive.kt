package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import T7.a_2
import Y1.d_2

val ComponentCallbacks.socketViewModelOwner: () -> a_2
    get() = {
        a_2.c.from(this as ViewModelStoreOwner, if (this is d_2) this else null)
    }
