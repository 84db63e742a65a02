/*
 * Stores the mention-exists result, which may be null, on the view model without notifying
 * observers.
 */
package com.talsazo.commo.ui.chat.viewmodel

import com.talsazo.commo.model.response.RoomMentionExists

internal fun ChatMainViewModelImpl.postMentionExists(mentionExists: RoomMentionExists?) {
    this.mentionExists = mentionExists
}
