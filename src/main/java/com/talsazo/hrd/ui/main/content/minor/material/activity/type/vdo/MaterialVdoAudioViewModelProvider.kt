/*
 * Resolves MaterialVdoAudioViewModel through Koin's getViewModel on each call. The given owner
 * supplier picks the ViewModelStore, and the result is exposed as a plain () -> ViewModel.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel.MaterialVdoAudioViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.androidx.viewmodel.ViewModelOwner

class MaterialVdoAudioViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: ()->ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    /**
     * The result has the base ViewModel type, so callers must cast it to MaterialVdoAudioViewModel
     * to use its members.
     */
    override fun invoke(): ViewModel = callbacks.getViewModel(qualifier = qualifier, owner = owner, clazz = MaterialVdoAudioViewModel::class, parameters = parameters)
}
