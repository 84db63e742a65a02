package com.talsazo.hrd.ui.main.content.minor.prerequisite

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.ContentConfig
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityPrerequisiteBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.helper.SpacesItemDecoration
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.SyncProgressActivity
import com.talsazo.hrd.ui.main.content.main.classprogram.detail.ClassesProgramDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.externaltraining.detail.ExternalTrainingDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialArticleDetailActivity
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.LearningMaterialDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.minor.prerequisite.viewholder.classes.ClassesDependencyListener
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import javax.inject.Inject
import logging2.Logger

/**
 * PrerequisiteActivity Class.
 * <p>
 * This Activity Class for Prerequisite of All BaseContentType.
 * In This Class Called
 * <ul>
 * <li> Define UI.</li>
 * <li> Call Service to Show Prerequisite</li>
 * <li>Navigate To All BaseContentType Detail</li>
 * </ul>
 * This Class Implement ClassesDependencyListener.
 * This Class Implement PrerequisiteView.
 */
class PrerequisiteActivity : BaseActivity<ActivityPrerequisiteBinding>(), ClassesDependencyListener , PrerequisiteView {
    /** INSTANCE */
    @Inject
    lateinit var presenter: PrerequisitePresenter                 // @Inject Dependency Injection.
    /** PARAMETER */
    private lateinit var dataManager: DataManager                 // DataManager Class to Get Information Data.
    private var contentId: Int = 0                                // Content Id For Call Service Get Prerequisite By Content Id.
    private var contentType: String = ""                          // Content Type For Check Type of BaseContentType To Call Service And Navigate To Detail.
    private var learningPathId: Int = 0                           // LearningPath Id For Call Service to Get Prerequisite Of LearningPath.
    private var learningPathSectionId: Int = 0                    // LearningPath Section Id For Call Service to Get Prerequisite Of LearningPath.
    private var eventProgramId: Int = 0                           // Event Program Id For Check Type of Class.
    private var learningPathType: Int = 0                         // LearningPath Type For Call Service to Get Prerequisite Of LearningPath.
    private var schedulePathList : ArrayList<SchedulePath> = ArrayList() // Schedule Path List Data Of LearningPath For Reference in Source Of Learning Path , Synchronize progress Class.
    private var slotId: Int = 0                                   // Slot Id of Slot of BaseContentType in LearningPath.
    private lateinit var dependencyList: ArrayList<Dependency>    // Dependency List For Show Prerequisite Item.
    @Inject
    lateinit var adapter: PrerequisiteAdapter                     // Adapter For BaseContentType All To set Prerequisite Item.
    /** CONSTANT */
    /**
     * Companion Object for Store Key of Intent Navigate
     */
    companion object {
        /** EXTRAS_CONTENT_ID */
        const val EXTRAS_CONTENT_ID = "EXTRAS_CONTENT_ID"
        /** EXTRAS_CONTENT_TYPE */
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        /** EXTRAS_LEARNINGPATH_ID */
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        /** EXTRAS_LEARNINGPATH_SECTION_ID */
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        /** EXTRAS_EVENT_PROGRAM_ID */
        const val EXTRAS_EVENT_PROGRAM_ID = "EXTRAS_EVENT_PROGRAM_ID"
        /** EXTRAS_SCHEDULE_PATH_LIST */
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        /** EXTRAS_LEARNINGPATH_TYPE */
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        /** EXTRAS_SLOT_ID */
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        /** ARGS_DEPENDENCY */
        const val EXTRAS_DEPENDENCY = "ARGS_DEPENDENCY"
        /**
         * startActivity
         * <p>
         * Start Intent To Open BaseContentType Prerequisite Activity.
         * @param activity this activity
         * @param contentId content id of content
         * @param contentType  content type of content
         */
        /** STATIC FUNCTION */
        fun startActivity(activity: Activity, contentId: Int, contentType : String  ) {
            val intent = Intent(activity, PrerequisiteActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            // Request code 999 must match the check in onActivityResult of the receiving activity
            // for the result to trigger a reload.
            activity.startActivityForResult(intent,999)
        }
        /**
         * startActivity
         * <p>
         * Start Intent To Open BaseContentType Prerequisite Activity.
         * @param activity this activity
         * @param learningPathId LearningPath Id Of LearningPath  see ref.[EXTRAS_LEARNINGPATH_ID]
         * @param learningPathSectionId LearningPath Section Id of LearningPath see ref.[EXTRAS_LEARNINGPATH_SECTION_ID]
         * @param contentId Content Id Of Content  see ref.[EXTRAS_CONTENT_ID]
         * @param eventProgramId Event Program Id Of LearningPath  see ref.[EXTRAS_EVENT_PROGRAM_ID]
         * @param learningPathType LearningPath Type Of LearningPath  see ref.[EXTRAS_LEARNINGPATH_TYPE]
         * @param contentType  content type of content see ref.[EXTRAS_CONTENT_TYPE]
         * @param slotId  slot Id of LearningPath see ref.[EXTRAS_SLOT_ID]
         * @param schedulePathList schedulePathList
         */
        /** STATIC FUNCTION */
        fun startActivity(
            activity: Activity,
            learningPathId: Int = 0,
            learningPathSectionId: Int = 0,
            contentId: Int,
            eventProgramId : Int = 0,
            learningPathType : Int = 0,
            contentType : String,
            slotId : Int,
            schedulePathList : ArrayList<SchedulePath> = arrayListOf(), ) {
            val intent = Intent(activity, PrerequisiteActivity::class.java)
            intent.putExtra(EXTRAS_CONTENT_ID, contentId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_EVENT_PROGRAM_ID, eventProgramId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            // The schedule list travels as a JSON string, not a Parcelable. getIntentExtras parses
            // it back with a TypeToken, and the default empty list is sent as "[]".
            intent.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            activity.startActivityForResult(intent,999)
        }
        /**
         * startActivity
         * <p>
         * Start Intent To Open BaseContentType Prerequisite Activity.
         * @param activity this activity
         * @param activityResultLauncher this activityResultLauncher
         * @param contentId content id of content
         * @param contentType  content type of content see ref.[EXTRAS_CONTENT_TYPE]
         */
        /** STATIC FUNCTION */
        fun startActivity(activity: Activity,activityResultLauncher: ActivityResultLauncher<Intent>,  contentId: Int, contentType : String  ) {
            // This overload launches through the caller's ActivityResultLauncher, so the result
            // goes to that launcher's callback and not to an onActivityResult with code 999. Only
            // content id and type are sent, so every learning path extra reads as 0 and the
            // schedule list is empty.
            activityResultLauncher.launch(Intent(activity, PrerequisiteActivity::class.java).putExtra(EXTRAS_CONTENT_ID, contentId).putExtra(EXTRAS_CONTENT_TYPE, contentType))
        }
    }
    /** OVERRIDE FUNCTION */
    /**
     * On Back Pressed
     * On Back Pressed To Set Result Ok Code To Know the State is Change
     */
    override fun onBackPressed() {
        // The result is set before super finishes the activity, so the caller always receives
        // RESULT_OK, even when nothing changed. A caller that reloads on RESULT_OK therefore
        // always reloads after this screen closes.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }
    /** OVERRIDE FUNCTION */
    /**
     * Get Binding
     * @return  binding of activity
     */
    override fun getViewBinding(): ActivityPrerequisiteBinding {
        return ActivityPrerequisiteBinding.inflate(layoutInflater)
    }

    /** OVERRIDE FUNCTION */
    /**
     * onCreate
     * Create Activity .Bind UI To View And Inject Dependency.
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before presenter and adapter are touched, since both are lateinit
        // @Inject fields.
        activityComponent().inject(this)
        presenter.attachView(this)
        // Extras must be read before loadData, which decides which prerequisite call to make from
        // contentType and the ids.
        getIntentExtras()
        // dataManager is lateinit and assigned only in setViewColor(DataManager). It must be set
        // before loadData runs, because loadData reads it, or the lateinit access throws.
        bindUI()
        loadData()
    }
    /**
     * onActivityResult
     * OnActivityResult From Navigate To Detail And Pop Back
     * @param requestCode Request Code
     * @param resultCode Result Code
     * @param data Intent is set
     *
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only when both the request code is 999 (the code the startActivity
        // overloads use) and the result is RESULT_OK. Any other code or result leaves the list
        // unchanged.
        if(requestCode == 999) if (resultCode == Activity.RESULT_OK) loadData()
    }
    /** OVERRIDE FUNCTION */
    /**
     * On Destroy
     * Destroy Presenter
     */
    override fun onDestroy() {
        // The view is detached after super.onDestroy, so a presenter response arriving later no
        // longer reaches this destroyed activity through the view.
        super.onDestroy()
        presenter.detachView()
    }
    /** OVERRIDE FUNCTION */
    /**
     * On Options Item Selected
     * On Options Item Selected To Back To Activity
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home button goes through onBackPressed, so leaving by the up arrow also
            // returns RESULT_OK.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /** BIND DATA */
    /** IMPLEMENT FUNCTION */
    /**
     * Set Adapter
     * Set All BaseContentType  Adapter For Show Prerequisite
     */
    fun setAdapter(){
        // This reads dependencyList, which is assigned only in setDependencyList, so calling this
        // earlier throws.
        adapter.setAdapter(this,dataManager,dependencyList , schedulePathList , this)
    }
    /** IMPLEMENT FUNCTION */
    /**
     * Set View
     * Set All UI
     */
    private fun setView(){
        presenter.setViewColor()
    }
    /**
     * Get Intent Extras
     * Get Intent Navigate To This Activity Data
     */
    fun getIntentExtras(){
        // If there are no extras at all, every field keeps its default. contentType stays "",
        // which matches no branch in loadData, so nothing is loaded.
        val extras: Bundle? = intent.extras
        if (extras != null) {
            // getInt returns 0 for a missing key. loadData treats a learningPathId or
            // eventProgramId of 0 as "not inside a learning path" or "no event program".
            contentId = extras.getInt(EXTRAS_CONTENT_ID)
            contentType = extras.getString(EXTRAS_CONTENT_TYPE) ?: ""
            learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            eventProgramId = extras.getInt(EXTRAS_EVENT_PROGRAM_ID)
            // A TypeToken keeps the generic element type, which erasure would otherwise lose, so
            // Gson builds SchedulePath items and not raw maps.
            val type: Type = object : TypeToken<ArrayList<SchedulePath?>?>() {}.type
            val schedulePathListString = extras.getString(EXTRAS_SCHEDULE_PATH_LIST)
            // A missing or empty string gives null, which becomes an empty list below. The first
            // startActivity overload never puts this extra, so it always ends up with an empty
            // list.
            val paramTypeList : ArrayList<SchedulePath> ? = if(schedulePathListString!=null && schedulePathListString.isNotEmpty())Gson().fromJson(schedulePathListString, type) else null
            schedulePathList = paramTypeList  ?: ArrayList<SchedulePath>()
            learningPathType = extras.getInt(EXTRAS_LEARNINGPATH_TYPE)
            slotId   = extras.getInt(EXTRAS_SLOT_ID)
        }
    }
    /** OVERRIDE FUNCTION */
    /**
     * Bind UI
     * Bind UI To Activity
     *
     */
    override fun bindUI() {
        setView()
    }
    /** OVERRIDE FUNCTION */
    /**
     * Load Data
     * Check Content type To Call Url Prerequisite Dependency
     */
    override fun loadData() {
        // When the network check fails, no request is made and the list is not refreshed here.
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)){
            // A contentType with no branch here loads nothing, so setDependencyList is never
            // called and dependencyList stays uninitialised.
            when (contentType) {
                "event.event" -> {
                    // Inside a learning path, eventProgramId chooses between a plain class and a
                    // class belonging to an event program. Outside a learning path, eventProgramId
                    // is ignored and the standalone class call is made.
                    if(learningPathId != 0 && eventProgramId == 0){
                        presenter.callDependencyLearningPathClass(learningPathId,learningPathSectionId,learningPathType,contentId)
                    }else if(learningPathId != 0 && eventProgramId != 0){
                        presenter.callDependencyLearningPathEventProgramClass(learningPathId,learningPathSectionId,learningPathType,eventProgramId,contentId)
                    }else{
                        presenter.callDependencyClass(contentId)
                    }

                }
                "material.pdf" -> {
                    // For pdf, article, external video, audio, video, live and survey content,
                    // nothing is requested outside a learning path (learningPathId 0).
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathDocument(learningPathId,learningPathSectionId,learningPathType,contentId)
                    }
                }
                "material.article" -> {
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathArticle(learningPathId,learningPathSectionId,learningPathType,contentId)
                    }
                }
                "course.course" -> {
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathCourse(learningPathId,learningPathSectionId,learningPathType,contentId)
                    }else{
                        presenter.callDependencyCourse(contentId)
                    }
                }
                "activity.activity" -> {
                    // Only activity, exam and survey pass slotId to their learning path calls.
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathActivity(learningPathId,learningPathSectionId,learningPathType,slotId,contentId)
                    }else{
                        presenter.callDependencyActivity(contentId)
                    }
                }
                "video.external" -> {
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathExternalVideo(learningPathId,learningPathSectionId,learningPathType,contentId)
                    }
                }
                "audio.audio" -> {
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathAudio(learningPathId,learningPathSectionId,learningPathType,contentId)
                    }
                }
                "exam.exam" -> {
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathExam(learningPathId,learningPathSectionId,learningPathType,slotId,contentId)
                    }else{
                        presenter.callExamDependency(contentId)
                    }
                }
                "video.video" -> {
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathVideo(learningPathId,learningPathSectionId,learningPathType,contentId)
                    }
                }
                "flashcard.flashcard" -> {
                    // The flashcard call is made even when learningPathId is 0, and then receives
                    // zeros for the path ids.
                    presenter.callDependencyLearningPathFlashCard(learningPathId,learningPathSectionId,learningPathType,contentId)
                }
                "live.live" -> {
                    if(learningPathId != 0 ){
                        // The live call takes no learningPathType.
                        presenter.callDependencyLiveRerun(learningPathId, learningPathSectionId, contentId)
                    }
                }
                "learning_path.learningpath" -> {
                    // Learning path and external training content always use the content id alone,
                    // whatever the path extras hold.
                    presenter.callDependencyLearningPath(contentId)
                }
                "survey.survey" -> {
                    if(learningPathId != 0 ){
                        presenter.callDependencyLearningPathSurvey(learningPathId,learningPathSectionId,learningPathType,slotId,contentId)
                    }
                }
                "external_training.externaltraining" -> {
                    presenter.callExternalTrainingDependency(contentId)
                }
            }
        }
    }
    /** OVERRIDE FUNCTION */
    /**
     * Navigate To Detail Of Dependency Content By Its Content Type.
     * @param dependency Dependency data
     * @see Dependency
     */
    override fun navigateToOpenClasses(dependency: Dependency) {
        // The !! operators throw if the dependency has no content or the content has no
        // content_type. A code that matches no branch below opens nothing.
        val content = dependency.content!!
        when (content.content_type!!.code) {
            "event.event" -> {
                // A non-null content_location means the prerequisite sits inside a learning path.
                // Its ids are then forwarded, falling back to 0 when absent, and contentType is
                // set to the learning path code rather than the item's own code.
                if(content.content_location != null)
                    ClassesDetailActivity.startActivity(
                        this,
                        eventId = content.id!!,
                        learningPathId = content.content_location.learning_path_id ?: 0,
                        learningPathSectionId = content.content_location.learning_path_section_id  ?: 0,
                        learningPathType = content.content_location.type_learning_path  ?: 0,
                        contentType = "learning_path.learningpath"
                    )
                else ClassesDetailActivity.startActivity(
                    this,
                    eventId = content.id!!
                )
            }
            "course.course" -> {
                if(content.content_location != null)
                    CourseDetailActivity.startActivity(
                            this,
                            courseId = content.id!!,
                            learningPathId = content.content_location.learning_path_id ?: 0,
                            learningPathSectionId = content.content_location.learning_path_section_id  ?: 0,
                            slotId =  content.content_location.slot_id ?: 0,
                            learningPathType =  content.content_location.type_learning_path ?: 0
                    )
                else CourseDetailActivity.startActivity(
                    this,
                    courseId = content.id!!
                )
            }
            "learning_path.learningpath" -> {
                // A learning path prerequisite always opens by its own id, with no location data.
                PathwayDetailActivity.startActivity(activity = this, id = content.id!!)
            }
            "exam.exam" -> {
                if(content.content_location != null)
                    ExamDetailActivity.startActivity(
                        this,
                        learningPathId =  content.content_location.learning_path_id ?: 0,
                        learningPathSectionId = content.content_location.learning_path_section_id  ?: 0,
                        examId = content.id!! ,
                        slotId = content.content_location.slot_id ?: 0,
                        contentType = "learning_path.learningpath"
                    )
                else ExamDetailActivity.startActivity(
                    activity = this,
                    examId = content.id!!,
                    contentType = "exam.exam"
                )
            }
            "survey.survey" -> {
                if(content.content_location != null)
                    // Survey uses id ?: 0 instead of !!, so a missing id opens with 0 rather than
                    // throwing. The learning path and section ids are passed twice, as the
                    // curriculumLibrary pair and as the learningPath pair.
                    SurveyDetailActivity.startActivity(
                        activity = this,
                        surveyId = content.id ?: 0,
                        contentId = content.content_location.learning_path_id ?: 0  ,
                        contentSectionId = content.content_location.learning_path_section_id  ?: 0,
                        learningPathId = content.content_location.learning_path_id ?: 0 ,
                        learningPathSectionId = content.content_location.learning_path_section_id  ?: 0,
                        contentType = "learning_path.learningpath",
                        slotId = content.content_location.slot_id ?: 0,
                    )
                else SurveyDetailActivity.startActivity(
                    activity = this,
                    surveyId = content.id ?: 0,
                    contentType = "survey.survey",
                )
            }
            "activity.activity" -> {
                if(content.content_location != null)
                    ActivityDetailActivity.startActivity(
                            this,
                            activityId = content.id!!,
                            learningPathId = content.content_location.learning_path_id ?: 0,
                            learningPathSectionId = content.content_location.learning_path_section_id  ?: 0,
                            learningPathType = content.content_location.type_learning_path  ?: 0,
                            slotId = content.content_location.slot_id ?: 0
                    )
                else ActivityDetailActivity.startActivity(
                        this,
                        activityId = content.id!!
                )
            }
            "event_program.eventprogram" -> {
                if(content.content_location != null){
                    val listEvent = content.event_list
                    if(listEvent != null && listEvent.isNotEmpty()){
                        // Only events whose label equals "content_label_enrolled" count as
                        // enrolled. The first one found opens directly in ClassesDetailActivity
                        // with the current schedule list.
                        val listEventEnrolled = listEvent.filter({s -> s.label.equals("content_label_enrolled")})
                        if(listEventEnrolled.isNotEmpty()){
                            val event = listEventEnrolled.first()
                            val intValue = event.id!!
                            ClassesDetailActivity.startActivity(
                                    this,
                                    eventId = intValue,
                                    learningPathId = content.content_location.learning_path_id ?: 0,
                                    learningPathSectionId = content.content_location.learning_path_section_id  ?: 0,
                                    eventProgramId = content.id!!,
                                    learningPathType = content.content_location.type_learning_path  ?: 0,
                                    contentType = "learning_path.learningpath",
                                    isFromSchedule = true,
                                    schedulePathList = schedulePathList
                            )
                        }else{
                            // With events present but none enrolled, SyncProgressActivity receives
                            // the full event list and the schedule list. A null name becomes "".
                            SyncProgressActivity.startActivity(this,listEvent, content.content_location.learning_path_id ?: 0,content.content_location.learning_path_section_id ?: 0,content.id!!,  content.content_location.type_learning_path ?: 0,content.name   ?: "",schedulePathList)
                        }
                    }else{
                        // With a null or empty event list, an empty list is passed. This call
                        // passes no schedule list.
                        SyncProgressActivity.startActivity(this,
                            ArrayList<Content.Event>(),
                            content.content_location.learning_path_id ?: 0,
                            content.content_location.learning_path_section_id ?: 0,
                            content.id!!,
                            content.content_location.type_learning_path ?: 0,
                            content.name ?: "")
                    }
                }else ClassesProgramDetailActivity.startActivity(
                    this,
                    classesProgramId = content.id!!
                )
            }
            "material.article" -> {
                if(content.content_location != null){
                    LearningMaterialArticleDetailActivity.startActivity(
                        activity = this,
                        learningMaterialId = content.id ?: 0,
                        learningPathId = content.content_location.learning_path_id ?: 0,
                        learningPathSectionId = content.content_location.learning_path_section_id ?: 0,
                        learningPathType = content.content_location.type_learning_path ?: 0,
                        isFromSchedule = true,
                        schedulePathList = schedulePathList
                    )
                }else LearningMaterialArticleDetailActivity.startActivity(
                    activity = this,
                    learningMaterialId = content.id!!
                )
            }
            in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL_WITHOUT_ARTICLE -> {
                LearningMaterialDetailActivity.startActivity(
                    activity = this,
                    learningMaterialId = content.id!!,
                    materialContentTypeCode = content.content_type?.code?:"",
                    materialContentTypeCodeVideo = 1,
                    learningPathId = content.content_location?.learning_path_id?:0 ,
                    learningPathSectionId = content.content_location?.learning_path_section_id ?: 0,
                    learningPathType = content.content_location?.type_learning_path ?: 0,
                    isFromSchedule = true,
                    schedulePathList = schedulePathList
                )
            }
            "external_training.externaltraining" -> {
                ExternalTrainingDetailActivity.startActivity(this,content.id!!)
            }
        }
    }
    /** IMPLEMENT FUNCTION */
    /**
     * Set Toolbar of Activity
     */
    override fun setToolBar() {
        val toolbar = binding.includeToolBar.toolBar
        val tvTitle = binding.includeToolBar.tvTitle
        // This title is replaced by the counted "prerequisites" title once setDependencyList runs.
        val title = dataManager.getDict("prerequisite")
        setToolBarResetScrollFlag(toolbar, tvTitle, title,dataManager)

    }
    /** OVERRIDE FUNCTION */
    /**
     * Show Loading
     * Show Loading State
     */
    override fun showLoading() {
        binding.loadingView.showLoading()
    }
    /** OVERRIDE FUNCTION */
    /**
     * Hide Loading
     * Show Content State
     */
    override fun hideLoading() {
        binding.loadingView.showContent()
    }
    /** OVERRIDE FUNCTION */
    /**
     * Show Error From Throwable Exception
     */
    override fun showError(error: Throwable) {
        // The message is logged before the throwable is handed to the shared handler. A null
        // message is logged as the text "null".
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this,error)
    }

    /** OVERRIDE FUNCTION */
    /**
     * Show Request Not Success
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this,responseCode,dataManager)
    }
    /** OVERRIDE FUNCTION */
    /**
     * Set Dictionary Text of Prerequisite Alert
     */
    override fun setDict() {
        // The text is chosen by the count of prerequisites through messageChoiceNoShowNumber.
        // dependencyList must already be set, or the lateinit access throws.
        binding.txTitle.text = MessageFormatHelper.messageChoiceNoShowNumber(dataManager.getDict("dependency_alert_text"),dependencyList.size)
    }
    /** OVERRIDE FUNCTION */
    /**
     * Set View Color
     */
    override fun setViewColor(dataManager: DataManager) {
        // This is the only place dataManager is assigned. Toolbar, dictionary, network check and
        // error alerts all depend on it having run first.
        this.dataManager = dataManager
        binding.includeToolBar.toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)
    }

    /** BIND UI ACTION */
    /**
     * Set Dependency List
     */
    override fun setDependencyList(dependencyList: ArrayList<Dependency>) {
        // The list is stored before setDict and setAdapter run, since both read it.
        this.dependencyList = dependencyList
        /** Set Toolbar Title With Prerequisite Count */
        val toolbar = binding.includeToolBar.toolBar
        val tvTitle = binding.includeToolBar.tvTitle
        // The title wording depends on the number of prerequisites, for example 1 or 3, and is
        // looked up from the "prerequisites" dictionary entry.
        val title = MessageFormatHelper.messageChoiceNoShowNumber(dataManager.getDict("prerequisites"), dependencyList.size)
        setToolBarResetScrollFlag(toolbar, tvTitle, title, dataManager)
        /** Set Dictionary */
        presenter.setDict()
        /** Set Adapter */
        setAdapter()
        /** Set RecycleView */
        setRecyclerView()
    }

    /** BIND RECYCLE VIEW ITEM ACTION */
    /**
     * Set Recycler View
     * * Set Recycler view Adapter.
     * * Set Layout Manager and item decoration of Recycler view.
     * * Show List
     */
    fun setRecyclerView() {
        // This runs on every setDependencyList call, including reloads after a RESULT_OK return,
        // and each time replaces the layout manager and adapter.
        binding.rvItem.layoutManager = LinearLayoutManager(this)
        // SpacesItemDecoration is given a spacing value of 16.
        if (binding.rvItem.itemDecorationCount == 0) binding.rvItem.addItemDecoration(SpacesItemDecoration((16)))
        binding.rvItem.adapter = adapter
    }
}
