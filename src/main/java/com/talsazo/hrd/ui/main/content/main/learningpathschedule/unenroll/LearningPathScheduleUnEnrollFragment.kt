/*
 * Shows a learning path's schedule to a user who has not enrolled yet, as a RecyclerView list plus
 * a bottom bar with the enroll button. onCreate reads the arguments, then onViewCreated runs
 * bindUI and loadData; the presenter returns the path through setLearningPathEnroll, which stores
 * it, rebuilds the slot list and sets up the adapter, list and bottom bar. Clicks on tabs, tags,
 * competencies, challenges and section descriptions come back here through adapter listeners and
 * open dialogs or activities, or reload the path for another tab. Enroll and add-to-playlist
 * actions go to the host Activity.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll

import dictionary.Dictionary
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.config.ConfigStore
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.custom.dialog.custom.DialogContentDetailCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogSectionDescriptionCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleHeaderCardAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleTabAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.dialog.DialogCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.play.detail.ChallengeDetailActivity
import com.talsazo.hrd.ui.main.relatematerial.RelatedMaterialActivity
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging2.Logger
import org.koin.android.ext.android.inject

class LearningPathScheduleUnEnrollFragment : BaseFragment<ViewRecyclerviewBinding>(), LearningPathScheduleUnEnrollView, MaterialScheduleTabAdapter.ClickListener, TagUtils.TagContentClick, MaterialScheduleHeaderCardAdapter.ClickListener, OnChallengeDetailDashboardListener, CompetencyListener {
    /**
     * presenter and adapter are not built here; the injection call in onCreate must assign them
     * before presenter.attachView runs.
     */
    lateinit var presenter: LearningPathScheduleUnEnrollPresenter
    lateinit var adapter: LearningPathScheduleUnEnrollAdapter

    /**
     * Both listeners are the host Activity itself, cast in onAttach, and are handed to the adapter
     * together with this fragment's own listeners.
     */
    private lateinit var enrollListener: ListenerUtils.Enroll
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist

    private lateinit var mDialogProgressCustom: DialogProgressCustom

    private lateinit var layoutBottom: LinearLayout
    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var btnBottom: ButtonCustom

    companion object Companion {
        const val ARGS_LEARNINGPATH_ID = "ARGS_LEARNINGPATH_ID"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"

        /**
         * Competencies are stored as a JSON string instead of a Parcelable. getArgs turns that
         * string back into a list with a Gson TypeToken.
         */
        fun newInstance(
            learningPathId: Int,
            learningPathType: Int,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?
        ): LearningPathScheduleUnEnrollFragment {
            val fragment = LearningPathScheduleUnEnrollFragment()
            val args = Bundle()
            args.putInt(ARGS_LEARNINGPATH_ID, learningPathId)
            args.putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
            args.putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
            args.putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mLearningPath: LearningPath
    private lateinit var mSection: ArrayList<Material>
    private lateinit var schedulePathList: ArrayList<SchedulePath>
    private lateinit var mDataManager: DataManager

    private var learningPathId = 0
    private var learningPathType = 0
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * Tab index sent to the adapter. Only onTabScheduleOverviewClicked changes it, and the change
     * shows after the next reload rebuilds the adapter.
     */
    private var selectedTab = 0

    /**
     * Stays 0 in this fragment and is passed unchanged to the adapter.
     */
    private var mCriteriaPoint = 0
    private var mEcertificate: Ecertificate? = null
    /**
     * Holds only the schedule entries whose type is "slot". It stays the same list instance and is
     * cleared and refilled on every load.
     */
    private val mSlotList = arrayListOf<SchedulePath>()
    private var mPublicRequest: PublicRequest? = null

    /**
     * Never filled here, so RelatedMaterialActivity always gets an empty filter map.
     */
    private val filterData = hashMapOf<String, Any?>()

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewBinding {
        return ViewRecyclerviewBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement both interfaces fails here with a ClassCastException when
        // the fragment attaches.
        enrollListener = context as ListenerUtils.Enroll
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent().inject(this)
        presenter.attachView(this)
        getArgs()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(context, responseCode, mDataManager)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun bindUI() {
        // The bottom bar views are looked up through context, not through this fragment's
        // binding.
        layoutBottom = context.findViewById<LinearLayout>(R.id.layout_bottom)
        tvNameBottom = context.findViewById<TextViewCustom>(R.id.tv_name_bottom)
        btnBottom = context.findViewById<ButtonCustom>(R.id.btn_bottom)

        // mDataManager is assigned only in setViewColor. loadData and setBottomLayout read it, so
        // this call has to come first.
        presenter.setViewColor()
        presenter.setProgressDialog()
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(context)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun setLearningPathEnroll(
        mLearningPath: LearningPath,
        mSection: ArrayList<Material>,
        schedulePathList: ArrayList<SchedulePath>
    ) {
        this.mLearningPath = mLearningPath
        this.mSection = mSection
        this.schedulePathList = schedulePathList

        // Clearing first keeps slots from piling up when a tab change loads the same path again.
        mSlotList.clear()

        // For entries typed slot, section, slot, two entries end up in mSlotList, in schedule
        // order.
        val slots = schedulePathList.filter { item -> item.type == "slot" } as ArrayList<SchedulePath>
        for (item in slots) {
            mSlotList.add(item)
        }

        // The adapter must be filled before setRecyclerView attaches it. The bottom bar is set up
        // last, through the presenter, once mLearningPath is stored.
        setAdapter()
        setRecyclerView()
        presenter.setBottomLayout()
    }

    override fun setBottomLayout() {
        tvNameBottom.text = mLearningPath.name

        // With no enroll condition or no code, the dictionary lookup gets an empty key.
        var enrollConditionCode = ""
        if (mLearningPath.enroll_condition?.code != null) {
            enrollConditionCode = mLearningPath.enroll_condition?.code!!
        }

        btnBottom.text = mDataManager.getDict(enrollConditionCode)

        // With explore mode on, the button is enabled only when the condition case is 24. For
        // example, with explore on and a null case, null is not 24, so the button is disabled.
        // With explore off, the condition's own color and clickable flag decide, and the flag
        // defaults to false.
        if (mDataManager.configExploreisEnable && mLearningPath.enroll_condition?.case != 24) {
            btnBottom.isEnabled = false
            btnBottom.setBackgroundTintListExt(mDataManager.buttonDisableColor)
        } else {
            // This branch needs enroll_condition to be non-null, because it is unwrapped with !!.
            btnBottom.setBackgroundTintListExt(mLearningPath.enroll_condition!!.color)
            btnBottom.isEnabled = mLearningPath.enroll_condition?.is_clickable ?: false
        }

        // The listener is attached in both branches. Android does not send clicks from a disabled
        // button, so only an enabled button reaches the host.
        btnBottom.setOnClickListener {
            enrollListener.onEnrollButtonClicked()
        }
    }

    /**
     * Loads only when the network check passes. The last argument is false here and true on a tab
     * change.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            presenter.callLearningPath(learningPathId, learningPathType, false)
        }
    }

    /**
     * Sends all current state to the adapter at once. It runs on every load, so the adapter always
     * gets the latest tab and lists.
     */
    fun setAdapter() {
        adapter.setAdapter(
            context,
            mDataManager,
            mLearningPath,
            mSection,
            mSlotList,
            schedulePathList,
            selectedTab,
            mCriteriaPoint,
            competencyList,
            challengeDetail,
            this
        )
        // This fragment fills every listener slot except the two host listeners from onAttach.
        adapter.setClickListener(this, enrollListener, this, addToPlaylistListener, this, this)
    }

    fun setRecyclerView() {
        val manager = LinearLayoutManager(context)
        binding.rvItem.layoutManager = manager
        binding.rvItem.adapter = adapter
        // The bottom bar's scroll behavior depends on whether EnrollUtils thinks the enroll bar
        // should show for this condition.
        binding.rvItem.setScrollListenerBottomLayout(
            manager,
            layoutBottom,
            EnrollUtils.isShowEnrollBottomLayout(mLearningPath.enroll_condition!!)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home (Up) acts like the back key. The super result is still returned.
            android.R.id.home -> {
                context.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        // Opens related material for the tapped tag. A missing tag id is sent as 0.
        RelatedMaterialActivity.startActivity(context, tagItem.name, "tag", mLearningPath.id, false, filterData, tagItem.id ?: 0)
    }

    override fun onSectionDescription(data: SchedulePath, mLearningPath: LearningPath) {
        TODO("Not yet implemented")
    }

    /**
     * The tab is stored before the network check, so when offline the selection changes but
     * nothing reloads.
     */
    override fun onTabScheduleOverviewClicked(type: Int) {
        selectedTab = type

        if (NetWorkUtils.isNetworkAvailable(context, true, mDataManager)) {
            presenter.callLearningPath(learningPathId, learningPathType, true)
        }
    }

    override fun openDialogSectionDescription(
        mLearningPath: LearningPath,
        mSchedulePath: SchedulePath,
        isGird: Boolean?
    ) {

        // Shown with childFragmentManager, so the dialog's lifetime follows this fragment. The
        // class name is used as the tag.
        val dialogSectionDescription = DialogSectionDescriptionCustom(mSchedulePath, mLearningPath, isGird)
        dialogSectionDescription.show(childFragmentManager, DialogSectionDescriptionCustom::class.java.name)
    }

    override fun openDialogSectionDescriptionWithSlotList(
        mLearningPath: LearningPath,
        mSchedulePath: SchedulePath,
        mSlotList: ArrayList<SchedulePath>
    ) {
        // Uses the content detail dialog, which also gets the slot list.
        val dialogSectionDescription = DialogContentDetailCustom(mSchedulePath, mLearningPath, mSlotList)
        dialogSectionDescription.show(childFragmentManager, DialogContentDetailCustom::class.java.name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindUI has to run before loadData, because loadData needs mDataManager and the bottom
        // bar views.
        bindUI()
        loadData()
    }

    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        // Opens the challenge detail by content type code and id.
        ChallengeDetailActivity.navigate(requireActivity(), contentTypeCode, contentId)
    }

    override fun onClickCompetency(newCompetency: NewCompetency) {
        // The dialog gets the injected config store and dictionary along with the competency.
        val mDialogCompetency = DialogCompetency(pref, dict, newCompetency)
        mDialogCompetency.show(childFragmentManager, DialogCompetency::class.java.name)
    }

    /**
     * Missing int arguments become 0, the Bundle default. The challenge detail is null when it is
     * absent or of another type.
     */
    fun getArgs() {
        arguments?.apply {
            learningPathId = getInt(ARGS_LEARNINGPATH_ID)
            learningPathType = getInt(ARGS_LEARNINGPATH_TYPE)
            // From Android 13 (Tiramisu) the typed getParcelable is used; older versions use the
            // deprecated call with a safe cast.
            challengeDetail = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARGS_CHALLENGE_DETAIL, ChallengeDetailSummaryModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
            }
            val listType = object : TypeToken<ArrayList<NewCompetency>>() {}.type
            // A missing or empty string gives a null list. A null list passed to newInstance
            // becomes Gson's JSON null, which also reads back as null.
            competencyList = getString(ARGS_COMPETENCY)?.takeIf { it.isNotEmpty() }?.let {
                Gson().fromJson<ArrayList<NewCompetency>>(it, listType)
            }
        }
    }
}
