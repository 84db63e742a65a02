/*
 * Supplies a Dictionary, imported as StringResources, on each invoke by asking the result of
 * qi.a_2.a for that class. The qualifier and parameter supplier pass through unchanged.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import dictionary.Dictionary as StringResources

class RoomInjectProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: dj.a_2?,
    private val parameters: (() -> Any?)?
) : () -> StringResources {
    override fun invoke(): StringResources {
        return qi.a_2.a(callbacks).c(StringResources::class, qualifier, parameters)
    }
}
