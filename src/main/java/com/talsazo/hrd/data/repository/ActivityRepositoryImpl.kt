/*
 * Implements ActivityRepository by forwarding every call, with the same arguments in the same
 * order, to the injected ActivityService. Calls that return a typed model take the service's
 * Single through flatMap into mapSingleResponse, along with a Gson Type built from an anonymous
 * TypeToken subclass, so each method picks its own target type. Calls that return Response<Void>
 * or Response<ResponseBody> skip that step and hand back the service's Single unchanged. The class
 * keeps no state besides the service, so the calls may come in any order.
 */
package com.talsazo.hrd.data.repository

import android.annotation.SuppressLint
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.ActivityService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * mServices is the only dependency, and each override makes exactly one service call and adds at
 * most one flatMap.
 */
class ActivityRepositoryImpl (private val mServices: ActivityService):ActivityRepository {

    @SuppressLint("CheckResult")
    override fun callActivityCancelContent(
        csrftoken: String,
        activityId: Int,
        cancelContentRequest: CancelContentRequest
    ): Single<Response<Void>> {
        // This is returned as is because a Response<Void> holds only the status and headers, so
        // there is no body to map.
        return mServices.callActivityCancelContent(csrftoken,activityId,cancelContentRequest)

    }

    @SuppressLint("CheckResult")
    override fun callActivityChecklistDetail(
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        // The anonymous TypeToken subclass keeps CheckList as a runtime Type, and this Type is how
        // the target class reaches mapSingleResponse.
        val type = object : TypeToken<CheckList>(){}.type
        // flatMap is used rather than map because mapSingleResponse returns a Single, which
        // becomes the result. If the service Single fails, this lambda never runs and the error
        // passes on unchanged.
        return mServices.callActivityChecklistDetail(activityId,checklistId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    @SuppressLint("CheckResult")
    override fun callActivityChecklistDownloadUploadDetail(
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        // This follows the checklist detail pattern with DownloadResponse as the Type, and it maps
        // a description of the upload instead of fetching the file bytes.
        val type = object : TypeToken<DownloadResponse>(){}.type
        return mServices.callActivityChecklistDownloadUploadDetail(activityId,checklistId,uploadId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    @SuppressLint("CheckResult")
    override fun callActivityChecklistInspector(
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        // The inspector call and callActivityList both map to BaseResponseList, so any change to
        // that model affects both results.
        val type = object : TypeToken<BaseResponseList>(){}.type
        return mServices.callActivityChecklistInspector(activityId,checklistId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    @SuppressLint("CheckResult")
    override fun callActivityChecklistList(activityId: Int): Single<Response<BaseCheckList>> {
        val type = object : TypeToken<BaseCheckList>(){}.type
        return mServices.callActivityChecklistList(activityId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    @SuppressLint("CheckResult")
    override fun callActivityChecklistQrcode(
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        val type = object : TypeToken<BaseQrCode>(){}.type
        return mServices.callActivityChecklistQrcode(activityId,checklistId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    override fun callActivityChecklistUpload(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        // Only the CSRF token, the ids and the file name go out here, and the reply is mapped to
        // BaseAttachment.
        val type = object : TypeToken<BaseAttachment>(){}.type
        return mServices.callActivityChecklistUpload(csrftoken,activityId,checklistId,fileName).flatMap{
            it.mapSingleResponse(type)
        }
    }

    override fun callActivityChecklistUploadClearAll(
        csrftoken: String,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        // Raw ResponseBody results are returned unmapped, so the caller must read the body itself.
        return mServices.callActivityChecklistUploadClearAll(csrftoken,activityId,checklistId)
    }

    override fun callActivityChecklistUploadDelete(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        // The upload is chosen by uploadId within the checklist, and the raw reply is passed back
        // without mapping.
        return mServices.callActivityChecklistUploadDelete(csrftoken,activityId,checklistId,uploadId)
    }

    override fun callActivityChecklistUploadDetailResumable(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        // The multipart part and the map of extra RequestBody parts are forwarded exactly as
        // given, and this layer neither builds nor checks them.
        return mServices.callActivityChecklistUploadDetailResumable(csrftoken,activityId,checklistId,uploadId,body,fileUpload)
    }

    override fun callActivityChecklistUploadDetailResumableCheck(
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        // Unlike the resumable upload above, this check sends no CSRF token and leaves the result
        // raw.
        return mServices.callActivityChecklistUploadDetailResumableCheck(activityId,checklistId,uploadId)
    }

    override fun callActivityChecklistUploadSaveFile(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        inputFile: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>> {
        val type = object : TypeToken<BaseAttachment>(){}.type
        // The six arguments reach the service in the order received. fileName and inputFile are
        // both Strings, so swapping them would still compile but would send each in the other's
        // place.
        return mServices.callActivityChecklistUploadSaveFile(csrftoken,activityId,checklistId,fileName,inputFile,idUpload).flatMap{
            it.mapSingleResponse(type)
        }
    }

    override fun callActivityChecklistUploadSubmit(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        note:String
    ): Single<Response<ResponseBody>> {
        // The note text is forwarded as given, and the reply comes back as a raw ResponseBody.
        return mServices.callActivityChecklistUploadSubmit(csrftoken,activityId,checklistId,note)
    }

    override fun callActivityDependency(activityId: Int): Single<Response<ArrayList<Dependency>>> {
        // A TypeToken of ArrayList<Dependency> keeps the element type inside the Type, which a
        // plain class literal would lose to erasure.
        val type = object : TypeToken<ArrayList<Dependency>>(){}.type
        return mServices.callActivityDependency(activityId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    @SuppressLint("CheckResult")
    override fun callActivityDetail(activityId: Int): Single<Response<Activity>> {
        val type = object : TypeToken<Activity>(){}.type
        return mServices.callActivityDetail(activityId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    override fun callActivityDownload(uploadId: Int): Single<Response<ResponseBody>> {
        // The download is selected by uploadId alone, with no activity or checklist id, and the
        // bytes stay in the raw ResponseBody.
        return mServices.callActivityDownload(uploadId)
    }

    @SuppressLint("CheckResult")
    override fun callActivityEnroll(activityId: Int): Single<Response<Transaction>> {
        // Enrolling maps the reply to a Transaction rather than to the Activity model returned by
        // callActivityDetail.
        val type = object : TypeToken<Transaction>(){}.type
        return mServices.callActivityEnroll(activityId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    override fun callActivityInformation(activityId: Int): Single<Response<Information>> {
        val type = object : TypeToken<Information>(){}.type
        return mServices.callActivityInformation(activityId).flatMap{
            it.mapSingleResponse(type)
        }
    }

    @SuppressLint("CheckResult")
    override fun callActivityList(
        page_index: Int,
        filter: HashMap<String, Any>
    ): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>(){}.type
        // page_index and filter go to the service untouched, and the filter map is passed by
        // reference without being copied or validated here.
        return mServices.callActivityList(page_index,filter).flatMap{
            it.mapSingleResponse(type)
        }
    }

}
