/*
 * Defines the forward screen's contract: read-only streams of paged forward targets, forward
 * outcome, socket messages and account, plus an Input interface the screen calls to trigger
 * loading or sending.
 */
package com.talsazo.commo.ui.forward.viewmodel

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.commo.model.request.ForwardRequest
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.model.ui.Roles
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.room.MessageGroupPayload
import kotlinx.coroutines.flow.Flow

abstract class ForwardViewModel: BaseViewModel2() {

    abstract val forwardList: LiveData<PagingData<ForwardModel>>
    /**
     * Triple of first receiver id, first payload's message group id, and the forward use case's
     * result flag.
     */
    abstract val statusForward: LiveData<Triple<Int?, Int?, Boolean>>
    abstract val messagePayloads: Flow<MessageGroupPayload?>
    abstract val account: LiveData<AccountModel>

    abstract val input: Input

    interface Input {
        fun fetchChat(type: Int? = null, search: String? = null)

        fun fetchPeople(search: String? = null, roles: List<Roles>? = null)

        fun sendForward(request: ForwardRequest)

        fun fetchAccount(id: Int)
    }
}
