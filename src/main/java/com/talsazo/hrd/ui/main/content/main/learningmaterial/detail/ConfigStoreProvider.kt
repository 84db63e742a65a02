package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import app.config.ConfigStore

import R7.getKoinScope

import android.content.ComponentCallbacks

import b8.a_2

import org.koin.core.parameter.ParametersDefinition

class ConfigStoreProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: ParametersDefinition?,
) : Function0<ConfigStore> {

    /**
     * Each call resolves ConfigStore again from the component's Koin scope.
     */
    override fun invoke() = thisInject.getKoinScope().get<ConfigStore>(qualifier = qualifier, parameters = parameters)
}
