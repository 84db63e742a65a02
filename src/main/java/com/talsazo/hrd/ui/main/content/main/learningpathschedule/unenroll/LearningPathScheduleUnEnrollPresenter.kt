/*
 * Loads a learning path and its sections for a screen where the path is not yet enrolled, then
 * flattens the sections into one list of section headers and slots for display. callLearningPath
 * fetches the path detail, keeps it in mLearningPath and on success chains
 * callLearningPathSection, which reads that stored detail for theme images, so the section call
 * has to follow a successful detail call. learningPathType 0 picks the plain endpoints and any
 * other value picks the schedule endpoints, while isRefresh chooses the dialog progress over the
 * inline loading indicator. Results reach the view through setLearningPathEnroll.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class LearningPathScheduleUnEnrollPresenter(val mDataManager: DataManager) : BaseContract<LearningPathScheduleUnEnrollView>() {
    override fun attachView(mvpView: LearningPathScheduleUnEnrollView) {
        super.attachView(mvpView)
    }

    /**
     * Set only by a successful detail response that has a body; callLearningPathSection reads it,
     * so calling that method first would throw on the uninitialized lateinit.
     */
    private lateinit var mLearningPath: LearningPath
    /**
     * Flat display list in which each kept section header is followed by its slots; it is cleared
     * and rebuilt on every successful section response and handed to the view.
     */
    private var schedulePathList: ArrayList<SchedulePath> = ArrayList()
    private var mSection: ArrayList<Material> = ArrayList()

    /**
     * On success the progress indicator stays visible, because the chained section call takes over
     * showing and hiding it; only the failure paths hide it here.
     */
    fun callLearningPath(learningPathId: Int, learningPathType: Int, isRefresh: Boolean) {
        if (isRefresh)
            mvpView?.showDialogProgress()
        else
            mvpView?.showLoading()
        checkViewAttached()
        // Network work runs on the io scheduler and results arrive on the main thread, where the
        // view methods are called.
        addDisposable(
                (if (learningPathType == 0)
                        mDataManager.callLearningPathDetail(learningPathId)
                    else
                    mDataManager.callLearningPathScheduleDetail(learningPathId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    response.body()?.let { mLearningPath = it }
                                    // The same id, type and refresh flag are passed on, so the
                                    // section endpoint matches the detail endpoint and the same
                                    // kind of progress is used.
                                    callLearningPathSection(learningPathId, learningPathType, isRefresh)
                                }
                                in ServiceResult.error -> {
                                    if (isRefresh)
                                        mvpView?.hideDialogProgress()
                                    else
                                        mvpView?.hideLoading()
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        }, { e ->
                            if (isRefresh)
                                mvpView?.hideDialogProgress()
                            else
                                mvpView?.hideLoading()
                            mvpView?.showError(e)
                        })
        )
    }

    fun callLearningPathSection(learningPathId: Int, learningPathType: Int, isRefresh: Boolean) {
        if (isRefresh)
            mvpView?.showDialogProgress()
        else
            mvpView?.showLoading()
        checkViewAttached()
        addDisposable(
                (if (learningPathType == 0)
                    mDataManager.callLearningPathSection(learningPathId)
                else
                    mDataManager.callLearningPathScheduleSection(learningPathId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if (isRefresh)
                                mvpView?.hideDialogProgress()
                            else
                                mvpView?.hideLoading()
                            when (response.code()) {
                                in ServiceResult.success -> {

                                    // Cleared first so that a refresh does not append to the
                                    // previous list.
                                    schedulePathList.clear()

                                    // Element image
                                    var elementImageIdx = 0
                                    val sectionImage = mLearningPath.theme_config?.config?.section_image_list
                                    response.body()?.let { section ->
                                        val filterSection = ArrayList(section.filter { it.slot_list.isNullOrEmpty().not() })
                                        // A running slot counter shared across all sections, so
                                        // numbering continues between sections: sections with 2
                                        // and 3 slots give slots 1-2 and 3-5.
                                        var sectionSlot = 0
                                        var sectionImageIdx = 0
                                        filterSection.forEachIndexed { index, sec ->
                                            // Section image
                                            val getSection = if (sectionImage.isNullOrEmpty().not()){
                                                // Section images are handed out in turn and wrap
                                                // around, so with 2 images the sections get image 0,
                                                // 1, 0 and so on; with no images configured each
                                                // header gets an empty string.
                                                val image = sectionImage!!.getOrNull(sectionImageIdx) ?: ""
                                                sectionImageIdx = if (sectionImageIdx == sectionImage.size - 1)
                                                    0
                                                else sectionImageIdx + 1
                                                image
                                            }else ""
                                            // index + 1 gives the header a 1-based position among
                                            // the kept sections only.
                                            schedulePathList.add(SchedulePath( sec.id, sec.name ?: "", "section", getSection, index + 1, desc = sec.desc ?: "",datetime_start = sec.datetime_start, datetime_end = sec.datetime_end))
                                            sec.slot_list?.forEach { slot ->
                                                sectionSlot += 1
                                                // Each slot entry keeps the whole slot object and
                                                // stores its section's id in materialId.
                                                schedulePathList.add(
                                                        SchedulePath(
                                                                id = slot.id,
                                                                name = slot.content?.name ?: "",
                                                                type = "slot",
                                                                content_type = slot.content?.content_type?.code ?: "",
                                                                slot = slot,
                                                                materialId = sec.id,
                                                                indexSlot = sectionSlot
                                                        )
                                                )
                                            }
                                        }
                                    }

                                    // Maps a slot's 0-based position among all slots to its id,
                                    // only for slots whose progress status is 30.
                                    val slotComplete: MutableMap<Int, Int> = HashMap()
                                    var key = 0
                                    schedulePathList.filter{it.type == "slot"}.forEach { slot->
                                        if (slot.slot?.progress?.status == 30)
                                            slotComplete[key] = slot.id
                                        key += 1
                                    }

                                    var getKey = 0
                                    var currentSlot = 0
                                    // Keys are distinct and sorted, so once a gap appears getKey
                                    // never catches up again. currentSlot therefore ends as the id
                                    // of the last slot in the unbroken run of status-30 slots
                                    // starting at position 0. Completed positions 0, 1 and 3 give
                                    // the id at position 1, and no completion at position 0 leaves
                                    // it at 0.
                                    for (k in slotComplete.keys.sorted()) {
                                        if (getKey == k) {
                                            currentSlot= slotComplete[k] ?: 0
                                        }
                                        getKey+=1
                                    }

                                    // Ends as the last list index whose id equals currentSlot.
                                    var getSlotItem = 0
                                    schedulePathList.forEachIndexed { index, schedulePath ->
                                        if (currentSlot == schedulePath.id){
                                            getSlotItem = index
                                        }
                                    }

                                    // Index 0 is always a section header, so 0 here means no run
                                    // was found. Otherwise every entry up to and including that
                                    // slot, headers included, is marked completed.
                                    if (getSlotItem != 0){
                                        val max = getSlotItem
                                        for (i in 0..max){
                                            schedulePathList[i].isCompleted = true
                                        }
                                    }

                                    // Element image
                                    val elementImage = mLearningPath.theme_config?.config?.element_image_list
                                    // Element images also cycle, but the image chosen at idx goes
                                    // to the entry before it. With 3 images and 4 entries, entries
                                    // 0-2 get images 1, 2 and 0, image 0 is not used first, and
                                    // the last entry keeps its icon_element.
                                    schedulePathList.forEachIndexed { idx, _ ->
                                        val getElement = if(elementImage.isNullOrEmpty().not()){
                                            val image = elementImage!![elementImageIdx]
                                            elementImageIdx = if (elementImageIdx == elementImage.size - 1)
                                                0
                                            else elementImageIdx + 1
                                            image
                                        }else ""
                                        if (idx > 0)
                                            schedulePathList[idx - 1].icon_element = getElement

                                    }

                                    // Section
                                    mSection = ArrayList(response.body()?.let {section ->  section.filter { it.slot_list.isNullOrEmpty().not() } } ?: ArrayList())
                                    if (isRefresh)
                                        mvpView?.hideDialogProgress()
                                    else
                                        mvpView?.hideLoading()
                                    // mSection holds the same filtered sections used to build the
                                    // list, taken again from the response body.
                                    mvpView?.setLearningPathEnroll(mLearningPath, mSection, schedulePathList)

                                }
                                in ServiceResult.error -> {
                                    // Progress was already hidden at the top of this callback, so
                                    // only the error code is reported.
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        }, { e ->
                            if (isRefresh)
                                mvpView?.hideDialogProgress()
                            else
                                mvpView?.hideLoading()
                            mvpView?.showError(e)
                        })
        )

    }

    /**
     * These three methods only forward to the view, and setViewColor also hands it the data
     * manager.
     */
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
