/*
 * Drives a screen that plays course slots as video or audio, fetching course, slot, section and
 * class data from DataManager on an io thread and handing the results to the view on the main
 * thread. Most requests follow the same path: pick an endpoint from which onboard, learning path
 * or plain ids are set, subscribe, register the disposable, then show the body, a failure code or
 * the thrown error. Slot-detail calls store their body in mContent and, while its next slot_id is
 * -1, retry after four seconds at most twice, using the repeatCallApiSlot and isCallRepeat
 * counters shared by every detail method. Once a slot settles, a section or slot list call
 * follows; with isFromCallSlot true it sets the player view from mContent, so a detail call must
 * run before it. Progress stamps post duration values and, for a finished slot, ask the view to
 * reload its section list.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.util.Log
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io
import java.util.concurrent.TimeUnit
import logging2.Logger
import retrofit2.Response

@ConfigPersistent
class MaterialVdoAudioPresenter(val mDataManager: DataManager) : BaseContract<MaterialVdoAudioView>() {

    /**
     * Materials last passed to setMaterialList, cleared and refilled there; only
     * callCourseSlotDetail reads them, to set the section list and find the material that holds a
     * slot.
     */
    private val mMaterialList = ArrayList<Material>()
    /**
     * Last slot-detail body from any detail call (course, onboard, learning path or classes). The
     * list calls read it when isFromCallSlot is true to choose the player view, so it is null
     * until a detail call succeeds.
     */
    private var mContent: Content? = null
    /**
     * Counts four-second retries made while a response's next slot_id is -1. Each retry path
     * checks it is below 2, so at most two retries (three requests) happen before the code moves
     * on and resets it to 0. All detail methods share this one counter.
     */
    private var repeatCallApiSlot = 0
    /**
     * duration_resume from the last successful course slot stamp, or 0 when the body or the field
     * is null.
     */
    private var lastDurationResume = 0
    /**
     * Set true just before a finished-slot flow reloads detail for the next slot, so that reload
     * takes the final branch instead of jumping again; the final branch resets it to false.
     */
    private var isCallRepeat = false

    /**
     * Loads course detail from one of four endpoints chosen by which ids are nonzero, then passes
     * the body to setCourseDetail. The onboard pair wins when both of its ids are nonzero. The
     * learning path pair comes next, with type 0 picking the section endpoint and any other type
     * the schedule endpoint. Example: onboardId 3, onboardSectionId 0, learningPathId 7,
     * learningPathSectionId 2 and type 1 take the schedule endpoint, because the onboard pair is
     * incomplete.
     */
    fun callCourseDetail(courseId: Int,
                         onboardId: Int,
                         onboardSectionId: Int,
                         learningPathId: Int,
                         learningPathSectionId: Int,
                         learningPathType: Int) {
        // showLoading is called before the attachment check; the safe call does nothing when
        // mvpView is null.
        mvpView?.showLoading()
        val call: Single<Response<Course>> = when {
            onboardId != 0 && onboardSectionId != 0 ->
                mDataManager.callOnboardSectionCourseDetail(onboardId = onboardId, onboardSectionId = onboardSectionId, courseId = courseId)
            learningPathId != 0 && learningPathSectionId != 0 ->
                if (learningPathType == 0) {
                    mDataManager.callLearningPathSectionCourseDetail(learningPathId = learningPathId, learningPathSectionId = learningPathSectionId, courseId = courseId)
                } else {
                    mDataManager.callLearningPathScheduleSectionCourseDetail(learningPathId = learningPathId, learningPathSectionId = learningPathSectionId, courseId = courseId)
                }
            else -> mDataManager.callCourseDetail(courseId = courseId)
        }
        if (isViewAttached()) {
            call
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            // The code is tested against ServiceResult.success first, then
                            // ServiceResult.error; a code in neither set leads to no view call.
                            if (it.code() in ServiceResult.success) {
                                mvpView?.hideLoading()
                                // A successful response with a null body hides loading but sets no
                                // course detail.
                                it.body()?.let { course ->
                                    mvpView?.setCourseDetail(course)
                                }
                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            // Network or parsing failures arrive here rather than as a response
                            // code; loading is hidden and the throwable goes to showError.
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Fetches one slot's content and hands it to onSuccess, without storing it in mContent or
     * touching the player view. It picks its endpoint differently from callCourseDetail: the plain
     * endpoint only when onboardId and learningPathId are both 0, the onboard endpoint whenever
     * onboardId is nonzero whatever onboardSectionId is, and otherwise the learning path section
     * endpoint for type 0 or the schedule endpoint. Example: onboardId 0, learningPathId 4, type 2
     * picks the schedule endpoint.
     */
    fun callCourseContent(courseId: Int, slotId: Int,
                          onboardId: Int, onboardSectionId: Int,
                          learningPathId: Int, learningPathSectionId: Int,
                          learningPathType: Int,
                          onSuccess: (Content) -> Unit) {
        mvpView?.showLoading()
        if (isViewAttached()) {
            val observable = when {
                onboardId == 0 && learningPathId == 0 ->
                    mDataManager.callCourseSlotDetail(courseId, slotId)
                onboardId != 0 ->
                    mDataManager.callOnboardSectionCourseSlotDetail(onboardId = onboardId
                            , onboardSectionId = onboardSectionId, courseId = courseId
                            , slotId = slotId)
                learningPathType == 0 ->
                    mDataManager.callLearningPathSectionCourseSlotDetail(
                            learningPathId = learningPathId, learningPathSectionId = learningPathSectionId
                            , courseId = courseId, slotId = slotId)
                else ->
                    mDataManager.callLearningPathScheduleSectionCourseSlotDetail(
                            learningPathId = learningPathId, learningPathSectionId = learningPathSectionId
                            , courseId = courseId, slotId = slotId)
            }
            observable
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            // The success path makes no hideLoading call here, and onSuccess runs
                            // only for a non-null body.
                            if (it.code() in ServiceResult.success) {
                                it.body()?.let { content ->
                                    onSuccess(content)
                                }
                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Fetches the profile and saves its email and phone number through DataManager. Only after
     * that does it ask the view to run callCourseSectionListAndSlot with the same course, slot and
     * finished flag, so loading the section list starts after the profile is saved.
     */
    fun callProfileAndCourseDetail(courseId: Int, slotId: Int, isFromFinished: Boolean = false) {
        // Unlike the other calls, this one uses checkViewAttached instead of an isViewAttached
        // guard, and it shows no loading indicator.
        checkViewAttached()
        mDataManager.callOmProfileDetail()
                .subscribeOn(io())
                .observeOn(mainThread())
                .run {
                    val disposable = subscribe({
                        if (it.code() in ServiceResult.success) {
                            // Either value is null when the body or its data is null, and it is
                            // passed on as it is.
                            mDataManager.saveEmailProfile(it.body()?.data?.email)
                            mDataManager.savePhoneNumberProfile(it.body()?.data?.phonePhoneNumber)
                            mvpView?.callCourseSectionListAndSlot(courseId, slotId, isFromFinished)
                        } else if (it.code() in ServiceResult.error) {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }, {
                        mvpView?.showError(it)
                    })
                    addDisposable(disposable)
                }
    }

    /**
     * Loads plain course slot detail into mContent, waits out a pending next slot, then sets the
     * player view and the section list from mMaterialList, which setMaterialList fills before
     * calling this. With isFromFinished the flow first moves once to the next slot. Example:
     * finishing slot 5 with next.slot_id 6 reloads detail for slot 6 with isCallRepeat true, and
     * that second response sets the player view and selects slot 6 in the list.
     */
    fun callCourseSlotDetail(courseId: Int, slotId: Int, isFromFinished: Boolean = false) {
        mvpView?.showLoading()
        if (isViewAttached()) {
            // This method always uses the plain course slot endpoint; onboard and learning path
            // slots go through their own detail methods.
            mDataManager.callCourseSlotDetail(courseId, slotId)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            if (it.code() in ServiceResult.success) {
                                mContent = it.body()
                                if (isFromFinished) {
                                    // A next slot_id of -1 is retried. Example: responses of -1,
                                    // -1, -1 raise the count to 1 and then 2 with two four-second
                                    // waits, and the third response falls through because 2 is not
                                    // below 2.
                                    if (repeatCallApiSlot < 2 && mContent?.next?.slot_id == -1) {
                                        // The timer emits after four seconds and observeOn moves
                                        // the emission to the main thread, where map re-runs this
                                        // method with the same slotId. The empty subscribe
                                        // discards map's Unit result.
                                        repeatCallApiSlot++
                                        Observable.timer(4L, TimeUnit.SECONDS)
                                                .subscribeOn(io())
                                                .observeOn(mainThread())
                                                .map { callCourseSlotDetail(courseId, slotId, true) }
                                                .subscribe()
                                    } else {
                                        // The flow jumps to the next slot only once per finished
                                        // flow. isCallRepeat blocks a second jump, and a null next
                                        // or a next still at -1 after the retries skips the jump
                                        // and shows the current slot.
                                        if (mContent?.next != null && mContent?.next?.slot_id != -1 && !isCallRepeat) {
                                            repeatCallApiSlot = 0
                                            isCallRepeat = true
                                            // The reload passes the next slot's id, so the later
                                            // lookup in mMaterialList searches for that id, not
                                            // the finished one.
                                            mContent?.next?.let { callCourseSlotDetail(courseId, it.slot_id, true) }
                                        } else {
                                            repeatCallApiSlot = 0
                                            isCallRepeat = false
                                            // Only the content type codes video.video and
                                            // audio.audio give the player a Content; any other
                                            // code, or a null mContent, sets it to null.
                                            if (mContent?.content_type?.code == "video.video" || mContent?.content_type?.code == "audio.audio") {
                                                mvpView?.setPlayerView(mContent)
                                            } else {
                                                mvpView?.setPlayerView(null)
                                            }
                                            // first material holding the slot, then that slot within it
                                            val materialIsContain: Material? = mMaterialList.firstOrNull { material ->
                                                material.slot_list?.any { slot -> slot.id == slotId } == true
                                            }
                                            // Searching only inside materialIsContain keeps the
                                            // slot tied to the chosen material. Both are null when
                                            // no material lists the id.
                                            val slotIsContain: Slot? = materialIsContain?.slot_list?.firstOrNull { slot -> slot.id == slotId }
                                            mvpView?.hideLoading()
                                            // When the id is missing, the miss is logged and the
                                            // whole list is still shown, with no material or slot
                                            // selected.
                                            if (materialIsContain != null && slotIsContain != null) {
                                                mvpView?.setSectionList(mMaterialList, materialIsContain, slotIsContain)
                                            } else {
                                                Logger.e("Could not find slotId: $slotId in material list")
                                                mvpView?.setSectionList(mMaterialList)
                                            }
                                        }
                                    }
                                } else {
                                    // Without isFromFinished there is no jump to the next slot.
                                    // After at most two retries the current slot is shown and the
                                    // whole list is set with no selection.
                                    if (repeatCallApiSlot < 2 && mContent?.next?.slot_id == -1) {
                                        repeatCallApiSlot++
                                        Observable.timer(4L, TimeUnit.SECONDS)
                                                .subscribeOn(io())
                                                .observeOn(mainThread())
                                                .map { callCourseSlotDetail(courseId, slotId) }
                                                .subscribe()
                                    } else {
                                        // Reset here so the next retry sequence, in any detail
                                        // method, starts from 0.
                                        repeatCallApiSlot = 0
                                        if (mContent?.content_type?.code == "video.video" || mContent?.content_type?.code == "audio.audio") {
                                            mvpView?.setPlayerView(mContent)
                                        } else {
                                            mvpView?.setPlayerView(null)
                                        }
                                        mvpView?.hideLoading()
                                        mvpView?.setSectionList(mMaterialList)
                                        Logger.d("---------------callCourseSlotDetail, setSectionList ")
                                    }
                                }

                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Posts a progress stamp for a plain course slot and passes a non-null response body to
     * callSuccess. The same durationDiff is sent as both duration_use and duration_diff, and
     * current_page is always 1. For a finished slot it also asks the view for setCallSectionList.
     */
    fun callCourseSlotStamp(courseId: Int, slotId: Int,
                            duration: Int, durationDiff: Int,
                            durationMax: Int,
                            isFromFinished: Boolean,
                            callSuccess: (BaseProgress) -> Unit) {
        val body = HashMap<String, Any>()
        // A zero duration is sent as 1; for example, duration 0 posts 1 while 37 posts 37. The
        // other stamp methods send duration unchanged.
        val realDuration = if (duration == 0) 1 else duration
        body["action"] = 10
        body["duration"] = realDuration
        body["duration_use"] = durationDiff
        body["duration_diff"] = durationDiff
        body["duration_max"] = durationMax
        body["current_page"] = 1
        if (isViewAttached()) {
            mDataManager.callCourseSlotStamp(courseId, slotId, body)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            if (it.code() in ServiceResult.success) {
                                it.body()?.let { response ->
                                    callSuccess(response)
                                }
                                // Stored after callSuccess runs; a null body stores 0.
                                lastDurationResume = it.body()?.duration_resume ?: 0
                                if (isFromFinished) {
                                    // setCallSectionList fires only after a successful stamp, so a
                                    // failed stamp never reloads the section list.
                                    mvpView?.setCallSectionList()
                                }
                            } else if (it.code() in ServiceResult.error) {

                            }
                        }, {
                            // Errors are reported without hideLoading, because this call never
                            // shows loading.
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Onboard counterpart of callCourseSlotDetail, with the same retry and next-slot logic on the
     * shared counters, but its last step fetches the onboard section list from the server instead
     * of reading mMaterialList. The finished flow passes isFromCallSlot and isFromFinished as true
     * along with the loaded slot id, so the list call selects that slot. Otherwise it passes only
     * isFromCallSlot.
     */
    fun callOnboardCourseDetail(onboardId: Int, onboardSectionId: Int
                                , courseId: Int, slotId: Int, isFromFinished: Boolean = false) {
        mvpView?.showLoading()
        if (isViewAttached()) {
            mDataManager.callOnboardSectionCourseSlotDetail(onboardId = onboardId
                    , onboardSectionId = onboardSectionId, courseId = courseId
                    , slotId = slotId)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            if (it.code() in ServiceResult.success) {
                                // Stored before branching, because callOnboardCourseSectionList
                                // reads mContent to set the player view.
                                mContent = it.body()
                                if (isFromFinished) {
                                    if (repeatCallApiSlot < 2 && mContent?.next?.slot_id == -1) {
                                        repeatCallApiSlot++
                                        Observable.timer(4L, TimeUnit.SECONDS)
                                                .subscribeOn(io())
                                                .observeOn(mainThread())
                                                .map { callOnboardCourseDetail(onboardId, onboardSectionId, courseId, slotId, true) }
                                                .subscribe()
                                    } else {
                                        // As in callCourseSlotDetail, isCallRepeat allows one jump
                                        // to next.slot_id; the call for that slot then reaches the
                                        // list load and clears the flag.
                                        if (mContent?.next != null && mContent?.next?.slot_id != -1 && !isCallRepeat) {
                                            repeatCallApiSlot = 0
                                            isCallRepeat = true
                                            mContent?.next?.let { callOnboardCourseDetail(onboardId, onboardSectionId, courseId, it.slot_id, true) }
                                        } else {
                                            repeatCallApiSlot = 0
                                            isCallRepeat = false
                                            // Loading is not hidden here; the list call shows it
                                            // again and hides it when its response arrives.
                                            callOnboardCourseSectionList(onboardId, onboardSectionId, courseId, true, true, slotId)
                                        }
                                    }
                                } else {
                                    if (repeatCallApiSlot < 2 && mContent?.next?.slot_id == -1) {
                                        repeatCallApiSlot++
                                        Observable.timer(4L, TimeUnit.SECONDS)
                                                .subscribeOn(io())
                                                .observeOn(mainThread())
                                                .map { callOnboardCourseDetail(onboardId, onboardSectionId, courseId, slotId) }
                                                .subscribe()
                                    } else {
                                        repeatCallApiSlot = 0
                                        // The non-finished flow shows the list without selecting a
                                        // slot, since isFromFinished stays false.
                                        callOnboardCourseSectionList(onboardId, onboardSectionId, courseId, true)
                                    }
                                }

                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Posts an onboard slot stamp as a queryMap holding only action, duration, duration_diff and
     * duration_max. On success with isFromFinished it asks the view to reload the section list;
     * the response body is never read.
     */
    fun callOnboardCourseSlotStamp(onboardId: Int, onboardSectionId: Int
                                   , courseId: Int, slotId: Int
                                   , duration: Int, durationDiff: Int, durationMax: Int
                                   , isFromFinished: Boolean) {
        val body = HashMap<String, Any>()
        body["action"] = 10
        body["duration"] = duration
        body["duration_diff"] = durationDiff
        body["duration_max"] = durationMax
        if (isViewAttached()) {
            mDataManager.callOnboardSectionCourseSlotStamp(onboardId = onboardId
                    , onboardSectionId = onboardSectionId, courseId = courseId
                    , slotId = slotId, queryMap = body)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            if (it.code() in ServiceResult.success) {
                                if (isFromFinished) {
                                    mvpView?.setCallSectionList()
                                }
                            } else if (it.code() in ServiceResult.error) {

                            }
                        }, {
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Loads the onboard section list and sets it on the view. With isFromCallSlot it first sets
     * the player view from mContent, and with isFromFinished it selects the material and slot
     * whose id equals slotId. The defaults (false, false, 0) just show the list.
     */
    fun callOnboardCourseSectionList(onboardId: Int, onboardSectionId: Int, courseId: Int
                                     , isFromCallSlot: Boolean = false
                                     , isFromFinished: Boolean = false, slotId: Int = 0) {
        mvpView?.showLoading()
        if (isViewAttached()) {
            mDataManager.callOnboardSectionCourseSectionList(onboardId = onboardId, sectionId = onboardSectionId
                    , courseId = courseId)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            // Loading is hidden for every response, success or error code, before
                            // the code is checked.
                            mvpView?.hideLoading()
                            if (it.code() in ServiceResult.success) {
                                if (isFromCallSlot) {
                                    if (mContent?.content_type?.code == "video.video" || mContent?.content_type?.code == "audio.audio") {
                                        mvpView?.setPlayerView(mContent)
                                    } else {
                                        mvpView?.setPlayerView(null)
                                    }
                                }
                                // A null body becomes an empty list, so outside the finished case
                                // the view still gets setSectionList on success.
                                val materialList = it.body() ?: ArrayList()
                                if (isFromFinished) {
                                    var materialIsContain: Material? = null
                                    var slotIsContain: Slot? = null
                                    // The nested scan overwrites its result on each match, so an
                                    // id found in several materials resolves to the last one,
                                    // unlike the first-match lookup in callCourseSlotDetail.
                                    for (w in 0 until materialList.size) {
                                        for (x in 0 until (materialList.getOrNull(w)?.slot_list?.size ?: 0)) {
                                            if (materialList.getOrNull(w)?.slot_list?.getOrNull(x)?.id == slotId) {
                                                slotIsContain = materialList.getOrNull(w)?.slot_list?.getOrNull(x)
                                                materialIsContain = materialList.getOrNull(w)
                                            }
                                        }
                                    }
                                    // In the finished case, when slotId is found nowhere, no
                                    // section list is set at all.
                                    if (materialIsContain != null && slotIsContain != null) {
                                        mvpView?.setSectionList(materialList, materialIsContain, slotIsContain)
                                    }
                                } else {
                                    Logger.d("---------------callOnboardCourseSectionList, setSectionList ")
                                    mvpView?.setSectionList(materialList)
                                }

                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Learning path counterpart of callOnboardCourseDetail. Type 0 picks the section slot endpoint
     * and any other type the schedule endpoint. The retries and the final list call pass the same
     * learningPathType along, so they stay on the same kind of endpoint.
     */
    fun callLearningPathCourseDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int
                                     , slotId: Int, isFromFinished: Boolean = false) {
        mvpView?.showLoading()
        if (isViewAttached()) {
            val observable = if (learningPathType == 0) {
                mDataManager.callLearningPathSectionCourseSlotDetail(
                        learningPathId = learningPathId, learningPathSectionId = learningPathSectionId
                        , courseId = courseId, slotId = slotId)
            } else {
                mDataManager.callLearningPathScheduleSectionCourseSlotDetail(
                        learningPathId = learningPathId
                        , learningPathSectionId = learningPathSectionId
                        , courseId = courseId
                        , slotId = slotId)
            }

            observable
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            if (it.code() in ServiceResult.success) {
                                // Kept in mContent for callLearningPathCourseSectionList, which
                                // sets the player view from it.
                                mContent = it.body()
                                if (isFromFinished) {
                                    if (repeatCallApiSlot < 2 && mContent?.next?.slot_id == -1) {
                                        repeatCallApiSlot++
                                        Observable.timer(4L, TimeUnit.SECONDS)
                                                .subscribeOn(io())
                                                .observeOn(mainThread())
                                                .map {
                                                    callLearningPathCourseDetail(learningPathId = learningPathId
                                                            , learningPathSectionId = learningPathSectionId,
                                                            learningPathType = learningPathType,
                                                            courseId = courseId,
                                                            slotId = slotId,
                                                            isFromFinished = true)
                                                }
                                                .subscribe()
                                    } else {
                                        if (mContent?.next != null && mContent?.next?.slot_id != -1 && !isCallRepeat) {
                                            repeatCallApiSlot = 0
                                            isCallRepeat = true
                                            mContent?.next?.let {
                                                callLearningPathCourseDetail(learningPathId = learningPathId
                                                        , learningPathSectionId = learningPathSectionId, learningPathType = learningPathType,
                                                        courseId = courseId
                                                        , slotId = it.slot_id, isFromFinished = true)
                                            }
                                        } else {
                                            repeatCallApiSlot = 0
                                            isCallRepeat = false
                                            // The finished list load selects slotId, which after a
                                            // jump is the next slot's id.
                                            callLearningPathCourseSectionList(learningPathId, learningPathSectionId, learningPathType, courseId, true, true, slotId)
                                        }
                                    }
                                } else {
                                    // Outside the finished flow, a null next skips the retry check
                                    // and goes straight to the list; return@subscribe leaves only
                                    // the success lambda.
                                    if (mContent?.next == null) {
                                        repeatCallApiSlot = 0
                                        callLearningPathCourseSectionList(learningPathId, learningPathSectionId, learningPathType, courseId, true)
                                        return@subscribe
                                    } else {
                                        // A -1 with a count below 2 waits four seconds and calls
                                        // again with isFromFinished left at its default of false.
                                        if (mContent?.next?.slot_id == -1 && repeatCallApiSlot < 2) {
                                            repeatCallApiSlot++
                                            Observable.timer(4L, TimeUnit.SECONDS)
                                                    .subscribeOn(io())
                                                    .observeOn(mainThread())
                                                    .map { callLearningPathCourseDetail(learningPathId, learningPathSectionId, learningPathType, courseId, slotId) }
                                                    .subscribe()
                                        } else {
                                            repeatCallApiSlot = 0
                                            callLearningPathCourseSectionList(learningPathId, learningPathSectionId, learningPathType, courseId, true)
                                        }
                                    }

                                }

                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Posts a learning path slot stamp with the same four fields as the onboard stamp. Type 0
     * sends a new HashMap<String, Any?> copied from body, while other types send body itself. On
     * success with isFromFinished it asks the view to reload the section list.
     */
    fun callLearningPathCourseSlotStamp(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int
                                        , slotId: Int, duration: Int, durationDiff: Int, durationMax: Int
                                        , isFromFinished: Boolean) {
        val body = HashMap<String, Any>()
        body["action"] = 10
        body["duration"] = duration
        body["duration_diff"] = durationDiff
        body["duration_max"] = durationMax
        if (isViewAttached()) {
            val observable = if (learningPathType == 0) {
                mDataManager.callLearningPathSectionCourseSlotStamp(
                        learningPathId = learningPathId, learningPathSectionId = learningPathSectionId
                        , courseId = courseId, slotId = slotId, queryMap = HashMap<String, Any?>(body))
            } else {
                mDataManager.callLearningPathScheduleSectionCourseSlotStamp(
                        learningPathId = learningPathId, learningPathSectionId = learningPathSectionId
                        , courseId = courseId, slotId = slotId, queryMap = body)
            }

            observable
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            if (it.code() in ServiceResult.success) {
                                if (isFromFinished) {
                                    mvpView?.setCallSectionList()
                                }
                            } else if (it.code() in ServiceResult.error) {

                            }
                        }, {
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Works like callOnboardCourseSectionList, but against the learning path section or schedule
     * list endpoint chosen by learningPathType, with the same flags and defaults.
     */
    fun callLearningPathCourseSectionList(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int
                                          , isFromCallSlot: Boolean = false, isFromFinished: Boolean = false, slotId: Int = 0) {
        mvpView?.showLoading()
        if (isViewAttached()) {

            val observable = if (learningPathType == 0) {
                mDataManager.callLearningPathSectionCourseSectionList(learningPathId = learningPathId
                        , learningPathSectionId = learningPathSectionId, courseId = courseId)
            } else {
                mDataManager.callLearningPathScheduleSectionCourseSectionList(learningPathId = learningPathId
                        , learningPathSectionId = learningPathSectionId, courseId = courseId)
            }
            observable
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            // As in the onboard version, loading is hidden before the code is
                            // checked, for success and error codes alike.
                            mvpView?.hideLoading()
                            if (it.code() in ServiceResult.success) {
                                if (isFromCallSlot) {
                                    if (mContent?.content_type?.code == "video.video" || mContent?.content_type?.code == "audio.audio") {
                                        mvpView?.setPlayerView(mContent)
                                    } else {
                                        mvpView?.setPlayerView(null)
                                    }
                                }
                                val materialList = it.body() ?: ArrayList()
                                if (isFromFinished) {
                                    var materialIsContain: Material? = null
                                    var slotIsContain: Slot? = null
                                    for (w in 0 until materialList.size) {
                                        // materialList[w] stays in bounds because w runs below
                                        // size; as in the onboard version, the last match wins.
                                        for (x in 0 until (materialList[w].slot_list?.size ?: 0)) {
                                            if (materialList[w].slot_list?.getOrNull(x)?.id == slotId) {
                                                slotIsContain = materialList[w].slot_list?.getOrNull(x)
                                                materialIsContain = materialList[w]
                                            }
                                        }
                                    }
                                    if (materialIsContain != null && slotIsContain != null) {
                                        mvpView?.setSectionList(materialList, materialIsContain, slotIsContain)
                                    }
                                } else {
                                    Logger.d("---------------callLearningPathCourseSectionList, setSectionList ")
                                    mvpView?.setSectionList(materialList)
                                }

                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Loads the slot list of a class in a learning path schedule section and passes it to
     * setSlotList. With isFromCallSlot it first sets the player view from mContent. A null body
     * sets no slot list.
     */
    fun callLearningPathScheduleSectionClassesSlotList(learningPathId: Int, learningPathSectionId: Int, classesId: Int
                                                       , isFromCallSlot: Boolean = false) {
        mvpView?.showLoading()
        if (isViewAttached()) {
            mDataManager.callLearningPathScheduleSectionClassesSlotList(
                    learningPathId = learningPathId, learningPathSectionId = learningPathSectionId, classesId = classesId)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            mvpView?.hideLoading()
                            if (it.code() in ServiceResult.success) {
                                if (isFromCallSlot) {
                                    if (mContent?.content_type?.code == "video.video" || mContent?.content_type?.code == "audio.audio") {
                                        mvpView?.setPlayerView(mContent)
                                    } else {
                                        mvpView?.setPlayerView(null)
                                    }
                                }
                                it.body()?.let { slotList ->
                                    mvpView?.setSlotList(slotList)
                                }
                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Loads a class's slot list through callClassesSlotList, handling the player view and a null
     * body the same way as the schedule variant.
     */
    fun callClassesSectionList(classesId: Int, isFromCallSlot: Boolean = false) {
        mvpView?.showLoading()
        if (isViewAttached()) {
            mDataManager.callClassesSlotList(classesId = classesId)
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            mvpView?.hideLoading()
                            if (it.code() in ServiceResult.success) {
                                if (isFromCallSlot) {
                                    if (mContent?.content_type?.code == "video.video" || mContent?.content_type?.code == "audio.audio") {
                                        mvpView?.setPlayerView(mContent)
                                    } else {
                                        mvpView?.setPlayerView(null)
                                    }
                                }
                                it.body()?.let { slotList ->
                                    mvpView?.setSlotList(slotList)
                                }
                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Loads class slot detail into mContent and, after the shared retry on a next slot_id of -1,
     * loads the matching slot list with isFromCallSlot true so the player view is set. The
     * schedule endpoints are used only when isFromSchedule is true and both learning path ids are
     * nonzero. Example: isFromSchedule true with learningPathSectionId 0 uses the plain class
     * endpoints for both requests. There is no finished flow and no jump to the next slot.
     */
    fun callClassesDetail(classesId: Int, slotId: Int, isFromSchedule: Boolean
                          , learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showLoading()
        if (isViewAttached()) {
            val observable = if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                mDataManager.callLearningPathScheduleSectionClassesSlotDetail(
                        learningPathId = learningPathId, learningPathSectionId = learningPathSectionId
                        , classesId = classesId, slotId = slotId)
            } else {
                mDataManager.callClassesSlotDetail(classesId, slotId)
            }
            observable
                    .subscribeOn(io())
                    .observeOn(mainThread())
                    .run {
                        val disposable = subscribe({
                            if (it.code() in ServiceResult.success) {
                                mContent = it.body()
                                // A null next goes straight to the slot list, because null is not
                                // equal to -1.
                                if (mContent?.next?.slot_id == -1 && repeatCallApiSlot < 2) {
                                    repeatCallApiSlot++
                                    Observable.timer(4L, TimeUnit.SECONDS)
                                            .subscribeOn(io())
                                            .observeOn(mainThread())
                                            .map { callClassesDetail(classesId, slotId, isFromSchedule, learningPathId, learningPathSectionId) }
                                            .subscribe()
                                } else {
                                    // Reset before the list call, so a later detail call starts a
                                    // fresh retry count.
                                    repeatCallApiSlot = 0
                                    if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                                        callLearningPathScheduleSectionClassesSlotList(learningPathId, learningPathSectionId, classesId, true)
                                    } else {
                                        callClassesSectionList(classesId, true)
                                    }
                                }

                            } else if (it.code() in ServiceResult.error) {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }, {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        })
                        addDisposable(disposable)
                    }
        }
    }

    /**
     * Replaces the cached material list and then loads the slot detail. The list is filled first
     * because callCourseSlotDetail reads mMaterialList when its response arrives. The elements are
     * copied into mMaterialList, so adding to or removing from data later does not change it.
     */
    fun setMaterialList(data: ArrayList<Material>, courseId: Int, slotId: Int, isFromFinished: Boolean = false) {
        mMaterialList.clear()
        mMaterialList.addAll(data)
        Log.i("Kim", data.size.toString())
        callCourseSlotDetail(courseId = courseId, slotId = slotId, isFromFinished = isFromFinished)
    }

    /**
     * Forwards a Content straight to the view, without storing it in mContent or checking its
     * content type.
     */
    fun setPlayerView(mContent: Content) {
        mvpView?.setPlayerView(mContent)
    }

    /**
     * Passes the DataManager itself to the view's setViewColor.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
