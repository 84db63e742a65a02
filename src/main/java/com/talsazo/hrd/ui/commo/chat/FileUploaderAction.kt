package com.talsazo.hrd.ui.commo.chat

/** Wrapper for the file-upload confirm action. */
class FileUploaderAction(private val action: () -> Unit) : () -> Unit {
    /**
     * Forwards every invoke straight to the wrapped action.
     */
    override fun invoke() = action()
}
