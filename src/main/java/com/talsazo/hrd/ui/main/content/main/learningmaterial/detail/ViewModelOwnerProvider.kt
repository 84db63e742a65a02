package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks
import androidx.lifecycle.f0_2
import T7.a_2
import Y1.d_2

/** Builds the view model owner from [callbacks], with its saved state registry when it has one. */
class ViewModelOwnerProvider(
    private val callbacks: ComponentCallbacks
) : () -> a_2 {
    override fun invoke(): a_2 {
        // Throws ClassCastException unless callbacks is an f0_2; a non-d_2 passes null.
        return a_2.c.from(
            callbacks as f0_2,
            (callbacks as? d_2)
        )
    }
}
