/*
 * Loads the learning material for one slot of a class, course, learning path or onboarding
 * section. It then downloads the file at the material's URL and passes the view a byte stream of
 * it to show as a PDF. Each detail method chains two requests with flatMap: the first stores the
 * parsed LearningMaterial in mLearningMaterial, and both the download step and the final success
 * callback read it back. That field is therefore the state the stages share. The stamp methods
 * post progress for a slot and do nothing with the answer, except for the one that takes a
 * callback. Detail methods show loading and call checkViewAttached, while stamp methods do nothing
 * unless isViewAttached holds.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.StorageApi

/**
 * KoinComponent lets storageRepository be resolved lazily through inject(), while DataManager
 * arrives through the constructor.
 */
@ConfigPersistent
class NewMaterialDocPresenter constructor(val mDataManager: DataManager) : BaseContract<NewMaterialDocView>(), KoinComponent
{
// ----------------------------------------------------------------------------------------------------------------------------------
// Variable ( Storage )
// ----------------------------------------------------------------------------------------------------------------------------------
    private val storageRepository: StorageApi by inject()

// ----------------------------------------------------------------------------------------------------------------------------------
// Variable ( Data )
// ----------------------------------------------------------------------------------------------------------------------------------
    private lateinit var mLearningMaterial: LearningMaterial
    private var urlFile: String = ""

// ----------------------------------------------------------------------------------------------------------------------------------
// Function ( Override )
// ----------------------------------------------------------------------------------------------------------------------------------
    override fun attachView(mvpView: NewMaterialDocView) { super.attachView(mvpView) }

// ----------------------------------------------------------------------------------------------------------------------------------
// Function ( Endpoint )
// ----------------------------------------------------------------------------------------------------------------------------------
    fun callClassesSlotDetail(classesId: Int, slotId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int)
    {
        getMvpView()?.showLoading()
        checkViewAttached()
        // The endpoint is chosen before subscribing. The learning-path schedule variant is used
        // only when isFromSchedule is true and both path ids are non-zero. For example,
        // isFromSchedule true with learningPathId 5 and learningPathSectionId 0 falls back to the
        // plain classes endpoint.
        val compositeDisposable = (
            if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) mDataManager.callLearningPathScheduleSectionClassesSlotDetail2(learningPathId, learningPathSectionId, classesId, slotId)
                else mDataManager.callClassesSlotDetail2(classesId, slotId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Only codes in ServiceResult.success store the material, and codes in
                // ServiceResult.error stop here. Single.never() neither emits nor fails, so
                // neither subscribe callback below runs for an error code, which is why
                // hideLoading is called inside that branch.
                when (it.code()) {
                    in ServiceResult.success -> { mLearningMaterial = it.body()!! }
                    in ServiceResult.error -> {
                        // An error answer ends the chain here: there is no material to download.
                        getMvpView()?.hideLoading()
                        getMvpView()?.showRequestNotSuccess(it.code())
                        return@flatMap Single.never()
                    }
                }
                // The download URL is read from mLearningMaterial, stored by the success branch
                // above.
                storageRepository.callDownloadFile(mLearningMaterial.url!!).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // The observeOn above brings the result back to the main thread, since the
                // download was subscribed on the io scheduler and these callbacks touch the view.
                getMvpView()?.hideLoading()
                // The stream comes straight from the download response body, and the view gets it
                // unread, together with the stored material.
                getMvpView()?.setPdfView(mLearningMaterial, it.body()!!.byteStream())
            }, {
                getMvpView()?.hideLoading()
                // A failure of either request, or of a non-null assertion inside flatMap, ends
                // here with loading hidden and the throwable passed to the view.
                getMvpView()?.showError(it)
            })
        // Registers the subscription with the base contract, so it is held alongside the
        // presenter's other disposables.
        addDisposable(compositeDisposable)
    }

    // Uses the same two-stage flow for a course slot: the course endpoint has no schedule variant
    // to choose between.
    fun callCourseSlotDetail(courseId: Int, slotId: Int)
    {
        getMvpView()?.showLoading()
        checkViewAttached()
        val compositeDisposable = mDataManager.callCourseSlotDetail2(courseId, slotId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                when (it.code()) {
                    in ServiceResult.success -> { mLearningMaterial = it.body()!! }
                    in ServiceResult.error -> {
                        // An error answer ends the chain here: there is no material to download.
                        getMvpView()?.hideLoading()
                        getMvpView()?.showRequestNotSuccess(it.code())
                        return@flatMap Single.never()
                    }
                }
                // The download is subscribed on io so that it runs off the main thread, where the
                // earlier observeOn left the chain.
                storageRepository.callDownloadFile(mLearningMaterial.url!!).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                getMvpView()?.hideLoading()
                // A null download body is tolerated here, unlike in the classes variant. Loading
                // is hidden first, and the view is then given nothing to show.
                val learningMaterial = mLearningMaterial
                val body = it.body()
                if (body != null) {
                    getMvpView()?.setPdfView(learningMaterial, body.byteStream())
                }
            }, {
                getMvpView()?.hideLoading()
                getMvpView()?.showError(it)
            })
        addDisposable(compositeDisposable)
    }

    // Sends a stamp for a course slot only while a view is attached; with no view, nothing is
    // sent. Only a success code reaches callSuccess, carrying the parsed BaseProgress. Error codes
    // and transport failures both end silently.
    fun callCourseSlotStamp(courseId: Int, slotId: Int, queryMap: HashMap<String, Any>, callSuccess: (result: BaseProgress) -> Unit)
    {
        if (isViewAttached())
        {
            val disposable = mDataManager.callCourseSlotStamp(courseId, slotId, queryMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> { callSuccess(it.body()!!) }
                        in ServiceResult.error -> { }
                    }
                }, {
                })
            addDisposable(disposable)
        }
    }

    // Uses the same flow against the learning-path section endpoint, with every id passed through
    // unchanged.
    fun callLearningPathCourseSlotDetail(learningPathId: Int, learningPathSectionId: Int, courseId: Int, slotId: Int)
    {
        getMvpView()?.showLoading()
        checkViewAttached()
        val compositeDisposable = mDataManager.callLearningPathSectionCourseSlotDetail2(learningPathId, learningPathSectionId, courseId, slotId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                when (it.code()) {
                    in ServiceResult.success -> { mLearningMaterial = it.body()!! }
                    in ServiceResult.error -> {
                        // An error answer ends the chain here: there is no material to download.
                        getMvpView()?.hideLoading()
                        getMvpView()?.showRequestNotSuccess(it.code())
                        return@flatMap Single.never()
                    }
                }
                storageRepository.callDownloadFile(mLearningMaterial.url!!).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                getMvpView()?.hideLoading()
                getMvpView()?.setPdfView(mLearningMaterial, it.body()!!.byteStream())
            }, {
                getMvpView()?.hideLoading()
                getMvpView()?.showError(it)
            })
        addDisposable(compositeDisposable)
    }

    fun callLearningPathCourseSlotStamp(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, queryMap: HashMap<String, Any>)
    {
        if (isViewAttached())
        {
            // learningPathType 0 selects the section stamp endpoint, which is given a copy of
            // queryMap typed HashMap<String, Any?>. Any other value, for example 1, selects the
            // schedule section endpoint with queryMap passed as it is.
            val disposable = (
                if (learningPathType == 0) mDataManager.callLearningPathSectionCourseSlotStamp(learningPathId, learningPathSectionId, courseId, slotId, HashMap<String, Any?>(queryMap))
                    else mDataManager.callLearningPathScheduleSectionCourseSlotStamp(learningPathId, learningPathSectionId, courseId, slotId, queryMap))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response code is matched, but neither branch acts on it. Only a failed
                    // request reaches the view, through showError.
                    when (it.code()) {
                        in ServiceResult.success -> { }
                        in ServiceResult.error -> { }
                    }
                }, {
                    getMvpView()?.showError(it)
                })
            addDisposable(disposable)
        }
    }

    // Uses the same flow for a course slot inside an onboarding section.
    fun callOnboardCourseSlotDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int)
    {
        getMvpView()?.showLoading()
        checkViewAttached()
        val compositeDisposable = mDataManager.callOnboardSectionCourseSlotDetail2(onboardId, onboardSectionId, courseId, slotId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                when (it.code()) {
                    in ServiceResult.success -> { mLearningMaterial = it.body()!! }
                    in ServiceResult.error -> {
                        // An error answer ends the chain here: there is no material to download.
                        getMvpView()?.hideLoading()
                        getMvpView()?.showRequestNotSuccess(it.code())
                        return@flatMap Single.never()
                    }
                }
                storageRepository.callDownloadFile(mLearningMaterial.url!!).subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                // hideLoading sits inside the null check, so it runs only when the download
                // response has a body.
                val learningMaterial = mLearningMaterial
                val body = it.body()
                if (body != null) {
                    getMvpView()?.hideLoading()
                    getMvpView()?.setPdfView(learningMaterial, body.byteStream())
                }
            }, {
                getMvpView()?.hideLoading()
                getMvpView()?.showError(it)
            })
        addDisposable(compositeDisposable)
    }

    // Sends the onboarding stamp only while a view is attached. Answer codes are discarded, and
    // failures are shown with showError.
    fun callOnboardCourseSlotStamp(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, queryMap: HashMap<String, Any>)
    {
        if (isViewAttached())
        {
            val disposable = mDataManager.callOnboardSectionCourseSlotStamp(onboardId, onboardSectionId, courseId, slotId, queryMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> { }
                        in ServiceResult.error -> { }
                    }
                }, {
                    getMvpView()?.showError(it)
                })
            addDisposable(disposable)
        }
    }

// ----------------------------------------------------------------------------------------------------------------------------------
// Function ( Init )
// ----------------------------------------------------------------------------------------------------------------------------------
    fun setToolBar() { getMvpView()?.setToolBar() }
    // The view is handed the DataManager itself and works out its colors from it.
    fun setViewColor() { getMvpView()?.setViewColor(mDataManager) }

// ----------------------------------------------------------------------------------------------------------------------------------
// Companion Object
// ----------------------------------------------------------------------------------------------------------------------------------
    companion object { private const val DEFAULT_BUFFER_SIZE = 1024 * 2 }
}
