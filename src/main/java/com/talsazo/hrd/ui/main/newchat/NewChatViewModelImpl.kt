/*
 * Implements the chat view-model: each trigger launches a repository call in viewModelScope and
 * hands its response to a callback that checks the HTTP code against ServiceResult.success and
 * posts the outcome. Results arrive through postValue, so a getter read right after its trigger
 * may still hold the previous value.
 */
package com.talsazo.hrd.ui.main.newchat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigStore
import com.talsazo.hrd.data.model.request.CoordinatorResponse
import com.talsazo.hrd.data.model.request.NewChatRequestResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.util.livedataevent.SingleLiveEvent
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

class NewChatViewModelImpl constructor(
    private val chatRepository: NewChatRepository
) : NewChatViewModel() {
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    /**
     * Each getter returns the backing object itself, so posting through a getter, as
     * callChatSupport does, reaches the same observers.
     */
    private val _isChatScope: SingleLiveEvent<NewChatRequestResponse> = SingleLiveEvent()
    private val isChatScope: SingleLiveEvent<NewChatRequestResponse> = _isChatScope

    private val _isShowBadgeNotiChat: MutableLiveData<Boolean> = MutableLiveData()
    private val isShowBadgeNotiChat : LiveData<Boolean> = _isShowBadgeNotiChat

    private val _chatRoomId: SingleLiveEvent<CoordinatorResponse> = SingleLiveEvent()
    private val chatRoomId: SingleLiveEvent<CoordinatorResponse> = _chatRoomId

    private val _errorRes: SingleLiveEvent<Int> = SingleLiveEvent()
    private val errorRes: SingleLiveEvent<Int> = _errorRes

    override fun callChatSupport() {
        viewModelScope.launch {
            val single = chatRepository.callChatSupport()
            single.onSubscribe {
                // Success posts the room body; any other code posts the error value 1 to errorRes,
                // so observers of getChatRoomId see nothing for a failed call.
                if (it.code() in ServiceResult.success) {
                    getChatRoomId().postValue(it.body())
                } else {
                    getErrorRes().postValue(1)
                }
            }
        }
    }

    override fun fetchChatNotification() {
        viewModelScope.launch {
            val single = chatRepository.callChatNotification()
            single.onSubscribe{
                if (it.code() in ServiceResult.success) {
                    val data = it.body()
                    // A null body or count counts as zero: count 3 shows the badge, count 0 or
                    // null clears it through resetBadge, and a non-success code leaves the badge
                    // unchanged.
                    val count = data?.count ?: 0
                    if (count > 0) {
                        _isShowBadgeNotiChat.postValue(true)
                    } else {
                        resetBadge()
                    }
                }
            }
        }
    }

    override fun fetchChatScope() {
        viewModelScope.launch {
            val single = chatRepository.callLicenseChat()
            single.onSubscribe {
                if (it.code() in ServiceResult.success) {
                    _isChatScope.postValue(it.body())
                } else {
                    // Failure posts null rather than nothing, so observers must treat a null scope
                    // as the failed case.
                    _isChatScope.postValue(null)
                }
            }
        }
    }

    override fun isChatScope(): SingleLiveEvent<NewChatRequestResponse> {
        return isChatScope
    }

    override fun isShowBadgeNotiChat(): LiveData<Boolean> {
        return isShowBadgeNotiChat
    }

    override fun getChatRoomId(): SingleLiveEvent<CoordinatorResponse> {
        return chatRoomId
    }

    override fun getErrorRes(): SingleLiveEvent<Int> {
        return errorRes
    }

    override fun resetBadge(){
        _isShowBadgeNotiChat.postValue(false)
    }
}
