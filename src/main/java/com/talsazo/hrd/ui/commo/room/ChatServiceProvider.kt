/*
 * Supplies a Dictionary, imported as StringResources, on demand: each invoke passes the stored
 * callbacks to qi.a_2.a and requests that class from c.
 */
package com.talsazo.hrd.ui.commo.room

import android.content.ComponentCallbacks
import dictionary.Dictionary as StringResources

class ChatServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: dj.a_2?,
    private val parameters: (() -> Any?)?
) : () -> StringResources {

    /**
     * The qualifier and the parameters function are forwarded as given, and either may be null.
     */
    override fun invoke(): StringResources =
        qi.a_2.a(callbacks).c(
            StringResources::class,
            qualifier,
            parameters
        )
}
