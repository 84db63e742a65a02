package com.talsazo.hrd.ui.commo.chat

/**
 * Wraps the given lambda and runs it on each invoke.
 */
private class AllowAction(private val onAllow: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onAllow.invoke()
    }
}
