package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel.MaterialVdoAudioViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import qualifier.Qualifier
import viewmodel.ViewModelOwner

class MaterialVdoAudioViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: ()->ViewModelOwner,
    private val parameters: (()->Any)?
) : Function0<ViewModel> {
    /**
     * Each call asks Koin's getViewModel for a MaterialVdoAudioViewModel, passing the owner
     * factory and parameters through.
     */
    override fun invoke(): ViewModel = getViewModel(callbacks, qualifier, MaterialVdoAudioViewModel::class, owner, parameters)
}
