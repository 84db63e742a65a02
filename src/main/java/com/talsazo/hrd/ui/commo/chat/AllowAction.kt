/*
 * Wraps a callback as a no-argument function that runs it unchanged.
 */
package com.talsazo.hrd.ui.commo.chat

internal class AllowAction(private val onAllow: () -> Unit) : () -> Unit {
    override fun invoke() {
        allow()
    }

    private fun allow() {
        onAllow.invoke()
    }
}
