/*
 * Loads everything a content provider's home screen shows through a chain of network calls, then
 * hands it all to the view in a single call. callContentProviderContentType fetches the first page
 * of one content type and parses it into the matching list field, keeping at most eight items. It
 * then calls itself for the next entry of the supplied content-type list, using the SIZE field as
 * the cursor. Once that list is exhausted it calls callDetailContentProvider, which requests
 * highlights, provider detail and the first page of instructors one after another. It passes
 * these, together with every accumulated list, to setContentProviderDetail. Every request runs on
 * the IO scheduler, delivers on the main thread and is registered through addDisposable.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.home

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.highlight.Highlight
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import retrofit2.Response

/**
 * The list fields are state shared by the two request chains: the content-type chain fills them,
 * and the detail chain reads them only at its very end.
 */
@ConfigPersistent
class HomePresenter(val mDataManager: DataManager) :
    BaseContract<HomeView>() {
    /**
     * Cursor into mBaseContentTypeList for the next content type to request. It starts at 0 and is
     * only ever incremented, so the first recursive call reads index 1. The caller must therefore
     * start the chain itself with the entry at index 0.
     */
    private var SIZE = 0
    /**
     * Assigned only in the success branch of the detail step in callDetailContentProvider, and
     * read when the instructor response succeeds.
     */
    private lateinit var mContentProvider: ContentProvider
    /**
     * Assigned directly from the highlight response body, which is already a typed list rather
     * than a paged results array.
     */
    private lateinit var mContentProviderHighlight: List<Highlight>

    /**
     * Set only just before it is passed to the view in the instructor step.
     */
    private lateinit var mInstructorList:ArrayList<Instructor>
    /**
     * These lists start empty, so any content type that is not requested, or whose code matches no
     * branch, reaches the view as an empty list.
     */
    private var mCourse: ArrayList<Course> = ArrayList()
    private var mClass: ArrayList<Classes> = ArrayList()
    private var mSurvey: ArrayList<Survey> = ArrayList()
    private var mExam: ArrayList<Exam> = ArrayList()
    private var mLearningPath: ArrayList<LearningPath> = ArrayList()
    private var mPublicLearning: ArrayList<PublicLearning> = ArrayList()
    private var mActivity: ArrayList<Activity> = ArrayList()
    private var mLive: ArrayList<Live> = ArrayList()
    private var mLearningMaterial: ArrayList<LearningMaterial> = ArrayList()
    private var mCategory: ArrayList<Category> = ArrayList()
    private var externalTraining:ArrayList<AllFeedItem> = ArrayList()


    /**
     * Only delegates to the base contract; the view reference that mvpView returns comes from
     * there.
     */
    override fun attachView(mvpView: HomeView) {
        super.attachView(mvpView)
    }

    /**
     * contentType is the server-side code sent in the request, while contentTypeCode only selects
     * which list field receives the parsed results. mBaseContentTypeList is the full sequence the
     * chain walks through, and the same instance is passed on at every step.
     */
    fun callContentProviderContentType(
        providerId: Int,
        contentType: String?,
        page: Int,
        contentTypeCode: String,
        mBaseContentTypeList: ArrayList<BaseContentType>
    ) {
        // Loading is shown at every step of the chain. It is hidden only on an error or after the
        // final instructor response in callDetailContentProvider, so it stays visible across the
        // whole sequence.
        mvpView?.showLoading()

        checkViewAttached()

        // A null contentType is sent as an empty string. Recursive calls always request page 1.
        val disposable = mDataManager.callContentProviderContentType(
            providerId = providerId,
            contentType = contentType ?: "",
            page_index = page
        )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(Consumer {

                // The HTTP code is matched against the ServiceResult.success and
                // ServiceResult.error ranges. A code in neither range matches no branch, so
                // nothing further happens: the chain stops and loading remains shown.
                when (it.code()) {
                    in ServiceResult.success -> {
                        // Each list keeps at most its first 8 items
                        when (contentTypeCode) {

                            "learning_content.learningcontent" -> {
                                // The body is force-unwrapped, so a success code with an empty
                                // body throws inside the consumer and goes to the error handler.
                                val baseResponseList = it.body()!!
                                // results is wrapped in a JSONArray and re-serialised to a JSON
                                // string so that Gson can parse it into the typed list. The
                                // anonymous TypeToken subclass keeps the element type that erasure
                                // would otherwise drop.
                                mLearningMaterial =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<LearningMaterial>>() {

                                        }.type
                                    )

                                // Example: with 11 parsed items the loop visits indices 10, 9 and
                                // 8, removing from the end so earlier indices do not shift, and
                                // leaves items 0 through 7. With 8 or fewer items nothing is
                                // removed.
                                val size = 8
                                if (mLearningMaterial.size > size) {
                                    for (i in mLearningMaterial.size - 1 downTo size) {
                                        mLearningMaterial.remove(mLearningMaterial.get(i))
                                    }
                                }

                            }
                            "event.event" -> {
                                // Codes for "event.event" are stored in the class list, which is
                                // handed to the view as its class content.
                                val baseResponseList = it.body()!!
                                mClass =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<Classes>>() {

                                        }.type
                                    )

                                val size = 8
                                if (mClass.size > size) {
                                    for (i in mClass.size - 1 downTo size) {
                                        mClass.remove(mClass.get(i))
                                    }
                                }

                            }
                            "exam.exam" -> {
                                // Same parse-and-trim pattern as above, targeting the exam list.
                                val baseResponseList = it.body()!!
                                mExam =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<Exam>>() {

                                        }.type
                                    )

                                val size = 8
                                if (mExam.size > size) {
                                    for (i in mExam.size - 1 downTo size) {
                                        mExam.remove(mExam.get(i))
                                    }
                                }
                            }
                            "course.course" -> {
                                // Same pattern for courses. Each branch replaces its list
                                // outright, so a repeated content type keeps only the latest
                                // response.
                                val baseResponseList = it.body()!!
                                mCourse =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<Course>>() {

                                        }.type
                                    )

                                val size = 8
                                if (mCourse.size > size) {
                                    for (i in mCourse.size - 1 downTo size) {
                                        mCourse.remove(mCourse.get(i))
                                    }
                                }
                            }
                            "live.live" -> {
                                // Live sessions follow the same parse-and-trim pattern.
                                val baseResponseList = it.body()!!
                                mLive =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<Live>>() {

                                        }.type
                                    )
                                val size = 8
                                if (mLive.size > size) {
                                    for (i in mLive.size - 1 downTo size) {
                                        mLive.remove(mLive.get(i))
                                    }
                                }
                            }
                            "public_learning.publiclearning" -> {
                                // Public learning results follow the same pattern.
                                val baseResponseList = it.body()!!
                                mPublicLearning =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<PublicLearning>>() {

                                        }.type
                                    )

                                val size = 8
                                if (mPublicLearning.size > size) {
                                    for (i in mPublicLearning.size - 1 downTo size) {
                                        mPublicLearning.remove(mPublicLearning.get(i))
                                    }
                                }
                            }
                            "external_training.externaltraining" -> {
                                // External training results are parsed as generic feed items
                                // rather than a dedicated model type.
                                val baseResponseList = it.body()!!
                                externalTraining =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<AllFeedItem>>() {

                                        }.type
                                    )

                                val size = 8
                                if (externalTraining.size > size) {
                                    for (i in externalTraining.size - 1 downTo size) {
                                        externalTraining.remove(externalTraining.get(i))
                                    }
                                }
                            }
                            "learning_path.learningpath" -> {
                                // Learning paths follow the same parse-and-trim pattern.
                                val baseResponseList = it.body()!!
                                mLearningPath =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<LearningPath>>() {

                                        }.type
                                    )

                                val size = 8
                                if (mLearningPath.size > size) {
                                    for (i in mLearningPath.size - 1 downTo size) {
                                        mLearningPath.remove(mLearningPath.get(i))
                                    }
                                }

                            }
                            "activity.activity" -> {
                                // Activities follow the same parse-and-trim pattern.
                                val baseResponseList = it.body()!!
                                mActivity =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<Activity>>() {

                                        }.type
                                    )

                                val size = 8
                                if (mActivity.size > size) {
                                    for (i in mActivity.size - 1 downTo size) {
                                        mActivity.remove(mActivity.get(i))
                                    }
                                }
                            }
                            "survey.survey" -> {
                                // Surveys follow the same parse-and-trim pattern; this is the last
                                // recognised code.
                                val baseResponseList = it.body()!!
                                mSurvey =
                                    Gson().fromJson(
                                        JSONArray(baseResponseList.results).toString(),
                                        object : TypeToken<ArrayList<Survey>>() {

                                        }.type
                                    )

                                val size = 8
                                if (mSurvey.size > size) {
                                    for (i in mSurvey.size - 1 downTo size) {
                                        mSurvey.remove(mSurvey.get(i))
                                    }
                                }
                            }
                        }

                        // Load the next content type, or the provider detail once all are loaded
                        SIZE++
                        if (SIZE >= mBaseContentTypeList.size) {
                            // Reached once SIZE equals the list size. Example: with 3 content
                            // types, the responses for indices 0, 1 and 2 bring SIZE to 3, which
                            // triggers the detail chain.
                            callDetailContentProvider(providerId)
                        } else {
                            // A null external_code is turned into an empty string by the request
                            // step, but code is force-unwrapped, so every entry past index 0 needs
                            // a non-null code.
                            callContentProviderContentType(
                                providerId,
                                mBaseContentTypeList.get(SIZE).external_code,
                                1,
                                mBaseContentTypeList.get(SIZE).code!!,
                                mBaseContentTypeList
                            )
                        }
                    }

                    in ServiceResult.error -> {
                        // On an error code the chain ends here, so later content types and the
                        // provider detail are never requested.
                        mvpView?.hideLoading()
                        clearDisposable()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                // Network or parsing failures, including a failed force-unwrap in the consumer,
                // land here and end the chain.
                clearDisposable()
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        // The subscription is registered so that clearDisposable can cancel it.
        addDisposable(disposable)
    }

    /**
     * Runs three requests in sequence through flatMap: highlights, then provider detail, then
     * instructors. Each flatMap starts the next request whatever the previous response code was.
     */
    fun callDetailContentProvider(providerId: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        val disposable = mDataManager.callContentProviderHighlight(
            providerId = providerId
        )
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .flatMap {
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The highlight body is stored directly, since it already deserialises to
                        // a list.
                        mContentProviderHighlight = it.body()!!
                    }

                    in ServiceResult.error -> {
                        // An error code is reported here, but the flatMap still returns the detail
                        // request below.
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }

                }
                // Returning the next request from flatMap is what chains it after the highlight
                // response. subscribeOn keeps that request off the main thread.
                mDataManager.callContentProviderDetail(
                    providerId = providerId
                )
                    .subscribeOn(
                        Schedulers.io()
                    )
            }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .flatMap {
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The provider detail body is stored as the single ContentProvider object
                        // passed to the view.
                        mContentProvider = it.body()!!
                    }

                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }

                }
                // Only the first page of instructors is requested.
                mDataManager.callContentProviderInstructor(
                    providerId = providerId,
                    page_index = 1
                )
                    .subscribeOn(
                        Schedulers.io()
                    )
            }
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(Consumer {
                // Loading is hidden before the code is checked, so it ends on both the success and
                // the error branch.
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        // Instructor results use the same JSONArray-to-Gson conversion as the
                        // content-type lists, but are not trimmed.
                        val baseResponseList = it.body()!!
                        mInstructorList =
                            Gson().fromJson(
                                JSONArray(baseResponseList.results).toString(),
                                object : TypeToken<ArrayList<Instructor>>() {

                                }.type
                            )

                        // Combines the results of both chains: provider detail, highlights and
                        // instructors from this method, plus every list filled earlier by
                        // callContentProviderContentType.
                        mvpView?.setContentProviderDetail(
                            mContentProvider,
                            mContentProviderHighlight,
                            mInstructorList,
                             mCourse,
                             mClass,
                             mSurvey,
                             mExam,
                             mLearningPath,
                             mActivity,
                             mLive,
                             mLearningMaterial,
                             mPublicLearning,
                            mCategory
                            , externalTraining
                        )
                    }
                    in ServiceResult.error -> {
                        // An error code for instructors is reported, and setContentProviderDetail
                        // is not called.
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                // A failure in any of the three chained requests arrives here.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Forwards the data manager so the view can apply colours from it.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
