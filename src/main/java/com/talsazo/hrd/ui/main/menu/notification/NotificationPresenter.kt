/*
 * Presenter for the notification screen: each request runs a DataManager call on the io scheduler
 * and delivers the outcome to the attached NotificationView on the Android main thread. Response
 * codes in ServiceResult.success go to a callback or a view setter. Codes in ServiceResult.error
 * go to showRequestNotSuccess, and thrown errors go to showError. Every subscription is passed to
 * addDisposable. The learning-path request flattens material slots into a list kept in a field and
 * marks the leading run of completed slots; the notification request first calls the read
 * endpoint, then loads a page.
 */
package com.talsazo.hrd.ui.main.menu.notification

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.NotificationReadRequest
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import logging2.Logger

@ConfigPersistent
class NotificationPresenter constructor(val mDataManager: DataManager)
    : BaseContract<NotificationView>() {

    private var mSession: Curriculum? = null
    /**
     * The callback of callLearningPathSection receives this list object itself, so the next
     * successful call clears and refills the list an earlier caller was given.
     */
    private var schedulePathList: ArrayList<SchedulePath> = ArrayList()

    /**
     * Defers to BaseContract and adds no behaviour of its own.
     */
    override fun attachView(mvpView: NotificationView) {
        super.attachView(mvpView)
    }

    /**
     * Shows no loading indicator but hides it on every outcome; a success code with a null body
     * reaches neither the callback nor the view.
     */
    fun callClasses(classesId: Int, callSuccess: (classes: Classes) -> Unit?) {
        checkViewAttached()

        mDataManager.callClassesDetail(classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // Codes outside both ServiceResult ranges fall through with no callback and no
                    // message.
                    when (it.code()) {
                        in ServiceResult.success -> it.body()?.let { callSuccess(it) }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }).run(::addDisposable)

    }


    /**
     * Type 0 selects the section endpoint and any other value selects the schedule section
     * endpoint; loading is shown before checkViewAttached runs.
     */
    fun callLearningPathSection(learningPathId: Int, learningPathType: Int,
                                callSuccess: (scheduleList: ArrayList<SchedulePath>)
                                -> Unit?
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        (if (learningPathType == 0)
            mDataManager.callLearningPathSection(learningPathId)
        else
            mDataManager.callLearningPathScheduleSection(learningPathId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> {

                            // Clearing first keeps slots from an earlier call out of this result.
                            schedulePathList.clear()
                            if (it.body() != null) {
                                // Running position of each slot across all materials
                                var indexPath = 0
                                // Materials with a null or empty slot_list add nothing. indexPath
                                // is incremented before each add, so indexSlot is 1-based and
                                // continues across materials: material A with two slots and B with
                                // one give 1, 2, 3. Null slot names and content codes become empty
                                // strings.
                                it.body()!!
                                        .filter { data -> !data.slot_list.isNullOrEmpty() }
                                        .forEachIndexed { _, materialPath ->
                                            materialPath.slot_list?.forEach { itSlotPath ->

                                                indexPath++
                                                schedulePathList.add(
                                                        SchedulePath(
                                                                id = itSlotPath.id,
                                                                name = itSlotPath.name ?: "",
                                                                type = "slot",
                                                                content_type = (itSlotPath
                                                                        .content?.content_type?.code
                                                                        ?: ""),
                                                                slot = itSlotPath,
                                                                datetime_start = materialPath.datetime_start,
                                                                datetime_end = materialPath.datetime_end,
                                                                materialId = materialPath.id,
                                                                indexSlot = indexPath,
                                                                content_type_sub = (itSlotPath
                                                                        .content?.content_type?.code_sub
                                                                        ?: "")
                                                        )
                                                )
                                                Logger.d("index is ${itSlotPath.name} $indexPath")

                                            }
                                        }
                            }


                            // Maps a slot's zero-based position among slot entries to its id for
                            // slots whose progress status is 30; every entry built above has type
                            // "slot", so these positions equal schedulePathList indices.
                            val lastPathList = HashMap<Int, Int>()

                            schedulePathList.filter { it.type == "slot" }
                                    .forEachIndexed { index, path ->
                                        Logger.d("slot is $index ${path.slot?.progress?.status} ${path.name}")
                                        if (path.slot?.progress?.status == 30) {
                                            lastPathList[index] = path.id
                                        }
                                    }

                            // Id of the last slot in the unbroken run of completed slots from the start
                            var lastCompletedIndex = 0
                            // The keys are distinct and sorted, so a key equals its index only up
                            // to the first gap, and the last match ends the run that starts at
                            // position 0. Example: completed slots at positions 0, 1 and 3 give
                            // keys [0, 1, 3]; 0 and 1 match, but 3 at index 2 does not, so the id
                            // at position 1 is kept.
                            lastPathList.keys.sorted().forEachIndexed { index, i ->
                                if (index == i) {
                                    lastCompletedIndex = lastPathList[i] ?: 0
                                }
                            }
                            // Finds the run's end again by id rather than by position, so if ids
                            // repeat, the last occurrence decides how far the marking reaches.
                            val indexCompleted = schedulePathList.indexOfLast { lastCompletedIndex == it.id }

                            // Marks each entry from the start through the run's end inclusive; for
                            // example, indexCompleted 1 marks entries 0 and 1.
                            if (indexCompleted != -1) {
                                (0..indexCompleted).forEach {
                                    schedulePathList[it].isCompleted = true
                                }

                            }

                            schedulePathList.forEach {
                                Logger.d("schedule is ${it.name} ${it.isCompleted}")
                            }


                            callSuccess(schedulePathList)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }).run(::addDisposable)

    }


    /**
     * The read call is used only for its error code; page_index goes only to the list request,
     * which runs after the read call emits.
     */
    fun callNotificationList(page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()


        mDataManager.callNotificationRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // On an error code the view is told and clearDisposable is called; in every
                    // case the lambda then returns the list request.
                    when (it.code()) {
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }

                    // This inner request subscribes on io, so the observeOn that follows moves its
                    // result back to the main thread for the view calls.
                    mDataManager.callNotificationList(page_index).subscribeOn(Schedulers.io())
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> it.body()?.let { mvpView?.setNotification(it) }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)

                }).run(::addDisposable)

    }

    /**
     * Sends all ids in one NotificationReadRequest; no loading is shown and response codes are
     * ignored, so only a thrown error reaches the view.
     */
    fun callNotificationReadList(idList: ArrayList<Int>) {

        checkViewAttached()

        mDataManager.callNotificationReadList(
                NotificationReadRequest(id = idList)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {

                        }
                        in ServiceResult.error -> {


                        }
                    }
                }, {
                    mvpView?.showError(it)
                }).run(::addDisposable)

    }

    /**
     * Forwards to the view; with no view attached, nothing happens.
     */
    fun setClearNotificationCount() {
        mvpView?.setClearNotificationCount()

    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Hands the DataManager to the view so the view can apply colours itself.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
