package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection

/**
 * Presenter for the exam screens. Each method sends one request, or a chained pair, through
 * mDataManager on the io scheduler and reports the result to mvpView on the main thread. Every
 * view call goes through mvpView?., so a response that arrives after mvpView has become null is
 * dropped without any callback.
 */
@ConfigPersistent
class TestingPresenter(private val mDataManager: DataManager): BaseContract<TestingView>() {

    /**
     * 调用开始考试接口
     */
    fun callCourseSectionExamStart(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, section: Int){
        mvpView?.showLoading()

        checkViewAttached()
        addDisposable(mDataManager.callCourseSectionExamStart(courseId, courseSectionId, slotId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // The start response is never inspected. The status request is issued whatever
                    // code start returned, so the success and failure callbacks below describe the
                    // status response, and a failed start is only reported if status also fails.
                    mDataManager.callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // hideLoading runs before the result is checked, in both the success and error
                    // handlers, so the indicator from showLoading ends whatever the outcome.
                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallCourseSectionExamStartSuccess(it.body())
                            }
                            else -> {

                                // A successful code other than 200, for example 204, is reported
                                // as a failure with a null error body. The view cannot tell it
                                // apart from a thrown error.
                                mvpView?.onCallCourseSectionExamStartFailed(0, null)
                            }
                        }

                    }else{

                        // Only a non-successful HTTP response carries its errorBody to the view.
                        // This lets the view read the server's message. Every other failure path
                        // here passes null.
                        mvpView?.onCallCourseSectionExamStartFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    // Network and parsing exceptions end here and use the same callback as an
                    // unexpected code. The first argument is 0 on every failure path in this
                    // class.
                    mvpView?.onCallCourseSectionExamStartFailed(0, null)
                }))
    }

    /**
     * 调用考试状态
     */
    fun callCourseSectionExamStatus(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, ){
        // This method does not call showLoading but still calls hideLoading on completion, so it
        // also ends a loading indicator that a caller started before calling it.
        checkViewAttached()
        addDisposable(mDataManager.callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallCourseSectionExamStatusSuccess(it.body())
                            }
                            else -> {

                                mvpView?.onCallCourseSectionExamStatusFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallCourseSectionExamStatusFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallCourseSectionExamStatusFailed(0, null)
                }))
    }

    /**
     * 调用考试素材详情
     */
    fun callCourseSectionExamSlotDetail(courseId: Int, courseSectionId: Int, slotId2: Int, examId: Int, slotId: Int, materialType: String){

        // No loading indicator is shown for slot details. The request runs silently while the view
        // stays usable.
        checkViewAttached()
        addDisposable(mDataManager.callCourseSectionExamSlotDetail(courseId, courseSectionId, slotId2, examId, slotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // materialType is not sent to the server. It is only passed back with the body
                    // so the view knows which material the response belongs to. The body may be
                    // null for a non-successful response.
                    mvpView?.onCallCourseSectionExamSlotDetailSuccess(materialType, it.body())

                }, {

                }))
    }

    // region 考试相关

    /**
     * 调用开始考试
     */
    fun callExamStart(examId: Int){
        mvpView?.showLoading()

        checkViewAttached()
        addDisposable(mDataManager.callExamStart(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // As with the course variant, the start response is ignored, and
                    // onCallExamStartSuccess receives the body of the status call made with the
                    // same examId.
                    mDataManager.callExamStatus(examId)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallExamStartSuccess(it.body())
                            }
                            else -> {

                                mvpView?.onCallExamStartFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallExamStartFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallExamStartFailed(0, null)
                }))
    }

    /**
     * 调用考试素材详情
     */
    fun callExamSlotDetail(examId: Int, slotId: Int, materialType: String){

        checkViewAttached()
        addDisposable(mDataManager.callExamSlotDetail(examId, slotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // materialType is not sent to the server. It is passed back unchanged next to
                    // the possibly null body.
                    mvpView?.onCallExamSlotDetailSuccess(materialType, it.body())

                }, {

                }))
    }

    /**
     * 调用检查考试
     */
    fun callExamCheck(examId: Int, nextSectionId: Int, type: Int){

        // Check, finish, section detail and submit use the dialog progress. Every handler path
        // calls dismissDialogProgress, which keeps the dialog from staying up.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callExamCheck(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            HttpURLConnection.HTTP_CREATED -> {

                                // type 1 selects the Answer callbacks, and any other value selects
                                // the Submit callbacks. nextSectionId is forwarded only on the 201
                                // path, so the view learns where to go next only after a positive
                                // check.
                                if (type == 1){
                                    mvpView?.onCallExamCheckAnswerSuccess(nextSectionId)
                                }else {
                                    mvpView?.onCallExamCheckSubmitSuccess(nextSectionId)
                                }
                            }
                            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {

                                if (type == 1){
                                    mvpView?.onCallExamCheckAnswerRequiredAnswer()
                                }else{
                                    mvpView?.onCallExamCheckSubmitRequiredAnswer()
                                }
                            }
                            HttpURLConnection.HTTP_CONFLICT -> {

                                if (type == 1){
                                    mvpView?.onCallExamCheckAnswerNoCompleted()
                                }else{
                                    mvpView?.onCallExamCheckSubmitNoCompleted()
                                }
                            }
                            else -> {

                                if (type == 1){
                                    mvpView?.onCallExamCheckAnswerFailed(0, null)
                                }else{
                                    mvpView?.onCallExamCheckSubmitFailed(0, null)
                                }
                            }
                        }

                    }else{
                        // For a non-successful response the error body goes to the Answer or
                        // Submit failure callback, following the same type rule as above.
                        if (type == 1){
                            mvpView?.onCallExamCheckAnswerFailed(0, it.errorBody())
                        }else{
                            mvpView?.onCallExamCheckSubmitFailed(0, it.errorBody())
                        }
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    // Thrown errors follow the same type split and pass a null body.
                    if (type == 1) {
                        mvpView?.onCallExamCheckAnswerFailed(0, null)
                    }else{
                        mvpView?.onCallExamCheckSubmitFailed(0, null)
                    }
                }))
    }

    /**
     * 调用完成考试
     */
    fun callExamFinish(examId: Int){

        // The finish outcome is split into four view callbacks by response code. Only 201 counts
        // as success here, so a 200 falls into the generic failure branch.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callExamFinish(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            // Finishing expects 201. A successful response with any other code
                            // reaches onCallExamFinishFailed with a null body.
                            HttpURLConnection.HTTP_CREATED -> {
                                mvpView?.onCallExamFinishSuccess()
                            }
                            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {
                                mvpView?.onCallExamFinishRequiredAnswer()
                            }
                            HttpURLConnection.HTTP_CONFLICT -> {
                                mvpView?.onCallExamFinishNoCompleted()
                            }
                            else -> {
                                mvpView?.onCallExamFinishFailed(0, null)
                            }
                        }

                    }else{
                        mvpView?.onCallExamFinishFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    mvpView?.onCallExamFinishFailed(0, null)
                }))
    }

    /**
     * 调用考试小节详情
     */
    fun callExamSectionDetail(examId: Int, sectionId: Int){

        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callExamSectionDetail(examId, sectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it?.code()){

                            // Only 200 is treated as success for section detail. For example, a
                            // 204 with no body reports failure instead of passing null to the
                            // success callback.
                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallExamSectionDetailSuccess(it?.body())
                            }
                            else -> {

                                mvpView?.onCallExamSectionDetailFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallExamSectionDetailFailed(0, it?.errorBody())
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    mvpView?.onCallExamSectionDetailFailed(0, null)
                }))
    }

    /**
     * 调用考试小节答案详情
     */
    fun callExamSectionAnswerDetail(examId: Int, examSectionId: Int, examAnswerId: Int){

        // Answer detail uses the inline loading indicator rather than the dialog used by section
        // detail.
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callExamSectionAnswerDetail(examId, examSectionId, examAnswerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it?.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallExamSectionAnswerDetailSuccess(it?.body())
                            }
                            else -> {

                                mvpView?.onCallExamSectionAnswerDetailFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallExamSectionAnswerDetailFailed(0, it?.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallExamSectionAnswerDetailFailed(0, null)
                }))
    }

    /**
     * 调用提交考试
     */
    fun callExamSubmit(examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest){
        mvpView?.showDialogProgress()
        checkViewAttached()

        // getCSRFToken is read when this method runs, on the calling thread, before subscribeOn
        // takes effect. A token that changes while the request is pending is not picked up.
        addDisposable(mDataManager.callExamSubmit(mDataManager.getCSRFToken(), examId, sectionId, examSubmit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            // Both 200 and 201 count as success for submit, unlike check and
                            // finish, which accept only 201.
                            HttpURLConnection.HTTP_OK,
                            HttpURLConnection.HTTP_CREATED -> {
                                // type 0 selects the Submit callbacks, and any other value selects
                                // the Answer callbacks. This is the reverse of callExamCheck,
                                // where 1 picks Answer: for example, type 1 means Answer in both,
                                // but type 2 means Answer here and Submit in callExamCheck.
                                if (type == 0) {
                                    mvpView?.onCallExamSubmitSuccess(nextSectionId)
                                }else{
                                    mvpView?.onCallExamAnswerSuccess()
                                }
                            }
                            HttpURLConnection.HTTP_FORBIDDEN,
                            HttpURLConnection.HTTP_CONFLICT -> {
                                mvpView?.onCallExamSubmitMsg(errorMsg(it.errorBody()))
                            }
                            else -> {
                                // The same type rule applies to every failure path, and
                                // nextSectionId is forwarded only on success.
                                if (type == 0) {
                                    mvpView?.onCallExamSubmitFailed(0, null)
                                }else{
                                    mvpView?.onCallExamAnswerFailed(0, null)
                                }
                            }
                        }

                    }else{
                        if (type == 0) {
                            mvpView?.onCallExamSubmitFailed(0, it.errorBody())
                        }else{
                            mvpView?.onCallExamAnswerFailed(0, it.errorBody())
                        }
                    }

                }, { _ ->
                    mvpView?.dismissDialogProgress()
                    if (type == 0) {
                        mvpView?.onCallExamSubmitFailed(0, null)
                    }else{
                        mvpView?.onCallExamAnswerFailed(0, null)
                    }
                }))
    }

    // endregion

    // region 学习路径课程考试相关

    /**
     * 调用考试状态接口
     * Course
     */
    fun callLearningPathCourseExamStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int){

        checkViewAttached()
        // learningPathType 0 calls the learning path section endpoints, and any other value calls
        // the schedule section endpoints. The same rule is used in every method in this region.
        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // hideLoading is called although this method never shows loading, so it also
                    // closes an indicator a caller started.
                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallLearningPathCourseExamStatusSuccess(it.body())
                            }
                            else -> {

                                mvpView?.onCallLearningPathCourseExamStatusFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallLearningPathCourseExamStatusFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallLearningPathCourseExamStatusFailed(0, null)
                }))
    }

    /**
     * 调用考试素材详情接口
     * Course
     */
    fun callLearningPathCourseExamSlotDetail(
        learningPathId: Int, learningPathSectionId: Int, learningPathType: Int,
        courseId: Int,
        courseSectionId: Int, slotId2: Int, examId: Int, slotId: Int,
        materialType: String){

        // No indicator is shown. materialType is not sent and is only passed back to the view next
        // to the body.
        checkViewAttached()
        addDisposable((
                if (learningPathType == 0){
                    // slotId2 and slotId are passed in the same order as the parameters, one on
                    // each side of examId.
                    mDataManager.callLearningPathSectionCourseSectionExamSlotDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId2, examId, slotId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamSlotDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId2, examId, slotId)
                }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // The body may be null for a non-successful response, and it is passed to the
                    // success callback as is.
                    mvpView?.onCallLearningPathCourseExamSlotDetailSuccess(materialType, it.body())

                }, {

                }))
    }

    /**
     * 调用开始考试接口
     */
    fun callLearningPathCourseExamStart(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int,
                        slotId: Int, examId: Int){
        mvpView?.showLoading()

        checkViewAttached()
        // The start endpoint is chosen by learningPathType, and the status call in flatMap uses
        // the same test. Start and status therefore always target the same endpoint family for one
        // call.
        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamStart(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamStart(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // The start response is ignored, so the success callback below receives the
                    // status body, not the start body.
                    if (learningPathType == 0){
                        return@flatMap mDataManager.callLearningPathSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                    }else{
                        return@flatMap mDataManager.callLearningPathScheduleSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallLearningPathCourseExamStartSuccess(it.body())
                            }
                            else -> {

                                mvpView?.onCallLearningPathCourseExamStartFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallLearningPathCourseExamStartFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallLearningPathCourseExamStartFailed(0, null)
                }))
    }

    /**
     * 调用检查考试
     */
    fun callLearningPathCourseExamCheck(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int,
                                        slotId: Int, examId: Int, nextSectionId: Int, type: Int){

        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamCheck(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamCheck(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            HttpURLConnection.HTTP_CREATED -> {

                                // Here type 3 selects Answer and type 4 selects Submit. Any other
                                // value, such as 1 or 0 as used by callExamCheck, produces no
                                // result callback at all; only the dialog is dismissed.
                                when(type){
                                    3 -> {
                                        mvpView?.onCallLearningPathCourseExamCheckAnswerSuccess(nextSectionId)
                                    }
                                    4 ->{
                                        mvpView?.onCallLearningPathCourseExamCheckSubmitSuccess(nextSectionId)
                                    }
                                }
                            }
                            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {
                                when(type){
                                    3 -> {
                                        mvpView?.onCallLearningPathCourseExamCheckAnswerRequiredAnswer()
                                    }
                                    4 ->{
                                        mvpView?.onCallLearningPathCourseExamCheckSubmitRequiredAnswer()
                                    }
                                }
                            }
                            HttpURLConnection.HTTP_CONFLICT -> {
                                when(type){
                                    3 -> {
                                        mvpView?.onCallLearningPathCourseExamCheckAnswerNoCompleted()
                                    }
                                    4 ->{
                                        mvpView?.onCallLearningPathCourseExamCheckSubmitNoCompleted()
                                    }
                                }
                            }
                            else -> {
                                when(type){
                                    3 -> {
                                        mvpView?.onCallLearningPathCourseExamCheckAnswerFailed(0, null)
                                    }
                                    4 ->{
                                        mvpView?.onCallLearningPathCourseExamCheckSubmitFailed(0, null)
                                    }
                                }
                            }
                        }

                    }else{
                        // The same 3 and 4 rule applies to non-successful responses, with the
                        // error body passed on.
                        when(type){
                            3 -> {
                                mvpView?.onCallLearningPathCourseExamCheckAnswerFailed(0, it.errorBody())
                            }
                            4 ->{
                                mvpView?.onCallLearningPathCourseExamCheckSubmitFailed(0, it.errorBody())
                            }
                        }
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    // Thrown errors follow the same type rule, so an unmatched type gets no
                    // failure callback either.
                    when(type){
                        3 -> {
                            mvpView?.onCallLearningPathCourseExamCheckAnswerFailed(0, null)
                        }
                        4 ->{
                            mvpView?.onCallLearningPathCourseExamCheckSubmitFailed(0, null)
                        }
                    }
                }))
    }

    /**
     * 调用完成考试
     */
    fun callLearningPathCourseExamFinish(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int,
                                         slotId: Int, examId: Int){

        // The finish outcome is reported only after a second request for section detail. The
        // progress dialog is dismissed when the finish response arrives, before that second
        // request starts.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamFinish(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamFinish(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            // The detail request is registered with addDisposable from inside the
                            // outer subscriber. It is tracked like the outer one, even though it
                            // starts only after finish returns 201.
                            HttpURLConnection.HTTP_CREATED -> {

                                // once finished, load the first section's detail as the finish result
                                addDisposable((
                                        if (learningPathType == 0) {
                                            // The section id is fixed at 0 here, while
                                            // callLearningPathCourseExamSectionDetail takes it
                                            // from its caller.
                                            mDataManager.callLearningPathSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, 0)
                                        }else{
                                            mDataManager.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, 0)
                                        }
                                )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ detail ->

                                            if (detail?.isSuccessful == true){

                                                when(detail?.code()){

                                                    HttpURLConnection.HTTP_OK -> {

                                                        // The finish success callback receives the section
                                                        // detail body, not the finish response. A non-200
                                                        // detail reports finish as failed, although finish
                                                        // itself already returned 201.
                                                        mvpView?.onCallLearningPathCourseExamFinishSuccess(detail?.body())
                                                    }
                                                    else -> {

                                                        mvpView?.onCallLearningPathCourseExamFinishFailed(0, null)
                                                    }
                                                }

                                            }else{

                                                // A failed detail request reports finish as failed
                                                // and passes the detail error body, not a finish
                                                // error.
                                                mvpView?.onCallLearningPathCourseExamFinishFailed(0, detail?.errorBody())
                                            }

                                        }, {

                                            mvpView?.dismissDialogProgress()
                                            mvpView?.onCallLearningPathCourseExamFinishFailed(0, null)
                                        }))
                            }
                            // Codes other than 201 skip the detail request entirely and report
                            // directly to the view.
                            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {
                                mvpView?.onCallLearningPathCourseExamFinishRequiredAnswer()
                            }
                            HttpURLConnection.HTTP_CONFLICT -> {
                                mvpView?.onCallLearningPathCourseExamFinishNoCompleted()
                            }
                            else -> {
                                mvpView?.onCallLearningPathCourseExamFinishFailed(0, null)
                            }
                        }

                    }else{
                        mvpView?.onCallLearningPathCourseExamFinishFailed(0, it.errorBody())
                    }

                }, {

                    mvpView?.dismissDialogProgress()
                    mvpView?.onCallLearningPathCourseExamFinishFailed(0, null)
                }))
    }

    /**
     * 调用考试小节详情
     */
    fun callLearningPathCourseExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int,
                          courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int){

        // This method uses the same request and code handling as the fixed 0 request made after
        // finish, but it reports through the section detail callbacks.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it?.code()){

                            HttpURLConnection.HTTP_OK -> {

                                // Only 200 reaches the success callback. Other successful codes
                                // report failure with a null body.
                                mvpView?.onCallLearningPathCourseExamSectionDetailSuccess(it?.body())
                            }
                            else -> {

                                mvpView?.onCallLearningPathCourseExamSectionDetailFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallLearningPathCourseExamSectionDetailFailed(0, it?.errorBody())
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    mvpView?.onCallLearningPathCourseExamSectionDetailFailed(0, null)
                }))
    }

    /**
     * 调用考试小节答案详情
     */
    fun callLearningPathCourseExamSectionAnswerDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int,
                        courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int){

        // Answer detail shows the inline loading indicator, and every path ends it with
        // hideLoading.
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it?.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallLearningPathCourseExamSectionAnswerDetailSuccess(it?.body())
                            }
                            else -> {

                                mvpView?.onCallLearningPathCourseExamSectionAnswerDetailFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallLearningPathCourseExamSectionAnswerDetailFailed(0, it?.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallLearningPathCourseExamSectionAnswerDetailFailed(0, null)
                }))
    }

    /**
     * 调用提交考试
     */
    fun callLearningPathCourseExamSubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, materialType: String, courseId: Int,
                         courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest){
        // For submit, the endpoint choice depends only on learningPathType. examId is accepted but
        // is not passed to either DataManager call.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    // The CSRF token is read when this method runs, on the calling thread. Both
                    // endpoint families receive it as the first argument.
                    mDataManager.callLearningPathSectionCourseSectionExamSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, sectionId, examSubmit)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, sectionId, examSubmit)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            // As with callExamSubmit, both 200 and 201 count as success.
                            HttpURLConnection.HTTP_OK,
                            HttpURLConnection.HTTP_CREATED -> {
                                // type 0 selects the Submit callbacks, which also receive
                                // nextSectionId. Any other value selects the Answer callbacks.
                                // materialType is passed back on every path so the view can tell
                                // which material the result belongs to.
                                if (type == 0) {
                                    mvpView?.onCallLearningPathCourseExamSubmitSuccess(materialType, nextSectionId)
                                }else{
                                    mvpView?.onCallLearningPathCourseExamAnswerSuccess(materialType)
                                }
                            }
                            HttpURLConnection.HTTP_FORBIDDEN,
                            HttpURLConnection.HTTP_CONFLICT -> {
                                mvpView?.onCallLearningPathCourseExamSubmitMsg(materialType, errorMsg(it.errorBody()))
                            }
                            else -> {
                                if (type == 0) {
                                    mvpView?.onCallLearningPathCourseExamSubmitFailed(materialType, 0, null)
                                }else{
                                    mvpView?.onCallLearningPathCourseExamAnswerFailed(materialType, 0, null)
                                }
                            }
                        }

                    }else{
                        // Non-successful responses pass their error body, split by type in the
                        // same way.
                        if (type == 0) {
                            mvpView?.onCallLearningPathCourseExamSubmitFailed(materialType, 0, it.errorBody())
                        }else{
                            mvpView?.onCallLearningPathCourseExamAnswerFailed(materialType, 0, it.errorBody())
                        }
                    }

                }, { _ ->
                    mvpView?.dismissDialogProgress()
                    // Thrown errors pass a null body but still carry materialType.
                    if (type == 0) {
                        mvpView?.onCallLearningPathCourseExamSubmitFailed(materialType, 0, null)
                    }else{
                        mvpView?.onCallLearningPathCourseExamAnswerFailed(materialType, 0, null)
                    }
                }))
    }

    // endregion

}
