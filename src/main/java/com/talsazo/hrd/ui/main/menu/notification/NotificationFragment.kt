/*
 * Shows the user's notifications as a paged list and opens the matching screen when one is tapped.
 * The presenter is attached in onViewCreated and asked to set colours and the toolbar; then page 1
 * is requested, and results come back through setNotification. setResultsList parses each page
 * into mResultsList; page 1 builds the adapter and RecyclerView, later pages replace a null
 * loading row. Scrolling calls onLoadMore with the response's next page, using page_next,
 * indexLoading and isLoadMore to track the one request in flight. A tap marks the item read and
 * picks a destination from the notification's code and typeBody.
 */
package com.talsazo.hrd.ui.main.menu.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticEvent
import com.talsazo.core.dialog.ContentDialog
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.notification.Notification
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.FragmentNotification5Binding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.MainListener
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.main.LearningRequestTabListActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.extension.ExtensionBaseUtils
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.ECertificateActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.og.getBaseUrl
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import dictionary.Dictionary
import logging2.Logger
import org.json.JSONArray
import org.koin.android.ext.android.inject
import app.config.ConfigStore

class NotificationFragment : BaseFragment<FragmentNotification5Binding>(), NotificationView, NotificationAdapter.ClickListener, BaseOnLoadMoreListener {

    /**
     * Not assigned anywhere in this class, so it must already be set when onViewCreated runs; that
     * runs after the injection call in onCreate.
     */
    lateinit var presenter: NotificationPresenter
    /**
     * Also not assigned here; setAdapter and setRecyclerView need it set before the first page
     * arrives.
     */
    lateinit var adapter: NotificationAdapter
    /**
     * Assigned only in setViewColor. loadData and showRequestNotSuccess read it, so that callback
     * must come before the first load, or this lateinit read throws.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Koin-injected instance, used only by setToolBar; it is a separate field from mDataManager.
     */
    private val dataManager by inject<DataManager>()
    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    /**
     * Response for the most recent page. The scroll listener reads its next value, and that
     * listener is only installed after setResultsList has assigned this field.
     */
    private lateinit var mBaseResponseList: BaseResponseList
    /**
     * Holds every page loaded so far, in order. A null entry marks the loading row added by
     * onLoadMore. The list is cleared, not replaced, when page 1 reloads.
     */
    private var mResultsList = ArrayList<Notification?>()
    /**
     * Page to request next. Page 1 means full-screen loading, clearing the list and building the
     * adapter; any higher page means appending through the load-more row.
     */
    private var page_next: Int = 1
    /**
     * One past the index of the pending null loading row, or -1 when no load-more row is pending.
     * Example: with 20 items the null goes to index 20 and this becomes 21.
     */
    private var indexLoading: Int = -1
    /**
     * Set while a load-more request is in flight so the scroll listener does not fire another
     * request for the same page.
     */
    private var isLoadMore = false

    private lateinit var layoutManager: LinearLayoutManager
    private var mainListener: MainListener? = null

    /**
     * Built on first use with requireContext(), so the first show must happen while the fragment
     * is attached. The class-based branches of the click handler show it, and the error callbacks
     * dismiss it.
     */
    private val dialogProgressCustom: ContentDialog by lazy { ContentDialog(requireContext()) }
    /**
     * Registered as a property initializer, so it exists before the fragment is created. Every
     * result code falls into the empty else branch, so nothing runs after the approval screen
     * returns.
     */
    private val startForResult = registerForActivityResult(StartActivityForResult()) { acResult ->
        when (acResult.resultCode) {
            else -> {}
        }
    }

