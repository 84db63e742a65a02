/*
 * Builds the tabbed page for a learning path the user is enrolled in. newInstance packs the id,
 * type, challenge and competencies into arguments, onCreate unpacks them, and onViewCreated
 * colours the tabs and asks the presenter for the path. When the presenter calls
 * setLearningPathEnroll, the page builds one content fragment per tab from the path's fields and
 * attaches the pager to the tab bar. mDataManager comes from setViewColor and is read by loadData
 * and by the tab titles, so bindUI must run before either.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talsazo.hrd.base.BaseFragmentPagerAdapter
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewViewpagerBinding
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.LearningPathScheduleContentFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger

/**
 * A learning path the user is enrolled in: one tab per part of it (curriculum, then survey,
 * certificate and approval result when the path has them), each a LearningPathScheduleContentFragment.
 */
class LearningPathScheduleEnrollFragment : BaseFragment<ViewViewpagerBinding>(), LearningPathScheduleEnrollView {

    companion object {
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"

        /**
         * The competency list goes in as JSON text: Gson turns a null list into the text "null",
         * which getArgs reads back as null, so null survives the round trip.
         */
        fun newInstance(
            learningPathId: Int,
            learningPathType: Int,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?
        ): LearningPathScheduleEnrollFragment {
            val fragment = LearningPathScheduleEnrollFragment()
            val args = Bundle()
            args.putInt(ARGS_LEARNINGPATH_ID, learningPathId)
            args.putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
            args.putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
            args.putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * onCreate calls attachView on it, so it must be assigned by then.
     */
    lateinit var presenter: LearningPathScheduleEnrollPresenter

    private lateinit var mDataManager: DataManager
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    private var learningPathId = 0
    private var learningPathType = 0
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewViewpagerBinding =
        ViewViewpagerBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
        getArgs()
    }

    /**
     * With no arguments every field keeps its default: ids 0, challenge and competencies null.
     */
    private fun getArgs() {
        arguments?.let {
            learningPathId = it.getInt(ARGS_LEARNINGPATH_ID)
            learningPathType = it.getInt(ARGS_LEARNINGPATH_TYPE)
            // From API 33 the typed getParcelable is used; older releases use the untyped one and
            // a safe cast, so a value of another type becomes null instead of throwing.
            challengeDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARGS_CHALLENGE_DETAIL, ChallengeDetailSummaryModel::class.java)
            } else {
                it.getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
            }
            // An empty string is skipped, and the text "null" parses to null, so competencyList
            // stays null in both cases.
            competencyList = it.getString(ARGS_COMPETENCY)?.takeIf { json -> json.isNotEmpty() }?.let { json ->
                Gson().fromJson(json, object : TypeToken<ArrayList<NewCompetency>>() {}.type)
            }
        }
    }

    /**
     * Work that touches the binding starts here because the view exists only from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with attachView in onCreate.
        presenter.detachView()
    }

    override fun bindUI() {
        // setViewColor assigns mDataManager, which loadData reads.
        presenter.setViewColor()
        presenter.setProgressDialog()
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            presenter.callLearningPath(learningPathId)
        }
    }

    /**
     * Tab order is fixed. Curriculum is always first; survey follows when count_survey is above 0
     * (null counts as 0); certificate when is_certificate is true (null skips it); approval result
     * when the enroll condition has a content_request_id. Example: count_survey 2, is_certificate
     * null, content_request_id 15 gives curriculum, survey, approval result.
     */
    override fun setLearningPathEnroll(mLearningPath: LearningPath) {
        // Empty when either content_type or its external_code is null.
        val externalCode = mLearningPath.content_type?.external_code.orEmpty()
        val adapter = BaseFragmentPagerAdapter(childFragmentManager)
        adapter.addFrag(
            LearningPathScheduleContentFragment.newInstance(
                mLearningPath.id, learningPathType, externalCode,
                type = LearningPathScheduleContentFragment.TYPE_CURRICULUM,
                challengeDetail = challengeDetail, competencyList = competencyList
            ), mDataManager.getDict("curriculum")
        )
        if ((mLearningPath.count_survey ?: 0) > 0) {
            adapter.addFrag(
                LearningPathScheduleContentFragment.newInstance(
                    mLearningPath.id, learningPathType, externalCode,
                    type = LearningPathScheduleContentFragment.TYPE_SURVEY,
                    challengeDetail = challengeDetail, competencyList = competencyList, isDisablePopUp = true
                ), mDataManager.getDict("survey")
            )
        }
        if (mLearningPath.is_certificate == true) {
            adapter.addFrag(
                LearningPathScheduleContentFragment.newInstance(
                    mLearningPath.id, learningPathType, externalCode,
                    type = LearningPathScheduleContentFragment.TYPE_E_CERTIFICATION,
                    challengeDetail = challengeDetail, competencyList = competencyList, isDisablePopUp = true
                ), mDataManager.getDict("e_certification")
            )
        }
        // This tab is keyed by the content request id instead of the path id.
        mLearningPath.enroll_condition?.content_request_id?.let { contentRequestId ->
            adapter.addFrag(
                LearningPathScheduleContentFragment.newInstance(
                    learningPathType = learningPathType, learningPathExternalCode = externalCode,
                    contentRequestId = contentRequestId,
                    type = LearningPathScheduleContentFragment.TYPE_APPROVAL_RESULT,
                    challengeDetail = challengeDetail, competencyList = competencyList, isDisablePopUp = true
                ), mDataManager.getDict("approval_result")
            )
        }
        // The adapter is set before setupWithViewPager so the tab bar is built from its pages.
        binding.vpItem.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.vpItem)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        // Color.parseColor throws IllegalArgumentException if a stored colour string cannot be
        // parsed.
        binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(mDataManager.primaryColor))
        binding.tabLayout.setTabTextColors(Color.parseColor(mDataManager.blackColor), Color.parseColor(mDataManager.primaryColor))
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }
}
