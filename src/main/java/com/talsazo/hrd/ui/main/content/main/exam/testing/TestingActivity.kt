/*
 * Runs one exam screen: it reads the exam and the context that owns it (onboard, learning path,
 * course, class event or a standalone exam) from the intent or from saved state. It loads a
 * section through the presenter and shows that section's questions one fragment at a time,
 * collecting answers in formAnswer. Every network step is routed by contentType and, for course
 * content, by which of onboardId and learningPathId is non-zero, so the same routing switch
 * appears in loading, slot detail, submit and section navigation. Leaving a section runs submit,
 * then check, then the skip-warning step, then the next section's detail or the finish call;
 * submitNextSectionId and submitType carry the step across these asynchronous callbacks. One
 * bottom sheet is shared by the hint, material and section-list views.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseExamHintListener
import com.talsazo.hrd.base.BaseExoPlayer
import com.talsazo.hrd.base.BaseFragmentStatePagerAdapter
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogExamLeaveCustom
import com.talsazo.hrd.custom.dialog.custom.DialogExamTimeUpCustom
import com.talsazo.hrd.custom.dialog.custom.DialogExamWarningCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityTestingBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.extension.setImageUrl
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.QuestionFragment
import com.talsazo.hrd.ui.main.content.main.exam.testing.question.matching.QuestionMatchingFragment
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.weblink.MaterialWeblinkActivity
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ExamUtils
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.LogUtil
import com.talsazo.hrd.util.NetWorkUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dictionary.Dictionary
import logging2.Logger
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.ResponseBody
import java.net.HttpURLConnection
import com.talsazo.hrd.util.ErrorUtils
import com.talsazo.hrd.data.model.response.success.exam.Slot
import com.talsazo.hrd.data.model.response.success.exam.Countdown
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.talsazo.hrd.custom.dialog.alert.DialogAlertCustom
import com.talsazo.core.model.BaseErrorResponse

/**
 * Acts as the presenter's view, as the listener for answers and hints from the question fragments,
 * for taps in the section list, and for the buttons of all four exam dialogs; KoinComponent lets
 * it inject the dictionary.
 */
