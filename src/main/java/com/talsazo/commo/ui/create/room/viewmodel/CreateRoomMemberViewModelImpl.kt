/*
 * Implements the member-picking view model. Each fetchPeople call becomes a paged people list
 * posted to LiveData. The socket helper's message flow is exposed as it is. The view model serves
 * as its own Input, so callers reach fetchPeople through input.
 */
package com.talsazo.commo.ui.create.room.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.talsazo.commo.domain.FetchPeopleUseCase
import com.talsazo.core.model.request.AccountRequest
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.socket.MessageGroupSocketHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.talsazo.socket.model.room.MessageGroupPayload

class CreateRoomMemberViewModelImpl(
    private val fetchPeopleUseCase: FetchPeopleUseCase,
    private val messageGroupSocketHelper: MessageGroupSocketHelper
) : CreateRoomMemberViewModel(), CreateRoomMemberViewModel.Input {

    override val people: LiveData<PagingData<PeopleModel>>
        get() = _people
    /**
     * Read once at construction, so every collector gets this same flow object.
     */
    override val messagePayloads: Flow<MessageGroupPayload?> = messageGroupSocketHelper.getMessage()
    override val input: Input
        get() = this

    private val _people = MutableLiveData<PagingData<PeopleModel>>()
    private var fetchPeopleJob: Job? = null

    override fun fetchPeople(filter: List<PeopleModel>?, search: String?) {
        // Cancelling the earlier job first keeps only the latest filter and search running, so a
        // slow older load cannot post over newer results.
        fetchPeopleJob?.cancel()
        fetchPeopleJob = viewModelScope.launch {
            val request = AccountRequest(search = search, filter = filter)
            // cachedIn scopes the paging cache to this launched coroutine, so the cancel on the
            // next fetch also drops this cache; postValue allows posting from any thread.
            fetchPeopleUseCase.execute(request).cachedIn(this).onSuccess {
                _people.postValue(it)
            }
        }
    }

}
