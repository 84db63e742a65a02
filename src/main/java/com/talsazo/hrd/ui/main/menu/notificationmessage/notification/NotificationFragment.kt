/*
 * Shows a paged list of notifications and opens the matching detail screen when a row is tapped.
 * onViewCreated attaches the presenter and asks for page 1. The presenter answers through
 * setNotification, which parses the results into mResultsList; on page 1 it builds the adapter and
 * RecyclerView, and on later pages it finishes the pending load-more. Scrolling near the end calls
 * onLoadMore with the response's next page number, which appends a null placeholder row and
 * fetches again; onLoadMoreSuccess or cancelLoadMore removes that placeholder. page_next,
 * isLoadMore and indexLoading are the shared paging state these callbacks read, so they are reset
 * together.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.notification

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.hrd.base.BaseOnLoadMoreListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.notification.Notification
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.ui.main.MainListener
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail.SessionDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.minor.playlist.LearningPlaylistActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.NewsUpdateDetailActivity
import com.talsazo.hrd.ui.main.menu.notification.NotificationAdapter
import com.talsazo.hrd.ui.main.menu.notification.NotificationPresenter
import com.talsazo.hrd.ui.main.menu.notification.NotificationView
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.json.JSONArray

/**
 * Serves as the presenter's view, the paging listener and the adapter's click listener at once, so
 * all three callback paths change the same list and paging fields.
 */
class NotificationFragment : BaseFragment<ViewRecyclerviewBinding>(), NotificationView, BaseOnLoadMoreListener, NotificationAdapter.ClickListener {

