package com.talsazo.commo.ui.room

/**
 * Invoke method in lambda extracted from RoomFragment
 */
internal class RoomFragmentPopupObserver(
    private val fragment: RoomFragment,
) : kotlin.jvm.functions.Function1<Boolean?, kotlin.Unit> {
    /**
     * A null value is passed through, and handlePopup decides what null means.
     */
    override fun invoke(b: Boolean?): kotlin.Unit {
        fragment.handlePopup(b)
    }
}
