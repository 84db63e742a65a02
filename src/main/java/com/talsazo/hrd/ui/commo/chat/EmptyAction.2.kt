package com.talsazo.hrd.ui.commo.chat

/**
 * No-op action for places that require a callback; one shared instance suffices.
 */
private class EmptyAction : Function0<Unit> {
    override fun invoke() {
        //do nothing
    }

    companion object {
        @JvmField
        val instance = EmptyAction()
    }
}
