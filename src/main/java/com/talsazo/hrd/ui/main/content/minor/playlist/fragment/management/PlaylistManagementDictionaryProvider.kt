/*
 * Looks up a Dictionary in Koin each time it is invoked, through the getKoin() of the held
 * ComponentCallbacks, with the given qualifier and parameters. As a Function0 it can supply a
 * value on demand.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PlaylistManagementDictionaryProvider(private val thisInject: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?): Function0<Any> {
    override fun invoke(): Any = thisInject.getKoin().get<Dictionary>(qualifier, parameters)
}
