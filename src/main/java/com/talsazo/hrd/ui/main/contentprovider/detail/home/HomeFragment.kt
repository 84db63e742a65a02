/*
 * Shows a content provider's home tab as one vertical list built by HomeAdapter from the sections
 * that HomePresenter returns. In onViewCreated the presenter is attached, the provider id and
 * content-type list are read from the arguments, the presenter is asked for the DataManager, and
 * the load starts. The presenter answers through the HomeView callbacks, and
 * setContentProviderDetail fills the adapter and sets up the list. Clicks on "see more" buttons,
 * highlights and instructors come back to this fragment, which either opens the content itself or
 * passes a fixed content code up to the host activity.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.base.mvp.BaseFragment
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
import com.talsazo.hrd.databinding.ViewRecyclerviewNotCenterBinding
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.InstructorViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.highlight.HomeHighlightAdapter
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.openExternalLinkInBrowser
import com.talsazo.hrd.util.openInternalContent

import javax.inject.Inject

import logging2.Logger

class HomeFragment :
    BaseFragment<ViewRecyclerviewNotCenterBinding>(),
    HomeView,
    HomeHighlightAdapter.ClickListener,
    InstructorViewHolder.ClickListener,
    ListenerUtils.HomeSeeMore {

    /**
     * Must already be assigned when setContentProviderDetail runs, because setAdapter calls into
     * it without a check.
     */
    lateinit var adapter: HomeAdapter

    @Inject
    lateinit var presenter: HomePresenter

    /**
     * Set in onAttach from the host context and used by every "see more" handler that forwards a
     * content code.
     */
    private lateinit var listener : SeeMoreClickListener
    /**
     * Set only by getArgs, so the fragment needs arguments (as newInstance builds them) before
     * loadData reads this list.
     */
    private lateinit var mBaseContentTypeList : ArrayList<BaseContentType>
    private var providerId : Int = 0
    /**
     * Set only through setViewColor; loadData and showRequestNotSuccess read it, so that callback
     * has to arrive first.
     */
    private lateinit var mDataManager: DataManager

    companion object {
        const val ARGS_PROVIDER_ID = "ARGS_PROVIDER_ID"
        const val ARGS_CONTENT_LIST = "ARGS_CONTENT_LIST"

        /**
         * Creates the fragment with its provider id and content-type list stored in the arguments,
         * so both survive re-creation of the fragment.
         */
        fun newInstance(providerId: Int, mBaseContentTypeList: ArrayList<BaseContentType>): HomeFragment {
            val fragment = HomeFragment()
            val args = Bundle()
            args.putInt(ARGS_PROVIDER_ID, providerId)
            args.putParcelableArrayList(ARGS_CONTENT_LIST, mBaseContentTypeList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewNotCenterBinding {
        return ViewRecyclerviewNotCenterBinding.inflate(inflater, container, false)
    }

    fun setAdapter(mContentProvider: ContentProvider, mHighlight: List<Highlight>, mInstructorList: ArrayList<Instructor>, mCourse: List<Course>, mClass: List<Classes>, mSurvey: List<Survey>, mExam: List<Exam>, mLearningPath: List<LearningPath>, mActivity: List<Activity>, mLive: List<Live>, mLearningMaterial: List<LearningMaterial>, mPublicLearning: List<PublicLearning>, mCategory: List<Category>, externalTraining: List<AllFeedItem>) {
        // The same DataManager and content-type list given to the fragment go to the adapter with
        // all fourteen section lists.
        adapter.setAdapter(context2, mDataManager,  mContentProvider, mHighlight, mInstructorList, mCourse, mClass, mSurvey, mExam, mLearningPath, mActivity, mLive, mLearningMaterial, mPublicLearning, mCategory, mBaseContentTypeList, externalTraining)
        // Passes this fragment three times, once for each of the listener roles it implements:
        // highlight clicks, instructor clicks and "see more" clicks.
        adapter.setClickListener(this, this, this)
    }

    override fun bindUI() {
        presenter.setViewColor()
    }

    fun getArgs() {
        arguments?.let {
            providerId = it.getInt(ARGS_PROVIDER_ID)
            // A missing list becomes an empty list, and an empty list sends loadData down the
            // full-detail request.
            mBaseContentTypeList = it.getParcelableArrayList(ARGS_CONTENT_LIST) ?: ArrayList()
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // When the network check fails, no request is made and the list stays empty.
        if (NetWorkUtils.isNetworkAvailable(context2, true, mDataManager)) {
            if (mBaseContentTypeList.isNotEmpty()) {
                // Loads by the first content type: its external_code may be null, but its code is
                // forced with !! and throws if null.
                presenter.callContentProviderContentType(providerId, mBaseContentTypeList.firstOrNull()?.external_code, 1, mBaseContentTypeList.first().code!!, mBaseContentTypeList)
            } else {
                presenter.callDetailContentProvider(providerId)
            }
        }
    }

    override fun onActivitySeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("activity.activity")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the hosting activity does not implement
        // SeeMoreClickListener.
        listener = context as SeeMoreClickListener
    }

    override fun onCategorySeeMoreCLicked(title: String, filter: String) {
        // The title and filter are ignored here and in the other forwarding handlers; only the
        // fixed code reaches the host.
        listener.onSeeMoreClicked("category.category")
    }

    /**
     * Has no action, like the other empty handlers below.
     */
    override fun onClassesProgramSeeMoreClicked(title: String) {}

    override fun onClassesSeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("event.event")
    }

    override fun onContentProgramSeeMoreClicked(title: String) {

    }

    override fun onContentProviderSeeMoreCLicked(title: String) {

    }

    override fun onCourseSeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("course.course")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated first uses presenter.
        fragmentComponent().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter is detached when the view that
        // receives its callbacks is gone.
        presenter.detachView()
    }

    override fun onExamSeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("exam.exam")
    }

    override fun onExternalTrainingSeeMoreClicked(
        title: String,
        filter: String
    ) {
        listener.onSeeMoreClicked("external_training.externaltraining")
    }

    override fun onHighlightItemClicked(mHighlight: Highlight) {
        // An empty or null external_link means internal content. For example, with content_type
        // set and content_id null, it opens that type with id 0. With no content_type, the click
        // does nothing.
        if (mHighlight.external_link.isNullOrEmpty()) {
            mHighlight.content_type?.let {
                context2.openInternalContent(it, mHighlight.content_id ?: 0)
            }
        } else {
            context2.openExternalLinkInBrowser(mHighlight.external_link ?: "")
        }
    }

    override fun onInstructorSeeAllClicked() {
        listener.onSeeAllInstructorClicked()
    }

    override fun onInstructorSeeMoreCLicked(title: String, filter: String) {

    }

    override fun onLearningMaterialSeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("learning_content.learningcontent")
    }

    override fun onLearningPathSeeMoreClicked(
        title: String,
        filter: String,
        learningPathType: Int
    ) {
        listener.onSeeMoreClicked("learning_path.learningpath")
    }

    override fun onLiveSeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("live.live")
    }

    override fun onNewsUpdateSeeMoreClicked() {
    }

    override fun onPlaylistSeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("playlist.playlist")
    }

    override fun onPublicLearningSeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("public_learning.publiclearning")
    }

    override fun onSurveySeeMoreClicked(title: String, filter: String) {
        listener.onSeeMoreClicked("survey.survey")
    }

    /**
     * The order matters: arguments must be read before loadData, and bindUI asks the presenter for
     * the DataManager that loadData's network check needs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        getArgs()
        bindUI()
        loadData()
    }

    override fun setContentProviderDetail(
        mContentProvider: ContentProvider,
        mHighlight: List<Highlight>,
        mInstructorList: ArrayList<Instructor>,
        mCourse: List<Course>,
        mClass: List<Classes>,
        mSurvey: List<Survey>,
        mExam: List<Exam>,
        mLearningPath: List<LearningPath>,
        mActivity: List<Activity>,
        mLive: List<Live>,
        mLearningMaterial: List<LearningMaterial>,
        mPublicLearning: List<PublicLearning>,
        mCategory: List<Category>,
        externalTraining: List<AllFeedItem>
    ) {
        setAdapter(mContentProvider, mHighlight, mInstructorList, mCourse, mClass, mSurvey, mExam, mLearningPath, mActivity, mLive, mLearningMaterial, mPublicLearning, mCategory, externalTraining)
        // Sets up the list only after the adapter has its data, so the adapter is attached already
        // filled.
        setRecyclerView()
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(context2)
        binding.rvItem.setNestedScrollingEnabled(false)
        // Adds a SpacesItemDecoration built with 8 each time this runs.
        binding.rvItem.addItemDecoration(SpacesItemDecoration(8))
        binding.rvItem.adapter = adapter
    }

    override fun setViewColor(mDataManager: DataManager) {
        // Despite the name, this only keeps the DataManager that the presenter hands over.
        this.mDataManager = mDataManager
    }

    override fun showError(error: Throwable) {
        // A null message is logged as the text "null"; the throwable itself is passed on to
        // ServiceResult.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Hands the non-success response code and the stored DataManager to ServiceResult for the
        // alert.
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    /**
     * Implemented by the activity that hosts this fragment; it receives content codes such as
     * "course.course", or the request to list all instructors.
     */
    interface SeeMoreClickListener {
        fun onSeeMoreClicked(contentCode: String)
        fun onSeeAllInstructorClicked()
    }

}
