/*
 * Loads and drives the learning material detail screen for standalone content and for content
 * inside a learning path. A detail call maps the content type code to one of four endpoint
 * families: document, flash card, video, and audio for every other code. Video is further split
 * into internal and external endpoints. A successful detail call stores the body in
 * mLearningMaterialDetail and then calls callLearningContentInfo, which gathers reviews, related
 * materials, the challenge summary and competencies for setContentDetail. Enroll, stamp, progress,
 * criteria and review calls come after that and read the stored detail, so a detail call has to
 * succeed first.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.talsazo.hrd.util.ErrorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging2.Logger
import org.json.JSONArray
import org.koin.core.component.inject
import retrofit2.Response
import storage.StorageApi

/**
 * Each Rx chain here subscribes on the io scheduler, observes on the Android main thread before
 * touching mvpView, and registers its subscription through addDisposable from BaseContract.
 */
@ConfigPersistent
class LearningMaterialDetailPresenter(val mDataManager: DataManager) :
        BaseContract<LearningMaterialDetailView>() {

    /**
     * Assigned only in the success paths of callContentDetail and callScheduleContentDetail.
     * Reading it before either has succeeded throws UninitializedPropertyAccessException.
     * callReviewPost and callCriteria always read it, and the enroll and stamp calls read it for
     * video codes.
     */
    lateinit var mLearningMaterialDetail: LearningMaterial
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    /**
     * Resolved lazily through Koin's inject on first access.
     */
    private val storageRepository: StorageApi by inject()

    /**
     * Loads the detail for content outside a learning path. On success the body replaces
     * mLearningMaterialDetail, and callLearningContentInfo loads the rest of the screen's data
     * before setContentDetail runs.
     */
    fun callContentDetail(contentTypeCode: String, contentId: Int, materialVideoType: Int) {
        mvpView?.showLoading()

        checkViewAttached()
        val mCall = when (contentTypeCode) {
            "material.pdf", "external.learning_material.document", "internal.learning_material.document" -> mDataManager.callDocumentDetail(contentId)
            "internal.learning_material.flash_card", "external.learning_material.flash_card", "flashcard.flashcard" -> mDataManager.callFlashCardDetail(contentId)
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video" -> {
                // Only materialVideoType 1 selects the internal video endpoint here; 0, 2 or any
                // other value goes to the external one. In callScheduleContentDetail, 0 also maps
                // to internal video.
                if (materialVideoType == 1) mDataManager.callVideoDetail(contentId)
                else mDataManager.callExternalVideoDetail(contentId)
            }
            else -> mDataManager.callAudioDetail(contentId)
        }

        // A response code that falls in neither ServiceResult.success nor ServiceResult.error
        // matches no branch, so nothing is called on the view.
        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The body is stored before the follow-up load, so later calls such as
                            // callContentEnroll and callReviewPost use this same detail.
                            mLearningMaterialDetail = response.body()!!
                            callLearningContentInfo(mLearningMaterialDetail)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Sends an enroll request, picking the endpoint family from contentCode the same way as
     * callContentDetail. A null contentCode matches none of the listed strings and takes the audio
     * endpoint.
     */
    fun callContentEnroll(contentCode: String?, contentId: Int) {
        val mCall = when (contentCode) {
            "material.pdf", "external.learning_material.document", "internal.learning_material.document" -> mDataManager.callDocumentEnroll(contentId)
            "internal.learning_material.flash_card", "external.learning_material.flash_card", "flashcard.flashcard" -> mDataManager.callFlashCardEnroll(contentId)
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video" -> {
                // Internal or external video is chosen from the loaded detail's type, not from a
                // parameter: type 1 selects internal video and any other value selects external.
                if (mLearningMaterialDetail.type == 1) mDataManager.callVideoEnroll(contentId)
                else mDataManager.callExternalVideoEnroll(contentId)
            }
            else -> mDataManager.callAudioEnroll(contentId)
        }

        // The progress dialog is shown before checkViewAttached, and each result callback hides it
        // first.
        mvpView?.showDialogProgress()

        checkViewAttached()
        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()!!
                            // With status 3 the body's form must be non-null, because its id is
                            // passed with contentId to startEnrollFormActivityRequire. Any other
                            // status calls setRefreshActivityAndPlayContent.
                            if (dto.status == 3) {
                                val enrol_form_id = dto.form!!.id
                                mvpView?.startEnrollFormActivityRequire(contentId, enrol_form_id)
                            } else {
                                mvpView?.setRefreshActivityAndPlayContent()
                            }
                        }
                        // This branch sits before the ServiceResult.error range check, and when
                        // takes the first matching branch. So 400, 402 and 412 get the parsed
                        // error dialog even if that range also contains them.
                        400, 402, 412 -> {
                            mvpView?.showErrorDialog(ErrorUtils.parseErrorBase(response))
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Reports a playback or reading stamp for standalone content, passing action and the duration
     * values to the endpoint unchanged. Only the document endpoint also receives
     * current_page_list. Codes that are not listed, including flash-card codes and null, take the
     * audio stamp endpoint.
     */
    fun callContentSlotStamp(contentCode: String?, contentId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String, current_page_list: String) {
        checkViewAttached()
        val mCall = when (contentCode) {
            "material.pdf", "external.learning_material.document", "internal.learning_material.document" -> {
                mDataManager.callDocumentStamp(contentId, action, duration, durationUse, durationDiff, durationMax, device, current_page_list)
            }
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video" -> {
                if (mLearningMaterialDetail.type == 1) {
                    mDataManager.callVideoSlotStamp(contentId, action, duration, durationUse, durationDiff, durationMax, device)
                } else {
                    mDataManager.callExternalVideoSlotStamp(contentId, action, duration, durationUse, durationDiff, durationMax, device)
                }
            }
            else -> mDataManager.callAudioSlotStamp(contentId, action, duration, durationUse, durationDiff, durationMax, device)
        }
        // On success the returned body goes to setCallProgressSuccess with null criteria and false
        // as the last flag; the progress methods below pass true. An error code only hides loading
        // and writes a debug log, with no message on the view.
        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setCallProgressSuccess(response.body()!!, null, false)
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            Logger.d("-- Call Content Slot Stamp Failed --")
                        }
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Learning-path form of callContentSlotStamp. Every request also carries learningPathId and
     * learningPathSectionId. The document stamp takes a single Int page instead of the page list
     * string.
     */
    fun callScheduleContentSlotStamp(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, contentCode: String?, contentId: Int, action: Int, duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String, current_page: Int) {
        checkViewAttached()
        // Both learning path types use the same stamp endpoints.
        val mCall = when (contentCode) {
            "material.pdf", "external.learning_material.document", "internal.learning_material.document" -> {
                mDataManager.callLearningPathDocumentSlotStamp(learningPathId, learningPathSectionId, contentId, action, duration, durationUse, durationDiff, durationMax, device, current_page)
            }
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video" -> {
                // As in the standalone stamp, the loaded detail's type 1 selects internal video
                // and any other value selects external.
                if (mLearningMaterialDetail.type == 1) {
                    mDataManager.callLearningPathLMVideoSlotStamp(learningPathId, learningPathSectionId, contentId, action, duration, durationUse, durationDiff, durationMax, device)
                } else {
                    mDataManager.callLearningPathLMExternalVideoSlotStamp(learningPathId, learningPathSectionId, contentId, action, duration, durationUse, durationDiff, durationMax, device)
                }
            }
            else -> mDataManager.callLearningPathLMAudioSlotStamp(learningPathId, learningPathSectionId, contentId, action, duration, durationUse, durationDiff, durationMax, device)
        }
        // Handled like the standalone stamp, except an error code only hides loading and writes no
        // log.
        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setCallProgressSuccess(response.body()!!, null, false)
                        in ServiceResult.error -> mvpView?.hideLoading()

                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Learning-path form of callContentDetail. learningPathType 0 selects the section endpoints,
     * and any other value selects the schedule section endpoints. Both branches map codes to the
     * same four families and end in callLearningContentInfo.
     */
    fun callScheduleContentDetail(contentTypeCode: String, contentId: Int, materialVideoType: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int) {
        mvpView?.showLoading()

        checkViewAttached()
        val mCall = if (learningPathType == 0) {
            when (contentTypeCode) {
                "material.pdf", "external.learning_material.document", "internal.learning_material.document" -> mDataManager.callLearningPathSectionDocumentDetail(learningPathId, learningPathSectionId, contentId)

                "internal.learning_material.flash_card", "external.learning_material.flash_card", "flashcard.flashcard" -> mDataManager.callLearningPathSectionFlashCardDetail(learningPathId, learningPathSectionId, contentId)

                "video.video",
                "external.learning_material.video",
                "internal.learning_material.external_video",
                "external.learning_material.external_video",
                "internal.learning_material.video" -> {
                    // Both 0 and 1 select the internal video endpoint; for example,
                    // materialVideoType 2 goes to the external one.
                    if (materialVideoType == 0 || materialVideoType == 1)
                        mDataManager.callLearningPathSectionVideoDetail(learningPathId, learningPathSectionId, contentId)
                    else
                        mDataManager.callLearningPathSectionExternalVideoDetail(learningPathId, learningPathSectionId, contentId)
                }
                else -> mDataManager.callLearningPathSectionAudioDetail(learningPathId, learningPathSectionId, contentId)
            }
        } else {
            when (contentTypeCode) {
                "material.pdf", "external.learning_material.document", "internal.learning_material.document" ->
                    mDataManager.callLearningPathScheduleSectionDocumentDetail(learningPathId, learningPathSectionId, contentId)

                "internal.learning_material.flash_card", "external.learning_material.flash_card", "flashcard.flashcard" ->
                    mDataManager.callLearningPathScheduleSectionFlashCardDetail(learningPathId, learningPathSectionId, contentId)

                "video.video",
                "external.learning_material.video",
                "internal.learning_material.external_video",
                "external.learning_material.external_video",
                "internal.learning_material.video" -> {
                    // Same video rule as the section branch: 0 or 1 selects internal video and
                    // every other value selects external.
                    if (materialVideoType == 0 || materialVideoType == 1)
                        mDataManager.callLearningPathScheduleSectionVideoDetail(learningPathId, learningPathSectionId, contentId)
                    else
                        mDataManager.callLearningPathScheduleSectionExternalVideoDetail(learningPathId, learningPathSectionId, contentId)
                }
                else -> mDataManager.callLearningPathScheduleSectionAudioDetail(learningPathId, learningPathSectionId, contentId)
            }
        }

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // Same success path as callContentDetail, so a learning-path load also
                            // replaces the stored detail.
                            mLearningMaterialDetail = response.body()!!
                            callLearningContentInfo(mLearningMaterialDetail)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Refetches the audio detail only to read transaction.progress; mLearningMaterialDetail is
     * left unchanged. With gamification enabled, the progress goes to callCriteria, which calls
     * setCallProgressSuccess with the criteria once the points arrive. Otherwise the view gets the
     * progress with null criteria straight away.
     */
    fun callAudioProgress(contentId: Int) {
        val mCall = mDataManager.callAudioDetail(contentId)

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()
                            // A null body or transaction gives a null progress, and that null is
                            // still passed on.
                            val progress = dto?.transaction?.progress
                            if (mDataManager.gamificationIsEnable) {
                                callCriteria(progress)
                            } else {
                                mvpView?.setCallProgressSuccess(progress, null, true)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Same flow as callAudioProgress, against the document detail endpoint.
     */
    fun callDocumentProgress(contentId: Int) {
        val mCall = mDataManager.callDocumentDetail(contentId)

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()
                            val progress = dto?.transaction?.progress
                            if (mDataManager.gamificationIsEnable) {
                                callCriteria(progress)
                            } else {
                                mvpView?.setCallProgressSuccess(progress, null, true)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Same flow as callAudioProgress, against the external video detail endpoint.
     */
    fun callExternalVideoProgress(contentId: Int) {
        val mCall = mDataManager.callExternalVideoDetail(contentId)

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()
                            val progress = dto?.transaction?.progress
                            if (mDataManager.gamificationIsEnable) {
                                callCriteria(progress)
                            } else {
                                mvpView?.setCallProgressSuccess(progress, null, true)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Same flow, against the internal video detail endpoint.
     */
    fun callVideoProgress(contentId: Int) {
        val mCall = mDataManager.callVideoDetail(contentId)

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()
                            // Here the body must carry a non-null transaction progress, because !!
                            // throws otherwise.
                            val progress = dto?.transaction?.progress!!
                            if (mDataManager.gamificationIsEnable) {
                                callCriteria(progress)
                            } else {
                                mvpView?.setCallProgressSuccess(progress, null, true)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * learningPathType 0 reads the section audio detail and any other value the schedule section
     * detail; the rest matches callAudioProgress.
     */
    fun callLearningPathAudioProgress(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, contentId: Int) {
        val mCall = if (learningPathType == 0) mDataManager.callLearningPathSectionAudioDetail(learningPathId, learningPathSectionId, contentId)
        else mDataManager.callLearningPathScheduleSectionAudioDetail(learningPathId, learningPathSectionId, contentId)

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()
                            val progress = dto?.transaction?.progress
                            if (mDataManager.gamificationIsEnable) {
                                callCriteria(progress)
                            } else {
                                mvpView?.setCallProgressSuccess(progress, null, true)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * learningPathType 0 reads the section document detail and any other value the schedule
     * section detail; the rest matches callDocumentProgress.
     */
    fun callLearningPathDocumentProgress(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, contentId: Int) {
        val mCall = if (learningPathType == 0) mDataManager.callLearningPathSectionDocumentDetail(learningPathId, learningPathSectionId, contentId)
        else mDataManager.callLearningPathScheduleSectionDocumentDetail(learningPathId, learningPathSectionId, contentId)

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()
                            val progress = dto?.transaction?.progress
                            if (mDataManager.gamificationIsEnable) {
                                callCriteria(progress)
                            } else {
                                mvpView?.setCallProgressSuccess(progress, null, true)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * learningPathType 0 reads the section external video detail and any other value the schedule
     * section detail. As in callVideoProgress, progress is asserted non-null.
     */
    fun callLearningPathExternalVideoProgress(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, contentId: Int) {
        val mCall = if (learningPathType == 0) mDataManager.callLearningPathSectionExternalVideoDetail(learningPathId, learningPathSectionId, contentId)
        else mDataManager.callLearningPathScheduleSectionExternalVideoDetail(learningPathId, learningPathSectionId, contentId)

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()
                            val progress = dto?.transaction?.progress!!
                            if (mDataManager.gamificationIsEnable) {
                                callCriteria(progress)
                            } else {
                                mvpView?.setCallProgressSuccess(progress, null, true)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * learningPathType 0 reads the section video detail and any other value the schedule section
     * detail. Unlike callVideoProgress, a null progress is passed on.
     */
    fun callLearningPathVideoProgress(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, contentId: Int) {
        val mCall = if (learningPathType == 0) mDataManager.callLearningPathSectionVideoDetail(learningPathId, learningPathSectionId, contentId)
        else mDataManager.callLearningPathScheduleSectionVideoDetail(learningPathId, learningPathSectionId, contentId)

        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val dto = response.body()
                            val progress = dto?.transaction?.progress
                            if (mDataManager.gamificationIsEnable) {
                                callCriteria(progress)
                            } else {
                                mvpView?.setCallProgressSuccess(progress, null, true)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * preparePdfView always runs first. An existing file goes straight to setPdfView with no
     * download progress. A missing file is downloaded from url and shown only after downloadPdf
     * returns.
     */
    fun callDownloadPdf(file: File, url: String) {
        checkViewAttached()
        mvpView?.preparePdfView()
        if (!file.exists()) {
            mvpView?.showDownloadPdfProgress()
            // Each call that needs a download creates a new CoroutineScope on the Main dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                // The download runs on the IO dispatcher. The two view calls after this block
                // resume on Main, so they run on the UI thread and only after
                // downloadPdf returns.
                withContext(Dispatchers.IO) {
                    downloadPdf(this@LearningMaterialDetailPresenter, url, file)
                }
                mvpView?.hideDownloadPdfProgress()
                mvpView?.setPdfView(file)
            }
        } else mvpView?.setPdfView(file)
    }

    /**
     * Fetches the challenge points for the loaded material and reports them together with the
     * progress the caller passes. The request uses the content type's external code, with "" when
     * content_type or its external code is null, and the material id.
     */
    fun callCriteria(progress: BaseProgress? = null) {
        val code = mLearningMaterialDetail.content_type?.external_code
        val mCall = mDataManager.callChallengePoint(code ?: "", mLearningMaterialDetail.id)
        val subscription = mCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // The success body is cast to Criteria with as, so the body must be a non-null
                    // Criteria.
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setCallProgressSuccess(progress, response.body() as Criteria, true)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Posts a new review, or edits the existing one when isEditPost is true, then reloads the
     * review list and hands its body to callSuccess. The endpoint family comes from the stored
     * detail's content_type code, while contentId addresses the content. Each request carries the
     * CSRF token from DataManager and a ReviewMessageRequest built from score and message.
     */
    fun callReviewPost(contentId: Int, message: String, score: Int, isEditPost: Boolean, callSuccess: (data: BaseResponseList) -> Unit) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val code = mLearningMaterialDetail.content_type?.code
        val mCall = when (code) {
            "material.pdf", "external.learning_material.document", "internal.learning_material.document" -> {
                if (isEditPost) mDataManager.callDocumentReviewEditPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
                else mDataManager.callDocumentReviewPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
            }
            "internal.learning_material.flash_card", "external.learning_material.flash_card", "flashcard.flashcard" -> {
                if (isEditPost) mDataManager.callFlashCardReviewEditPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
                else mDataManager.callFlashCardReviewPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
            }
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video" -> {
                // The loaded detail's type 1 selects the internal video review endpoints; any
                // other value selects external.
                if (mLearningMaterialDetail.type == 1) {
                    if (isEditPost) mDataManager.callVideoReviewEditPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
                    else mDataManager.callVideoReviewPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
                } else {
                    if (isEditPost) mDataManager.callExternalVideoReviewEditPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
                    else mDataManager.callExternalVideoReviewPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
                }
            }
            else -> {
                if (isEditPost) mDataManager.callAudioReviewEditPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
                else mDataManager.callAudioReviewPost(mDataManager.getCSRFToken(), contentId, ReviewMessageRequest(score, message))
            }
        }
        // The first observeOn puts the flatMap body on the main thread, so showRequestNotSuccess
        // there touches the view safely. reviewCall.subscribeOn moves the reload back to io, and the
        // second observeOn brings its result to main.
        val subscription = mCall
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {}
                        in ServiceResult.error -> {
                            // If both the post and the reload return error codes,
                            // showRequestNotSuccess is called twice: once here and once in the
                            // final subscriber.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                    // The review list is reloaded whatever the result of the post.
                    val reviewCall = when (mLearningMaterialDetail.content_type?.code) {
                        "material.pdf", "external.learning_material.document", "internal.learning_material.document" -> {
                            mDataManager.callDocumentReview(contentId)
                        }
                        "internal.learning_material.flash_card", "external.learning_material.flash_card", "flashcard.flashcard" -> {
                            mDataManager.callFlashCardReview(contentId)
                        }
                        "video.video",
                        "external.learning_material.video",
                        "internal.learning_material.external_video",
                        "external.learning_material.external_video",
                        "internal.learning_material.video" -> {
                            if (mLearningMaterialDetail.type == 1) {
                                mDataManager.callVideoReview(contentId)
                            } else {
                                mDataManager.callExternalVideoReview(contentId)
                            }
                        }
                        else -> {
                            mDataManager.callAudioReview(contentId)
                        }
                    }
                    // flatMap switches the chain to this reload Single, so the final subscriber
                    // receives the review list response, not the post response.
                    reviewCall.subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // callSuccess runs on the main thread, after the dialog has been
                            // hidden.
                            callSuccess(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(throwable)
                })
        addDisposable(subscription)
    }

    /**
     * Gathers everything the screen shows besides the detail itself: the review list, related
     * materials, challenge summary and competency list, combined with Single.zip. The parameter
     * shadows the field of the same name. Both callers pass the field, so the two refer to the
     * same object.
     */
    private fun callLearningContentInfo(mLearningMaterialDetail: LearningMaterial) {
        // These locals are filled inside the zip function, which runs only after all four Singles
        // have succeeded. Both subscriber callbacks read them.
        val relatedMaterialList = ArrayList<LearningMaterial>()
        var mChallengeDetailData: ChallengeDetailSummaryModel? = null
        var mCompetencyDataList: ArrayList<NewCompetency>? = null
        var mReviewData: BaseResponseList? = null

        // Declared as var of type Single<out Any> so it can be swapped for the String placeholder
        // when gamification is off.
        var mChallengeDetail: Single<out Any> = mDataManager.getSummaryChallenge(mDataManager.getCSRFToken(), mLearningMaterialDetail.content_type?.external_code ?: "", mLearningMaterialDetail.id)

        val code = mLearningMaterialDetail.content_type?.code

        val mContentReviewCall = when (code) {
            "material.pdf", "external.learning_material.document", "internal.learning_material.document" -> mDataManager.callDocumentReview(mLearningMaterialDetail.id)
            "internal.learning_material.flash_card", "external.learning_material.flash_card", "flashcard.flashcard" -> mDataManager.callFlashCardReview(mLearningMaterialDetail.id)
            "video.video",
            "external.learning_material.video",
            "internal.learning_material.external_video",
            "external.learning_material.external_video",
            "internal.learning_material.video" -> {
                if (mLearningMaterialDetail.type == 1) mDataManager.callVideoReview(mLearningMaterialDetail.id)
                else mDataManager.callExternalVideoReview(mLearningMaterialDetail.id)
            }
            else -> mDataManager.callAudioReview(mLearningMaterialDetail.id)
        }
        // A null content_type sends content type id 0.
        val mRelatedMaterialCall = mDataManager.callContentRelatedMaterial(mLearningMaterialDetail.content_type?.id ?: 0, mLearningMaterialDetail.id)
        // With gamification disabled, the summary Single built above is dropped before zip
        // subscribes to anything.
        if (!mDataManager.gamificationIsEnable) {
            mChallengeDetail = Single.just("")
        }
        // The competency list is requested only when enableCompetencyValue is set, using the same
        // external code fallback as the challenge summary.
        val mCompetencyList = if (mDataManager.enableCompetencyValue) {
            val externalCode = mLearningMaterialDetail.content_type?.external_code ?: ""
            mDataManager.callContentCompetencyList(mLearningMaterialDetail.id, externalCode)
        } else Single.just("")

        checkViewAttached()
        // Challenge and competency calls are replaced by Single.just("") when disabled, so their results are type-checked.
        val mLeaningInfoContent = Single.zip(mContentReviewCall, mRelatedMaterialCall, mChallengeDetail, mCompetencyList,
                Function4 { mReviewResponse, mRelatedMaterialResponse, mChallengeResponse, mCompetencyResponse ->
                    mReviewData = mReviewResponse.body()
                    // The TypeToken keeps the generic ArrayList<LearningMaterial> type, so Gson
                    // builds each element as LearningMaterial instead of a map.
                    val relatedMaterialType = object : TypeToken<ArrayList<LearningMaterial>>() {}.type
                    // results go through JSONArray to a JSON string and are parsed by Gson into the
                    // LearningMaterial list the screen shows. A null body throws here.
                    relatedMaterialList.addAll(Gson().fromJson<ArrayList<LearningMaterial>>(JSONArray(mRelatedMaterialResponse.body()!!.results).toString(), relatedMaterialType))
                    // When gamification is off this value is the String placeholder, so
                    // mChallengeDetailData stays null. A body that is not a
                    // ChallengeDetailSummaryResponse also leaves null, through as?.
                    if (mChallengeResponse is Response<*>) {
                        val challengeDetailResponse = mChallengeResponse.body()
                        mChallengeDetailData = (challengeDetailResponse as? ChallengeDetailSummaryResponse)?.asDTOModel()
                    }
                    if (mCompetencyResponse is Response<*>) {
                        // Unlike the challenge branch, this uses a hard cast, so the body must be
                        // a NewCompetencyResponse.
                        mCompetencyDataList = (mCompetencyResponse.body() as NewCompetencyResponse).competencyList
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Both callbacks make the same setContentDetail call, so the screen is filled even when a
        // request fails. For example, if the related material call errors, zip fails before its
        // function runs, and the view gets the detail with an empty related list and null review,
        // challenge and competency data. If the function throws after setting mReviewData, that
        // review data is still passed on.
        val subscription = mLeaningInfoContent.subscribe({
            mvpView?.setContentDetail(mLearningMaterialDetail, relatedMaterialList, mChallengeDetailData, mReviewData, mCompetencyDataList)
        }, {
            mvpView?.setContentDetail(mLearningMaterialDetail, relatedMaterialList, mChallengeDetailData, mReviewData, mCompetencyDataList)
        })
        addDisposable(subscription)
    }
}
