/*
 * Holds the pathway information screen's results as LiveData, filled by requests to the content
 * and learning-path repositories. Each fetch method starts one request and, on success, posts the
 * payload to one field, so observers react to postings and not to return values. Four methods go
 * through onSubscribeResponse with an observable. The validation call instead runs a coroutine and
 * posts only on a successful result. The object is its own Input, so callers trigger requests on
 * the same instance that owns the LiveData.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.repository.ContentRepository
import com.talsazo.hrd.data.repository.LearningPathRepository
import java.util.ArrayList
import kotlinx.coroutines.launch

class PathwayInformationViewModelImpl(
    private val contentRepository: ContentRepository,
    private val learningPathRepository: LearningPathRepository
) : PathwayInformationViewModel(), PathwayInformationViewModel.Input {



    /**
     * postValue is used throughout, so results can be set from background threads; several quick
     * posts may reach observers as only the last value.
     */
    override val publicRequest: MutableLiveData<PublicRequest> = MutableLiveData()
    override val cancelRequest: MutableLiveData<Unit> = MutableLiveData()
    override val previewEnroll: MutableLiveData<Int> = MutableLiveData()
    override val dependency: MutableLiveData<ArrayList<Dependency>> = MutableLiveData()
    /**
     * Returning this means input and the ViewModel share one set of LiveData fields.
     */
    override val input: PathwayInformationViewModel.Input = this

    override fun fetchContentRequestCancel(publicRequestId: Int) {
        // This and learningPathCancelContent both post Unit to cancelRequest, so an observer
        // cannot tell which cancellation finished.
        onSubscribeResponse(contentRepository.callContentRequestCancel(publicRequestId).toObservable(), onSuccess = {
            cancelRequest.postValue(Unit)
        })
    }

    override fun fetchDependency(pathwayId: Int) {
        onSubscribeResponse(
            observable = learningPathRepository.callLearningPathDependency(learningPathId = pathwayId)
                .toObservable(),
            onSuccess = {
                dependency.postValue(it)
            }
        )
    }

    override fun fetchLearningPathValidateCox(pathwayId: Int) {
        // The coroutine is tied to viewModelScope and is cancelled when the ViewModel is cleared;
        // a failed result posts nothing, leaving previewEnroll at its last value.
        viewModelScope.launch {
            learningPathRepository.fetchLearningPathValidateCox(pathwayId).onSuccess {
                previewEnroll.postValue(it)
            }
        }
    }

    override fun fetchPublicRequestDetail(contentRequestId: Int) {
        onSubscribeResponse(contentRepository.callContentRequestDetail(contentRequestId).toObservable(), onSuccess = {
            publicRequest.postValue(it)
        })
    }

    override fun learningPathCancelContent(pathId: Int, contentCancelRequest: CancelContentRequest) {
        onSubscribeResponse(learningPathRepository.callLearningPathCancelContent(pathId, contentCancelRequest).toObservable(),
            onSuccess = {
                cancelRequest.postValue(Unit)
            })
    }

}
