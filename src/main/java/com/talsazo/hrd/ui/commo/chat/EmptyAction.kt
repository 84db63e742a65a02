/*
 * Singleton no-argument function that does nothing, for callers that need a placeholder.
 */
package com.talsazo.hrd.ui.commo.chat

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {}
}
