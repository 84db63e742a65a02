/*
 * Declares the activity operations, each returning an RxJava Single of a retrofit2 Response whose
 * status the caller must check. Calls are addressed hierarchically: an activityId, then a
 * checklistId, then an uploadId for a single upload. The seven calls that cancel content or change
 * checklist uploads take a csrftoken as their first argument; the others take none. Upload
 * handling is split across several calls: create, save, resumable check and send, delete, clear
 * and submit.
 */
package com.talsazo.hrd.data.repository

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

import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

interface ActivityRepository {

    /**
     * The filter map is untyped, so the caller must supply keys and values in the form the
     * implementation expects.
     */
    fun callActivityList(page_index: Int, filter: HashMap<String, Any>): Single<Response<BaseResponseList>>

    fun callActivityDetail(activityId: Int): Single<Response<Activity>>

    fun callActivityEnroll(activityId: Int): Single<Response<Transaction>>

    /**
     * Void means the body carries nothing usable, and only the response status tells success from
     * failure.
     */
    fun callActivityCancelContent(
        csrftoken: String,
        activityId: Int,
        cancelContentRequest: CancelContentRequest,
    ): Single<Response<Void>>

    fun callActivityDependency(activityId: Int): Single<Response<ArrayList<Dependency>>>

    fun callActivityInformation(activityId: Int): Single<Response<Information>>

    fun callActivityChecklistList(
        activityId: Int,
    ): Single<Response<BaseCheckList>>

    fun callActivityChecklistDetail(
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>>

    fun callActivityChecklistQrcode(
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>>

    fun callActivityChecklistInspector(
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>>

    fun callActivityChecklistDownloadUploadDetail(
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>>

    /**
     * Only a file name is passed here, with no file content. Bytes are sent through the resumable
     * or save-file calls.
     */
    fun callActivityChecklistUpload(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>>

    fun callActivityChecklistUploadDelete(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * Returns a raw ResponseBody that the caller must read and close. It addresses the same upload
     * as the resumable send below.
     */
    fun callActivityChecklistUploadDetailResumableCheck(
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * The file data goes in body, while fileUpload carries extra RequestBody values keyed by
     * String alongside it.
     */
    fun callActivityChecklistUploadDetailResumable(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>,
    ): Single<Response<ResponseBody>>

    fun callActivityChecklistUploadSubmit(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>>

    /**
     * Takes the file name, an inputFile string and the upload id idUpload, and returns the same
     * BaseAttachment type as callActivityChecklistUpload.
     */
    fun callActivityChecklistUploadSaveFile(
        csrftoken: String,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        inputFile: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>>

    fun callActivityChecklistUploadClearAll(
        csrftoken: String,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Returns the raw ResponseBody, which the caller must stream and close. Reading it whole loads
     * the entire download into memory.
     */
    fun callActivityDownload(
        uploadId: Int,
    ): Single<Response<ResponseBody>>

}
