/*
 * Presenter that loads an exam's detail from one of several endpoints, picked by where the exam
 * was opened (classes, course, learning path, onboarding or a plain exam id), then gathers
 * optional extras and tells the view which exam screen to show. Each loader shows a spinner, runs
 * its request on the io scheduler, handles the result on the main thread and, on a success code,
 * hands the exam to callExamInfo. callExamInfo fetches a challenge summary, a competency list and
 * an equivalent-enroll result in parallel, then calls startExamFragment. startExamFragment picks
 * the screen from the transaction status and the submit list. Every subscription goes through
 * addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.response.success.transaction.TransactionStatus
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.talsazo.hrd.util.ErrorUtils

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import retrofit2.Response

@ConfigPersistent
class ExamDetailPresenter(private val mDataManager: DataManager) : BaseContract<ExamDetailView>() {
	private var mExam: Exam? = null

	override fun attachView(mvpView: ExamDetailView) {
		super.attachView(mvpView)
	}

	/**
	 * Fetches the extras for a loaded exam and always ends in startExamFragment, whether the
	 * combined request succeeds or fails.
	 */
	private fun callExamInfo(mExam: Exam) {
		// These locals are set inside the zip combiner and read later in the subscribe callbacks.
		// Any value set before a failure is still passed on; the rest stay null.
		var challengeDetail: ChallengeDetailSummaryModel? = null
		var competencyList: ArrayList<NewCompetency>? = null
		var equivalent: EquivalentResponse? = null

		checkViewAttached()

		// A disabled feature is replaced by Single.just(""), so zip still has three sources. The
		// empty string is not a Response, so the combiner's type checks skip it and the matching
		// value stays null.
		val summaryChallenge = if (mDataManager.gamificationIsEnable) {
			mDataManager.getSummaryChallenge(mDataManager.getCSRFToken(),
				mExam.content_type?.external_code ?: "", mExam.id)
		} else {
			Single.just("")
		}

		val competency = if (mDataManager.enableCompetencyValue) {
			mDataManager.callContentCompetencyList(mExam.id,
				mExam.content_type?.external_code ?: "")
		} else {
			Single.just("")
		}

		// The equivalent-enroll call runs only when the exam carries no transaction status.
		// Otherwise its slot is the "" placeholder.
		val equivalentResponse = if (mExam.transaction?.status == null) {
			mDataManager.callEquivalentEnroll(
			EquivalentRequest(mExam.content_type?.external_code ?: "", mExam.id)
		) } else {
			Single.just("")
		}

		// zip emits only after all three sources succeed; if any source errors, the error callback
		// runs instead.
		Single.zip(
			summaryChallenge, competency, equivalentResponse, { _challengeDetail, _competencyList, _equivalent ->

				if (_challengeDetail is Response<*>) {
					// A body that is not a ChallengeDetailSummaryResponse leaves challengeDetail
					// null rather than failing.
					val _body = _challengeDetail.body()
					challengeDetail =
						if (_body is ChallengeDetailSummaryResponse) _body.asDTOModel() else null
				}

				if (_competencyList is Response<*>) {
					val _body = _competencyList.body()
					competencyList = (_body as NewCompetencyResponse).competencyList
				}

				// The equivalent source wraps its data in BaseResponse, so its value comes from
				// .data, not a Retrofit body().
				if (_equivalent is BaseResponse<*>) {
					val _body = _equivalent.data
					equivalent = (_body as EquivalentResponse)
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe({
				// Success opens the screen chosen by the exam's own transaction; no enroll
				// transaction is passed here.
				startExamFragment(
					mExam,
					challengeDetail,
					competencyList,
					equivalent
				)
			}, {
				// The error path also opens a screen, with whichever extras were assigned before
				// the failure.
				startExamFragment(
					mExam,
					challengeDetail,
					competencyList,
					equivalent
				)
			}).also { addDisposable(it) }
	}

	/**
	 * Picks the view screen: enrolled exams open the pre or post screen, and all other cases open
	 * the un-enroll screen. For example, a transaction status equal to REJECTED.code leads to
	 * startExamUnEnrollFragment.
	 */
	private fun startExamFragment(
		mExam: Exam,
		challengeDetail: ChallengeDetailSummaryModel?,
		competencyList: ArrayList<NewCompetency>?,
		equivalent: EquivalentResponse? = null,
		transaction: Transaction? = null
	) {
		// A transaction passed in, such as the one from callExamEnroll, takes priority over the
		// status stored on the exam.
		val transactionStatus = transaction?.status ?: mExam.transaction?.status

		// The status counts as enrolled unless it is null, the literal -4, or one of the expired,
		// rejected, waiting-approve, waiting-list or waiting-content-request codes.
		if (transactionStatus != null && transactionStatus != TransactionStatus.REQUEST_EXPIRED.code && transactionStatus != -4
			&& transactionStatus != TransactionStatus.REJECTED.code && transactionStatus != TransactionStatus.WAITING_APPROVE.code
			&& transactionStatus != TransactionStatus.IN_WAITING_LIST.code && transactionStatus != TransactionStatus.WAITING_CONTENT_REQUEST.code) {
			// With an empty submit list the pre screen opens; once any submission exists the post
			// screen opens.
			if (mExam.progress.submit_list.isEmpty()) {
				mvpView?.startExamPreFragment(mExam, challengeDetail, competencyList)
			} else {
				mvpView?.startExamPostFragment(mExam, challengeDetail, competencyList)
			}
		} else {
			// The equivalent result reaches only this screen; the pre and post screens do not take
			// it.
			mvpView?.startExamUnEnrollFragment(mExam, challengeDetail, competencyList, equivalent)
		}
	}

	fun callClassesExamDetail(
		classesId: Int,
		slotId: Int,
		examId: Int,
		isFromSchedule: Boolean,
		learningPathId: Int,
		learningPathSectionId: Int
	) {
		mvpView?.showLoading()

		checkViewAttached()
		// The schedule endpoint is used only when isFromSchedule is true and both learning-path
		// ids are non-zero. A zero id falls back to the plain classes endpoint.
		val callExamDetail = if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
			mDataManager.callLearningPathScheduleSectionClassesExamDetail(
				learningPathId, learningPathSectionId, classesId, slotId, examId
			)
		} else {
			mDataManager.callClassesExamDetail(classesId, slotId, examId)
		}
		callExamDetail.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
				mvpView?.hideLoading()
				val responseCode = response.code()

				// A code in neither ServiceResult.success nor ServiceResult.error matches no
				// branch, so after hideLoading nothing else happens.
				when (responseCode) {
					in ServiceResult.success -> {
						// A successful response goes on to callExamInfo, which fetches the extras
						// before any screen opens.
						callExamInfo(response.body()!!)
					}
					in ServiceResult.error -> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideLoading()
				mvpView?.showError(e)
			}).let { addDisposable(it) }
	}

	fun callCourseExamDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
		mvpView?.showLoading()

		checkViewAttached()
		mDataManager.callCourseExamDetail(courseId, courseSectionId, slotId, examId)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe({ response ->
				mvpView?.hideLoading()
				val responseCode = response.code()

				when (responseCode) {
					in ServiceResult.success -> {
						callExamInfo(response.body()!!)
					}
					in ServiceResult.error -> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideLoading()
				mvpView?.showError(e)
			}).let { addDisposable(it) }
	}

	fun callExamDetail(examId: Int) {
		mvpView?.showLoading()

		checkViewAttached()
		mDataManager.callExamDetail(examId).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
				mvpView?.hideLoading()
				when (response.code()) {
					in ServiceResult.success -> {
						callExamInfo(response.body()!!)
					}
					// when branches are checked in order, so a 404 is handled here even if
					// ServiceResult.error also covers it.
					404 -> {
						val error = ErrorUtils.parseErrorBase(response)
						// Only the "content_not_available" error key shows the unpublished
						// message; any other 404 body is reported as a plain failed request.
						if (error == "content_not_available") {
							mvpView?.showErrorUnPublish(error)
						}else {
							mvpView?.showRequestNotSuccess(response.code())
						}
					}
					in ServiceResult.error -> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideLoading()
				mvpView?.showError(e)
			}).let { addDisposable(it) }
	}

	/**
	 * Enrolls in the exam, then routes again using the returned transaction. The caller supplies
	 * the extras it already holds, so nothing is fetched again.
	 */
	fun callExamEnroll(
		mExam: Exam,
		challengeDetailSummaryModel: ChallengeDetailSummaryModel?,
		competencyList: ArrayList<NewCompetency>?
	) {
		// Enrolling uses the progress dialog, not the page loading indicator that the detail
		// loaders use.
		mvpView?.showDialogProgress()

		checkViewAttached()
		mDataManager.callExamEnroll(mExam.id).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
				mvpView?.hideDialogProgress()
				val responseCode = response.code()

				when (responseCode) {
					in ServiceResult.success -> {
						// Passing the response body as the transaction lets the new status
						// override the exam's stored one. Equivalent is null because the un-enroll
						// screen needs no equivalent data after an enroll.
						startExamFragment(
							mExam,
							challengeDetailSummaryModel,
							competencyList,
							null,
							response.body()
						)
					}
					in ServiceResult.error -> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideDialogProgress()
				mvpView?.showError(e)
			}).let { addDisposable(it) }
	}

	fun callLearningPathCourseExamDetail(
		learningPathId: Int,
		learningPathSectionId: Int,
		learningPathType: Int,
		courseId: Int,
		courseSectionId: Int,
		slotId: Int,
		examId: Int
	) {
		mvpView?.showLoading()

		checkViewAttached()
		// A learningPathType of 0 selects the section endpoint; any other value selects the
		// schedule-section endpoint.
		val callLpCourseExamDetail = if (learningPathType == 0) {
			mDataManager.callLearningPathSectionCourseSectionExamDetail(
				learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId
			)
		} else {
			mDataManager.callLearningPathScheduleSectionCourseSectionExamDetail(
				learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId
			)
		}
		callLpCourseExamDetail.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
				mvpView?.hideLoading()
				val responseCode = response.code()

				when (responseCode) {
					in ServiceResult.success -> {
						callExamInfo(response.body()!!)
					}
					in ServiceResult.error -> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideLoading()
				mvpView?.showError(e)
			}).let { addDisposable(it) }
	}

	fun callLearningPathExamDetail(
		learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int,
		examId: Int
	) {
		mvpView?.showLoading()

		checkViewAttached()
		// As in the course variant, type 0 selects the section endpoint and any other value the
		// schedule-section endpoint.
		val callExamDetail = if (learningPathType == 0) {
			mDataManager.callLearningPathSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId)
		} else {
			mDataManager.callLearningPathScheduleSectionExamDetail(
				learningPathId, learningPathSectionId, slotId, examId
			)
		}
		callExamDetail.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
				mvpView?.hideLoading()
				val responseCode = response.code()

				when (responseCode) {
					in ServiceResult.success -> {
						callExamInfo(response.body()!!)
					}
					in ServiceResult.error -> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideLoading()
				mvpView?.showError(e)
			}).let { addDisposable(it) }
	}

	/**
	 * Onboarding course exam: a single endpoint, with the same response handling as the other
	 * loaders.
	 */
	fun callOnboardCourseExamDetail(
		onboardId: Int,
		onboardSectionId: Int,
		courseId: Int,
		courseSectionId: Int,
		slotId: Int,
		examId: Int
	) {
		mvpView?.showLoading()

		checkViewAttached()
		mDataManager.callOnboardSectionCourseSectionExamDetail(
			onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId
		).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe({ response ->
				mvpView?.hideLoading()
				val responseCode = response.code()

				when (responseCode) {
					in ServiceResult.success -> {
						callExamInfo(response.body()!!)
					}
					in ServiceResult.error -> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideLoading()
				mvpView?.showError(e)
			}).let { addDisposable(it) }
	}

	/**
	 * Onboarding section exam without a course level; the flow matches the other loaders.
	 */
	fun callOnboardExamDetail(
		onboardId: Int,
		onboardSectionId: Int,
		slotId: Int,
		examId: Int
	) {
		mvpView?.showLoading()

		checkViewAttached()
		mDataManager.callOnboardSectionExamDetail(onboardId, onboardSectionId, slotId, examId)
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
			.subscribe({ response ->
				mvpView?.hideLoading()
				val responseCode = response.code()

				when (responseCode) {
					in ServiceResult.success -> {
						callExamInfo(response.body()!!)
					}
					in ServiceResult.error -> {
						mvpView?.showRequestNotSuccess(response.code())
					}
				}
			}, { e ->
				mvpView?.hideLoading()
				mvpView?.showError(e)
			}).let { addDisposable(it) }
	}

	/**
	 * Gives callers access to the DataManager this presenter was built with.
	 */
	fun getMDataManager(): DataManager {
		return mDataManager
	}

	fun setProgressDialog() {
		mvpView?.setProgressDialog()
	}

	fun setToolBar() {
		mvpView?.setToolBar()
	}

	/**
	 * The view receives the DataManager so it can read the values it uses for its colours.
	 */
	fun setViewColor() {
		mvpView?.setViewColor(mDataManager)
	}
}
