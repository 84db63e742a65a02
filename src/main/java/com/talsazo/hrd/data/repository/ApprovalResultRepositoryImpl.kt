/*
 * Implements the approval-result operations on top of ContentRequestService. Each of the three
 * suspend methods builds an anonymous ApiCallTask. Its callService makes the network call, its
 * mapResponse turns the raw reply into the emitted value, and execute yields the result as a Flow.
 * The paged list call stays in RxJava and flattens each Observable response through
 * mapObservableResponse with a Gson type token.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.mapObservableResponse
import com.talsazo.core.model.mapper.mapResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.ui.learningrequest.WaitingApprovalDetail
import com.talsazo.hrd.data.remote.service.ContentRequestService

import com.google.gson.reflect.TypeToken

import io.reactivex.Observable

import java.lang.reflect.Type

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

/**
 * Class implement [ApprovalResultRepository]
 */

class ApprovalResultRepositoryImpl(private val service: ContentRequestService) :
  ApprovalResultRepository {
  override suspend fun getPublicRequestDetail(
    publicRequestId: Int,
  ): Flow<WaitingApprovalDetail> {
    return object :
      ApiCallTask<BaseResponse<WaitingApprovalDetail>, WaitingApprovalDetail>() {
      override suspend fun callService(): BaseResponse<WaitingApprovalDetail> {
        return service.getPublicRequestDetail(publicRequestId)
      }

      override fun mapResponse(from: BaseResponse<WaitingApprovalDetail>): WaitingApprovalDetail {
        // The TypeToken captures WaitingApprovalDetail as a reflective Type so mapResponse knows
        // which model to produce. A null result is replaced with an empty default object, so this
        // mapping never returns null.
        val waitingApprovalDetailType: Type =
          object : TypeToken<WaitingApprovalDetail>() {}.type
        return from.mapResponse(waitingApprovalDetailType)
          ?: WaitingApprovalDetail()
      }
    }.execute()
  }

  override suspend fun cancelContentRequest(
    publicRequestId: Int,
    status: Int,
    message: String
  ): Flow<Unit> {
    return object : ApiCallTask<Response<Unit>, Unit>() {
      override suspend fun callService(): Response<Unit> {
        return service.cancelContentRequest(
          publicRequestId, PublicRequestStepRequestRequest(status, message)
        )
      }

      /**
       * Nothing is read from the reply because only completion matters, so the body just returns
       * Unit.
       */
      override fun mapResponse(from: Response<Unit>) {
      }
    }.execute()
  }

  override suspend fun updateStepAction(
    publicRequestId: Int,
    status: Int,
    message: String
  ): Flow<Unit> {
    // Has the same shape as cancelContentRequest, with the same status and message body. Here the
    // service call returns a BaseResponse rather than a bare Retrofit Response, and it targets the
    // step-action endpoint.
    return object : ApiCallTask<BaseResponse<Unit>, Unit>() {
      override suspend fun callService(): BaseResponse<Unit> {
        return service.updateContentRequestStepAction(
          publicRequestId, PublicRequestStepRequestRequest(status, message)
        )
      }

      override fun mapResponse(from: BaseResponse<Unit>) {
      }
    }.execute()
  }

  override fun callContentRequestProgressStepAccountObservable(
    contentRequestId: Int, progressStepId: Int,
    page_index: Int
  ): Observable<Response<BaseResponseList>> {
    val BaseResponseListType: Type =
      object : TypeToken<BaseResponseList>() {}.type
    return service.callContentRequestProgressStepAccountObservable(
      contentRequestId, progressStepId, page_index
    ).flatMap { mapObservableResponse(it, BaseResponseListType) }
  }
}

// EOF
