package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import Y1.d_2

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val thisViewModel: ComponentCallbacks) : () -> T7.a_2 {

    /**
     * The hard cast throws ClassCastException if the component is not a ViewModelStoreOwner; the
     * soft cast passes null instead.
     */
    override fun invoke() = T7.a_2.from(thisViewModel as ViewModelStoreOwner, thisViewModel as? d_2)
}
