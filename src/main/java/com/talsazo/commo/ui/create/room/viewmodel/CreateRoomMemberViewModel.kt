/*
 * Sets the contract the member-picking screen uses: a socket message stream, a paged people list,
 * a mutable selection list and an Input for loading people.
 */
package com.talsazo.commo.ui.create.room.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.PeopleModel
import kotlinx.coroutines.flow.Flow
import com.talsazo.socket.model.room.MessageGroupPayload

abstract class CreateRoomMemberViewModel : BaseViewModel2() {

    abstract val messagePayloads: Flow<MessageGroupPayload?>
    abstract val people: LiveData<PagingData<PeopleModel>>
    /**
     * users is a plain mutable list with no observers, so changes to it never reach the UI on
     * their own.
     */
    var users: MutableList<PeopleModel> = mutableListOf()
    abstract val input: Input

    interface Input {
        fun fetchPeople(filter: List<PeopleModel>? = null, search: String? = null)
    }

}