    companion object {
        /**
         * Values of Notification.typeBody that choose how a playlist notification opens in
         * onNotificationItemClicked.
         */
        const val INBOX_TYPE_PLAY_LIST = 192
        const val INBOX_TYPE_PLAY_LIST_REQUEST_APPROVAL = 193
        const val INBOX_TYPE_PLAY_LIST_RECOMMEND = 194
        /**
         * Returns a fragment with an empty arguments bundle; nothing in this class reads
         * arguments.
         */
        fun newInstance(): NotificationFragment {
            val fragment = NotificationFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Issues the list, mark-read, class and learning-path requests. It is attached in
     * onViewCreated and detached in onDestroyView.
     */
    lateinit var presenter: NotificationPresenter
    private lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: NotificationAdapter
    /**
     * Rows backing the adapter. A null entry is the loading row that onLoadMore adds and
     * onLoadMoreSuccess removes.
     */
    private var mResultsList = arrayListOf<Notification?>()
    /**
     * Page that the next loadData call requests. The value 1 means a fresh list, and showLoading,
     * hideLoading, setResultsList and setNotification all branch on it.
     */
    private var page_next = 1
    private lateinit var mainListener: MainListener
    private lateinit var mDataManager: DataManager
    /**
     * True from the moment the scroll listener starts a load-more until onLoadMoreSuccess clears
     * it, so further scrolling cannot start a second page request.
     */
    private var isLoadMore = false
    /**
     * Size of mResultsList just after the placeholder was added, so the placeholder sits at
     * indexLoading - 1; -1 means no load-more is pending.
     */
    private var indexLoading = -1
    /**
     * Last page response, kept so the scroll listener can read its next page number.
     */
    private lateinit var mBaseResponseList: BaseResponseList

    /**
     * Called only for page 1, after setResultsList has filled mResultsList.
     */
    fun setAdapter(){
        adapter.setAdapter(mResultsList)
        adapter.setClickListener(this)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewBinding {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return ViewRecyclerviewBinding.inflate(inflater,container,false)
    }

    /**
     * Called from onViewCreated after the presenter is attached and before the first loadData.
     */
    override fun bindUI() {
        presenter.apply {
            setViewColor()
            setToolBar()
            setClearNotificationCount()
        }
    }

    /**
     * Only the first page swaps the full-screen loader for content; later pages show progress
     * through the placeholder row instead.
     */
    override fun hideLoading() {
        if (page_next == 1){
            binding.loadingView?.showContent()
        }
    }

    override fun loadData() {
        // Requests page_next only when the network check passes. Otherwise any pending load-more
        // is rolled back, so the placeholder disappears and scrolling can try again.
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)){
            presenter.callNotificationList(page_next)
        }else{
            cancelLoadMore()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement MainListener; any other host fails this cast with
        // ClassCastException when the fragment attaches.
        mainListener = context as MainListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so injected members are ready before onViewCreated uses presenter
        // and adapter.
        fragmentComponent().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so each created view attaches the presenter once
        // and releases it once.
        presenter.detachView()
    }

    override fun onLoadMore(pageNext: Int) {
        // pageNext comes from the next field of the previous response, read by the scroll
        // listener.
        page_next = pageNext
        // The null entry is the loading row at the end of the list. Example: 20 rows become 21,
        // with the null at index 20.
        mResultsList.add(null)
        // post defers the insert notification to the RecyclerView's message queue, outside the
        // scroll callback that led here, because RecyclerView rejects adapter changes made during
        // a scroll callback.
        binding.rvItem.post {
            adapter.notifyItemInserted(mResultsList.size - 1)
        }
        // Continuing the example, indexLoading becomes 21, one past the placeholder.
        indexLoading = mResultsList.size
        // loadData runs synchronously. If it cancels, the posted onLoadMoreSuccess runs after the
        // scroll listener has set isLoadMore to true, so the flag still ends up false.
        loadData()
    }

    override fun onLoadMoreSuccess() {
        if (indexLoading != -1){
            // setResultsList has already appended the new page after the placeholder, so index
            // indexLoading - 1 still holds the null. Example: indexLoading is 21 and 10 new rows
            // occupy indexes 21 to 30; removeAt(20) drops the null and leaves 30 real rows.
            mResultsList.removeAt(indexLoading -1)
            adapter.addAll(mResultsList)
            isLoadMore = false
            indexLoading = -1
        }else{
            // With no pending load-more, only the flags are reset.
            isLoadMore = false
            indexLoading = -1
        }
    }

    private fun cancelLoadMore() {
        // Acts only while a placeholder is pending. It goes through post so the removal happens
        // after the current call stack, including the isLoadMore = true assignment in the scroll
        // listener.
        if (indexLoading != -1) binding.rvItem.post { onLoadMoreSuccess() }
    }

    /**
     * Marks the tapped notification read, then picks a screen from the first keyword found in
     * code. Branch order matters: a code containing both session and class opens the session
     * screen, and one containing both article and learning_material opens the article screen.
     */
    override fun onNotificationItemClicked(mNotification: Notification) {
        val idNotification = arrayListOf<Int>()
        // A missing id is sent as 0.
        idNotification.add(mNotification.id ?: 0)
        presenter.callNotificationReadList(idNotification)
        when{
            mNotification.code.contains("session") ->{
                // The session screen needs the class data, so it opens only inside the callClasses
                // callback.
                presenter.callClasses(mNotification.payload?.id ?: 0){mClasses ->
                    SessionDetailActivity.startActivity(context2,mClasses, mNotification.payload?.id ?: 0)
                }
            }
            mNotification.code.contains("class") ->{
                // A non-null parent means the content sits inside a learning path. Its sections
                // are fetched first, and the screen opens inside the callback with that list.
                // is_schedule selects type 1, otherwise type 2, and the same number is passed on
                // as learningPathType.
                if (mNotification.payload?.parent != null){
                    if (mNotification.payload.parent!!.is_schedule){
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,1){mLearningPathSectionList ->
                            ClassesDetailActivity.startActivity(
                                activity = context2,
                                eventId = mNotification.payload?.id ?: 0,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 1,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }else{
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,2){mLearningPathSectionList ->
                            ClassesDetailActivity.startActivity(
                                activity = context2,
                                eventId = mNotification.payload?.id ?: 0,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 2,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }
                }else{
                    // Without a parent, the screen opens directly with only the payload id, 0 when
                    // missing.
                    ClassesDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0)
                }
            }
            mNotification.code.contains("survey") ->{
                // Same parent handling as the class branch. The survey screen receives the
                // learning path and section ids twice, both as content ids and as path ids.
                if (mNotification.payload?.parent != null){
                    if (mNotification.payload.parent!!.is_schedule){
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,1){mLearningPathSectionList ->
                            SurveyDetailActivity.startActivity(
                                activity = context2,
                                surveyId = mNotification.payload?.id ?: 0,
                                contentId = mNotification.payload.parent!!.learning_path_id,
                                contentSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 1,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }else{
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,2){mLearningPathSectionList ->
                            SurveyDetailActivity.startActivity(
                                activity = context2,
                                surveyId = mNotification.payload?.id ?: 0,
                                contentId = mNotification.payload.parent!!.learning_path_id,
                                contentSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 2,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }
                }else{
                    // A standalone survey passes survey.survey as its content type.
                    SurveyDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0, "survey.survey")
                }
            }
            mNotification.code.contains("newsupdate") ->{
                NewsUpdateDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0)
            }
            mNotification.code.contains("course") ->{
                // Same parent handling as the class branch; the course screen takes no contentType
                // argument.
                if (mNotification.payload?.parent != null){
                    if (mNotification.payload.parent!!.is_schedule){
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,1){mLearningPathSectionList ->
                            CourseDetailActivity.startActivity(
                                activity = context2,
                                courseId = mNotification.payload?.id ?: 0,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 1,
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }else{
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,2){mLearningPathSectionList ->
                            CourseDetailActivity.startActivity(
                                activity = context2,
                                courseId = mNotification.payload?.id ?: 0,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 2,
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }
                }else{
                    CourseDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0)
                }
            }
            mNotification.code.contains("onboard") ->{
                OnboardActivity.startActivity(context2, mNotification.payload?.id ?: 0)
            }
            mNotification.code.contains("test") ->{
                // Same parent handling as the class branch. Here the standalone case passes
                // exam.exam as the content type.
                if (mNotification.payload?.parent != null){
                    if (mNotification.payload.parent!!.is_schedule){
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,1){mLearningPathSectionList ->
                            ExamDetailActivity.startActivity(
                                activity = context2,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 1,
                                examId = mNotification.payload.id ?: 0,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }else{
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,2){mLearningPathSectionList ->
                            ExamDetailActivity.startActivity(
                                activity = context2,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 2,
                                examId = mNotification.payload.id ?: 0,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }
                }else{
                    ExamDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0, "exam.exam")
                }
            }
            // Checked after the content branches above, so a code that also contains an earlier
            // keyword never reaches this branch.
            mNotification.code.contains("learning_path") ->{
                PathwayDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0)
            }
            mNotification.code.contains("content_request") ->{
                // Unlike the other branches, this one builds the intent itself and starts it from
                // context2.
                context2.startActivity(NewApprovalResultActivity.startActivityIntent(context2, mNotification.payload?.id ?: 0, false))
            }
            mNotification.code.contains("public_learning") ->{
                PublicLearningActivity.startActivity(context2, mNotification.payload?.id ?: 0)
            }
            mNotification.code.contains("activity") ->{
                // Same parent handling as the course branch, with the activity id in place of the
                // course id.
                if (mNotification.payload?.parent != null){
                    if (mNotification.payload.parent!!.is_schedule){
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,1){mLearningPathSectionList ->
                            ActivityDetailActivity.startActivity(
                                activity = context2,
                                activityId = mNotification.payload?.id ?: 0,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 1,
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }else{
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,2){mLearningPathSectionList ->
                            ActivityDetailActivity.startActivity(
                                activity = context2,
                                activityId = mNotification.payload?.id ?: 0,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 2,
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }
                }else{
                    ActivityDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0)
                }
            }
            mNotification.code.contains("live") ->{
                // Reached only when no earlier keyword matched, so a code containing both activity
                // and live opens the activity screen.
                LiveDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0)
            }
            mNotification.code.contains("article") ->{
                if (mNotification.payload?.parent != null){
                    if (mNotification.payload.parent!!.is_schedule){
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,1){mLearningPathSectionList ->
                            LearningMaterialArticleDetailActivity.startActivity(
                                activity = context2,
                                learningMaterialId = mNotification.payload?.id ?: 0,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 1,
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }else{
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,2){mLearningPathSectionList ->
                            LearningMaterialArticleDetailActivity.startActivity(
                                activity = context2,
                                learningMaterialId = mNotification.payload?.id ?: 0,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 2,
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }
                }else{
                    LearningMaterialArticleDetailActivity.startActivity(context2, mNotification.payload?.id ?: 0)
                }
            }
            mNotification.code.contains("learning_material") ->{
                // 2 for external videos, 1 for other external content
                val mTypeExternal = if (mNotification.code.contains("external_video")) 2 else 1
                // Example: a code containing external_video gives mTypeExternal 2, and any other
                // learning_material code gives 1. The full code string is also forwarded as
                // materialContentTypeCode.
                if (mNotification.payload?.parent != null){
                    if (mNotification.payload.parent!!.is_schedule){
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,1){mLearningPathSectionList ->
                            LearningMaterialDetailActivity.startActivity(
                                activity = context2,
                                learningMaterialId = mNotification.payload?.id ?: 0,
                                materialContentTypeCode = mNotification.code ?: "",
                                materialContentTypeCodeVideo = mTypeExternal,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 1,
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }else{
                        presenter.callLearningPathSection(mNotification.payload.parent!!.learning_path_id,2){mLearningPathSectionList ->
                            LearningMaterialDetailActivity.startActivity(
                                activity = context2,
                                learningMaterialId = mNotification.payload?.id ?: 0,
                                materialContentTypeCode = mNotification.code ?: "",
                                materialContentTypeCodeVideo = mTypeExternal,
                                learningPathId = mNotification.payload.parent!!.learning_path_id,
                                learningPathSectionId = mNotification.payload.parent!!.learning_path_section_id,
                                learningPathType = 2,
                                isFromSchedule = true,
                                schedulePathList = mLearningPathSectionList
                            )
                        }
                    }
                }else{
                    // Without a parent, only the id and the code string are passed on; no video
                    // type number is sent.
                    LearningMaterialDetailActivity.startActivityFromContentTypeExternalCode(context2, mNotification.payload?.id ?: 0, mNotification.code ?: "")
                }
            }
            mNotification.code.contains("playlist") ->{
                // typeBody 194 opens the playlist on its manage page. 193 does the same and also
                // passes the owner account id, 0 when missing. Any other value opens it with
                // false.
                when(mNotification.typeBody){
                    INBOX_TYPE_PLAY_LIST_RECOMMEND -> LearningPlaylistActivity.startPlaylistActivity(activity = context2, playlistId = mNotification.payload?.id ?: 0, isManagePage = true)
                    INBOX_TYPE_PLAY_LIST_REQUEST_APPROVAL -> LearningPlaylistActivity.startPlaylistActivity(activity = context2, playlistId = mNotification.payload?.id ?: 0, isManagePage = true, playlistOwnerId = mNotification.payload?.playlistAccount?.id ?: 0)
                    else -> LearningPlaylistActivity.startPlaylistActivity(context2, mNotification.payload?.id ?: 0, false)
                }
            }
            // Uses an exact match instead of a substring. Only typeBody 202 does anything: it
            // switches the host to tab 0. A code that matches no branch at all is only marked
            // read.
            mNotification.code == "identification.revisionaccount" ->{
                when(mNotification.typeBody){
                    202 -> mainListener.onSwitchTab(0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before bindUI and loadData, because both go through the presenter.
        presenter.attachView(this)
        bindUI()
        // Each new view starts again from the first page, since its RecyclerView has no adapter
        // yet.
        page_next = 1
        // These fields belong to the fragment, not to its view, so they can keep values from a
        // previous view, including a load-more that never finished.
        isLoadMore = false
        indexLoading = -1
        loadData()
    }

    override fun setClearNotificationCount() {
        // Passes the reset of the notification counter to the host through MainListener.
        mainListener.onClearNotification()
    }

    override fun setNotification(mBaseResponseList: BaseResponseList) {
        // Presenter's success callback for callNotificationList. setResultsList must run first: it
        // stores the response that the scroll listener reads and appends the rows that
        // onLoadMoreSuccess expects after the placeholder.
        setResultsList(mBaseResponseList)
        if (page_next == 1){
            // The adapter gets its list and click listener before setRecyclerView hands it to the
            // RecyclerView.
            setAdapter()
            setRecyclerView()
        }else{
            onLoadMoreSuccess()
        }
    }

    /**
     * Builds the list view for a fresh first page. The scroll listener can fire only after this
     * runs, and by then setResultsList has assigned mBaseResponseList, so its lateinit read
     * succeeds.
     */
    fun setRecyclerView(){
        layoutManager = LinearLayoutManager(context2)
        binding.rvItem.apply {
            layoutManager = this@NotificationFragment.layoutManager
            addItemDecoration(DividerItemDecoration(context2,DividerItemDecoration.VERTICAL))
            adapter = this@NotificationFragment.adapter
            setScrollListenerLoadmore(this@NotificationFragment.layoutManager){ visibleItemCount, totalItemCount ->
                if (!isLoadMore){
                    // Paging starts only when no request is in flight, visibleItemCount is
                    // non-zero, totalItemCount is not -1, and visibleItemCount is at most
                    // totalItemCount + 1. Both values come from setScrollListenerLoadmore.
                    if (visibleItemCount <= (totalItemCount + 1) && visibleItemCount != 0 && totalItemCount != -1){
                        // A null next means no further page exists, so scrolling past the last
                        // page loads nothing.
                        mBaseResponseList.next?.let {
                            onLoadMore(it.toInt())
                            // Set after onLoadMore returns; cancelLoadMore's posted reset still
                            // clears it in the offline case.
                            isLoadMore = true
                        }
                    }
                }
            }
        }
    }

    fun setResultsList(mBaseResponseList: BaseResponseList){
        this.mBaseResponseList = mBaseResponseList
        // Page 1 replaces the list; other pages append after the placeholder row.
        if (page_next == 1) mResultsList.clear()
        // results is wrapped in a JSONArray and written back to JSON text so Gson can parse it
        // into Notification objects. The TypeToken keeps the ArrayList<Notification> element type
        // that erasure would otherwise lose.
        mResultsList.addAll(Gson().fromJson<ArrayList<Notification>>(JSONArray(mBaseResponseList.results).toString(), object : TypeToken<ArrayList<Notification>>() {}.type))
    }

    /**
     * Nothing to set up for a toolbar here.
     */
    override fun setToolBar() {}

    override fun setViewColor(mDataManager: DataManager) {
        // Stored for the network check in loadData and the alert in showRequestNotSuccess. Both
        // need it assigned first, or the lateinit read throws.
        this.mDataManager = mDataManager
    }

    override fun showError(error: Throwable) {
        // Logs the message, rolls back any pending load-more placeholder, then lets ServiceResult
        // handle the failure.
        Logger.logger.e(error.message.toString())
        cancelLoadMore()
        ServiceResult.onThrowableException(context2,error)
    }

    override fun showLoading() {
        // Acts on page 1 only, mirroring hideLoading.
        if (page_next == 1){
            binding.loadingView?.showLoading()
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Same rollback as showError before ServiceResult shows an alert for the response code.
        cancelLoadMore()
        ServiceResult.apply {
            onAlertError(
                activity = context2,
                responseCode = responseCode,
                mDataManager = mDataManager
            )
        }
    }

}
