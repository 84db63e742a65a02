/*
 * Loads a live session's detail from one of several endpoints, then either reports it straight to
 * the view or first chains a competency request, and drives the schedule-conflict check and
 * enrollment. Every request runs on the IO scheduler, delivers on the main thread and is
 * registered through addDisposable. Each detail load shows loading first, and the data manager's
 * enableCompetencyValue flag decides which step hides it. The enroll state sent with a loaded live
 * comes from getEnrollType, which reads the live's transaction status.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.EnrollType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class LiveDetailPresenter
constructor(val mDataManager: DataManager) : BaseContract<LiveDetailView>() {
	override fun attachView(mvpView: LiveDetailView) {
		super.attachView(mvpView)
	}


	// Second step of a detail load: it fetches competencies for the live's id and its content
	// type's external code, passing an empty string when either is missing. It then reports the
	// already-loaded live with its enroll state and the list, or an empty list when the body has
	// none, and it hides the loading indicator the detail request left showing.
	private fun callLiveCompetency(live: Live) {
		checkViewAttached()

		mDataManager.callContentCompetencyList(live.id, live.content_type?.external_code ?: "")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					mvpView?.hideLoading()
					if (it.code() in ServiceResult.success) {
						mvpView?.onCallLiveDetailSuccess(live, this.getEnrollType(live), it.body()?.competencyList ?: arrayListOf())
					} else if (it.code() in ServiceResult.error) {
						mvpView?.showRequestNotSuccess(it.code())
					}
				}, {
					mvpView?.hideLoading()
					mvpView?.showError(it)
				})
				.let { addDisposable(it) }
	}

	// Maps the transaction status to an enroll state. Status 3 gives ENROLL_ACTIVITY_REQUIRE. Any
	// status not listed below, for example 4 or -1, falls through to ENROLL.
	private fun getEnrollType(mLive: Live): EnrollType {
		val status = mLive.transaction?.status
		var enrollType = EnrollType.ENROLL
		// No transaction, or one of these statuses, leaves the live unenrolled
		if (status == null ||
				status == -6 ||
				status == -4 ||
				status == -3 ||
				status == 1 ||
				status == 2 ||
				status == 5) {
			enrollType = EnrollType.UN_ENROLL
		} else if (status == 3) {
			enrollType = EnrollType.ENROLL_ACTIVITY_REQUIRE
		}
		return enrollType
	}

	// The learning-path schedule endpoint is used only when the screen is opened from the schedule
	// and both learning-path ids are non-zero. For example, isFromSchedule true with
	// learningPathSectionId 0 falls back to the plain class-session endpoint. Both branches handle
	// the response the same way.
	fun callClassesSessionLiveDetail(classesId: Int, sessionId: Int, liveId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
		mvpView?.showLoading()
		checkViewAttached()

		if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
			mDataManager.callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId, learningPathSectionId, classesId, sessionId, liveId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({
						if (it.code() in ServiceResult.success) {
							// Any success code is taken to carry a non-null body.
							val live = it.body()!!
							// When competencies are enabled, loading stays visible until
							// callLiveCompetency finishes.
							if (this.mDataManager.enableCompetencyValue) {
								this.callLiveCompetency(it.body()!!)
							} else {
								mvpView?.hideLoading()
								mvpView?.onCallLiveDetailSuccess(live, this.getEnrollType(live), arrayListOf())
							}

						} else if (it.code() in ServiceResult.error) {
							mvpView?.hideLoading()
							mvpView?.showRequestNotSuccess(it.code())
						}
					}, {
						mvpView?.hideLoading()
						mvpView?.showError(it)
					})
					.let { addDisposable(it) }
		} else {
			mDataManager.callClassesSessionLiveDetail(classesId, sessionId, liveId)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({
						if (it.code() in ServiceResult.success) {
							val live = it.body()!!
							if (this.mDataManager.enableCompetencyValue) {
								this.callLiveCompetency(it.body()!!)
							} else {
								mvpView?.hideLoading()
								mvpView?.onCallLiveDetailSuccess(live, this.getEnrollType(live), arrayListOf())
							}
						} else if (it.code() in ServiceResult.error) {
							mvpView?.hideLoading()
							mvpView?.showRequestNotSuccess(it.code())
						}
					}, {
						mvpView?.hideLoading()
						mvpView?.showError(it)
					})
					.let { addDisposable(it) }
		}
	}


	// Same response flow as the class-session load, for a live reached through a learning-path
	// section.
	fun callLearningPathSectionLiveDetail(learningPathId: Int, learningPathSectionId: Int, liveId: Int) {
		mvpView?.showLoading()
		checkViewAttached()

		mDataManager.callLearningPathSectionLiveDetail(learningPathId, learningPathSectionId, liveId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					if (it.code() in ServiceResult.success) {
						val live = it.body()!!
						if (this.mDataManager.enableCompetencyValue) {
							this.callLiveCompetency(it.body()!!)
						} else {
							mvpView?.hideLoading()
							mvpView?.onCallLiveDetailSuccess(live, this.getEnrollType(live), arrayListOf())
						}
					} else if (it.code() in ServiceResult.error) {
						mvpView?.hideLoading()
						mvpView?.showRequestNotSuccess(it.code())
					}
				}, {
					mvpView?.hideLoading()
					mvpView?.showError(it)
				})
				.let { addDisposable(it) }
	}

	// A non-empty results list opens the conflict screen with the whole response. Null or empty
	// results let enrollment go on.
	fun callLiveCheckScheduleConflict(content_id: Int) {
		mvpView?.showLoading()
		mDataManager.callLiveConflictValidation(content_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					if (response.code() in ServiceResult.success) {
						mvpView?.hideLoading()
						if (response.body()?.results?.isNotEmpty() == true) {
							mvpView?.startScheduleConflictActivity(response.body()!!)
						} else {
							mvpView?.continueEnroll()
						}

					} else if (response.code() in ServiceResult.error) {
						mvpView?.hideLoading()
						mvpView?.showRequestNotSuccess(response.code())
					}
				}, {
					mvpView?.hideLoading()
					mvpView?.showError(it)
				})
				.let { addDisposable(it) }
	}


	// Loads a live by its id alone. On the path without competencies, the view gets the data
	// before loading is hidden.
	fun callLiveDetail(liveId: Int) {
		mvpView?.showLoading()
		checkViewAttached()

		mDataManager.callLiveDetail(liveId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					if (it.code() in ServiceResult.success) {
						val live = it.body()!!
						if (this.mDataManager.enableCompetencyValue) {
							this.callLiveCompetency(it.body()!!)
						} else {
							mvpView?.onCallLiveDetailSuccess(live, this.getEnrollType(live), arrayListOf())
							mvpView?.hideLoading()
						}
					} else if (it.code() in ServiceResult.error) {
						mvpView?.hideLoading()
						mvpView?.showRequestNotSuccess(it.code())
					}
				}, {
					mvpView?.hideLoading()
					mvpView?.showError(it)
				})
				.let { addDisposable(it) }
	}

	// Loading is hidden before the code is checked. On success the view is only notified, and no
	// enroll state is worked out here.
	fun callLiveEnroll(liveId: Int) {
		mvpView?.showLoading()
		checkViewAttached()

		mDataManager.callLiveEnroll(liveId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					mvpView?.hideLoading()
					if (it.code() in ServiceResult.success) {
						mvpView?.onEnrollSuccess()
					} else if (it.code() in ServiceResult.error) {
						mvpView?.showRequestNotSuccess(it.code())
					}
				}, {
					mvpView?.hideLoading()
					mvpView?.showError(it)
				})
				.let { addDisposable(it) }
	}

	// The view gets the data manager itself to style its colours.
	fun setViewColor() {
		mvpView?.setViewColor(mDataManager)
	}


}
