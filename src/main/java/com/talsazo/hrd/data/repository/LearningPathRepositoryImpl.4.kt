package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.base.BaseQrCode
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.DownloadResponse
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.activity.CheckList
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.remote.service.LearningPathService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.IOException
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// Typed calls re-parse the raw response body against the type token built for each model.
class LearningPathRepositoryImpl(val mServices: LearningPathService) : LearningPathRepository {

    /**
     * Retrofit's Response.success(body, raw) throws IllegalArgumentException unless the raw
     * response is 2xx. So an HTTP error status makes this Single fail with that exception rather
     * than emit a Response. The same holds for every parsed call below.
     */
    override fun callLearningPathSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        // An anonymous TypeToken subclass is needed because a plain Response<DownloadResponse>
        // class literal loses its type argument to erasure at runtime. The `?` marks do not change
        // the resulting Type, since Kotlin nullability is not part of the Java generic signature.
        val mPrivateData =
            object : TypeToken<Response<DownloadResponse?>?>() {}.type
        // The Retrofit Single is cold, so the request is sent on each subscribe and the parse runs
        // once per emission.
        return mServices.callLearningPathSectionActivityChecklistDownloadUploadDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                // `use` closes the body when the block exits, including by return@flatMap or by a
                // throw. A null body is passed through and nothing is closed. `use` is inline,
                // which is what lets the labelled return leave the flatMap lambda from inside it.
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<DownloadResponse>(
                            Utils.parseInputResponse<DownloadResponse>(
                                responseBody,
                                mPrivateData
                            ),
                            response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                // Only IOException is caught here. Any other exception thrown inside the mapper
                // still reaches onError, because flatMap routes thrown exceptions there.
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Parses the inspector reply for one checklist as BaseResponseList.
     */
    override fun callLearningPathSectionActivityChecklistInspector(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseResponseList>> {
        val mPrivateData =
            object : TypeToken<Response<BaseResponseList?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistInspector(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseResponseList>(
                            Utils.parseInputResponse<BaseResponseList>(responseBody, mPrivateData),
                            response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Lists the checklists of an activity. It takes no checklistId, unlike the other checklist
     * calls.
     */
    override fun callLearningPathSectionActivityChecklistList(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<BaseCheckList>> {
        val mPrivateData =
            object : TypeToken<Response<BaseCheckList?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistList(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseCheckList>(
                            Utils.parseInputResponse<BaseCheckList>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Parses the QR code reply for one checklist as BaseQrCode.
     */
    override fun callLearningPathSectionActivityChecklistQrCode(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<BaseQrCode>> {
        val mPrivateData =
            object : TypeToken<Response<BaseQrCode?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistQrCode(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseQrCode>(
                            Utils.parseInputResponse<BaseQrCode>(
                                responseBody,
                                mPrivateData
                            ),
                            response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * The csrftoken is always forwarded first and unchanged. Among the calls shown, only the
     * upload, save, delete, clear-all and submit calls take a token; the read calls do not.
     */
    override fun callLearningPathSectionActivityChecklistUpload(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String
    ): Single<Response<BaseAttachment>> {
        // This token is built per call, as in every parsed method. Its Type must match the generic
        // argument given to parseInputResponse, or the model handed back will not be the declared
        // one.
        val mPrivateData =
            object : TypeToken<Response<BaseAttachment?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistUpload(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            fileName
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseAttachment>(
                            Utils.parseInputResponse<BaseAttachment>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * This is a pass-through with no parsing. The caller receives the unread ResponseBody and has
     * to close it.
     */
    override fun callLearningPathSectionActivityChecklistUploadClearAll(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadClearAll(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId
        )
    }

    /**
     * uploadId picks the single upload to remove, while clear-all takes none. The result is
     * returned raw.
     */
    override fun callLearningPathSectionActivityChecklistUploadDelete(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadDelete(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        )
    }

    /**
     * The multipart part and the RequestBody map are forwarded unchanged. Their contents are not
     * read or copied here, so their lifetime stays with the caller.
     */
    override fun callLearningPathSectionActivityChecklistUploadDetailResumable(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int,
        body: MultipartBody.Part,
        fileUpload: HashMap<String, RequestBody>
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadDetailResumable(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId,
            body,
            fileUpload
        )
    }

    /**
     * This is raw like the other pass-throughs. Status and body are interpreted by the caller, so
     * whatever the check returns is not modelled here.
     */
    override fun callLearningPathSectionActivityChecklistUploadDetailResumableCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadDetailResumableCheck(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        )
    }

    /**
     * keyPath and idUpload go to the service as given. The reply is parsed as BaseAttachment, the
     * same model as callLearningPathSectionActivityChecklistUpload.
     */
    override fun callLearningPathSectionActivityChecklistUploadSaveFile(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        fileName: String,
        keyPath: String,
        idUpload: Int
    ): Single<Response<BaseAttachment>> {
        val mPrivateData =
            object : TypeToken<Response<BaseAttachment?>?>() {}.type
        return mServices.callLearningPathSectionActivityChecklistUploadSaveFile(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            fileName,
            keyPath,
            idUpload
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<BaseAttachment>(
                            Utils.parseInputResponse<BaseAttachment>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * The note string is forwarded unchanged with the token. The response is left raw for the
     * caller to read and close.
     */
    override fun callLearningPathSectionActivityChecklistUploadSubmit(
        csrftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        note: String
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionActivityChecklistUploadSubmit(
            csrftoken,
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId,
            checklistId,
            note
        )
    }

    override fun callLearningPathSectionActivityDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        // The list token is shared in shape by the activity, article, audio and course dependency
        // calls. Each returns ArrayList<Dependency>.
        val mPrivateData =
            object : TypeToken<Response<ArrayList<Dependency?>?>?>() {}.type
        return mServices.callLearningPathSectionActivityDependency(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<ArrayList<Dependency>>(
                            Utils.parseInputResponse<ArrayList<Dependency>>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Parses the activity detail as Activity.
     */
    override fun callLearningPathSectionActivityDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Activity>> {
        val mPrivateData =
            object : TypeToken<Response<Activity?>?>() {}.type
        return mServices.callLearningPathSectionActivityDetail(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Activity>(
                            Utils.parseInputResponse<Activity>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Parses the same activity path as the detail call but into Information.
     */
    override fun callLearningPathSectionActivityInformation(
        learningPathId: Int,
        learningPathSectionId: Int,
        slotId: Int,
        activityId: Int
    ): Single<Response<Information>> {
        val mPrivateData =
            object : TypeToken<Response<Information?>?>() {}.type
        return mServices.callLearningPathSectionActivityInformation(
            learningPathId,
            learningPathSectionId,
            slotId,
            activityId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Information>(
                            Utils.parseInputResponse<Information>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * articelId is forwarded under that name exactly as given.
     */
    override fun callLearningPathSectionArticleDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        articelId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val mPrivateData =
            object : TypeToken<Response<ArrayList<Dependency?>?>?>() {}.type
        return mServices.callLearningPathSectionArticleDependency(
            learningPathId,
            learningPathSectionId,
            articelId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<ArrayList<Dependency>>(
                            Utils.parseInputResponse<ArrayList<Dependency>>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Articles and audio both parse into LearningMaterial and share a contentId argument.
     */
    override fun callLearningPathSectionArticleDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val mPrivateData =
            object : TypeToken<Response<LearningMaterial?>?>() {}.type
        return mServices.callLearningPathSectionArticleDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<LearningMaterial>(
                            Utils.parseInputResponse<LearningMaterial>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    override fun callLearningPathSectionAudioDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        audioId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val mPrivateData =
            object : TypeToken<Response<ArrayList<Dependency?>?>?>() {}.type
        return mServices.callLearningPathSectionAudioDependency(
            learningPathId,
            learningPathSectionId,
            audioId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<ArrayList<Dependency>>(
                            Utils.parseInputResponse<ArrayList<Dependency>>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * This parses into the same model as callLearningPathSectionArticleDetail, with the audio
     * endpoint chosen by the service method.
     */
    override fun callLearningPathSectionAudioDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int
    ): Single<Response<LearningMaterial>> {
        val mPrivateData =
            object : TypeToken<Response<LearningMaterial?>?>() {}.type
        return mServices.callLearningPathSectionAudioDetail(
            learningPathId,
            learningPathSectionId,
            contentId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<LearningMaterial>(
                            Utils.parseInputResponse<LearningMaterial>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    override fun callLearningPathSectionCourseDependency(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<ArrayList<Dependency>>> {
        val mPrivateData =
            object : TypeToken<Response<ArrayList<Dependency?>?>?>() {}.type
        return mServices.callLearningPathSectionCourseDependency(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<ArrayList<Dependency>>(
                            Utils.parseInputResponse<ArrayList<Dependency>>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Parses the course detail as Course.
     */
    override fun callLearningPathSectionCourseDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<Course>> {
        val mPrivateData =
            object : TypeToken<Response<Course?>?>() {}.type
        return mServices.callLearningPathSectionCourseDetail(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Course>(
                            Utils.parseInputResponse<Course>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Parses the e-certificate for one course as Ecertificate.
     */
    override fun callLearningPathSectionCourseEcertificate(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int
    ): Single<Response<Ecertificate>> {
        val mPrivateData =
            object : TypeToken<Response<Ecertificate?>?>() {}.type
        return mServices.callLearningPathSectionCourseEcertificate(
            learningPathId,
            learningPathSectionId,
            courseId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Ecertificate>(
                            Utils.parseInputResponse<Ecertificate>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * Seven ids are forwarded positionally. courseSectionId and examSectionId are separate values
     * and must not be swapped.
     */
    override fun callLearningPathSectionCourseExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int
    ): Single<Response<Section>> {
        val mPrivateData =
            object : TypeToken<Response<Section?>?>() {}.type
        return mServices.callLearningPathSectionCourseExamSectionDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            examSectionId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just(
                        Response.success<Section>(
                            Utils.parseInputResponse<Section>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * srftoken takes the first position that csrftoken takes in the other write calls.
     * ExamSubmitRequest is passed through, so its encoding is left to the service.
     */
    override fun callLearningPathSectionCourseExamSectionSubmit(
        srftoken: String,
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        examSectionId: Int,
        examSubmit: ExamSubmitRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callLearningPathSectionCourseExamSectionSubmit(
            srftoken,
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            examSectionId,
            examSubmit
        )
    }

    /**
     * The id chain runs learning path, section, course, course section, slot, activity, checklist.
     * Arguments are forwarded positionally, so reordering them silently targets another resource.
     */
    override fun callLearningPathSectionCourseSectionActivityChecklistDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ): Single<Response<CheckList>> {
        val mPrivateData =
            object : TypeToken<Response<CheckList?>?>() {}.type
        return mServices.callLearningPathSectionCourseSectionActivityChecklistDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                // The explicit type argument on Single.just pins the emitted type to
                // Response<CheckList>. Without it, inference from the nullable body could widen
                // it.
                response.body().use { responseBody ->
                    return@flatMap Single.just<Response<CheckList>>(
                        Response.success<CheckList>(
                            Utils.parseInputResponse<CheckList>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }

    /**
     * This is the course-section form of the download detail. It takes the same ids as
     * callLearningPathSectionCourseSectionActivityChecklistDetail plus uploadId, and is parsed
     * like the plain download detail.
     */
    override fun callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int,
        uploadId: Int
    ): Single<Response<DownloadResponse>> {
        val mPrivateData =
            object : TypeToken<Response<DownloadResponse?>?>() {}.type
        return mServices.callLearningPathSectionCourseSectionActivityChecklistDownloadUploadDetail(
            learningPathId,
            learningPathSectionId,
            courseId,
            courseSectionId,
            slotId,
            activityId,
            checklistId,
            uploadId
        ).flatMap { response: Response<ResponseBody?> ->
            try {
                response.body().use { responseBody ->
                    return@flatMap Single.just<Response<DownloadResponse>>(
                        Response.success<DownloadResponse>(
                            Utils.parseInputResponse<DownloadResponse>(
                                responseBody,
                                mPrivateData
                            ), response.raw()
                        )
                    )
                }
            } catch (e: IOException) {
                return@flatMap Single.error(
                    e
                )
            }
        }
    }
}
