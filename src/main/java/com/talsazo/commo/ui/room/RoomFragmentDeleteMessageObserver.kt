package com.talsazo.commo.ui.room

/**
 * Invoke method in lambda extracted from RoomFragment
 */
private class RoomFragmentDeleteMessageObserver(private val fragment: RoomFragment) :
    kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    /**
     * The string reaches handleDeleteMessage unchanged, with no trimming or empty check here.
     */
    override fun invoke(datetime: String): kotlin.Unit {
        fragment.handleDeleteMessage(datetime)
    }
}
