/*
 * Supplies a ConfigStore on each invoke by asking the result of qi.a_2.a for the callbacks to
 * produce one, passing the qualifier and parameters through unchanged.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import app.config.ConfigStore as AppConfig

class ChatSettingsInjectProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: dj.a_2?,
    private val parameters: (() -> Any?)?
) : () -> AppConfig {
    override fun invoke(): AppConfig {
        return qi.a_2.a(callbacks).c(AppConfig::class, qualifier, parameters)
    }
}
