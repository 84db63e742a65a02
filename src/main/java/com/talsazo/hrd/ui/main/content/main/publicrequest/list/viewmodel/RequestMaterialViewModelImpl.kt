/*
 * Implements the view model by acting as its own input, so each command starts a repository call
 * and posts its result to the matching LiveData. Content types, paged requests and the content
 * total come from suspend calls in viewModelScope, and a failed result posts nothing. Step actions
 * instead go through an observable handed to onSubscribe.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.list.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.WaitingForApprovalRepository
import kotlinx.coroutines.launch

class RequestMaterialViewModelImpl(
    val contentRepository: ContentRepository,
    private val waitingForApprovalRepository: WaitingForApprovalRepository,
) : RequestMaterialViewModel(), RequestMaterialViewModel.Input {
    /**
     * Returning this means one instance handles both the commands and the observable state.
     */
    override val input = this

    override val publicRequest = MutableLiveData<PagingData<PublicRequest>>()
    override val updateRequest = MutableLiveData<Unit>()
    override val contentList = MutableLiveData<ArrayList<BaseContentType>>()
    override val totalContent = MutableLiveData<Int>()

    override fun callContentRequestContentTypeList() {
        viewModelScope.launch {
            waitingForApprovalRepository.callContentRequestContentTypeList()
                .onSuccess {
                    val list = arrayListOf<BaseContentType>()
                    it.forEach { data ->
                        if (data.learning_content_list?.isNotEmpty() == true)
                            list.add(data)
                    }
                    contentList.postValue(list)
                }
        }
    }

    override fun callStepAction(publicRequestId: Int, status: Int, message: String) {
        val disposable = contentRepository.callContentRequestStepAction(publicRequestId, PublicRequestStepRequestRequest(
            status = status,
            message = message)
        ).toObservable()

        // This lambda is the only place updateRequest is posted, and it posts a bare Unit signal.
        onSubscribe(disposable) {
            updateRequest.postValue(Unit)
        }
    }

    init {
        viewModelScope.launch {
            // Posting 0 first gives observers a value before the request finishes; if the request
            // fails, the total stays 0.
            totalContent.postValue(0)
            contentRepository.getTotalContent()
                .onSuccess {
                    totalContent.postValue(it)
                }
        }
    }

    override fun fetchContentRequestKMS(filter: HashMap<String, Any>, searchKey: String?) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            // Only the content-type entry is forwarded, renamed to content_type and joined with
            // the default ", " separator, so ["video", "pdf"] becomes "video, pdf"; any other
            // filter keys are ignored.
            filter["content-type"]?.let { params["content_type"] = (it as ArrayList<String>).joinToString() }

            contentRepository.fetchContentRequestKMS(params, searchKey)
                .onSuccess {
                    publicRequest.postValue(it)
                }
        }
    }
}