class TestingActivity : BaseActivity<ActivityTestingBinding>(),
    TestingView,
    BaseUpdateAnswerListener,
    BaseExamHintListener,
    TestingSectionAdapter.ClickListener,
    DialogConfirmCustom.ClickListener,
    DialogExamTimeUpCustom.ClickListener,
    DialogExamWarningCustom.ClickListener,
    DialogExamLeaveCustom.ClickListener,
    KoinComponent {

    companion object {
        /**
         * Bundle key for the ExamStart parcel; examStart?.section picks the first section that
         * loadData requests.
         */
        const val EXAM_START = "EXAM_START"

        const val EXTRAS_EXAM = "EXTRAS_EXAM"
        const val EXTRAS_SECTION = "EXTRAS_SECTION"
        const val EXTRAS_EXAM_SECTION_ID = "EXTRAS_EXAM_SECTION_ID"
        const val EXTRAS_EXAM_ANSWER_ID = "EXTRAS_EXAM_ANSWER_ID"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"

        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_EXAM_TYPE = "EXTRAS_EXAM_TYPE"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"

        /**
         * Packs every id and flag into the intent and starts this screen with request code 111, so
         * the caller gets the result in onActivityResult; showDialogSuccess and the unanswered
         * back press both return RESULT_OK. examStart may be null here, in which case loadData
         * asks for section 0.
         */
        fun startActivity(activity: Activity, mExam: Exam, examSectionId: Int, examAnswerId: Int, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, classesId: Int, contentType: String, examType: Int, slotId: Int, isFromSchedule: Boolean, examStart: ExamStart? = null) {
            val intent = Intent(activity, TestingActivity::class.java)
            intent.putExtra(EXTRAS_EXAM, mExam)
            intent.putExtra(EXTRAS_EXAM_SECTION_ID, examSectionId)
            intent.putExtra(EXTRAS_EXAM_ANSWER_ID, examAnswerId)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_EXAM_TYPE, examType)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXAM_START, examStart)
            activity.startActivityForResult(intent, 111)
        }

        /**
         * Same extras as the overload above, but the parameters come in a different order,
         * examStart is required, and the exam section and answer ids default to 0. Positional
         * calls must follow this order, because most parameters are plain Ints and a swapped pair
         * still compiles.
         */
        fun startActivity(activity: Activity, mExam: Exam, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, classesId: Int, contentType: String, examType: Int, slotId: Int, isFromSchedule: Boolean, examStart: ExamStart, examSectionId: Int = 0, examAnswerId: Int = 0) {
            val intent = Intent(activity, TestingActivity::class.java)
            intent.putExtra(EXTRAS_EXAM, mExam)
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_COURSE_ID, courseId)
            intent.putExtra(EXTRAS_COURSE_SECTION_ID, courseSectionId)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_CONTENT_TYPE, contentType)
            intent.putExtra(EXTRAS_EXAM_TYPE, examType)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXAM_START, examStart)
            intent.putExtra(EXTRAS_EXAM_SECTION_ID, examSectionId)
            intent.putExtra(EXTRAS_EXAM_ANSWER_ID, examAnswerId)
            activity.startActivityForResult(intent, 111)
        }

        /**
         * These values are compared against examType (0 runs a live exam, 1 reviews stored
         * answers) and against a section timer's type_expire; of the timer types, only
         * TYPE_DURATION starts a countdown.
         */
        const val TYPE_NO_EXPIRY = 0
        const val TYPE_SCHEDULE = 1
        const val TYPE_DURATION = 2

        /**
         * Submit types passed to the server with each submit and used again in setSectionSkip:
         * SUBMIT and TIME_UP get their own branches there, and the skip types go to the warning
         * dialog.
         */
        const val SKIP_NEXT = 1
        const val SKIP_BACK = 2

        const val SKIP_SECTION = 3
        const val SUBMIT = 4
        /**
         * With TIME_UP, setSectionSkip finishes the exam at once with no warning or confirm
         * dialog.
         */
        const val TIME_UP = 5 // for submit section when time up

    }

    /**
     * Resolved lazily through Koin on first use; it supplies the fallback titles for weblink and
     * document attachments, the section-details title and the duration format.
     */
    val dict by inject<Dictionary>()

    /**
     * exoPlayer plays hint and material media in the bottom sheet; attachmentExoPlayer plays a
     * section's audio attachment inline. Both must be set before onPause and onDestroy, which call
     * them with no check.
     */
    lateinit var exoPlayer: BaseExoPlayer
    lateinit var attachmentExoPlayer: BaseExoPlayer
    /**
     * Must be set by the time onCreate calls attachView, right after
     * activityComponent().inject(this).
     */
    lateinit var presenter: TestingPresenter
    lateinit var sectionListAdapter: TestingSectionAdapter
    lateinit var adapter: BaseFragmentStatePagerAdapter

    /**
     * Assigned only in setViewColor. Everything that reads it (dictionary text, colours, the
     * network check in each load) must therefore run after that callback; onCreate runs bindUI,
     * which starts with presenter.setViewColor, before any load.
     */
    private lateinit var mDataManager: DataManager
    private var mExam: Exam? = null
    /**
     * The section on screen. It is replaced only through setSection or by restored state, and
     * almost every method here reads it.
     */
    private var mSection: Section? = null
    /**
     * The question at index questionCount - 1 of the current section; setBottomQuestionCount and
     * setQuestionPage refresh it, and the hint and answer-description logic read it.
     */
    private var mQuestion: Section.Question? = null
    /**
     * Taken from mExam.id, or 0 when there is no exam; every route passes it to the presenter.
     */
    private var examId: Int = 0
    private var examType: Int = 0
    /**
     * Holds the value stored under EXTRAS_SLOT_ID. loadDataSlotDetail also takes a separate slotId
     * parameter for a material slot, so the two values must not be swapped.
     */
    private var slotId2: Int = 0
    private var mSectionList: ArrayList<Exam.Section> = ArrayList()
    /**
     * Answer form keyed by question id as a string. A matching question (type 2) starts with an
     * empty HashMap and any other question starts with "". onUpdateAnswer overwrites entries as
     * the fragments report answers.
     */
    private var formAnswer: HashMap<String, Any?> = HashMap()
    /**
     * Selects the server route: "onboard.onboard", "learning_path.learningpath", "course.course",
     * "exam.exam" or "event.event". Any other value, including the default "", matches no branch,
     * so no request is sent.
     */
    private var contentType: String = ""
    private var challengeDetailDTO: ChallengeDetailSummaryModel? = null
    private var examStart: ExamStart? = null

    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0
    private var courseId: Int = 0
    private var courseSectionId: Int = 0
    private var classesId: Int = 0
    private var examSectionId: Int = 0
    private var examAnswerId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0

    private var examDuration: Int = 0
    /**
     * One-based position of the shown question inside mSection.question_list; setSection resets it
     * to 1, and btnNext and btnBack move it by one.
     */
    private var questionCount: Int = 1
    /**
     * Set by any answer update. While it is true, a back press opens the leave dialog instead of
     * closing the screen.
     */
    private var isAnswered: Boolean = false
    /**
     * Decides which sheet setBottomMaterial opens for a loaded slot: true opens the hint sheet,
     * false the material sheet. onPlayMaterial clears it for one load, and setBottomMaterial sets
     * it back to true on every path that has a slot.
     */
    private var isHintMaterial: Boolean = true
    /**
     * Passed through to the class-event section, submit and finish calls.
     */
    private var isFromSchedule: Boolean = false
    /**
     * The section and step of the last submit, for the check that follows it.
     */
    private var submitNextSectionId: Int = 0
    /**
     * Read by the check callbacks that do not carry the type back. A new submit overwrites it, so
     * a second submit before the first check returns changes the type that check uses.
     */
    private var submitType: Int = 0
    /**
     * Set to true by the first setTimeCountDown and never cleared here, so each later call to
     * setTimeCountDown, including one made after moving to another section, returns without
     * starting a new countdown.
     */
    private var callCountDownTimer: Boolean = false
    /**
     * The pending status retry, kept so onDestroy can remove it from the root view's queue.
     */
    private var statusRunnable: Runnable? = null

    /**
     * The time-up callback checks this flag; when the screen is paused it defers the time-up
     * dialog instead of showing it.
     */
    private var isActivityOnPause: Boolean = false
    /**
     * Set when time runs out while the screen is paused; onResume clears it and shows the deferred
     * time-up dialog.
     */
    private var isShowingDialogExamTimeUpCustom: Boolean = false

    /**
     * Set in setBottomHint; hideBottomHint and the show methods change its state, so setBottomHint
     * must run first.
     */
    private lateinit var bottomHint: BottomSheetBehavior<View>
    /**
     * Created in setDialog and reused. dialogExamWarningCustom is built anew in each
     * setSectionSkip, which is why the time-up callback checks isInitialized on it before
     * dismissing.
     */
    private lateinit var dialogConfirmCustom: DialogConfirmCustom
    private lateinit var dialogExamWarningCustom: DialogExamWarningCustom
    private lateinit var dialogExamLeaveCustom: DialogExamLeaveCustom

    /**
     * Created in setProgressDialog; the hide paths in the failure callbacks need it to exist.
     */
    private lateinit var mDialogProgressCustom: DialogProgressCustom


    override fun getViewBinding() = ActivityTestingBinding.inflate(layoutInflater)

    /**
     * Reports whether the last line of a TextView layout is cut short with an ellipsis. A null
     * layout, meaning the view has not been laid out yet, counts as not ellipsized. Example: a
     * three-line layout returns true when getEllipsisCount(2) is above 0.
     */
    private fun checkIsEllized(layout: Layout?): Boolean {
        layout ?: return false
        val lineCount = layout.lineCount
        return lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0
    }

    /**
     * Shows the time-up dialog for a duration-timed section whose duration is 0 or less. The test
     * (timer - duration) >= timer holds exactly when duration <= 0: with timer 600, duration 0
     * gives 600 >= 600 (shown), while duration 30 gives 570 (not shown).
     */
    private fun checkTimeUp() {
        val duration = mSection?.duration?.toInt() ?: 0
        val timer = mSection?.content_period_timer?.duration?.toInt() ?: 0
        val expire = (mSection?.content_period_timer?.type_expire ?: 0) == TYPE_DURATION
        if ((timer - duration) >= timer && expire) {
            DialogExamTimeUpCustom(this).show(
                supportFragmentManager,
                DialogExamTimeUpCustom::class.java.name
            )
        }
    }

    /**
     * Restores the fields that onSaveInstanceState wrote, using the same keys and defaults of 0,
     * "" and false. examId, mSectionList and examDuration are then derived from the restored exam,
     * just as getIntentExtras does.
     */
    private fun getSavedInstanceState(savedInstanceState: Bundle) {
        examSectionId = savedInstanceState.getInt(EXTRAS_EXAM_SECTION_ID, 0)
        examAnswerId = savedInstanceState.getInt(EXTRAS_EXAM_ANSWER_ID, 0)
        onboardId = savedInstanceState.getInt(EXTRAS_ONBOARD_ID, 0)
        onboardSectionId = savedInstanceState.getInt(EXTRAS_ONBOARD_SECTION_ID, 0)
        learningPathId = savedInstanceState.getInt(EXTRAS_LEARNINGPATH_ID, 0)
        learningPathSectionId = savedInstanceState.getInt(EXTRAS_LEARNINGPATH_SECTION_ID, 0)
        courseId = savedInstanceState.getInt(EXTRAS_COURSE_ID, 0)
        courseSectionId = savedInstanceState.getInt(EXTRAS_COURSE_SECTION_ID, 0)
        classesId = savedInstanceState.getInt(EXTRAS_CLASSES_ID, 0)
        examType = savedInstanceState.getInt(EXTRAS_EXAM_TYPE, 0)
        learningPathType = savedInstanceState.getInt(EXTRAS_LEARNINGPATH_TYPE, 0)
        learningPathSectionId = savedInstanceState.getInt(EXTRAS_LEARNINGPATH_SECTION_ID, 0)
        examStart = savedInstanceState.getParcelable(EXAM_START)
        slotId2 = savedInstanceState.getInt(EXTRAS_SLOT_ID, 0)
        isFromSchedule = savedInstanceState.getBoolean(EXTRAS_IS_FROM_SCHEDULE, false)
        contentType =
            savedInstanceState.getString(EXTRAS_CONTENT_TYPE, "")
        mSection = savedInstanceState.getParcelable(EXTRAS_SECTION)
        mExam = savedInstanceState.getParcelable(EXTRAS_EXAM)
        // questionCount is not one of the saved keys, so after re-creation this takes the question
        // at its initial value 1, the first question.
        mQuestion = mSection?.question_list?.getOrNull(questionCount - 1)

        examId = mExam?.id ?: 0
        mExam?.section_list?.let { mSectionList = it }
        examDuration = mExam?.content_period_timer?.duration?.toInt() ?: 0

    }

    /**
     * True for examType 0, the live exam; onSectionItemClicked and the skip buttons use it to add
     * a submit type.
     */
    private fun isExamTypeTesting(): Boolean {
        return examType == 0
    }

    /**
     * Review-mode counterpart of loadDataSubmit: it requests the stored answers of section
     * nextSectionId under examAnswerId, sending nothing from formAnswer. The reply returns through
     * the answer-detail callbacks below, which call setSection. No request is made when the
     * network check fails.
     */
    private fun loadDataAnswer(nextSectionId: Int) {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when (contentType) {
                "onboard.onboard" -> {
                    presenter.callOnboardExamSectionAnswerDetail(
                        onboardId,
                        onboardSectionId,
                        slotId2,
                        examId,
                        nextSectionId,
                        examAnswerId
                    )
                }
                "learning_path.learningpath" -> {
                    presenter.callLearningPathExamSectionAnswerDetail(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        slotId2,
                        examId,
                        nextSectionId,
                        examAnswerId
                    )
                }
                "course.course" -> {
                    // Course routing rule, used in every method here: with neither onboardId nor
                    // learningPathId set, it uses the plain course route; otherwise onboard wins,
                    // and the learning-path route is used only when onboardId is 0.
                    if (onboardId == 0 && learningPathId == 0) {
                        presenter.callCourseSectionExamSectionAnswerDetail(
                            courseId,
                            courseSectionId,
                            slotId2,
                            examId,
                            nextSectionId,
                            examAnswerId
                        )
                    } else {
                        if (onboardId != 0) {
                            presenter.callOnboardCourseExamSectionAnswerDetail(
                                onboardId,
                                onboardSectionId,
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId,
                                nextSectionId,
                                examAnswerId
                            )
                        } else {
                            presenter.callLearningPathCourseExamSectionAnswerDetail(
                                learningPathId,
                                learningPathSectionId,
                                learningPathType,
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId,
                                nextSectionId,
                                examAnswerId
                            )
                        }
                    }
                }
                "exam.exam" -> {
                    // The standalone exam route needs only the exam id, with no slot or parent
                    // ids.
                    presenter.callExamSectionAnswerDetail(examId, nextSectionId, examAnswerId)
                }
                "event.event" -> {
                    presenter.callClassesExamSectionAnswerDetail(
                        classesId,
                        slotId2,
                        examId,
                        nextSectionId,
                        examAnswerId
                    )
                }
            }
        }
    }

    /**
     * Requests the detail of one material slot. The reply is handled by the slot-detail callbacks,
     * which pass it to setBottomMaterial together with materialType. A null materialType becomes
     * "", which matches none of setBottomMaterial's media branches.
     */
    private fun loadDataSlotDetail(slotId: Int, materialType: String?) {
        val materialType = materialType.orEmpty()
        // Releases the sheet player before the request, so hint media that is still playing stops
        // even if the new load fails or the network check stops it.
        exoPlayer.releasePlayer()

        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when (contentType) {
                "onboard.onboard" -> {
                    presenter.callOnboardSectionExamSlotDetail(
                        onboardId,
                        onboardSectionId,
                        slotId2,
                        examId,
                        slotId,
                        materialType
                    )
                }
                "learning_path.learningpath" -> {
                    presenter.callLearningPathExamSlotDetail(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        slotId2,
                        examId,
                        slotId,
                        materialType
                    )
                }
                "course.course" -> {
                    if (onboardId == 0 && learningPathId == 0) {
                        presenter.callCourseSectionExamSlotDetail(
                            courseId,
                            courseSectionId,
                            slotId2,
                            examId,
                            slotId,
                            materialType
                        )
                    } else {
                        if (onboardId != 0) {
                            presenter.callOnboardCourseExamSlotDetail(
                                onboardId,
                                onboardSectionId,
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId,
                                slotId,
                                materialType
                            )
                        } else {
                            presenter.callLearningPathCourseExamSlotDetail(
                                learningPathId,
                                learningPathSectionId,
                                learningPathType,
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId,
                                slotId,
                                materialType
                            )
                        }
                    }
                }
                "exam.exam" -> {
                    presenter.callExamSlotDetail(examId, slotId, materialType)
                }
                "event.event" -> {
                    presenter.callClassesExamSlotDetail(
                        classesId,
                        slotId2,
                        examId,
                        slotId,
                        materialType
                    )
                }
            }
        }
    }

    /**
     * Sends the current section's answers along with the target section (-1 means finish) and a
     * submit type. A successful submit leads to a check call; the check's result reaches
     * setSectionSkip, which decides on the warning, the confirm dialog or the move itself.
     */
    private fun loadDataSubmit(nextSectionId: Int, type: Int) {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            // Answered questions are sent as they are; unanswered ones take the question's stored answer.
            val mutableMapHaveValue = HashMap<String, Any?>()
            // Example: formAnswer {"5":"A","6":""}, where question 6's answer field is "B", gives
            // {"5":"A","6":"B"}. A matching question's empty HashMap is not "", so it is kept as
            // it is, and a "" key with no matching question id is dropped.
            formAnswer.filterValues { it != "" }.forEach {
                mutableMapHaveValue[it.key] = it.value
            }
            formAnswer.filterValues { it == "" }.forEach {
                mSection?.question_list?.forEach { itQ ->
                    if (itQ.id.toString() == it.key) {
                        mutableMapHaveValue[it.key] = itQ.answer
                    }
                }
            }

            // Stored before the request, because some callbacks (answer success, check failure) do
            // not get these values back and read them from the fields.
            submitNextSectionId = nextSectionId
            submitType = type
            // Only the exam.exam route sends the merged map; every other route sends formAnswer as
            // it stands.
            when (contentType) {
                "onboard.onboard" -> {
                    presenter.callOnboardExamSubmit(
                        onboardId,
                        onboardSectionId,
                        slotId2,
                        examId,
                        mSection?.id ?: 0,
                        nextSectionId,
                        type,
                        ExamSubmitRequest(formAnswer)
                    )
                }
                "learning_path.learningpath" -> {
                    presenter.callLearningPathExamSubmit(
                        learningPathId,
                        learningPathSectionId,
                        learningPathType,
                        slotId2,
                        examId,
                        mSection?.id ?: 0,
                        nextSectionId,
                        type,
                        ExamSubmitRequest(formAnswer)
                    )
                }
                "course.course" -> {
                    if (onboardId == 0 && learningPathId == 0) {
                        presenter.callCourseSectionExamSectionSubmit(
                            courseId,
                            courseSectionId,
                            slotId2,
                            examId,
                            mSection?.id ?: 0,
                            nextSectionId,
                            type,
                            ExamSubmitRequest(formAnswer)
                        )
                    } else {
                        if (onboardId != 0) {
                            presenter.callOnboardCourseExamSubmit(
                                onboardId,
                                onboardSectionId,
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId,
                                mSection?.id ?: 0,
                                nextSectionId,
                                type,
                                ExamSubmitRequest(formAnswer)
                            )
                        } else {
                            presenter.callLearningPathCourseExamSubmit(
                                learningPathId,
                                learningPathSectionId,
                                learningPathType,
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId,
                                mSection?.id ?: 0,
                                nextSectionId,
                                type,
                                ExamSubmitRequest(formAnswer)
                            )
                        }
                    }
                }
                "exam.exam" -> {
                    presenter.callExamSubmit(
                        examId,
                        mSection?.id ?: 0,
                        nextSectionId,
                        type,
                        ExamSubmitRequest(mutableMapHaveValue)
                    )
                }
                "event.event" -> {
                    presenter.callClassesExamSectionSubmit(
                        classesId,
                        slotId2,
                        examId,
                        mSection?.id ?: 0,
                        nextSectionId,
                        type,
                        ExamSubmitRequest(formAnswer),
                        isFromSchedule,
                        learningPathId,
                        learningPathSectionId
                    )
                }
            }
        }
    }

    /**
     * Only the first entry of material_list is requested. Its content type code becomes the
     * material type string, and a null code becomes the text "null" through toString().
     */
    private fun setAttachment() {
        if (mSection?.is_attachment == true && !mSection?.material_list.isNullOrEmpty()) {
            val mMaterial = mSection?.material_list?.get(0)
            presenter.callAttachmentSlotDetail(
                examId,
                mMaterial?.id ?: 0,
                mMaterial?.contentType?.code.toString()
            )
        } else {
            // Runs after setSectionName inside setSection, so a section without an attachment
            // hides the title and description that setSectionName may just have shown.
            binding.layoutAttachment.gone()
            binding.tvName.gone()
            binding.tvDescription.gone()
        }
    }

    /**
     * Clears and refills the same map instance instead of replacing it. It runs last in
     * setSection, after the first question page has been created with formAnswer.
     */
    private fun setFormAnswer() {
        formAnswer.clear()
        mSection?.question_list?.forEach {
            if (it.type == 2) {
                formAnswer[it.id.toString()] = HashMap<String, Any>()
            } else {
                formAnswer[it.id.toString()] = ""
            }
        }
    }

    /**
     * Before any answer, the screen closes with RESULT_OK. After an answer, the leave dialog
     * opens; its OK clears isAnswered and calls this again, which then takes the closing path.
     */
    override fun onBackPressed() {
        if (!isAnswered)
        {
            setResult(Activity.RESULT_OK)
            super.onBackPressed()
        } else
        {
            dialogExamLeaveCustom.show( supportFragmentManager, DialogExamLeaveCustom::class.java.name)
        }
    }

    /**
     * setViewColor is listed first; the mDataManager it assigns is read by setDict, setBottomHint
     * and the later section titles. setProgressDialog and setDialog also run here, before any
     * network reply can need the progress or confirm dialog.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setDict()
        presenter.setDialog()
        presenter.setToolBar()
        presenter.setBottomHint()
        presenter.setBottomSectionList()
    }

    /**
     * With no extras, every field keeps its default. Bundle.getInt returns 0 for a missing key, so
     * a missing id reads as 0, which is the value the routing switches treat as "no parent".
     */
    fun getIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            mExam = extras.getParcelable(EXTRAS_EXAM)
            examSectionId = extras.getInt(EXTRAS_EXAM_SECTION_ID)
            examAnswerId = extras.getInt(EXTRAS_EXAM_ANSWER_ID)
            onboardId = extras.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = extras.getInt(EXTRAS_ONBOARD_SECTION_ID)
            learningPathId = extras.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = extras.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            courseId = extras.getInt(EXTRAS_COURSE_ID)
            courseSectionId = extras.getInt(EXTRAS_COURSE_SECTION_ID)
            classesId = extras.getInt(EXTRAS_CLASSES_ID)
            contentType =
                extras.getString(EXTRAS_CONTENT_TYPE, "")
            examType = extras.getInt(EXTRAS_EXAM_TYPE)
            learningPathType = extras.getInt(EXTRAS_LEARNINGPATH_TYPE)
            slotId2 = extras.getInt(EXTRAS_SLOT_ID)

            examId = mExam?.id ?: 0
            mExam?.section_list?.let { mSectionList = it }
            examDuration = mExam?.content_period_timer?.duration?.toInt() ?: 0

            isFromSchedule = extras.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            examStart = extras.getParcelable(EXAM_START)
        }
    }

    /**
     * Collapses the shared sheet and brings back the page navigation. It resets the header icon
     * and text for examTypes 0 and 1, because showBottomMaterial and showBottomSectionList replace
     * them; any other examType keeps whatever header was last set.
     */
    override fun hideBottomHint() {
        binding.bottomHint.apply {
            bottomHint.state = BottomSheetBehavior.STATE_COLLAPSED
            layoutPage.visibility = View.VISIBLE
            layoutSectionList.visibility = View.GONE
            btnClose.visibility = View.GONE
            btnShowHint.isClickable = true

            when (examType) {
                TYPE_NO_EXPIRY -> {
                    iconHint.setImageResource(R.drawable.ic_exam_icon_hint)
                    tvHint.text = mDataManager.getDict("hint")
                }
                TYPE_SCHEDULE -> {
                    iconHint.setImageResource(R.drawable.ic_exam_feedback)
                    tvHint.text = mDataManager.getDict("answer_description")
                }
            }
        }
    }

    /**
     * btnBack and btnSkipBack share one slot; each show/hide pair here leaves exactly one of them
     * visible, so hiding the skip button shows the plain one.
     */
    override fun hideButtonSkipBack() {
        binding.bottomHint.apply {
            btnBack.visibility = View.VISIBLE
            btnSkipBack.visibility = View.GONE
        }
    }

    /**
     * Same pairing for btnNext and btnSkipNext.
     */
    override fun hideButtonSkipNext() {
        binding.bottomHint.apply {
            btnNext.visibility = View.VISIBLE
            btnSkipNext.visibility = View.GONE
        }
    }

    /**
     * btnSubmit shares its slot with btnNext, so hiding submit makes the plain next button visible
     * again.
     */
    override fun hideButtonSubmit() {
        binding.bottomHint.apply {
            btnNext.visibility = View.VISIBLE
            btnSubmit.visibility = View.GONE
        }
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    /**
     * INVISIBLE keeps the layout's space, so the opposite button does not move when one side
     * disappears.
     */
    override fun hideLayoutButtonBack() {
        binding.bottomHint.layoutButtonBack.visibility = View.INVISIBLE
    }

    override fun hideLayoutButtonNext() {
        binding.bottomHint.layoutButtonNext.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Loads the first section of a live exam from examStart?.section, or 0 when there is no
     * ExamStart. The section-detail callbacks then call setSection, which builds the whole page.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when (contentType) {
                "onboard.onboard" -> {
                        presenter.callOnboardSectionExamSectionDetail(
                            onboardId,
                            onboardSectionId,
                            slotId2,
                            examId,
                            examStart?.section ?: 0
                        )
                }
                "learning_path.learningpath" -> {
                        presenter.callLearningPathExamSectionDetail(
                            learningPathId,
                            learningPathSectionId,
                            learningPathType,
                            slotId2,
                            examId,
                            examStart?.section ?: 0
                        )

                }
                "course.course" -> {
                    if (onboardId == 0 && learningPathId == 0) {
                            presenter.callCourseSectionExamSectionDetail(
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId,
                                examStart?.section ?: 0
                            )
                    } else {
                        if (onboardId != 0) {
                                presenter.callOnboardCourseExamSectionDetail(
                                    onboardId,
                                    onboardSectionId,
                                    courseId,
                                    courseSectionId,
                                    slotId2,
                                    examId,
                                    examStart?.section ?: 0
                                )
                        } else {
                                presenter.callLearningPathCourseExamSectionDetail(
                                    learningPathId,
                                    learningPathSectionId,
                                    learningPathType,
                                    courseId,
                                    courseSectionId,
                                    slotId2,
                                    examId,
                                    examStart?.section ?: 0
                                )
                        }
                    }
                }

                "exam.exam" -> {
                        presenter.callExamSectionDetail(
                            examId,
                            examStart?.section ?: 0
                        )
                }

                "event.event" -> {
                        presenter.callClassesExamSectionDetail(
                            classesId,
                            slotId2,
                            examId,
                            examStart?.section ?: 0,
                            isFromSchedule,
                            learningPathId,
                            learningPathSectionId
                        )
                }
            }
        }
    }

    /**
     * On re-creation the saved section is applied again through presenter.setSection with no
     * network call. A fresh start reads the extras, then loads a live exam with loadData or a
     * review with loadDataAnswer(examSectionId); any other examType loads nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection and attachView come before bindUI, because every bindUI step goes through the
        // presenter.
        activityComponent().inject(this)
        presenter.attachView(this)
        LogUtil.logCurrentDisplayingFragment(this)
        if (savedInstanceState != null) {
            getSavedInstanceState(savedInstanceState)
            bindUI()
            presenter.setSection(mSection)
        } else {
            getIntentExtras()
            bindUI()
            when (examType) {
                TYPE_NO_EXPIRY -> {
                    loadData()
          }
                TYPE_SCHEDULE -> {
                    loadDataAnswer(examSectionId)
                }
            }
        }
    }

    /**
     * Each icon is mutated before tinting, so the colour filter does not spread to other users of
     * the same drawable. Color.parseColor throws IllegalArgumentException if headerTextColor is
     * not a valid colour string.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_exam, menu)
        val menuItemCount = menu.size()
        for (i in 0 until menuItemCount) {
            val item: MenuItem = menu.getItem(i)
            val drawable: Drawable? = item.getIcon()
            drawable?.mutate()
            drawable?.setColorFilter(
                Color.parseColor(mDataManager.headerTextColor),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        return true
    }

    /**
     * Stops the DateTimeUtils countdown and removes the pending status retry, so neither can call
     * back into this destroyed screen; both players are then released.
     */
    override fun onDestroy() {
        super.onDestroy()
        DateTimeUtils.stopTimeCountDown()
        statusRunnable?.let { binding.root.removeCallbacks(it) }
        presenter.detachView()
        attachmentExoPlayer.releasePlayer()
        exoPlayer.releasePlayer()
    }

    /**
     * Cancel on the confirm dialog restarts the countdown only for a live exam with a duration
     * timer. Because of the callCountDownTimer guard, it only starts a countdown that has never
     * run.
     */
    override fun onDialogCancelButtonClicked() {
        if (examType == 0) if (mSection?.content_period_timer?.type_expire == TYPE_DURATION) setTimeCountDown()
    }

    /**
     * Stops the countdown and clears isAnswered, so the following onBackPressed closes the screen
     * instead of reopening this dialog.
     */
    override fun onDialogExamLeaveOkButtonClicked() {
        DateTimeUtils.stopTimeCountDown()
        isAnswered = false
        onBackPressed()
    }

    /**
     * The confirm dialog's OK skips the warning step and moves to mSection.next, which is -1 in
     * the last section and so finishes the exam.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        onDialogTestWarningOkButtonClicked(SUBMIT, mSection?.next?.section_id ?: 0)
    }

    /**
     * Sends the section with the TIME_UP type and -1 as target, so the check's result finishes the
     * exam without asking again.
     */
    override fun onDialogTestTimeUpButtonClicked() {
        loadDataSubmit(-1, TIME_UP)
    }

    /**
     * Cancelling a section jump puts the list highlight back on the current section, since
     * onSectionItemClicked had already moved it to the tapped one.
     */
    override fun onDialogTestWarningCancelButtonClicked(type: Int) {
        if (type == SKIP_SECTION) {
            sectionListAdapter.setCurrentSection(mSection?.number ?: 0)
        }
        if (type == SUBMIT) {
            if (examType == 0) if (mSection?.content_period_timer?.type_expire == TYPE_DURATION) setTimeCountDown()
        }
    }

    /**
     * The final move after a submit and its check: -1 calls the route's finish, and any other id
     * loads that section's detail. The type argument is not used to pick the branch. Finish
     * replies lead either to a status poll or straight to showDialogSuccess, depending on the
     * route.
     */
    override fun onDialogTestWarningOkButtonClicked(type: Int, nextSectionId: Int) {
        when (contentType) {
            "onboard.onboard" -> {
                    if (nextSectionId == -1) {
                        presenter.callOnboardExamFinish(
                            onboardId,
                            onboardSectionId,
                            slotId2,
                            examId
                        )
                    } else {
                        presenter.callOnboardExamSectionDetail(
                            onboardId,
                            onboardSectionId,
                            slotId2,
                            examId,
                            nextSectionId
                        )
                    }
            }
            "learning_path.learningpath" -> {
                    if (nextSectionId == -1) {
                        presenter.callLearningPathExamFinish(
                            learningPathId,
                            learningPathSectionId,
                            learningPathType,
                            slotId2,
                            examId
                        )
                    } else {
                        presenter.callLearningPathExamSectionDetail(
                            learningPathId,
                            learningPathSectionId,
                            learningPathType,
                            slotId2,
                            examId,
                            nextSectionId
                        )
                    }

            }
            "course.course" -> {
                    if (onboardId == 0 && learningPathId == 0) {
                        if (nextSectionId == -1) {
                            presenter.callCourseSectionExamFinish(
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId
                            )
                        } else {
                            presenter.callCourseSectionExamSectionDetail(
                                courseId,
                                courseSectionId,
                                slotId2,
                                examId,
                                nextSectionId
                            )
                        }
                    } else {
                        if (onboardId != 0) {
                            if (nextSectionId == -1) {
                                presenter.callOnboardCourseExamFinish(
                                    onboardId,
                                    onboardSectionId,
                                    courseId,
                                    courseSectionId,
                                    slotId2,
                                    examId
                                )
                            } else {
                                presenter.callOnboardCourseExamSectionDetail(
                                    onboardId,
                                    onboardSectionId,
                                    courseId,
                                    courseSectionId,
                                    slotId2,
                                    examId,
                                    nextSectionId
                                )
                            }
                        } else {
                            if (nextSectionId == -1) {
                                presenter.callLearningPathCourseExamFinish(
                                    learningPathId,
                                    learningPathSectionId,
                                    learningPathType,
                                    courseId,
                                    courseSectionId,
                                    slotId2,
                                    examId
                                )
                            } else {
                                presenter.callLearningPathCourseExamSectionDetail(
                                    learningPathId,
                                    learningPathSectionId,
                                    learningPathType,
                                    courseId,
                                    courseSectionId,
                                    slotId2,
                                    examId,
                                    nextSectionId
                                )
                            }
                        }
                    }
            }
            "exam.exam" -> {

                    if (nextSectionId == -1) {
                        presenter.callExamFinish(
                            examId
                        )
                    } else {
                        presenter.callExamSectionDetail(
                            examId,
                            nextSectionId
                        )
                    }

            }
            "event.event" -> {

                    if (nextSectionId == -1) {
                        presenter.callClassesExamFinish(
                            classesId,
                            slotId2,
                            examId,
                            isFromSchedule,
                            learningPathId,
                            learningPathSectionId
                        )
                    } else {
                        presenter.callClassesExamSectionDetail(
                            classesId,
                            slotId2,
                            examId,
                            nextSectionId,
                            isFromSchedule,
                            learningPathId,
                            learningPathSectionId
                        )
                    }

            }
        }
    }

    /**
     * Both items hide the keyboard first. The home button goes through onBackPressed, so an
     * answered exam asks before leaving; the result of super is returned for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                InputMethodUtils.hideSoftKeyboard(this, binding.rootView)
                onBackPressed()
            }
            R.id.miSection -> {
                InputMethodUtils.hideSoftKeyboard(this, binding.rootView)
                presenter.showBottomSectionList()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pauses both players and records the pause, so a time-up that fires now is deferred to
     * onResume.
     */
    override fun onPause() {
        isActivityOnPause = true
        exoPlayer.pausePlayer()
        attachmentExoPlayer.pausePlayer()
        super.onPause()
    }

    /**
     * Called from a question to play a material. Clearing isHintMaterial makes the coming
     * setBottomMaterial open the material sheet instead of the hint sheet.
     */
    override fun onPlayMaterial(slotId: Int, materialType: String) {
        isHintMaterial = false
        loadDataSlotDetail(slotId, materialType)
    }

    /**
     * Shows the time-up dialog that was deferred while the screen was paused; the flag is cleared
     * first, so the dialog appears only once.
     */
    override fun onResume() {
        isActivityOnPause = false
        if (isShowingDialogExamTimeUpCustom) {
            isShowingDialogExamTimeUpCustom = false

            DialogExamTimeUpCustom(this).show(
                supportFragmentManager,
                DialogExamTimeUpCustom::class.java.name
            )
        }
        super.onResume()
    }

    /**
     * formAnswer and questionCount are not written, so after re-creation the restored section
     * starts at its first question, and setSection rebuilds an empty answer form.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRAS_EXAM_SECTION_ID, examSectionId)
        outState.putInt(EXTRAS_EXAM_ANSWER_ID, examAnswerId)
        outState.putInt(EXTRAS_ONBOARD_ID, onboardId)
        outState.putInt(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
        outState.putInt(EXTRAS_LEARNINGPATH_ID, learningPathId)
        outState.putInt(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
        outState.putInt(EXTRAS_COURSE_ID, courseId)
        outState.putInt(EXTRAS_COURSE_SECTION_ID, courseSectionId)
        outState.putInt(EXTRAS_CLASSES_ID, classesId)
        outState.putInt(EXTRAS_EXAM_TYPE, examType)
        outState.putInt(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
        outState.putParcelable(EXTRAS_SECTION, mSection)
        outState.putParcelable(EXTRAS_EXAM, mExam)
        outState.putString(EXTRAS_CONTENT_TYPE, contentType)
        outState.putInt(EXTRAS_SLOT_ID, slotId2)
        outState.putBoolean(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
        outState.putParcelable(EXAM_START, examStart)
    }

    /**
     * In a live exam the jump is sent as a SKIP_SECTION submit, which can raise a skip warning; in
     * review, setCallSubmit just loads the target section's stored answers. Either way the sheet
     * collapses and the list highlight moves before the server answers.
     */
    override fun onSectionItemClicked(sectionId: Int, currentSection: Int) {
        if (isExamTypeTesting()) {
            presenter.hideBottomHint()
            setCallSubmit(sectionId, SKIP_SECTION)
            sectionListAdapter.setCurrentSection(currentSection)
        } else {
            presenter.hideBottomHint()
            setCallSubmit(sectionId)
            sectionListAdapter.setCurrentSection(currentSection)
        }
    }

    /**
     * The hint kind is hint.type, else the hint material's content type code, else "text".
     * Example: type null with a material code of "material.pdf" takes the pdf branch. Video and
     * audio load the slot at once while isHintMaterial is still true, so the hint sheet opens.
     * Weblink and pdf hand ExamUtils a lambda that loads the slot; an unknown kind does nothing.
     */
    override fun onSetBottomHint(mQuestion: Section.Question) {
        when (mQuestion.hint?.type ?: mQuestion.hint?.material?.content_type?.code ?: "text") {
            "video.video" -> {
                ExamUtils(this, mDataManager).setViewHint()
                loadDataSlotDetail(mQuestion.hint?.material?.slot_id ?: 0, "video.video")
            }
            "audio.audio" -> {
                ExamUtils(this, mDataManager).setViewHint()
                loadDataSlotDetail(mQuestion.hint?.material?.slot_id ?: 0, "audio.audio")
            }
            "text" -> {
                ExamUtils(this, mDataManager).setHintText(
                    mQuestion.hint?.text ?: ""
                )
            }
            "material.weblink" -> {
                ExamUtils(this, mDataManager).setHintWeblink(mQuestion.hint) {
                    loadDataSlotDetail(
                        mQuestion.hint?.material?.slot_id ?: 0,
                        "material.weblink"
                    )
                }
            }
            "material.pdf" -> {
                ExamUtils(this, mDataManager).setHintDoc(mQuestion.hint) {
                    loadDataSlotDetail(
                        mQuestion.hint?.material?.slot_id ?: 0,
                        "material.pdf"
                    )
                }
            }
            "material.image" -> {
                ExamUtils(this, mDataManager).setHintImage(mQuestion.hint)
            }
        }
    }

    /**
     * Review-mode counterpart of onSetBottomHint, fed from the question's answer description. It
     * uses only desc_answer.type, with no fallback, so a null type shows nothing.
     */
    override fun onSetDescAnswer(mQuestion: Section.Question) {
        when (mQuestion.desc_answer?.type) {
            "video.video" -> {
                ExamUtils(this, mDataManager).setViewHint()
                loadDataSlotDetail(mQuestion.desc_answer.material?.slot_id ?: 0, mQuestion.desc_answer.type)
            }
            "audio.audio" -> {
                ExamUtils(this, mDataManager).setViewHint()
                loadDataSlotDetail(mQuestion.desc_answer.material?.slot_id ?: 0, mQuestion.desc_answer.type)
            }
            "text" -> {
                ExamUtils(this, mDataManager).setHintText(
                    mQuestion.desc_answer.text ?: ""
                )
            }
            "material.weblink" -> {
                ExamUtils(this, mDataManager).setHintWeblink(mQuestion.desc_answer) {
                    loadDataSlotDetail(
                        mQuestion.desc_answer.material?.slot_id ?: 0,
                        mQuestion.desc_answer.type
                    )
                }
            }
            "material.pdf" -> {
                ExamUtils(this, mDataManager).setHintDoc(mQuestion.desc_answer) {
                    loadDataSlotDetail(
                        mQuestion.desc_answer.material?.slot_id ?: 0,
                        mQuestion.desc_answer.type
                    )
                }
            }
            "material.image" -> {
                ExamUtils(this, mDataManager).setHintImage(mQuestion.desc_answer)
            }
        }

    }

    override fun onShowBottomHint() {
        presenter.showBottomHint()
    }

    /**
     * Any update, even one that clears an answer, marks the exam as answered for the back-press
     * check. The whole form is then logged entry by entry.
     */
    override fun onUpdateAnswer(key: String, value: Any?) {
        isAnswered = true
        formAnswer[key] = value
        formAnswer.keys.forEach {
            Logger.e("$it ${formAnswer[it]}")
        }
    }

    /**
     * Makes the attachment area visible and shows exactly one of the five media layouts. A
     * materialType outside the five hides all of them while the attachment container stays
     * visible.
     */
    override fun setAttachmentMaterial(mExamSlot: ExamSlot, materialType: String) {
        binding.layoutAttachment.visible()

        mapOf(
            "video.video" to binding.layoutVdo,
            "audio.audio" to binding.layoutAudio,
            "material.weblink" to binding.layoutWebLink,
            "material.image" to binding.layoutImageView,
            "material.pdf" to binding.layoutPDF
        ).forEach {
            if (it.key == materialType) {
                it.value.visible()
            } else {
                it.value.gone()
            }
        }

        when (materialType) {
            "video.video" -> {
                binding.apply {
                    if (mExamSlot.content.image != null) {
                        vdoAttachment.setImageUrl(mExamSlot.content.image)
                    } else {
                        vdoAttachment.setImageResource(R.drawable.cv_image_common_material)
                    }
                    tvVDOName.text = mExamSlot.content.name
                    tvVDOduration.text = DateTimeUtils.convertDurationToTimeFormat(dict, mExamSlot.content.duration?.toInt() ?: 0, false)

                    // A video attachment plays in the bottom sheet. ExamUtils gets no hint object
                    // and false, and this screen opens the material sheet itself.
                    layoutVdo.setOnClickWithDebounce {
                        ExamUtils(this@TestingActivity, mDataManager).setBottomMaterial(
                           materialType, mExamSlot, exoPlayer, null, false
                        )
                        showBottomMaterial()
                    }
                }

            }
            "audio.audio" -> {
                // An audio attachment plays inline in attachmentAudio through its own player, so
                // it is independent of the sheet player that loadDataSlotDetail releases.
                attachmentExoPlayer.initPlayer(
                    this, mDataManager.primaryColor, binding.attachmentAudio, false,
                    false, mExamSlot.content.image, 1
                )

                attachmentExoPlayer.setPlaySource(mExamSlot.content.url, false)
            }
            "material.weblink" -> {
                binding.apply {
                    tvWeblinkName.text = mExamSlot.content.name
                    layoutWebLink.setOnClickWithDebounce {
                        // Uses the section's attachment title when it has one, otherwise the
                        // dictionary word for weblink.
                        val title = mSection?.attachment_title ?: ""
                        val name = if (title.isEmpty()) dict.getDict("weblink") else title
                        MaterialWeblinkActivity.startActivity(this@TestingActivity, mExamSlot.content, name)
                    }
                }
            }
            "material.image" -> {
                binding.apply {
                    tvImageName.text = mExamSlot.content.name
                    ivAttachment.setImageFitCenter(mExamSlot.content.url)
                    ivAttachment.setOnClickListener {
                        // An image without a URL opens nothing on tap.
                        mExamSlot.content.url?.let { url -> PhotoDisplayActivity.startActivity(this@TestingActivity, url, true) }
                    }
                }
            }
            "material.pdf" -> {
                binding.apply {
                    tvPDFName.text = mExamSlot.content.name
                    layoutPDF.setOnClickWithDebounce {
                        // Same title rule as the weblink, with the dictionary word for document as
                        // the fallback.
                        val title = mSection?.attachment_title ?: ""
                        val name = if (title.isEmpty()) dict.getDict("document") else title
                        MaterialDocActivity.startActivity(this@TestingActivity, mExamSlot.content, 3, name)
                    }
                }
            }
        }

    }

    /**
     * Binds the bottom sheet behaviour, sets the header for a live exam or a review, and wires the
     * close button. Close releases the sheet player, collapses the sheet and works out again
     * whether the hint button should show.
     */
    override fun setBottomHint() {
        binding.bottomHint.apply {
            bottomHint = BottomSheetBehavior.from(findViewById<View>(R.id.bottomHintFragment))
            when (examType) {
                TYPE_NO_EXPIRY -> {
                    iconHint.setImageResource(R.drawable.ic_exam_icon_hint)
                    tvHint.text = mDataManager.getDict("hint")
                }
                TYPE_SCHEDULE -> {
                    iconHint.setImageResource(R.drawable.ic_exam_feedback)
                    tvHint.text = mDataManager.getDict("answer_description")
                }
            }
            btnClose.setOnClickListener {
                exoPlayer.releasePlayer()
                presenter.hideBottomHint()
                presenter.setBottomHintVisible()
            }
        }
    }

    /**
     * Shows the hint button only when something is behind it. In a live exam, the hint needs text
     * or a material. In a review, the answer description needs text or a material, and then the
     * question type decides.
     */
    override fun setBottomHintVisible() {
        binding.bottomHint.apply {
            when (examType) {
                TYPE_NO_EXPIRY -> {
                    if (mQuestion?.hint?.text.isNullOrEmpty() &&
                        mQuestion?.hint?.material == null
                    ) {
                        btnShowHint.visibility = View.GONE
                    } else {
                        btnShowHint.visibility = View.VISIBLE
                    }
                }

                TYPE_SCHEDULE -> {
                    if ((mQuestion?.desc_answer?.text.isNullOrEmpty()) &&
                        mQuestion?.desc_answer?.material == null
                    ) {
                        btnShowHint.visibility = View.GONE
                    } else {
                        when (mQuestion?.type) {
                            // Single-choice rule: the button is hidden only when the question is
                            // not marked correct and no choice has is_answer set. Example:
                            // is_correct false with every is_answer null hides it; one choice with
                            // a non-null is_answer shows it.
                            1 -> {
                                // choice_list arrives untyped and is re-read through JSON as a list of choices
                                val choiceList: List<Section.Question.Choice> =
                                    if (mQuestion?.choice_list == null) {
                                        emptyList()
                                    } else {
                                        // JSONArray throws JSONException if choice_list does not
                                        // serialize to a JSON array.
                                        Gson().fromJson(
                                            JSONArray(Gson().toJson(mQuestion?.choice_list ?: "[]")).toString(),
                                            object : TypeToken<List<Section.Question.Choice>>() {}.type
                                        )
                                    }

                                if (mQuestion?.is_correct != true && choiceList.all { it.is_answer == null }) {
                                    btnShowHint.visibility = View.GONE
                                } else {
                                    btnShowHint.visibility = View.VISIBLE
                                }
                            }
                            // Matching rule: the button shows only when every entry in
                            // question_group is marked correct. An empty group passes all() and so
                            // shows the button, as does a null choice_list, which becomes empty
                            // lists.
                            2 -> {
                                // choice_list arrives untyped and is re-read through JSON as a choice group
                                val choiceGroup: Section.Question.ChoiceGroup =
                                    if (mQuestion?.choice_list == null) {
                                        Section.Question.ChoiceGroup(emptyList(), emptyList())
                                    } else {
                                        // JSONObject throws JSONException if choice_list does not
                                        // serialize to a JSON object.
                                        Gson().fromJson(
                                            JSONObject(Gson().toJson(mQuestion?.choice_list!!)).toString(),
                                            object : TypeToken<Section.Question.ChoiceGroup>() {}.type
                                        )
                                    }
                                if (choiceGroup.question_group.all { it.is_correct == true }) {
                                    btnShowHint.visibility = View.VISIBLE
                                } else {
                                    btnShowHint.visibility = View.GONE
                                }
                            }
                            else -> {
                                btnShowHint.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null slot returns at once and leaves isHintMaterial as it is. Weblink and pdf open their
     * own screens; any other type outside video and audio does nothing. Each of these resets the
     * flag and returns before any sheet opens.
     */
    override fun setBottomMaterial(mExamSlot: ExamSlot?, materialType: String) {
        mExamSlot ?: return
        when (materialType) {
            "video.video" -> {
                // A live exam feeds the question's hint and a review feeds its answer description.
                // With any other examType neither branch runs, but the sheet still opens below.
                when (examType) {
                    TYPE_NO_EXPIRY -> {
                        ExamUtils(this, mDataManager).setBottomMaterial(
                            materialType, mExamSlot, exoPlayer, mQuestion?.hint, isHintMaterial
                        )
                    }
                    TYPE_SCHEDULE -> {
                        ExamUtils(this, mDataManager).setBottomMaterial(
                            materialType,
                            mExamSlot,
                            exoPlayer,
                            mQuestion?.desc_answer,
                            isHintMaterial
                        )
                    }
                }
            }
            "audio.audio" -> {
                when (examType) {
                    TYPE_NO_EXPIRY -> {
                        ExamUtils(this, mDataManager).setBottomMaterial(
                            materialType, mExamSlot, exoPlayer, mQuestion?.hint, isHintMaterial
                        )
                    }

                    TYPE_SCHEDULE -> {
                        ExamUtils(this, mDataManager).setBottomMaterial(
                            materialType,
                            mExamSlot,
                            exoPlayer,
                            mQuestion?.desc_answer,
                            isHintMaterial
                        )
                    }
                }
            }
            "material.weblink" -> {
                MaterialWeblinkActivity.startActivity(this, mExamSlot.content)
                isHintMaterial = true
                return
            }
            "material.pdf" -> {
                MaterialDocActivity.startActivity(this, mExamSlot.content, 3)
                isHintMaterial = true
                return
            }
            else -> {
                isHintMaterial = true
                return
            }
        }

        // The flag set by onPlayMaterial picks the material sheet; otherwise the hint sheet opens.
        // It is reset afterwards, so only that one load is treated as material.
        if (isHintMaterial) {
            presenter.showBottomHint()
        } else {
            presenter.showBottomMaterial()
        }

        isHintMaterial = true
    }

    /**
     * First resets the controls to a baseline: plain back and next buttons, no submit, and both
     * sides visible (hidden, then shown again). It then applies the rules for question 1: no
     * previous section hides the back side, and a previous section turns back into skip-back,
     * because from the first question back can only leave the section.
     */
    override fun setBottomNavigate() {
        binding.bottomHint.apply {
            presenter.hideButtonSkipBack()
            presenter.hideButtonSkipNext()
            presenter.hideButtonSubmit()
            presenter.hideLayoutButtonBack()
            presenter.hideLayoutButtonNext()
            presenter.showLayoutButtonBack()
            presenter.showLayoutButtonNext()

            if (mSection?.previous?.section_id == -1) {
                presenter.hideLayoutButtonBack()
            } else {
                presenter.showButtonSkipBack()
            }
            // A one-question section is already on its last question. In the last section a live
            // exam offers submit and a review hides next; otherwise next becomes skip-next.
            // Example: a section of 3 questions with next section 7 shows plain next, and after
            // two taps questionCount 3 switches it to skip-next.
            if (mSection?.question_list?.size?.compareTo(1) == 0) {
                if (mSection?.next?.section_id == -1) {
                    if (examType == TYPE_NO_EXPIRY) {
                        presenter.showButtonSubmit()
                    } else {
                        presenter.hideLayoutButtonNext()
                    }
                } else {
                    presenter.showButtonSkipNext()
                }
            }

            // Every question page was added to the back stack, so popping returns to the previous
            // fragment. Leaving the last question turns skip-next or submit back into plain next;
            // arriving at question 1 applies the same back-side rule as setBottomNavigate.
            btnBack.setOnClickListener {

                presenter.showLayoutButtonNext()
                if (questionCount != 1) {
                    questionCount -= 1
                    supportFragmentManager.popBackStack()
                    presenter.setBottomQuestionCount()

                    if (questionCount + 1 == mSection?.question_list?.size) {
                        presenter.hideButtonSkipNext()
                        presenter.hideButtonSubmit()
                    }

                    if (questionCount == 1) {
                        if (mSection?.previous?.section_id == -1) {
                            presenter.hideLayoutButtonBack()
                        } else {
                            presenter.showButtonSkipBack()
                        }
                    }
                }
            }

            // This handler has no upper bound. questionCount stays within the list because next is
            // replaced by skip-next, submit or a hidden layout once the last question is reached.
            btnNext.setOnClickListener {
                questionCount += 1
                presenter.setQuestionPage()
                presenter.setBottomQuestionCount()

                if (questionCount > 1) {
                    presenter.hideButtonSkipBack()
                    presenter.showLayoutButtonBack()
                }
                if (questionCount == mSection?.question_list?.size) {
                    if (mSection?.next?.section_id == -1) {
                        if (examType == TYPE_NO_EXPIRY) {
                            presenter.showButtonSubmit()
                        } else {
                            presenter.hideLayoutButtonNext()
                        }
                    } else {
                        presenter.showButtonSkipNext()
                    }
                }
            }

            // Submit is hidden first, so plain next is in place again when the previous section
            // arrives. A live exam sends SKIP_BACK, and a review loads the section's stored
            // answers.
            btnSkipBack.setOnClickListener {
                if (isExamTypeTesting()) {
                    presenter.hideButtonSubmit()
                    setCallSubmit(mSection?.previous?.section_id ?: 0, SKIP_BACK)
                } else {
                    presenter.hideButtonSubmit()
                    setCallSubmit(mSection?.previous?.section_id ?: 0)
                }
            }

            // A live exam sends SKIP_NEXT, which can raise a skip warning before the move.
            btnSkipNext.setOnClickListener {
                if (isExamTypeTesting()) {
                    setCallSubmit(mSection?.next?.section_id ?: 0, SKIP_NEXT)
                } else {
                    setCallSubmit(mSection?.next?.section_id ?: 0)
                }
            }
            // -1 as the target makes the check result lead to the confirm dialog or the skip
            // warning, and then to the finish call.
            btnSubmit.setOnClickListener {
                setCallSubmit(-1, SUBMIT)
            }
        }
    }

    /**
     * Example: question 2 of 5 reads "2 / 5"; a null list shows 0 as the total. mQuestion is
     * refreshed here, so the hint button that follows reflects the question now shown.
     */
    override fun setBottomQuestionCount() {
        binding.bottomHint.tvQuestionCount.text =
            String.format("%d / %d", questionCount, mSection?.question_list?.size ?: 0)
        mQuestion = mSection?.question_list?.getOrNull(questionCount - 1)
        presenter.setBottomHintVisible()
    }

    /**
     * Gives the adapter the exam's sections and this screen as click listener, and lays them out
     * as a vertical list with dividers.
     */
    override fun setBottomSectionList() {
        binding.bottomHint.apply {
            sectionListAdapter.setAdapter(this@TestingActivity, mSectionList, challengeDetailDTO)
            sectionListAdapter.setClickListener(this@TestingActivity)
            rvItem.layoutManager = LinearLayoutManager(this@TestingActivity)
            rvItem.addItemDecoration(
                DividerItemDecoration(
                    this@TestingActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
            rvItem.adapter = sectionListAdapter
        }
    }

    /**
     * In a live exam, the submit type goes with the answers. In review, type is not used; the
     * target section's stored answers are loaded directly, with no check or warning step. Any
     * other examType does nothing.
     */
    override fun setCallSubmit(nextSectionId: Int, type: Int) {
        when (examType) {
            TYPE_NO_EXPIRY -> {
                loadDataSubmit(nextSectionId, type)
            }
            TYPE_SCHEDULE -> {
                loadDataAnswer(nextSectionId)
            }
        }
    }

    override fun setDialog() {
        dialogConfirmCustom = DialogConfirmCustom(type = 3, clickListener = this)
        dialogExamLeaveCustom = DialogExamLeaveCustom(this)
    }

    override fun setDict() {
        binding.bottomHint.btnSubmit.text = mDataManager.getDict("submit")
        binding.bottomHint.viewMaterial.btnHint.text = mDataManager.getDict("open_document")

    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    /**
     * Each page goes on the back stack under "question", which btnBack relies on.
     * commitAllowingStateLoss lets the transaction commit even after onSaveInstanceState, where
     * commit would throw. A type 2 question gets the matching fragment. If questionCount is out of
     * range, no fragment is replaced and mQuestion keeps its old value.
     */
    override fun setQuestionPage() {

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .addToBackStack("question")
            .apply {

                mSection?.question_list?.getOrNull(questionCount - 1)?.let {
                    mQuestion = it
                    if (it.type == 2) {
                        replace(
                            R.id.containerQuestion,
                            QuestionMatchingFragment.newInstance(
                                mQuestion,
                                formAnswer,
                                examId,
                                examType
                            )
                        )
                    } else {
                        replace(
                            R.id.containerQuestion,
                            QuestionFragment.newInstance(
                                mQuestion,
                                formAnswer,
                                examId,
                                examType
                            )
                        )
                    }
                }

            }.commitAllowingStateLoss()
    }

    /**
     * The order matters. mSection is set first because each later step reads it, and questionCount
     * is reset before the page, counter and navigation are built. setAttachment comes after
     * setSectionName so that it can hide their views, and setFormAnswer comes last.
     */
    override fun setSection(mSection: Section?) {
        val toolBar = binding.viewToolbar.toolBar
        val tvTitle = binding.viewToolbar.tvTitle
        this.mSection = mSection
        setToolBarHome(
            toolBar,
            tvTitle,
            String.format("%s %d", mDataManager.getDict("section"), mSection?.number),
            mDataManager
        )
        sectionListAdapter.setCurrentSection(mSection?.number ?: 0)
        questionCount = 1
        presenter.setSectionName()
        presenter.setTimeLeft()
        presenter.setQuestionPage()
        presenter.setBottomQuestionCount()
        presenter.setBottomNavigate()
        setAttachment()
        setFormAnswer()
    }

    /**
     * Shows the attachment title and description only when they are non-empty. The separator
     * appears for an attachment section that has a title, a description or any material.
     */
    override fun setSectionName() {
        binding.apply {

            if (mSection?.attachment_title.isNullOrEmpty()) {
                tvName.gone()
                tvName.text = ""
            } else {
                tvName.visible()
                tvName.text = mSection?.attachment_title
            }
            if (mSection?.attachment_desc.isNullOrEmpty()) {
                tvDescription.gone()
                tvDescription.text = ""
            } else {
                tvDescription.visible()
                tvDescription.text = mSection?.attachment_desc
            }
            lineHeaderSeparator.visibility =
                if ((mSection?.is_attachment == true) &&
                    (!mSection?.attachment_title.isNullOrEmpty() || !mSection?.attachment_desc.isNullOrEmpty() || mSection?.material_list.isNullOrEmpty()
                        .not())
                ) View.VISIBLE else View.GONE
            // checkIsEllized reads each TextView's layout as it stands now; a layout that does not
            // exist yet counts as not ellipsized, which hides See more.
            btnSeeMore.visibility =
                if (checkIsEllized(binding.tvName.layout) || checkIsEllized(binding.tvDescription.layout)) View.VISIBLE else View.GONE
            btnSeeMore.text = mDataManager.getDict("see_more")
        }


        binding.btnSeeMore.setOnClickWithDebounce {
            DialogExamTitleDescription(
                dict.getDict("section_details"),
                mSection?.attachment_title ?: "",
                mSection?.attachment_desc ?: ""
            ).show(
                supportFragmentManager,
                DialogExamTitleDescription::class.java.name
            )
        }
    }

    /**
     * Keys of sectionSkip are section numbers as strings, and each value holds the skipped
     * questions of that section. Example: {"1":[..],"2":[..]} with the current section number 2
     * keeps only {"2":[..]}.
     */
    override fun setSectionSkip(
        type: Int,
        nextSectionId: Int,
        sectionSkip: HashMap<String, ArrayList<String>>
    ) {
        // Keep only the skipped questions that belong to the current section.
        val mutableMapSectionSkip = sectionSkip.toMutableMap()

        val sectionSkipListNew :HashMap<String, ArrayList<String>> = HashMap<String, ArrayList<String>>().also {
            mutableMapSectionSkip.filterKeys { key ->
                key == mSection?.number.toString()
            }.toMutableMap().forEach { entry ->
                it[entry.key] = entry.value
            }

        }
        when (type) {
            SUBMIT -> {
                // For SUBMIT, the warning gets the full skip map, but it is shown only when the
                // current section has skipped questions; otherwise the confirm dialog asks before
                // finishing.
                dialogExamWarningCustom =
                    DialogExamWarningCustom(type, nextSectionId, sectionSkip, this)
                if (sectionSkipListNew.size != 0) dialogExamWarningCustom.show(
                    supportFragmentManager,
                    DialogExamWarningCustom::class.java.name
                ) else dialogConfirmCustom.show(
                    supportFragmentManager, DialogConfirmCustom::class.java.name
                )
                attachmentExoPlayer.pausePlayer()
            }
            TIME_UP -> {
                onDialogTestWarningOkButtonClicked(SUBMIT, -1)
            }
            else -> {
                // For skip types, a section with no skipped questions moves on at once, with no
                // dialog.
                dialogExamWarningCustom =
                    DialogExamWarningCustom(type, nextSectionId, sectionSkipListNew, this)
                if (sectionSkipListNew.size != 0) dialogExamWarningCustom.show(
                    supportFragmentManager,
                    DialogExamWarningCustom::class.java.name
                ) else onDialogTestWarningOkButtonClicked(type, nextSectionId)
                attachmentExoPlayer.pausePlayer()
            }
        }
    }

    /**
     * Starts the countdown only once, on a layout that is then made visible, and passes the
     * section's duration and the timer's total duration to DateTimeUtils. The first callback runs
     * on expiry: it stops the countdown, dismisses whichever of the three dialogs is showing, and
     * shows the time-up dialog, or defers it if the screen is paused. The second callback switches
     * the timer to its warning colours.
     */
    fun setTimeCountDown() {
        binding.apply {
            if (!callCountDownTimer) {
                layoutNameTime.visibility = View.VISIBLE
                callCountDownTimer = callCountDownTimer.not()
                DateTimeUtils.startTimeCountDown(
                    mDataManager,
                    mSection?.duration?.toInt() ?: 0,
                    mSection?.content_period_timer?.duration?.toInt() ?: 0,
                    tvTimeLeft, {
                        DateTimeUtils.stopTimeCountDown()
                        if (this@TestingActivity::dialogConfirmCustom.isInitialized && dialogConfirmCustom.isAdded) {
                            dialogConfirmCustom.dismissAllowingStateLoss()
                        }
                        if (this@TestingActivity::dialogExamWarningCustom.isInitialized && dialogExamWarningCustom.isAdded) {
                            dialogExamWarningCustom.dismissAllowingStateLoss()
                        }
                        if (this@TestingActivity::dialogExamLeaveCustom.isInitialized && dialogExamLeaveCustom.isAdded) {
                            dialogExamLeaveCustom.dismissAllowingStateLoss()
                        }

                        if (!isActivityOnPause) {
                            DialogExamTimeUpCustom(this@TestingActivity).show(
                                supportFragmentManager,
                                DialogExamTimeUpCustom::class.java.name
                            )
                        } else {
                            isShowingDialogExamTimeUpCustom = true
                        }
                    },
                    {
                        setTimeLeftColor(true)
                    }
                )
            }
        }
    }

    /**
     * Only a live exam whose section timer is a duration timer shows the time-left box and starts
     * the countdown.
     */
    override fun setTimeLeft() {
        if (examType == 0) {
            if (mSection?.content_period_timer?.type_expire == TYPE_DURATION) {
                binding.layoutTimeLeft.visibility = View.VISIBLE
                setTimeCountDown()
            }
        }
    }

    override fun setToolBar() {
        val toolBar = binding.viewToolbar.toolBar
        setToolBarHome(
            toolBar,
            binding.viewToolbar.tvTitle, " ", mDataManager
        )
    }

    /**
     * The DataManager arrives here from the presenter and is stored before any other method reads
     * it; the toolbar, timer and button colours are then applied.
     */
    override fun setViewColor(mDataManager: DataManager) {
        binding.bottomHint.apply {
            this@TestingActivity.mDataManager = mDataManager

            binding.viewToolbar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)

            setTimeLeftColor(false)
            iconHint.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            btnBack.setColorFilter(
                ContextCompat.getColor(
                    this@TestingActivity,
                    R.color.c_ffffff
                )
            )
            btnNext.setColorFilter(
                ContextCompat.getColor(
                    this@TestingActivity,
                    R.color.c_ffffff
                )
            )

            btnSubmit.setBackgroundColorGradientDrawableExt(mDataManager.primaryColor)
        }

    }

    /**
     * The warning state uses the warning text colour and a tinted background. The normal state
     * restores the default colour and removes the background tint.
     */
    private fun setTimeLeftColor(isWarning: Boolean){
        binding.apply {
                if (isWarning){
                tvTimeLeft.setTextColorExt(R.color.cd83a42)
                iconTimeLeft.setImageTintListResExt(R.color.cd83a42)
                layoutTimeLeft.setColorStrokeGradientDrawableExt(2, R.color.c_eece91)
                layoutTimeLeft.setBackgroundTintListExt(R.color.c_eece91)
            }else{
                tvTimeLeft.setTextColorExt(R.color.c_005c6f)
                iconTimeLeft.setImageTintListResExt(R.color.c_005c6f)
                layoutTimeLeft.setColorStrokeGradientDrawableExt(2, R.color.c_005c6f)
                layoutTimeLeft.backgroundTintList = null
            }
        }

    }

    /**
     * All three show methods share the sheet. Each expands it, hides the page navigation and makes
     * btnShowHint unclickable; hideBottomHint makes it clickable again. Both media players pause
     * so they do not play over the sheet.
     */
    override fun showBottomHint() {
        binding.bottomHint.apply {
            bottomHint.state = BottomSheetBehavior.STATE_EXPANDED
            layoutPage.visibility = View.GONE
            btnClose.visibility = View.VISIBLE
            layoutHint.visibility = View.VISIBLE
            layoutSectionList.visibility = View.GONE
            btnShowHint.isClickable = false
        }
        attachmentExoPlayer.pausePlayer()
    }

    /**
     * Unlike showBottomHint, this replaces the header with the material icon and text;
     * hideBottomHint puts the hint header back.
     */
    override fun showBottomMaterial() {
        binding.bottomHint.apply {
            bottomHint.state = BottomSheetBehavior.STATE_EXPANDED
            layoutPage.visibility = View.GONE
            btnClose.visibility = View.VISIBLE
            layoutHint.visibility = View.VISIBLE
            layoutSectionList.visibility = View.GONE
            btnShowHint.isClickable = false
            iconHint.setImageResource(R.drawable.ic_class_material_bottomsheet)
            tvHint.text = mDataManager.getDict("material")
        }
        attachmentExoPlayer.pausePlayer()
    }

    override fun showBottomSectionList() {
        binding.bottomHint.apply {
            bottomHint.state = BottomSheetBehavior.STATE_EXPANDED
            layoutPage.visibility = View.GONE
            btnClose.visibility = View.VISIBLE
            layoutHint.visibility = View.GONE
            layoutSectionList.visibility = View.VISIBLE
            btnShowHint.isClickable = false
            iconHint.setImageResource(R.drawable.ic_exam_section)
            tvHint.text = mDataManager.getDict("section")
        }
    }

    override fun showButtonSkipBack() {
        binding.bottomHint.apply {
            btnBack.visibility = View.GONE
            btnSkipBack.visibility = View.VISIBLE
        }
    }

    override fun showButtonSkipNext() {
        binding.bottomHint.apply {
            btnNext.visibility = View.GONE
            btnSkipNext.visibility = View.VISIBLE
        }
    }

    override fun showButtonSubmit() {
        binding.bottomHint.apply {
            btnNext.visibility = View.GONE
            btnSubmit.visibility = View.VISIBLE
        }
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * RESULT_OK with finish hands control back to the screen that started this one with request
     * code 111.
     */
    override fun showDialogSuccess() {
        setResult(Activity.RESULT_OK)
        this.finish()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLayoutButtonBack() {
        binding.bottomHint.layoutButtonBack.visibility = View.VISIBLE
    }

    override fun showLayoutButtonNext() {
        binding.bottomHint.layoutButtonNext.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    /**
     * An answer that failed: the server's message when its error body has one, else the
     * request-not-successful dialog.
     */
    private fun showFailed(errorBody: ResponseBody?) {
        hideDialogProgress()
        hideLoading()
        // runCatching turns a body that is not valid JSON into null, and a null or empty detail
        // falls back to the generic 500 dialog.
        val detail = errorBody?.string()?.let { runCatching { Gson().fromJson(it, BaseErrorResponse::class.java)?.detail }.getOrNull() }
        if (detail.isNullOrEmpty()) showRequestNotSuccess(ServiceResult.Error_500)
        else DialogAlertCustom(this).alertMessage(null, detail, false)
    }

    /**
     * A check refused with the questions left unanswered per section (423) goes on to the section
     * skip step; any other refusal is shown as failed.
     */
    private fun onCheckFailed(nextSectionId: Int, errorBody: ResponseBody?) {
        hideDialogProgress()
        // The body is read into text once, because an OkHttp body can be consumed only once; the
        // fallback hands showFailed the same text wrapped again with toResponseBody.
        val text = errorBody?.string().orEmpty()
        val results = runCatching { Gson().fromJson(text, Check::class.java)?.results }.getOrNull()
        if (results != null) setSectionSkip(submitType, nextSectionId, results)
        else showFailed(text.toResponseBody())
    }

    /** A check that passed, or came back with the skipped questions (423). */
    private fun onCheckResponse(response: Response<Check>, type: Int, nextSectionId: Int) {
        hideDialogProgress()
        // A success code means nothing was skipped, so setSectionSkip gets an empty map and the
        // move or confirm dialog follows; 423 carries the skip map in the body.
        when (response.code()) {
            in ServiceResult.success -> setSectionSkip(type, nextSectionId, HashMap())
            ServiceResult.Error_423 -> setSectionSkip(type, nextSectionId, ErrorUtils.parseCheckPopupExamResponse(response).results ?: HashMap())
            in ServiceResult.error -> showRequestNotSuccess(response.code())
        }
    }

    /**
     * A success with a null body still reaches setSection with null.
     */
    private fun onSectionResponse(response: Response<Section>) {
        when (response.code()) {
            in ServiceResult.success -> setSection(response.body())
            in ServiceResult.error -> showRequestNotSuccess(response.code())
        }
    }

    /** A successful submit or finish goes on to next; an error code is shown. */
    private fun onStepResponse(response: Response<*>, next: () -> Unit) {
        // A code in neither range does nothing, so the progress dialog stays open.
        when (response.code()) {
            in ServiceResult.success -> next()
            in ServiceResult.error -> {
                hideDialogProgress()
                showRequestNotSuccess(response.code())
            }
        }
    }

    /**
     * Used for transport failures: both loading indicators are cleared before the error is
     * reported.
     */
    private fun onStepError(error: Throwable) {
        hideDialogProgress()
        hideLoading()
        showError(error)
    }

    override fun dismissDialogProgress() = hideDialogProgress()

    override fun setAnswerDetail(mSection: Section) {
        hideLoading()
        setSection(mSection)
    }

    /**
     * type is not used; every dismissal closes the screen with RESULT_OK.
     */
    override fun setDismiss(type: Int) {
        hideDialogProgress()
        showDialogSuccess()
    }

    /**
     * Callbacks of the exam.exam route. A submit or answer success starts the check with
     * submitType; check results feed setSectionSkip; a missing required answer shows 415
     * (HTTP_UNSUPPORTED_TYPE) and an unfinished exam shows 409.
     */
    override fun onCallExamSectionDetailSuccess(mSection: Section?) = setSection(mSection)
    override fun onCallExamSectionDetailFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)
    override fun onCallExamSectionAnswerDetailSuccess(mSection: Section?) = setSection(mSection)
    override fun onCallExamSectionAnswerDetailFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)
    override fun onCallExamSlotDetailSuccess(materialType: String, mExamSlot: ExamSlot?) = setBottomMaterial(mExamSlot, materialType)
    override fun onCallExamSubmitSuccess(nextSectionId: Int) = presenter.callExamCheck(examId, nextSectionId, submitType)
    /**
     * Answer success carries no section id, so the one stored by loadDataSubmit is used.
     */
    override fun onCallExamAnswerSuccess() = presenter.callExamCheck(examId, submitNextSectionId, submitType)
    override fun onCallExamSubmitMsg(message: String) = DialogAlertCustom(this).alertMessage(null, message, false)
    override fun onCallExamSubmitFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)
    override fun onCallExamAnswerFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)
    override fun onCallExamCheckAnswerSuccess(nextSectionId: Int) = setSectionSkip(submitType, nextSectionId, HashMap())
    override fun onCallExamCheckSubmitSuccess(nextSectionId: Int) = setSectionSkip(submitType, nextSectionId, HashMap())
    override fun onCallExamCheckAnswerRequiredAnswer() = showRequestNotSuccess(HttpURLConnection.HTTP_UNSUPPORTED_TYPE)
    override fun onCallExamCheckSubmitRequiredAnswer() = showRequestNotSuccess(HttpURLConnection.HTTP_UNSUPPORTED_TYPE)
    override fun onCallExamCheckAnswerNoCompleted() = showRequestNotSuccess(ServiceResult.Error_409)
    override fun onCallExamCheckSubmitNoCompleted() = showRequestNotSuccess(ServiceResult.Error_409)
    /**
     * Check failures use the stored submit target, because these callbacks do not get it back.
     */
    override fun onCallExamCheckAnswerFailed(code: Int, errorBody: ResponseBody?) = onCheckFailed(submitNextSectionId, errorBody)
    override fun onCallExamCheckSubmitFailed(code: Int, errorBody: ResponseBody?) = onCheckFailed(submitNextSectionId, errorBody)
    override fun onCallExamFinishSuccess() = showDialogSuccess()
    override fun onCallExamFinishRequiredAnswer() = showRequestNotSuccess(HttpURLConnection.HTTP_UNSUPPORTED_TYPE)
    override fun onCallExamFinishNoCompleted() = showRequestNotSuccess(ServiceResult.Error_409)
    override fun onCallExamFinishFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)

    override fun onCallCourseSectionExamSlotDetailSuccess(materialType: String, mExamSlot: ExamSlot?) = setBottomMaterial(mExamSlot, materialType)

    /**
     * Only an error code is reported; a success just clears the loading view.
     */
    override fun onCallLearningPathExamStartSuccess(response: Response<ResponseBody>) {
        hideLoading()
        if (response.code() in ServiceResult.error) showRequestNotSuccess(response.code())
    }
    override fun onCallLearningPathExamStartError(error: Throwable) = onStepError(error)
    override fun onCallLearningPathExamSectionDetailSuccess(response: Response<Section>) {
        hideDialogProgress()
        onSectionResponse(response)
    }
    override fun onCallLearningPathExamSectionDetailError(error: Throwable) = onStepError(error)
    /**
     * The answer-detail reply clears the loading view, while the section-detail reply above closes
     * the progress dialog.
     */
    override fun onCallLearningPathExamSectionAnswerDetailSuccess(response: Response<Section>) {
        hideLoading()
        onSectionResponse(response)
    }
    override fun onCallLearningPathExamSectionAnswerDetailError(error: Throwable) = onStepError(error)
    /**
     * A null materialType becomes "", which setBottomMaterial treats as an unknown type.
     */
    override fun onCallLearningPathExamSlotDetailSuccess(materialType: String?, response: Response<ExamSlot>) {
        if (response.code() in ServiceResult.success) setBottomMaterial(response.body(), materialType.orEmpty())
        else if (response.code() in ServiceResult.error) showRequestNotSuccess(response.code())
    }
    override fun onCallLearningPathExamSlotDetailError(error: Throwable) = showError(error)
    /**
     * The ids come back with the callback, so the check uses the same values as the submit
     * request, not the current fields.
     */
    override fun onCallLearningPathExamSubmitSuccess(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) =
        onStepResponse(response) { presenter.callLearningPathExamCheck(learningPathId, learningPathSectionId, learningPathType, slotId, examId, nextSectionId, type) }
    override fun onCallLearningPathExamSubmitError(error: Throwable) = onStepError(error)
    override fun onCallLearningPathExamCheckSuccess(response: Response<Check>, type: Int, nextSectionId: Int) = onCheckResponse(response, type, nextSectionId)
    override fun onCallLearningPathExamCheckError(error: Throwable) = onStepError(error)
    /**
     * A finished learning-path exam is not closed at once; its status is polled until the server
     * reports 200.
     */
    override fun onCallLearningPathExamFinishSuccess(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) =
        onStepResponse(response) { presenter.callLearningPathExamStatus(learningPathId, learningPathSectionId, learningPathType, slotId, examId) }
    override fun onCallLearningPathExamFinishError(error: Throwable) = onStepError(error)

    /**
     * 202: the result is not ready yet, so the status is asked again 2.5 s later; 200 ends the exam.
     */
    override fun onCallLearningPathExamStatusSuccess(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) {
        when (response.code()) {
            ServiceResult.Success_202 -> {
                val retry = Runnable {
                    presenter.callLearningPathExamStatus(learningPathId, learningPathSectionId, learningPathType, slotId, examId)
                }
                // Each 202 stores the newest retry, and onDestroy removes it. The retry is posted
                // on the root view, 2500 ms later, on the main thread.
                statusRunnable = retry
                binding.root.postDelayed(retry, 2500)
            }
            ServiceResult.Success_200 -> setDismiss(0)
            in ServiceResult.error -> onStepResponse(response) {}
        }
    }
    override fun onCallLearningPathExamStatusError(error: Throwable) = onStepError(error)

    /**
     * Callbacks of the learning-path course route. They mirror the exam.exam group, except that a
     * finish success closes the screen directly without a status poll.
     */
    override fun onCallLearningPathCourseExamStartSuccess(body: ResponseBody?) = hideLoading()
    override fun onCallLearningPathCourseExamStartFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)
    override fun onCallLearningPathCourseExamSectionDetailSuccess(mSection: Section?) = setSection(mSection)
    override fun onCallLearningPathCourseExamSectionDetailFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)
    override fun onCallLearningPathCourseExamSectionAnswerDetailSuccess(mSection: Section?) = setSection(mSection)
    override fun onCallLearningPathCourseExamSectionAnswerDetailFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)
    override fun onCallLearningPathCourseExamSlotDetailSuccess(materialType: String, mExamSlot: ExamSlot?) = setBottomMaterial(mExamSlot, materialType)
    override fun onCallLearningPathCourseExamSubmitSuccess(response: Response<ResponseBody>, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) =
        onStepResponse(response) { presenter.callLearningPathCourseExamCheck(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId, nextSectionId, type) }
    override fun onCallLearningPathCourseExamSubmitError(error: Throwable) = onStepError(error)
    override fun onCallLearningPathCourseExamCheckAnswerSuccess(nextSectionId: Int) = setSectionSkip(submitType, nextSectionId, HashMap())
    override fun onCallLearningPathCourseExamCheckSubmitSuccess(nextSectionId: Int) = setSectionSkip(submitType, nextSectionId, HashMap())
    override fun onCallLearningPathCourseExamCheckAnswerRequiredAnswer() = showRequestNotSuccess(HttpURLConnection.HTTP_UNSUPPORTED_TYPE)
    override fun onCallLearningPathCourseExamCheckSubmitRequiredAnswer() = showRequestNotSuccess(HttpURLConnection.HTTP_UNSUPPORTED_TYPE)
    override fun onCallLearningPathCourseExamCheckAnswerNoCompleted() = showRequestNotSuccess(ServiceResult.Error_409)
    override fun onCallLearningPathCourseExamCheckSubmitNoCompleted() = showRequestNotSuccess(ServiceResult.Error_409)
    override fun onCallLearningPathCourseExamCheckAnswerFailed(code: Int, errorBody: ResponseBody?) = onCheckFailed(submitNextSectionId, errorBody)
    override fun onCallLearningPathCourseExamCheckSubmitFailed(code: Int, errorBody: ResponseBody?) = onCheckFailed(submitNextSectionId, errorBody)
    override fun onCallLearningPathCourseExamFinishSuccess(mSection: Section?) = showDialogSuccess()
    override fun onCallLearningPathCourseExamFinishRequiredAnswer() = showRequestNotSuccess(HttpURLConnection.HTTP_UNSUPPORTED_TYPE)
    override fun onCallLearningPathCourseExamFinishNoCompleted() = showRequestNotSuccess(ServiceResult.Error_409)
    override fun onCallLearningPathCourseExamFinishFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)
    override fun onCallLearningPathCourseExamStatusSuccess(body: ResponseBody?) = setDismiss(0)
    override fun onCallLearningPathCourseExamStatusFailed(code: Int, errorBody: ResponseBody?) = showFailed(errorBody)

    /**
     * The onboard course route's check goes through the shared check handler, and its finish leads
     * to a status poll with the same ids.
     */
    override fun onCallOnboardCourseExamCheckSuccess(response: Response<Check>, type: Int, nextSectionId: Int) = onCheckResponse(response, type, nextSectionId)
    override fun onCallOnboardCourseExamCheckError(error: Throwable) = onStepError(error)
    override fun onCallOnboardCourseExamFinishSuccess(response: Response<ResponseBody>, onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) =
        onStepResponse(response) { presenter.callOnboardCourseExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId) }
    override fun onCallOnboardCourseExamFinishError(error: Throwable) = onStepError(error)

    /**
     * Each generic error maps to the alert for its HTTP code.
     */
    override fun errorBadRequest() = showRequestNotSuccess(ServiceResult.Error_400)
    override fun errorForbidden() = showRequestNotSuccess(ServiceResult.Error_403)
    override fun errorNotFound() = showRequestNotSuccess(ServiceResult.Error_404)
    override fun errorServer() = showRequestNotSuccess(ServiceResult.Error_500)

    /**
     * Clears both loading indicators before the no-network alert, so neither stays over the alert.
     */
    override fun setConnection() {
        hideDialogProgress()
        hideLoading()
        DialogAlertCustom(this).alertNetWorkNotAvailable()
    }

    override fun setLoading() = showLoading()

    /**
     * A null countdown or duration leaves examDuration as it was; setTimeLeft then refreshes the
     * timer from the section.
     */
    override fun setCountdown(mCountdown: Countdown?, isStart: Boolean) {
        hideLoading()
        mCountdown?.duration?.let { examDuration = it }
        setTimeLeft()
    }

    /** An active slot opens its section to answer. */
    override fun setSectionSlot(mSlot: Slot?) {
        mSlot?.section?.let { setSection(it) }
    }

    /** A closed slot shows its section without the submit button. */
    override fun setSlot(mSlot: Slot?) {
        mSlot?.section?.let { setSection(it) }
        // hideButtonSubmit leaves plain next in the submit slot.
        hideButtonSubmit()
    }

    override fun setSlotSectionList() = setBottomSectionList()
    override fun setLottieSuccess() = setDismiss(0)
    override fun setLottieFailed() = setDismiss(0)
    override fun setLayoutButtonBack() = showLayoutButtonBack()
    override fun setLayoutButtonNext() = showLayoutButtonNext()

    /**
     * Clears the loading view and shows the page of the current question without rebuilding the
     * section.
     */
    override fun setAnswerPage() {
        hideLoading()
        setQuestionPage()
    }

    /**
     * Always uses the onboard route, whatever contentType holds.
     */
    override fun setNextSection(nextSectionId: Int) =
        presenter.callOnboardExamSectionDetail(onboardId, onboardSectionId, slotId2, examId, nextSectionId)
}
