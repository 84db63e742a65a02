/*
 * Declares one callback, reloadData, that asks the implementer to refresh.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult

interface OnReloadChangedEvent {
    fun reloadData()
}
