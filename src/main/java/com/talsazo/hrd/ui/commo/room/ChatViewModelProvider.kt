/*
 * Supplies a ConfigStore, imported as AppConfig; every invoke repeats the lookup through
 * qi.a_2.a(callbacks).c, because this class keeps no result of its own.
 */
package com.talsazo.hrd.ui.commo.room

import android.content.ComponentCallbacks
import app.config.ConfigStore as AppConfig

class ChatViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: dj.a_2?,
    private val parameters: (() -> Any?)?
) : () -> AppConfig {
    override fun invoke(): AppConfig =
        qi.a_2.a(callbacks).c(
            AppConfig::class,
            qualifier,
            parameters
        )
}
