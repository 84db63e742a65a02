/*
 * Loads everything a class detail screen for a class not yet enrolled in needs, in three chained
 * requests, and hands it to the view in one call. Each public load method fetches the class detail
 * from its own endpoint, then the curriculum list, then the related content. Results are kept in
 * the presenter's fields between stages. setClassesUnEnroll is called only from the third stage's
 * success handler, and it reads the class and session fields that the earlier stages assign on
 * success. Every subscription is registered through addDisposable, and every view call goes
 * through the nullable mvpView.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ClassesUnEnrollPresenter
/**
 * The injected DataManager supplies every endpoint used here and is also passed straight to the
 * view by setViewColor.
 */
constructor(val mDataManager: DataManager) : BaseContract<ClassesUnEnrollView>() {

    // Class detail from whichever detail endpoint answered last; it is lateinit, so reading it
    // before a successful detail response throws UninitializedPropertyAccessException.
    private lateinit var mClasses: Classes
    private var mScheduleList: ScheduleList? = null
    // Curriculum dates from the second stage; a null date_list is stored as an empty list rather
    // than null.
    private lateinit var mSessionList: List<Curriculum.DateList>
    // Copied from the curriculum response's is_display_qr_code, with null read as false.
    private var isShowQrcode: Boolean = false
    // Recorded, together with the two fields below, only by callLearningPathSectionClasses and
    // only on a successful detail response.
    private var learingpathId: Int = 0
    private var learningPathType: Int = 0
    private var learningPathSectionId: Int = 0
    private var challengeDetailDTO: ChallengeDetailSummaryModel? = null

    // Related items from the third stage, set by an unchecked cast of the response body and passed
    // to the view as they are.
    private var mRelatedItemList: ArrayList<Any>? = null

    override fun attachView(mvpView: ClassesUnEnrollView) {
        super.attachView(mvpView)
    }

    // Third stage, called only from a successful curriculum response: it fetches content related
    // to the event id and, on success, pushes all stored state to the view at once.
    private fun callRelatedContent(eventId: Int) {
        // Loading is shown again here because every caller hides it just before calling this
        // method.
        mvpView?.showLoading()

        checkViewAttached()

        addDisposable(mDataManager.callClassesRelatedContent(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            // A code in neither the success range nor the error range leads to no
                            // view call beyond hiding the loading indicator.
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    mRelatedItemList = response.body() as ArrayList<Any>
                                    mvpView?.setClassesUnEnroll(
                                            mClasses,
                                            mSessionList,
                                            mScheduleList,
                                            isShowQrcode,
                                            mRelatedItemList)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }

                        },
                        { error ->
                            mvpView?.hideLoading()
                            // Transport and parsing failures arrive here rather than in the
                            // response-code branches.
                            mvpView?.showError(error)
                        }
                ))
    }

    // Plain class path: the detail comes from callClassesDetail, then the curriculum, then the
    // related content, all keyed by classesId.
    fun callClasses(classesId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showLoading()

        checkViewAttached()
        addDisposable(mDataManager.callClassesDetail(classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // flatMap must return the next Observable in every case, so the curriculum
                    // request below is built even after an error response has been reported to the
                    // view.
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mClasses = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }

                    when {
                        // The schedule-specific curriculum is used only when the screen came from
                        // a schedule and both path ids are non-zero; for example, isFromSchedule
                        // true with learningPathId 4 and section 0 falls back to
                        // callClassesCurriculumList(classesId).
                        isFromSchedule && learningPathId != 0 && learningPathSectionId != 0 -> mDataManager.callLearningPathScheduleSectionClassesCurriculumList(learningPathId, learningPathSectionId, classesId)
                                .subscribeOn(Schedulers.io())
                        else -> mDataManager.callClassesCurriculumList(classesId)
                                .subscribeOn(Schedulers.io())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            when (it.code()) {
                                in ServiceResult.success -> {
                                    mSessionList = it.body()!!.date_list
                                            ?: listOf<Curriculum.DateList>()
                                    isShowQrcode = it.body()!!.is_display_qr_code ?: false
                                    mvpView?.hideLoading()
                                    // Related content is requested only after the session list and
                                    // QR flag are stored, because its success handler reads them.
                                    callRelatedContent(classesId)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.hideLoading()
                                    mvpView?.showRequestNotSuccess(it.code())
                                    clearDisposable()
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        }
                ))

    }

    // Learning-path section variant: the detail endpoint depends on learningPathType, and the path
    // ids are kept in fields when the detail succeeds.
    fun callLearningPathSectionClasses(classesId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int) {
        mvpView?.showLoading()

        checkViewAttached()
        // Type 0 selects the section event detail; any other value, such as 1 or -1, selects the
        // schedule-section event detail.
        addDisposable(when (learningPathType) {
            0 ->
                mDataManager.callLearningPathSectionEventDetail(learningPathId, learningPathSectionId, classesId)
            else ->
                mDataManager.callLearningPathScheduleSectionEventDetail(learningPathId, learningPathSectionId, classesId)
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            this.learingpathId = learningPathId
                            this.learningPathSectionId = learningPathSectionId
                            this.learningPathType = learningPathType
                            mClasses = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }

                    when {
                        // Same curriculum choice as in callClasses, using the passed parameters
                        // rather than the stored path fields.
                        isFromSchedule && learningPathId != 0 && learningPathSectionId != 0 -> mDataManager.callLearningPathScheduleSectionClassesCurriculumList(learningPathId, learningPathSectionId, classesId)
                                .subscribeOn(Schedulers.io())
                        else -> mDataManager.callClassesCurriculumList(classesId)
                                .subscribeOn(Schedulers.io())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            when (it.code()) {
                                in ServiceResult.success -> {
                                    mSessionList = it.body()!!.date_list
                                            ?: listOf<Curriculum.DateList>()
                                    isShowQrcode = it.body()!!.is_display_qr_code ?: false
                                    mvpView?.hideLoading()
                                    callRelatedContent(classesId)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.hideLoading()
                                    mvpView?.showRequestNotSuccess(it.code())
                                    clearDisposable()
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        }
                ))

    }

    // Event-program variant: it works like callLearningPathSectionClasses, but the detail request
    // also carries eventProgramId and no path ids are stored.
    fun callLearningPathSectionEventProgramClasses(classesId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, eventProgramId: Int) {
        mvpView?.showLoading()

        checkViewAttached()
        // Same type rule as above: 0 picks the section endpoint, and any other value picks the
        // schedule-section one.
        addDisposable(when (learningPathType) {
            0 ->
                mDataManager.callLearningPathSectionEventProgramEventDetail(learningPathId, learningPathSectionId, eventProgramId, classesId)
            else ->
                mDataManager.callLearningPathScheduleSectionEventProgramEventDetail(learningPathId, learningPathSectionId, eventProgramId, classesId)

        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mClasses = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }

                    when {
                        // The curriculum request does not use eventProgramId and follows the same
                        // id rule as the other two loaders.
                        isFromSchedule && learningPathId != 0 && learningPathSectionId != 0 -> mDataManager.callLearningPathScheduleSectionClassesCurriculumList(learningPathId, learningPathSectionId, classesId)
                                .subscribeOn(Schedulers.io())
                        else -> mDataManager.callClassesCurriculumList(classesId)
                                .subscribeOn(Schedulers.io())
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            when (it.code()) {
                                in ServiceResult.success -> {
                                    mSessionList = it.body()!!.date_list
                                            ?: listOf<Curriculum.DateList>()
                                    isShowQrcode = it.body()!!.is_display_qr_code ?: false
                                    mvpView?.hideLoading()
                                    callRelatedContent(classesId)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.hideLoading()
                                    mvpView?.showRequestNotSuccess(it.code())
                                    clearDisposable()
                                }
                            }
                        },
                        { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        }
                ))

    }

    // Pure pass-through to the view; the presenter holds no layout state.
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setViewColor() {
        // Hands the DataManager itself to the view so that the view can query it directly.
        mvpView?.setViewColor(mDataManager)
    }
}
