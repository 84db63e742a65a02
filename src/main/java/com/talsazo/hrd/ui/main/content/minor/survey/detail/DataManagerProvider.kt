/*
 * Resolves a DataManager from the Koin container reached through the given component callbacks,
 * passing on the optional qualifier and lazy parameters.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import android.content.ComponentCallbacks

import com.talsazo.hrd.data.DataManager

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DataManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<DataManager> {
    override fun invoke(): DataManager {
        // The lookup runs again on every invoke rather than being cached here.
        return callbacks.getKoin().get<DataManager>(DataManager::class, qualifier, parameters)
    }
}
