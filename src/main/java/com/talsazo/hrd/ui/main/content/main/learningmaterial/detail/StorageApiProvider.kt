/*
 * Wraps a Koin lookup as a plain function, so callers can fetch StorageApi through the owner's
 * container whenever they need it.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import storage.StorageApi

/**
 * Resolves StorageApi from Koin on each call to invoke.
 */
class StorageApiProvider(
        private val owner: KoinComponent,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?
) : Function0<StorageApi> {

    /**
     * A null qualifier selects the unqualified definition; when present, the parameters factory is
     * handed to each lookup.
     */
    override fun invoke(): StorageApi = owner.getKoin().get(qualifier, parameters)
}
