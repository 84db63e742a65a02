/*
 * Displays a survey slot list passed in through fragment arguments and routes request failures to
 * ServiceResult alerts. onCreate injects the fragment and attaches the presenter, and onDestroy
 * detaches it. Once the view exists, getArgs reads the arguments, then bindUI calls the presenter,
 * configures the adapter and attaches it to the RecyclerView. The fragment itself is the click
 * listener given to the adapter, so every item holder reports clicks back here.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder.SurveyListItemViewHolder

import logging2.Logger

import java.util.ArrayList

import javax.inject.Inject

class SurveyListFragment : BaseFragment<ViewRecyclerviewBinding>(), SurveyListView,
        SurveyListItemViewHolder.ClickListener {

    /**
     * Assigned only in setViewColor, so showRequestNotSuccess depends on that callback having run
     * first.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var surveySlot: ArrayList<SurveySlot>
    lateinit var adapter: SurveyListAdapter
    /**
     * Forwarded to the adapter; it is read from ARGS_TYPE and is 0 when the key is absent.
     */
    private var type = 0
    private var mOnboard: Onboard? = null
    private var mLearningPath: LearningPath? = null
    private var mClasses: Classes? = null
    private var mCourse: Course? = null
    private var learningPathType = 0
    private var contentType = ""
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0

    @Inject
    lateinit var presenter: SurveyListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewRecyclerviewBinding {
        return ViewRecyclerviewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgs()
        bindUI()
    }

    /**
     * Order matters: setSize reads the list that setAdapter stores. Passing 999 means no cap, so
     * every slot is shown.
     */
    fun setAdapter() {
        adapter.setAdapter(surveySlot, type)
        adapter.setClickListener(this)
        adapter.setSize(999)
    }

    override fun loadData() {

    }

    /**
     * Runs after getArgs, so surveySlot and type are already filled when the adapter is
     * configured.
     */
    override fun bindUI() {
        presenter.setViewColor()
        setAdapter()
        setRecyclerView()
    }

    /**
     * ARGS_SURVEY_SLOT must be present, or the !! throws. Exactly one parent object is kept,
     * checked in the order classes, course, onboard, learning path. If none of the first three is
     * set, mLearningPath is read and may end up null. Integer keys that are missing read as 0.
     */
    fun getArgs() {
        arguments?.let {
            surveySlot = it.getParcelableArrayList(ARGS_SURVEY_SLOT)!!
            type = it.getInt(ARGS_TYPE)
            when {
                it.getParcelable<Parcelable>(ARGS_CLASSES) != null -> {
                    mClasses = it.getParcelable(ARGS_CLASSES)
                }
                it.getParcelable<Parcelable>(ARGS_COURSE) != null -> {
                    // Only the course branch reads the onboard and learning path ids and the
                    // content type, and ARGS_CONTENT_TYPE must then be present for the !! to pass.
                    mCourse = it.getParcelable(ARGS_COURSE)
                    onboardId = it.getInt(ARGS_ONBOARD_ID)
                    onboardSectionId = it.getInt(ARGS_ONBOARD_SECTION_ID)
                    learningPathId = it.getInt(ARGS_LEARNINGPATH_ID)
                    learningPathSectionId = it.getInt(ARGS_LEARNINGPATH_SECTION_ID)
                    contentType = it.getString(ARGS_CONTENT_TYPE)!!
                }
                it.getParcelable<Parcelable>(ARGS_ONBOARD) != null -> mOnboard = it.getParcelable(ARGS_ONBOARD)
                else -> mLearningPath = it.getParcelable(ARGS_LEARNINGPATH)
            }
            // Read whichever parent branch was taken.
            learningPathType = it.getInt(ARGS_LEARNINGPATH_TYPE)
        }
    }

    fun setRecyclerView() {
        with(binding) {
            // The vertical LinearLayoutManager stacks the header and the survey rows in a single
            // column.
            rvItem.layoutManager = LinearLayoutManager(context2)
            rvItem.adapter = adapter
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Turns a non-success response code into an alert, using the DataManager stored by
        // setViewColor.
        ServiceResult.onAlertError(context2, responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        // The message is logged before the error is shown, and a null message is logged as the
        // text "null".
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    companion object {
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_SURVEY_SLOT = "ARGS_SURVEY_SLOT"
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_SECTION_ID = "ARGS_LEARNINGPATH_SECTION_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_ONBOARD_ID = "ARGS_ONBOARD_ID"
        const val ARGS_ONBOARD_SECTION_ID = "ARGS_ONBOARD_SECTION_ID"
        const val ARGS_CLASSES = "ARGS_CLASSES"
        const val ARGS_COURSE = "ARGS_COURSE"
        const val ARGS_ONBOARD = "ARGS_ONBOARD"
        const val ARGS_LEARNINGPATH = "ARGS_LEARNINGPATH"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
    }

    override fun onSurveyItemClicked(mSurveySlot: SurveySlot) {

    }

    override fun onSurveyIconClicked(mSurveySlot: SurveySlot) {

    }


}
