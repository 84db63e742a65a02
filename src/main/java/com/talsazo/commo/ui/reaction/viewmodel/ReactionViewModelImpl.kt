/*
 * Backs the reaction sheet. Each fetch or update launches a coroutine in viewModelScope, calls the
 * repository, and posts the result to a LiveData only on success, so a failure posts nothing.
 * Reaction settings, per-message counts for the tabs, and a paged list of reactions are kept in
 * separate streams. List pages build up in _collectList: a request with no datetime resets it, and
 * the endPage flag turns true once a page comes back empty. Live transactions come from the socket
 * helper, and the instance serves as its own Input.
 */
package com.talsazo.commo.ui.reaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.request.FeelingListRequest
import com.talsazo.commo.model.request.FeelingSettingRequest
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.socket.MessageGroupSocketHelper
import com.talsazo.socket.model.message.MessageFeelingCount
import com.talsazo.socket.model.message.MessageTransaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

internal class ReactionViewModelImpl(
    private val messageGroupSocketHelper: MessageGroupSocketHelper,
    private val commoRepository: CommoRepository
) : ReactionViewModel(), ReactionViewModel.Input {

    /**
     * Holds every page fetched since the last reset. Only fetchReactionList changes it, and it is
     * the list posted to reactionList.
     */
    private val _collectList = mutableListOf<MessageTransaction>()

    private val _reaction = MutableLiveData<List<String>>()
    override val reaction: LiveData<List<String>>
        get() = _reaction

    private val _updateReactionEvent = MutableLiveData<Long>()
    override val updateReactionEvent: LiveData<Long>
        get() = _updateReactionEvent

    private val _reactionTab = MutableLiveData<MessageFeelingCount>()
    override val reactionTab: LiveData<MessageFeelingCount>
        get() = _reactionTab

    private val _reactionList = MutableLiveData<List<MessageTransaction>>()
    override val reactionList: LiveData<List<MessageTransaction>>
        get() = _reactionList

    // Only what comes while the sheet is open: the helper's StateFlow would first hand a new collector the room's last
    // transaction (often the reader's own reaction, already counted in the sheet's tabs).
    override val transaction: Flow<MessageTransaction?> = messageGroupSocketHelper.getTransaction().drop(1)

    init {
        messageGroupSocketHelper.clearTransaction()
    }

    override fun fetchReaction() {
        viewModelScope.launch {
            commoRepository.fetchReactionSetting()
                .onSuccess { list ->
                    _reaction.postValue(list)
                }
        }
    }

    override fun fetchReactionList(request: FeelingListRequest) {
        viewModelScope.launch {
            commoRepository.fetchFeelingList(request)
                .onSuccess { list ->
                    // A request without a datetime starts the list over from the first page
                    if (request.datetime == null) {
                        _collectList.clear()
                        endPage = false
                    }
                    // An empty page means there is no more data. For example, pages of 20, 20,
                    // then 0 leave 40 items and set endPage to true.
                    if (list.isEmpty()) {
                        endPage = true
                    }
                    _collectList.addAll(list)
                    // Posts the same accumulated list each time, not just the new page.
                    _reactionList.postValue(_collectList)
                }
        }
    }

    override fun fetchReactionTab(messageId: String?) {
        viewModelScope.launch {
            commoRepository.fetchFeelingCount(messageId)
                .onSuccess { messageFeelingCount ->
                    _reactionTab.postValue(messageFeelingCount)
                }
        }
    }

    /**
     * Exposes this instance as its Input, so callers reach the fetch and update methods through
     * it.
     */
    override val input: Input
        get() = this

    override fun updateReaction(list: List<String>) {
        viewModelScope.launch {
            val reactionSettingRequest = FeelingSettingRequest(list)
            commoRepository.updateReactionSetting(reactionSettingRequest)
                .onSuccess {
                    // A fresh timestamp gives each successful save a distinct value for observers.
                    _updateReactionEvent.postValue(System.currentTimeMillis())
                }
        }
    }
}