    /**
     * The numeric constants are compared only against Notification.typeBody in
     * onNotificationItemClicked.
     */
    companion object {
        const val INBOX_TYPE_PLAY_LIST = 192
        const val INBOX_TYPE_PLAY_LIST_REQUEST_APPROVAL = 193
        const val INBOX_TYPE_PLAY_LIST_RECOMMEND = 194
        const val NOTIFICATION_TYPE_BODY_LEARNING_REQUEST = 127
        const val NOTIFICATION_TYPE_BODY_ECERTIFICATE = 44
        const val NOTIFICATION_TYPE_BODY_CLASS_POSTPONE = 201
        /**
         * Attaches an empty arguments Bundle; nothing in this class reads arguments.
         */
        fun newInstance(): NotificationFragment {
            return NotificationFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Inflates without attaching to the container; the view is returned to the base class.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentNotification5Binding {
        return FragmentNotification5Binding.inflate(inflater, container, false)
    }

    /**
     * Order of requests to the presenter: colours first (this is where mDataManager gets set),
     * then the toolbar, then clearing the unread count.
     */
    public override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        presenter.setClearNotificationCount()
    }

    /**
     * Only the first page uses the full-screen loading view. For later pages the null row in the
     * list is the loading indicator, so the content state is left alone.
     */
    override fun hideLoading() {
        if (page_next == 1) {
            binding.loadingView?.showContent()
        }
    }

    /**
     * When offline, no request is sent and any pending load-more row is removed. On the first page
     * indexLoading is -1, so nothing changes and the screen stays in its current state.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            presenter.callNotificationList(page_next)
        } else {
            cancelLoadMore()
        }
    }

    /**
     * Dependency injection runs here, before the view exists, so the injected fields are ready for
     * onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
    }

    /**
     * Detaches the presenter together with the view, because view callbacks touch binding, which
     * is tied to the view's lifetime.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    /**
     * The parameter shadows the field, so this.page_next is needed to store it. Example: with 20
     * items, null is added at index 20, the insert notice for 20 is posted, and indexLoading
     * becomes 21. The notice is posted so it runs after the current scroll callback.
     */
    override fun onLoadMore(page_next: Int) {
        this.page_next = page_next
        mResultsList.add(null)
        binding.rvItem.post {
            adapter.notifyItemInserted(mResultsList.size - 1)
        }
        indexLoading = mResultsList.size
        loadData()
    }

    /**
     * With no pending row it only clears the flags. This lets cancelLoadMore and a page that never
     * placed a row share the same path.
     */
    override fun onLoadMoreSuccess() {
        if (indexLoading == -1) {
            isLoadMore = false
            indexLoading = -1
            return
        }

        // setResultsList has already appended the new items after the null, so the null is still
        // at indexLoading - 1. Example: null at 20 and 10 new items at 21..30; removing index 20
        // leaves 30 items, which are then handed to the adapter.
        mResultsList.removeAt(indexLoading - 1)
        adapter.addAll(mResultsList)
        isLoadMore = false
        indexLoading = -1
    }

    /**
     * Does nothing when no load-more row is pending. The removal is posted to the RecyclerView, so
     * it runs after the current call stack, for example after the scroll listener has set
     * isLoadMore to true.
     */
    private fun cancelLoadMore() {
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    /**
     * Hands the shared mResultsList instance to the adapter and makes this fragment receive item
     * clicks.
     */
    fun setAdapter() {
        adapter.setAdapter(mResultsList)
        adapter.setClickListener(this)
    }

    /**
     * The read request is sent before any navigation, so every tapped item is reported as read,
     * including those that open nothing.
     */
    override fun onNotificationItemClicked(mNotification: Notification) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("notification_card"))

        // Mark the clicked notification as read.
        val mList: ArrayList<Int> = ArrayList()
        // A missing id is sent as 0.
        mList.add(mNotification.id ?: 0)
        presenter.callNotificationReadList(mList)
        // A payload whose training matrix list has more than one entry opens no screen; zero or
        // one entry goes through the code checks below.
        val countContent = mNotification.payload?.trainingMatrixContentList?.size ?: 0
        val mId = mNotification.payload?.id ?: 0
        // The branches use substring tests in a fixed order, and the first match wins. Example: a
        // code containing both "session" and "class" opens the session screen, because "session"
        // is tested first.
        if (countContent <= 1) {
            // typeBody is tested before the code, so an e-certificate notification opens the
            // certificate screen whatever its code. The payload type defaults to 1.
            if (mNotification.typeBody == NOTIFICATION_TYPE_BODY_ECERTIFICATE) {
                ECertificateActivity.startActivity(requireActivity(), mNotification.payload?.type ?: 1)
            } else if (mNotification.code.contains("session")) {
                // The progress dialog is dismissed in the class callback, just before the session
                // screen opens, or when the class request fails.
                dialogProgressCustom.showDialog()
                // mId, the payload id, is passed as the class id; the loaded class object and the
                // same id go to the session screen.
                presenter.callClasses(mId, callSuccess = { mClasses ->
                    dialogProgressCustom.dismissDialog()
                    SessionDetailActivity.startActivity(context, mClasses, mId)
                })
            } else if (mNotification.code.contains("class")) {
                // Postponed classes open the class program screen, using the event program id from
                // the fetched class, or 0 if there is none.
                if (mNotification.typeBody == NOTIFICATION_TYPE_BODY_CLASS_POSTPONE) {
                    dialogProgressCustom.showDialog()
                    presenter.callClasses(mId, callSuccess = { mClasses ->
                        dialogProgressCustom.dismissDialog()

                        val eventProgramId = mClasses.event_program?.id ?: 0

                        ClassesProgramDetailActivity.startActivity(context, eventProgramId)
                    })
                } else {
                    // With a parent, the parent's learning path sections are fetched first and
                    // passed on as schedulePathList. A scheduled parent uses learning path type 1,
                    // any other parent uses type 2. The same pattern repeats for survey, course,
                    // test, activity, article and learning material.
                    if (mNotification.payload?.parent != null) {
                        if (mNotification.payload?.parent?.is_schedule == true) {
                            presenter.callLearningPathSection(
                                mNotification.payload?.parent?.learning_path_id ?: 0,
                                1, callSuccess = { responseList ->
                                    ClassesDetailActivity.startActivity(
                                        context,
                                        mId,
                                        mNotification.payload.parent.learning_path_id,
                                        mNotification.payload.parent.learning_path_section_id,
                                        learningPathType = 1,
                                        contentType = "learning_path.learningpath",
                                        isFromSchedule = true,
                                        schedulePathList = responseList
                                    )
                                })
                        } else {
                            presenter.callLearningPathSection(
                                mNotification.payload?.parent?.learning_path_id ?: 0,
                                2, callSuccess = { responseList ->
                                    ClassesDetailActivity.startActivity(
                                        context,
                                        mId,
                                        mNotification.payload.parent.learning_path_id,
                                        mNotification.payload.parent.learning_path_section_id,
                                        learningPathType = 2,
                                        contentType = "learning_path.learningpath",
                                        isFromSchedule = true,
                                        schedulePathList = responseList
                                    )
                                })
                        }
                    } else {
                        // A class with no parent opens directly by its id, with no section
                        // request.
                        ClassesDetailActivity.startActivity(this.context, mId)
                    }
                }
            } else if (mNotification.code.contains("survey")) {
                // Same parent handling as classes; the survey id is mId, and the parent's path and
                // section ids are passed both as content ids and as learning path ids.
                if (mNotification.payload?.parent != null) {
                    if (mNotification.payload?.parent?.is_schedule == true) {

                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            1, callSuccess = { responseList ->
                                SurveyDetailActivity.startActivity(
                                    context,
                                    surveyId = mId,
                                    contentId = mNotification.payload.parent.learning_path_id,
                                    contentSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 1,
                                    contentType = "learning_path.learningpath",
                                    isFromSchedule = true,
                                    schedulePathList = responseList
                                )
                            })
                    } else {

                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            2, callSuccess = { responseList ->
                                SurveyDetailActivity.startActivity(
                                    context,
                                    surveyId = mId,
                                    contentId = mNotification.payload.parent.learning_path_id,
                                    contentSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 2,
                                    contentType = "learning_path.learningpath",
                                    isFromSchedule = true,
                                    schedulePathList = responseList
                                )
                            })
                    }
                } else {
                    // Without a parent the survey opens by id with the fixed content type
                    // "survey.survey".
                    SurveyDetailActivity.startActivity(context, mId, "survey.survey")
                }
            } else if (mNotification.code.contains("newsupdate")) {
                // News updates open by payload id with no extra request.
                NewsUpdateDetailActivity.startActivity(this.context, mId)
            } else if (mNotification.code.contains("course")) {
                // Courses follow the scheduled (type 1) and unscheduled (type 2) split, and pass
                // no content type string.
                if (mNotification.payload?.parent != null) {
                    if (mNotification.payload?.parent?.is_schedule == true) {

                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            1, callSuccess = { responseList ->
                                CourseDetailActivity.startActivity(
                                    context,
                                    mId,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 1,
                                    isFromSchedule = true,
                                    schedulePathList = responseList
                                )
                            })
                    } else {

                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            2, callSuccess = { responseList ->
                                CourseDetailActivity.startActivity(
                                    context,
                                    mId,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 2,
                                    isFromSchedule = true,
                                    schedulePathList = responseList
                                )
                            })
                    }
                } else {
                    // A course with no parent opens by id only.
                    CourseDetailActivity.startActivity(context, mId)
                }
            } else if (mNotification.code.contains("onboard")) {
                // Onboarding opens by payload id.
                OnboardActivity.startActivity(this.context, mId)

            } else if (mNotification.code.contains("test")) {
                // Codes containing "test" open the exam screen, with mId as the exam id.
                if (mNotification.payload?.parent != null) {
                    if (mNotification.payload?.parent?.is_schedule == true) {
                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            1, callSuccess = { responseList ->
                                ExamDetailActivity.startActivity(
                                    this.context,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 1,
                                    examId = mId,
                                    contentType = "learning_path.learningpath",
                                    isFromSchedule = true,
                                    schedulePathList = responseList,
                                )
                            })
                    } else {
                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            2, callSuccess = { responseList ->
                                ExamDetailActivity.startActivity(
                                    this.context,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 2,
                                    examId = mId,
                                    contentType = "learning_path.learningpath",
                                    isFromSchedule = true,
                                    schedulePathList = responseList,
                                )
                            })
                    }
                } else {
                    // Without a parent the exam opens with the fixed content type "exam.exam".
                    ExamDetailActivity.startActivity(this.context, mId, "exam.exam")
                }
            } else if (mNotification.code.contains("learning_path")) {
                // Reached only when none of the earlier keywords matched. Example: a code
                // containing both "course" and "learning_path" opens the course screen.
                PathwayDetailActivity.startActivity(requireActivity(), mId)
            } else if (mNotification.code.contains("content_request") || mNotification.code.contains("internal.contentrequest") || mNotification.code.contains("external.contentrequest")) {
                // The learning-request typeBody opens the request tab list. Any other content
                // request opens the approval result screen through startForResult.
                if (mNotification.typeBody == NOTIFICATION_TYPE_BODY_LEARNING_REQUEST) {
                    LearningRequestTabListActivity.startActivity(requireActivity(), true)
                } else {
                    startForResult.launch(
                        NewApprovalResultActivity.startActivityIntent(
                            requireActivity(),
                            mId,
                            needUpdateApprovalResultUrl = true,
                            needNavigateAfterUpdate = false,
                        ),
                    )
                }

            } else if (mNotification.code.contains("public_learning")) {
                // Public learning opens by payload id.
                PublicLearningActivity.startActivity(this.context, mId)
            } else if (mNotification.code.contains("activity")) {
                // Activities use the same parent and schedule split as courses.
                if (mNotification.payload?.parent != null) {
                    if (mNotification.payload?.parent?.is_schedule == true) {
                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            1, callSuccess = { responseList ->
                                ActivityDetailActivity.startActivity(
                                    this.context,
                                    mId,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 1,
                                    isFromSchedule = true,
                                    schedulePathList = responseList,
                                )
                            })
                    } else {
                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            2, callSuccess = { responseList ->
                                ActivityDetailActivity.startActivity(
                                    this.context,
                                    mId,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 2,
                                    isFromSchedule = true,
                                    schedulePathList = responseList,
                                )
                            })
                    }
                } else {
                    ActivityDetailActivity.startActivity(this.context, mId)
                }
            } else if (mNotification.code.contains("live")) {
                // Live sessions open by payload id.
                LiveDetailActivity.startActivity(this.context, mId)
            } else if (mNotification.code.contains("article")) {
                // Tested before "learning_material", so a material code that also contains
                // "article" opens the article screen.
                if (mNotification.payload?.parent != null) {
                    if (mNotification.payload?.parent?.is_schedule == true) {
                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            1, callSuccess = { responseList ->
                                LearningMaterialArticleDetailActivity.startActivity(
                                    this.context,
                                    learningMaterialId = mId,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 1,
                                    isFromSchedule = true,
                                    schedulePathList = responseList
                                )
                            })
                    } else {
                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            2, callSuccess = { responseList ->
                                LearningMaterialArticleDetailActivity.startActivity(
                                    this.context,
                                    learningMaterialId = mId,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 2,
                                    isFromSchedule = true,
                                    schedulePathList = responseList
                                )
                            })
                    }
                } else {
                    LearningMaterialArticleDetailActivity.startActivity(this.context, mId)
                }
            } else if (mNotification.code.contains("learning_material")) {
                // Example: a code containing "external_video" gives 2; any other material code
                // gives 1.
                val codeType = if (mNotification.code.contains("external_video")) {
                    2
                } else {
                    1
                }

                // Scheduled and unscheduled parents both pass the full notification code and
                // codeType to the material screen.
                if (mNotification.payload?.parent != null) {
                    if (mNotification.payload?.parent?.is_schedule == true) {
                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            1, callSuccess = { responseList ->
                                LearningMaterialDetailActivity.startActivity(
                                    this.context,
                                    learningMaterialId = (mId),
                                    materialContentTypeCode = mNotification.code ?: "",
                                    materialContentTypeCodeVideo = codeType,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 1,
                                    isFromSchedule = true,
                                    schedulePathList = responseList,
                                )
                            })
                    } else {
                        presenter.callLearningPathSection(
                            mNotification.payload?.parent?.learning_path_id ?: 0,
                            2, callSuccess = { responseList ->
                                LearningMaterialDetailActivity.startActivity(
                                    this.context,
                                    learningMaterialId = (mId),
                                    materialContentTypeCode = mNotification.code ?: "",
                                    materialContentTypeCodeVideo = codeType,
                                    learningPathId = mNotification.payload.parent.learning_path_id,
                                    learningPathSectionId = mNotification.payload.parent.learning_path_section_id,
                                    learningPathType = 2,
                                    isFromSchedule = true,
                                    schedulePathList = responseList,
                                )
                            })
                    }
                } else {
                    // Without a parent the screen is chosen from the raw code, with an empty
                    // string when the code is null.
                    LearningMaterialDetailActivity.startActivityFromContentTypeExternalCode(context, mId, mNotification.code ?: "")
                }
            } else if (mNotification.code.contains("playlist")) {
                // Recommended playlists open by mId on the manage page. Approval requests open
                // by the payload id, with the playlist account id as the owner. Any other
                // playlist type opens on the learning page.
                if (mNotification.typeBody == INBOX_TYPE_PLAY_LIST_RECOMMEND) {
                    // The recommend typeBody is tested before the approval typeBody, so that is
                    // the order in which the two cases are matched.
                    LearningPlaylistActivity.startPlaylistActivity(
                        this.context,
                        mId,
                        isManagePage = true,
                    )
                } else if (mNotification.typeBody == INBOX_TYPE_PLAY_LIST_REQUEST_APPROVAL) {
                    LearningPlaylistActivity.startPlaylistActivity(
                        this.context,
                        mNotification.payload?.id ?: 0,
                        isManagePage = true,
                        playlistOwnerId = mNotification.payload?.playlistAccount?.id ?: 0,
                    )
                } else {
                    LearningPlaylistActivity.startPlaylistActivity(
                        this.context,
                        mId,
                        isManagePage = false,
                    )
                }
            } else if (mNotification.code.contains("external.externaltraining") || mNotification.code.contains("internal.externaltraining")) {
                // Here the fallback id is -1, not the 0 used for mId in the other branches.
                ExternalTrainingDetailActivity.startActivity(this.context, mNotification.payload?.id ?: -1)
            } else if (mNotification.code.contains("book.book")) {
                // Book notifications open redirectUrl, or an empty string if it is missing,
                // through the web view helper rather than by id.
                ExtensionBaseUtils.navigateToWebViewWithoutBase(mNotification.redirectUrl ?: "", requireActivity())
            } else if (mNotification.code.contains("support")) {
                // The URL is built from a string resource format and the "help-support/<payload
                // id>/" path, resolved through getBaseUrl together with the injected ConfigStore.
                val url = requireContext().getString(R.string.base_url_chat_fmt)
                    .getBaseUrl("help-support/${mNotification.payload?.id}/", pref)
                WebviewActivity.startActivity(requireActivity(), url)
            }

        }
    }

    /**
     * setResultsList runs first, so the response is stored and the items appended before the
     * adapter is built (page 1) or the loading row is removed (later pages).
     */
    override fun setNotification(mBaseResponseList: BaseResponseList) {
        setResultsList(mBaseResponseList)

        if (page_next == 1) {
            setAdapter()
            setRecyclerView()
        } else {
            onLoadMoreSuccess()
        }
    }

    /**
     * Runs for each page-1 response and wires the layout manager, divider, adapter and load-more
     * scroll listener onto rvItem.
     */
    fun setRecyclerView() {
        with(binding) {
            layoutManager = LinearLayoutManager(context)
            rvItem.layoutManager = layoutManager
            // With item animations off, the adapter updates from load-more apply without
            // animation.
            rvItem.itemAnimator = null
            rvItem.addItemDecoration(
                DividerItemDecoration(
                    context, RecyclerView.VERTICAL
                )
            )
            rvItem.adapter = adapter
            // The listener does nothing while isLoadMore is true. Otherwise it asks for the next
            // page when the position test passes and the last response has a next page.
            rvItem.setScrollListenerLoadmore(layoutManager) { firstVisible, lastVisiblePosition ->
                if (!isLoadMore) {
                    // Both positions must be real: a first value of 0 or a last value of -1 never
                    // triggers a load.
                    if (firstVisible <= (lastVisiblePosition + 1) && firstVisible != 0 && lastVisiblePosition != -1) {
                        // A null next means the last page was loaded, so no further requests are
                        // made.
                        mBaseResponseList.next?.let {
                            onLoadMore(it)
                            // Set after onLoadMore returns. If that call was offline, the posted
                            // cancel runs later and sets the flag back to false.
                            isLoadMore = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the response and, for page 1, clears earlier items. The items from every page are
     * appended to the same list.
     */
    fun setResultsList(mBaseResponseList: BaseResponseList) {
        this.mBaseResponseList = mBaseResponseList
        if (page_next == 1) {
            mResultsList.clear()
        }
        // results is wrapped in a JSONArray and turned back into text so Gson can parse it. The
        // TypeToken keeps the List<Notification> element type, which a plain class literal would
        // lose to erasure.
        val mJsonArray = JSONArray(mBaseResponseList.results)
        val mGson = Gson()
        val mListType = object : TypeToken<List<Notification>>() {}.type
        val mList: List<Notification> = mGson.fromJson(mJsonArray.toString(), mListType)
        mResultsList.addAll(mList)

        with(binding) {
            // The empty state depends on the whole accumulated list, so a later empty page does
            // not show it once earlier items exist. The null loading row also counts as an entry.
            if (mResultsList.isEmpty()) {
                layoutEmpty.visibility = View.VISIBLE
                tvEmpty1.text = dict.getDict("your_notification_is_empty")
                tvEmpty2.text = dict.getDict("your_notification_is_empty_desc")
            } else {
                layoutEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the Koin-injected dataManager, not the mDataManager set in setViewColor.
     */
    override fun setToolBar() {
        setToolBarHome(binding.toolBar, binding.tvTitle, dict.getDict("menu_notifications"), dataManager)
    }

    /**
     * Stores the DataManager passed in by the presenter; loadData and the error alert need it
     * afterwards.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this@NotificationFragment.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        binding.rvItem.setBackgroundColorExt(R.color.grey_five)
    }

    /**
     * Intentionally empty; no view change is made when the presenter clears the count.
     */
    override fun setClearNotificationCount() {}

    /**
     * Dismisses the progress dialog (shown by the class branches) and removes any pending
     * load-more row before reporting the error, so neither stays on screen.
     */
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        dialogProgressCustom.dismissDialog()
        cancelLoadMore()
        ServiceResult.onThrowableException(context, error)
    }

    /**
     * Like hideLoading, only page 1 switches the full-screen loading view.
     */
    override fun showLoading() {
        if (page_next == 1) {
            binding.loadingView?.showLoading()
        }
    }

    /**
     * Same cleanup as showError, then shows an alert for the HTTP response code using
     * mDataManager.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        dialogProgressCustom.dismissDialog()
        cancelLoadMore()
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    /**
     * The presenter is attached before bindUI so that its callbacks can reach this view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        bindUI()
        // The list is only requested while still on the first page, so recreating the view after a
        // later page was requested sends no new request.
        if (page_next == 1) {
            loadData()
        }
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("notification"))
    }

}
