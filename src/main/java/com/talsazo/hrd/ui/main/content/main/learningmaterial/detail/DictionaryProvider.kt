package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import dictionary.Dictionary

import R7.getKoinScope

import android.content.ComponentCallbacks

import b8.a_2

import org.koin.core.parameter.ParametersDefinition

class DictionaryProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: ParametersDefinition?,
) : Function0<Dictionary> {

    /**
     * Each call resolves Dictionary again from the component's Koin scope.
     */
    override fun invoke() = thisInject.getKoinScope().get<Dictionary>(qualifier = qualifier, parameters = parameters)
}
