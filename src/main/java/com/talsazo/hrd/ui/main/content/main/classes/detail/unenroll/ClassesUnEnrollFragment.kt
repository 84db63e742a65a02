/*
 * Shows a class the user has not enrolled in, as a scrolling list plus an enroll bar that lives in
 * the host activity's layout. newInstance packs the IDs, flags and JSON-encoded lists into
 * arguments, and onCreate injects dependencies, attaches the presenter and unpacks them.
 * onViewCreated then binds the host views, asks the presenter for colours (which hands in the
 * DataManager), and loads data according to contentType. When setClassesUnEnroll arrives, it
 * stores the results, builds the adapter and recycler view, then requests the bottom bar. The host
 * activity must implement every listener interface cast in onAttach, and adapter clicks route
 * either back here or to the host.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.view.ButtonCustom
import com.talsazo.core.view.TextViewCustom
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewClassBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setScrollListenerBottomLayout
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.category.detail.NewCategoryDetailActivity
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.classes.detail.unenroll.viewholder.header.ClassesUnEnrollHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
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
import app.config.ConfigStore
import dictionary.Dictionary
import javax.inject.Inject
import logging2.Logger
import org.koin.android.ext.android.inject

class ClassesUnEnrollFragment : BaseFragment<ViewRecyclerviewClassBinding>(), ClassesUnEnrollView,
    TagUtils.TagContentClick, CompetencyListener, ClassesUnEnrollHeaderViewHolder.ClassesUnEnrollHeaderClickListener,
    OnChallengeDetailDashboardListener {

    /**
     * Filled by fragmentComponent().inject in onCreate, so it must not be touched before then.
     */
    @Inject
    lateinit var adapter: ClassesUnEnrollAdapter

    @Inject
    lateinit var presenter: ClassesUnEnrollPresenter

    /**
     * Koin lazy delegates, resolved on first use; only the competency dialog reads them.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * These model fields are set together in setClassesUnEnroll; methods reading mClasses throw
     * UninitializedPropertyAccessException if called before data arrives.
     */
    private var mRelatedItemList: ArrayList<Any>? = null
    private val filterData = HashMap<String, Any?>()

    private var classesId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType:Int = 0
    private var eventProgramId: Int = 0
    /**
     * Assigned only in setViewColor(DataManager); loadData, setBottomLayout and
     * showRequestNotSuccess all read it.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mClasses: Classes
    private lateinit var mSessionList: List<Curriculum.DateList>
    private var mScheduleList: ScheduleList? = null
    /**
     * Becomes true only inside setAdapter, for standalone events; nothing here sets it back to
     * false.
     */
    private var isShowQrcode: Boolean = false
    private var isStandAlone: Boolean = false
    private var isFromSchedule: Boolean = false
    private var schedulePathList = arrayListOf<SchedulePath>()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewRecyclerviewClassBinding =
        ViewRecyclerviewClassBinding.inflate(inflater, container, false)

    /**
     * Views from the host activity, assigned in bindUI.
     */
    private lateinit var layoutBottom: LinearLayout
    private lateinit var tvNameBottom: TextViewCustom
    private lateinit var iconNextSchedule: ImageView
    private lateinit var iconBackSchedule: ImageView
    private lateinit var layoutBottomSchedule: LinearLayout
    private lateinit var tvNameBottomSchedule: TextViewCustom
    private lateinit var btnBottom: ButtonCustom
    /**
     * Each listener is the host activity itself, cast in onAttach.
     */
    private lateinit var enrollListener: ListenerUtils.Enroll
    private lateinit var baseQrcodeListener: BaseQrcodeListener.Classes
    private lateinit var scheduleClickListener: ScheduleClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    private lateinit var classesCancelListener: ListenerUtils.ClassesCancel
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private var contentType: String = ""
    private var isSelectedFromClassProgramInPlaylist: Boolean = false
    private var challengeDetailDTO: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * These views belong to the host activity's layout, so they are looked up through context
     * rather than the fragment binding.
     */
    override fun bindUI() {
        // findViewById returns null when the host layout lacks an ID, which fails on assignment to
        // these non-null fields.
        layoutBottom = context.findViewById<LinearLayout>(R.id.layout_bottom_enroll)
        tvNameBottom = context.findViewById<TextViewCustom>(R.id.tv_name_bottom)
        btnBottom = context.findViewById<ButtonCustom>(R.id.btnBottom)
        layoutBottomSchedule = context.findViewById<LinearLayout>(R.id.layout_bottom_schedule)
        tvNameBottomSchedule = context.findViewById<TextViewCustom>(R.id.tv_name_bottom_schedule)
        iconNextSchedule = context.findViewById<ImageView>(R.id.iconNextSchedule)
        iconBackSchedule = context.findViewById<ImageView>(R.id.iconBackSchedule)

        // Must run before loadData, because the DataManager it delivers back through setViewColor
        // is needed by the network check.
        presenter.setViewColor()

    }

    /**
     * Missing int keys read as 0 and missing booleans as false, so absent IDs behave like "no
     * learning path / no event program".
     */
    fun getArgs() {
        arguments?.let { args ->
            classesId = args.getInt(ARGS_CLASSES_ID)
            learningPathId = args.getInt(ARGS_CONTENT_ID)
            learningPathSectionId = args.getInt(ARGS_CONTENT_SECTION_ID)
            eventProgramId = args.getInt(ARGS_EVENT_PROGRAM_ID)
            contentType= args.getString(ARGS_CONTENT_TYPE)?:""
            isFromSchedule = args.getBoolean(ARGS_IS_FROM_SCHEDULE)
            // Blank or absent JSON gives an empty list instead of null; the type token keeps
            // Gson's element type as SchedulePath instead of generic maps.
            schedulePathList = args.getString(ARGS_SCHEDULE_PATH_LIST)?.takeIf { it.isNotEmpty() }?.let { schedulePathListJson ->
                val schedulePathListType = SchedulePathListTypeToken().type
                Gson().fromJson<ArrayList<SchedulePath>>(schedulePathListJson, schedulePathListType)
            } ?: arrayListOf()
            learningPathType = args.getInt(ARGS_LEARNINGPATH_TYPE)
            isSelectedFromClassProgramInPlaylist = args.getBoolean(ARGS_IS_SELECT_FORM_CLASS_PROGRAM)
            // API 33 and above use the typed getter; older versions use the deprecated one, and
            // the safe cast turns a wrong type into null.
            challengeDetailDTO = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARGS_CHALLENGE_DETAIL, ChallengeDetailSummaryModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(ARGS_CHALLENGE_DETAIL) as? ChallengeDetailSummaryModel
            }
            // Unlike the schedule list, this stays null when absent; a null list written by
            // newInstance is the JSON text "null", which Gson reads back as null.
            competencyList = args.getString(ARGS_COMPETENCY)?.takeIf { it.isNotEmpty() }?.let { competencyListJson ->
                val competencyListType = CompetencyListTypeToken().type
                Gson().fromJson<ArrayList<NewCompetency>>(competencyListJson, competencyListType)
            }
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun loadData() {
        // Does nothing when offline; the checker receives the DataManager, so setViewColor must
        // already have run.
        if(NetWorkUtils.isNetworkAvailable(context,true,mDataManager)){
            // Content types other than these two load nothing, so the list stays unpopulated.
            when(contentType){
                "event.event" -> {
                    presenter.callClasses(classesId, isFromSchedule, learningPathId, learningPathSectionId)
                }
                "learning_path.learningpath" -> {
                    when {
                        // A non-zero event program ID selects the event-program variant, e.g.
                        // eventProgramId 7 calls the six-argument method, while 0 calls the plain
                        // section method.
                        eventProgramId != 0 -> {
                            presenter.callLearningPathSectionEventProgramClasses(
                                classesId,
                                isFromSchedule,
                                learningPathId,
                                learningPathSectionId,
                                learningPathType,
                                eventProgramId
                            )
                        }
                        else -> {
                            presenter.callLearningPathSectionClasses(classesId, isFromSchedule, learningPathId, learningPathSectionId,learningPathType)
                        }
                    }
                }
            }
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each cast throws ClassCastException if the host does not implement that interface, so
        // hosts must implement all six.
        enrollListener = context as ListenerUtils.Enroll
        classesCancelListener = context as ListenerUtils.ClassesCancel
        baseQrcodeListener = context as BaseQrcodeListener.Classes
        scheduleClickListener = context as ScheduleClickListener
        multiContentListener = context as ListenerUtils.MultiContentListener
        addToPlaylistListener = context as LearningPlaylistUtils.AddContentToPlaylist
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must precede attachView, since presenter is lateinit until injected.
        fragmentComponent().inject(this)
        presenter.attachView(this)
        // Arguments are read here, once per creation, before any view work uses the IDs.
        getArgs()
    }

    override fun onChallengeDetailDashboardItemClick(
        contentId: Int,
        contentTypeCode: String,
        isEnrolled: Boolean
    ) {
        // Opens the challenge screen from the item's type code and ID.
        requireActivity().let {
            ChallengeDetailActivity.navigate(it, contentTypeCode, contentId)
        }
    }

    override fun onClickCompetency(newCompetency: NewCompetency) {
        // Shown with the child fragment manager, so the dialog is tied to this fragment's
        // lifecycle.
        DialogCompetency(pref, dict, newCompetency)
            .show(childFragmentManager, DialogCompetency::class.java.name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached in onDestroy, matching the attach in onCreate.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home triggers back navigation but still falls through to super, whose result is
            // returned.
            context.onBackPressed()
        }


        return super.onOptionsItemSelected(item)
    }
    override fun onTagContentClicked(tagItem: BaseTagType.TagContent) {
        // Uses mClasses.id, so it is valid only after setClassesUnEnroll; this class never adds
        // entries to filterData, so it is passed as created.
        RelatedMaterialActivity.startActivity(
                context,
                tagItem.name,
                TAG,
                mClasses.id,
                false,
            filterData = filterData,
            tagId = tagItem.id?:0
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindUI has to come first, because loadData depends on the DataManager delivered during
        // it.
        bindUI()
        loadData()
    }

    override fun onclickCategory(id: Int) {
        NewCategoryDetailActivity.startActivity(requireActivity(), id)
    }

    override fun setBottomLayout() {
        // Null names show as empty text.
        tvNameBottom.text = mClasses.name ?: ""

        // A null enroll condition gives an empty dictionary key here, but the tint on the next
        // line dereferences it with !!, so the condition must be non-null.
        val text = mClasses.enroll_condition?.code ?: ""
        btnBottom.text = mDataManager.getDict(text)
        // Replaces the generic enroll colour set in setViewColor with the condition's own colour.
        btnBottom.setBackgroundTintListExt(mClasses.enroll_condition!!.color)

        btnBottom.setOnClickListener {
            // Both known content types fire the same enroll callback; any other type leaves the
            // button inert.
            when (contentType) {
                "event.event" -> {
                    enrollListener.onEnrollButtonClicked()
                }
                "learning_path.learningpath"  -> {
                    enrollListener.onEnrollButtonClicked()
                }
            }
        }
    }

    override fun setClassesUnEnroll(
        classes: Classes,
        sessionList: List<Curriculum.DateList>,
        scheduleList: ScheduleList?,
        isShowQrcode: Boolean,
        relatedItemList: ArrayList<Any>?,
    ) {
        // All state is stored before setAdapter and setRecyclerView, which read these fields.
        mClasses = classes
        mSessionList = sessionList
        mScheduleList = scheduleList
        this.isShowQrcode = isShowQrcode
        this.mRelatedItemList = relatedItemList
        setAdapter()
        setRecyclerView()
        // The bottom bar is requested last, after the list exists.
        presenter.setBottomLayout()
    }

    fun setAdapter() {
        // An event with no learning path and no section, e.g. learningPathId 0 and
        // learningPathSectionId 0, is treated as standalone; learningPathId 12 leaves the flag
        // unchanged.
        if(contentType == "event.event"){
            if(learningPathId == 0&&learningPathSectionId == 0)
                isStandAlone=true
        }
        adapter.setAdapter(
            context,
            mDataManager,
            mClasses,
            mSessionList,
            mScheduleList,
            mRelatedItemList,
            isShowQrcode,
            isFromSchedule,
            learningPathType,
            learningPathId,
            learningPathSectionId,
            competencyList,
            isStandAlone,
            isSelectedFromClassProgramInPlaylist,
            challengeDetailDTO
        )
        // This fragment fills the remaining listener slots itself; the rest are the host
        // activity's implementations.
        adapter.setClickListener(
            enrollListener,
            classesCancelListener,
            this,
            baseQrcodeListener,
            multiContentListener,
            addToPlaylistListener,
            this,
            this,
            this,
        )
    }

    fun setRecyclerView() {
        with(binding) {
            val layoutManager = LinearLayoutManager(context)
            rvItem.layoutManager = layoutManager
            // Adds 16 as item spacing; each call adds another decoration to the same view.
            rvItem.addItemDecoration(SpacesItemDecoration(16))
            rvItem.adapter = adapter

            // The schedule navigation bar is always hidden on this screen.
            layoutBottomSchedule.visibility = View.GONE

            // The scroll listener gets the enroll bar plus whether the enroll condition allows
            // showing it at all; this too requires a non-null enroll_condition.
            rvItem.setScrollListenerBottomLayout(
                layoutManager,
                layoutBottom,
                EnrollUtils.isShowEnrollBottomLayout(mClasses.enroll_condition!!)
            )
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // This is where mDataManager gets its value, so it must happen before any method that
        // reads it.
        this.mDataManager = mDataManager
        btnBottom.setBackgroundTintListExt(mDataManager.getButtonEnrollColor())
    }

    override fun showError(error: Throwable) {
        // Logs the message, then lets ServiceResult present the throwable to the user.
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(context, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Needs mDataManager, so it assumes setViewColor has already run.
        ServiceResult.onAlertError(context,responseCode,mDataManager)
    }

    companion object {
        /**
         * Argument keys shared by newInstance (writer) and getArgs (reader); changing one side
         * alone silently yields defaults.
         */
        const val ARGS_CLASSES_ID = "ARGS_CLASSES_ID"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_CONTENT_SECTION_ID = "ARGS_CONTENT_SECTION_ID"
        const val ARGS_EVENT_PROGRAM_ID = "ARGS_EVENT_PROGRAM_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"
        const val ARGS_IS_FROM_SCHEDULE = "ARGS_IS_FROM_SCHEDULE"
        const val ARGS_SCHEDULE_PATH_LIST = "ARGS_SCHEDULE_PATH_LIST"
        const val ARGS_LEARNINGPATH_TYPE = "ARGS_LEARNINGPATH_TYPE"
        const val ARGS_IS_SELECT_FORM_CLASS_PROGRAM = "ARGS_IS_SELECT_FORM_CLASS_PROGRAM"
        const val ARGS_CHALLENGE_DETAIL = "ARGS_CHALLENGE_DETAIL"
        const val ARGS_COMPETENCY = "ARGS_COMPETENCY"

        /**
         * Passed as the source label when opening related material from a tag.
         */
        private const val TAG = "tag"

        fun newInstance(
            classesId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            eventProgramId: Int,
            learningPathType:Int,
            contentType: String,
            isFromSchedule: Boolean,
            schedulePathList: ArrayList<SchedulePath> = arrayListOf(),
            isSelectedFromClassProgramInPlaylist: Boolean = false,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
        ): ClassesUnEnrollFragment = ClassesUnEnrollFragment().apply {
            arguments = Bundle().apply {
                putInt(ARGS_CLASSES_ID, classesId)
                putInt(ARGS_CONTENT_ID, learningPathId)
                putInt(ARGS_CONTENT_SECTION_ID, learningPathSectionId)
                putInt(ARGS_LEARNINGPATH_TYPE, learningPathType)
                putInt(ARGS_EVENT_PROGRAM_ID, eventProgramId)
                putString(ARGS_CONTENT_TYPE, contentType)
                putBoolean(ARGS_IS_FROM_SCHEDULE, isFromSchedule)
                // Lists travel as JSON strings and are parsed back in getArgs with the matching
                // type tokens.
                putString(ARGS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
                putBoolean(ARGS_IS_SELECT_FORM_CLASS_PROGRAM, isSelectedFromClassProgramInPlaylist)
                // A null challenge detail is stored as null and read back as null.
                putParcelable(ARGS_CHALLENGE_DETAIL, challengeDetail)
                putString(ARGS_COMPETENCY, Gson().toJson(competencyList))
            }
        }
    }

}
