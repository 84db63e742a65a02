/*
 * Fetches calendar and learning-path data through DataManager and passes results to the attached
 * CalendarView. Each request runs on the io scheduler, is observed on the main thread, and has its
 * Disposable handed to addDisposable. Responses are routed by whether their code falls in
 * ServiceResult.success or ServiceResult.error, and a code in neither range updates nothing. The
 * learning-path call also flattens sections into a slot list and marks a completed prefix before
 * returning it through a callback.
 */
package com.talsazo.hrd.ui.main.calendar

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging2.Logger

@ConfigPersistent
class CalendarPresenter
constructor(val mDataManager: DataManager) : BaseContract<CalendarView>() {

    fun setDict() {
        mvpView?.setDict()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setCalendarView() {
        mvpView?.setCalendarView()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun callCalendarMyDay(year: Int, month: Int, day: Int) {
        mvpView?.showLoading()
        checkViewAttached()
    }

    fun callCalendarMyMonth(year: Int, month: Int) {
        checkViewAttached()

    }

    fun callCalendarAllDay(year: Int, month: Int, day: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // The loading indicator shown above is hidden on both the response path and the failure
        // path.
        val disposable: Disposable = mDataManager.callCalendarAllDay(
            year,
            month,
            day
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setCalendarDay(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(throwable)
            })

        addDisposable(disposable)
    }

    // Unlike callCalendarAllDay, no loading indicator is shown or hidden here.
    fun callCalendarAllMonth(year: Int, month: Int) {
        checkViewAttached()
        val disposable: Disposable = mDataManager.callCalendarAllMonth(
            year,
            month
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setCalendarMonth(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { throwable ->
                mvpView?.showError(throwable)
            })

        addDisposable(disposable)
    }

    // Shared across calls: each successful callLearningPathSection clears and refills this same
    // instance and passes it to callSuccess, so a caller holding an earlier result sees it
    // replaced.
    private var schedulePathList = ArrayList<SchedulePath>()
    fun callLearningPathSection(
        learningPathId: Int,
        learningPathType: Int,
        callSuccess: (ArrayList<SchedulePath>) -> Unit
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        // Type 0 loads the plain section list; any other value loads the schedule variant.
        val single =
            if (learningPathType == 0)
                mDataManager.callLearningPathSection(learningPathId = learningPathId)
            else mDataManager.callLearningPathScheduleSection(learningPathId = learningPathId)

        single.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                // Only success codes produce a result; any other code just hides the loading
                // indicator and never invokes callSuccess.
                when (response.code()) {
                    in ServiceResult.success -> {

                        //add id
                        schedulePathList.clear()
                        // Running 1-based position across all sections, not reset per section;
                        // sections with a null or empty slot_list are skipped and add nothing.
                        var slotIndex = 0
                        response.body()!!
                            .filter { !it.slot_list.isNullOrEmpty() }
                            .forEach {
                                it.slot_list?.forEach { slot ->
                                    slotIndex++
                                    schedulePathList.add(
                                        SchedulePath(
                                            id = slot.id,
                                            name = slot.name ?: "",
                                            type = "slot",
                                            content_type = slot.content?.content_type?.code
                                                ?: "",
                                            materialId = it.id,
                                            datetime_start = it.datetime_start,
                                            datetime_end = it.datetime_end,
                                            indexSlot = slotIndex,
                                            content_type_sub = slot.content?.content_type?.code_sub
                                                ?: "",
                                            slot = slot
                                        )
                                    )
                                    Logger.d("index is ${slot.name} $slotIndex")
                                }
                            }

                        // remember the ids of slots whose progress status is 30, keyed by slot position
                        val resultMap = HashMap<Int, Int>()
                        // Every entry built above has type "slot", so index here equals the
                        // position in schedulePathList.
                        schedulePathList.filter { it.type == "slot" }
                            .forEachIndexed { index, scheduleGroup ->
                                val status = scheduleGroup.slot?.progress?.status
                                val name = scheduleGroup.name
                                Logger.d("slot is $index $status $name")
                                // Only status 30 counts; a null progress or status compares
                                // unequal and is skipped.
                                if (status == 30) {
                                    resultMap[index] = scheduleGroup.id
                                }
                            }

                        // take the id of the last slot in the unbroken run of such slots from the start
                        val key = resultMap.keys.sorted()
                        // Keys are sorted distinct indexes and stsp counts iterations from 0, so
                        // ke equals stsp only while the keys run 0, 1, 2, ... without a gap, and
                        // pathId ends as the id of the last slot in that run. Example: statuses
                        // 30, 30, 10, 30 give keys 0, 1, 3, and pathId becomes the id of slot 1.
                        // If slot 0 is not at status 30, pathId stays 0.
                        var stsp = 0
                        var pathId = 0
                        for (ke in key) {
                            if (stsp == ke) {
                                pathId = resultMap[ke]!!
                            }
                            stsp++
                        }
                        //compare id
                        var seq = -1
                        var index = 0
                        // Keeps the last position whose id equals pathId, since later matches
                        // overwrite seq.
                        schedulePathList.forEach { schedule ->
                            if (pathId == schedule.id) {
                                seq = index
                            }
                            index++
                        }
                        if (seq >= 0) {
                            // Marks every slot from the start through seq as completed; in the
                            // example above, slots 0 and 1.
                            for (indexes in 0..seq) {
                                schedulePathList[indexes].isCompleted = true
                            }
                        }
                        schedulePathList.forEach {
                            Logger.d("schedule is ${it.name} ${it.isCompleted}")
                        }
                        callSuccess(schedulePathList)
                    }
                }
            },
                { error ->
                    mvpView?.hideLoading()
                    // A failed request also skips callSuccess, so schedulePathList keeps whatever
                    // an earlier call left in it.
                    mvpView?.showError(error)
                })
            .also {
                addDisposable(it)
            }
    }
}
