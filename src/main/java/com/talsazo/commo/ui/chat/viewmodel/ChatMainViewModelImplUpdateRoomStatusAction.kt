package com.talsazo.commo.ui.chat.viewmodel

/**
 * The suspending invoke operator lets an instance be called like a function.
 */
internal class ChatMainViewModelImplUpdateRoomStatusAction {
    // Intentionally does nothing with the emitted value.
    suspend operator fun invoke(unit: Unit) {
    }
}
