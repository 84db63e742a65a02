/*
 * Builds a fixed-length list of home sections for a content provider's detail screen: row 0 shows
 * highlights, rows 1–9 show content sections ordered by the codes in mBaseContentTypeList, and
 * rows 10–13 show external training, instructors, about and categories. Callers hand in data
 * through setAdapter and listeners through setClickListener. Both must run before the RecyclerView
 * first asks for views, because the lateinit fields they fill are read while holders are created
 * and bound. onCreateViewHolder picks a standard or "New" holder for each section from
 * DataManager.dynamicCardIsEnable. onBindViewHolder then matches on the holder's class, fetches a
 * dictionary from DataManager by code and passes in the matching list.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail.home

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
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
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.InstructorViewHolder
import com.talsazo.hrd.ui.main.contentprovider.detail.about.AboutViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.activity.HomeActivityNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.activity.HomeActivityViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.category.HomeCategoryViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.classes.HomeClassesNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.classes.HomeClassesViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.course.HomeCourseNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.course.HomeCourseViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.exam.HomeExamNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.exam.HomeExamViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.external.ExternalTrainingHomeProviderViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.highlight.HomeHighlightAdapter
import com.talsazo.hrd.ui.main.menu.home.viewholder.highlight.HomeHighlightViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.learingmaterial.HomeLearningMaterialNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.learingmaterial.HomeLearningMaterialViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.learningpath.HomeLearningPathNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.learningpath.HomeLearningPathViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.live.HomeLiveNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.live.HomeLiveViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.publiclearning.HomePublicLearningNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.publiclearning.HomePublicLearningViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.survey.HomeSurveyNewViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.survey.HomeSurveyViewHolder
import com.talsazo.hrd.util.ListenerUtils
import unnamed.SeeMoreViewHolder

/**
 * The adapter is typed on the base RecyclerView.ViewHolder so that unrelated holder classes can
 * share one list; each holder is told apart by runtime type checks rather than by a common
 * interface.
 */
class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Supplies both the per-code dictionaries given to each section and the dynamic-card flag that
     * decides which holder variant is built.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Read only when binding AboutViewHolder.
     */
    private lateinit var mContentProvider: ContentProvider
    lateinit var context: Context
    /**
     * Filled by casting the Context passed to setAdapter, so that Context must itself be an
     * Activity.
     */
    lateinit var activity: Activity

    /**
     * Given to the highlight holder at creation, so it must be set before the first
     * onCreateViewHolder call or an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var highlightClickListener: HomeHighlightAdapter.ClickListener
    /**
     * Attached to InstructorViewHolder on every bind rather than at creation.
     */
    private lateinit var instructorClickListener: InstructorViewHolder.ClickListener
    /**
     * Shared by every section holder except highlights, instructors and about.
     */
    private lateinit var homeSeeMoreClickListener: ListenerUtils.HomeSeeMore

    private lateinit var mCourse: List<Course>
    private lateinit var mHighlight: List<Highlight>
    private lateinit var mInstructorList: ArrayList<Instructor>
    private lateinit var mClass: List<Classes>
    private lateinit var mSurvey: List<Survey>
    private lateinit var mExam: List<Exam>
    private lateinit var mLearningPath: List<LearningPath>
    private lateinit var mActivity: List<com.talsazo.hrd.data.model.response.success.activity.Activity>
    private lateinit var mLive: List<Live>
    private lateinit var mLearningMaterial: List<LearningMaterial>
    private lateinit var mPublicLearning: List<PublicLearning>
    private lateinit var mCategory: List<Category>
    /**
     * Only the first nine entries matter: entry i decides the section shown at adapter position i
     * + 1.
     */
    private lateinit var mBaseContentTypeList: ArrayList<BaseContentType>
    private lateinit var externalTraining:List<AllFeedItem>


    private var mLearningType: String = ""
    /**
     * Public and mutable; getItemCount reports it directly. With 14, positions 0–13 each get a
     * fixed or mapped slot, while a larger value would make every extra position fall through to a
     * highlight row.
     */
    var SIZE = 14


    /**
     * Each constant serves both as the value returned by getItemViewType and as the key
     * onCreateViewHolder switches on, so the values must stay distinct.
     */
    companion object {
        const val VH_HIGHLIGHT = 0
        const val VH_CLASSES = 1
        const val VH_COURSE = 2
        const val VH_SURVEY = 3
        const val VH_INSTRUCTOR = 4
        const val VH_LEARNINGPATH = 5
        const val VH_EXAM = 6
        const val VH_ACTIVITY = 7
        const val VH_LIVE = 8
        const val VH_LEARNING_MATERAIL = 9
        const val VH_PUBLIC_LEARNING = 10
        const val VH_ABOUT = 11
        const val VH_CATEGORY = 12
        const val VH_EXTERNAL_TRAINING = 13
    }

    /**
     * Codes missing from this map, such as category or any unknown code, make getItemViewType fall
     * back to VH_HIGHLIGHT, so such an entry shows as an extra highlight row.
     */
    private val contentViewTypeMapping = mapOf(
        "event.event" to VH_CLASSES,
        "course.course" to VH_COURSE,
        "learning_content.learningcontent" to VH_LEARNING_MATERAIL,
        "activity.activity" to VH_ACTIVITY,
        "exam.exam" to VH_EXAM,
        "survey.survey" to VH_SURVEY,
        "learning_path.learningpath" to VH_LEARNINGPATH,
        "live.live" to VH_LIVE,
        "public_learning.publiclearning" to VH_PUBLIC_LEARNING
    )

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * The type depends on position plus, for rows 1–9, the content-type list. For example, if
     * position 3 is asked and mBaseContentTypeList[2].code is "exam.exam", the result is VH_EXAM.
     * If the list holds only four entries, positions 5–9 find no entry and become VH_HIGHLIGHT. A
     * code that appears twice produces two identical sections.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_HIGHLIGHT
            in 1..9 -> {
                // The offset of one skips the highlight row at position 0; getOrNull keeps a short
                // list from throwing IndexOutOfBoundsException.
                contentViewTypeMapping[mBaseContentTypeList.getOrNull(position - 1)?.code] ?: VH_HIGHLIGHT

            }
            // Rows 10–13 do not depend on the content-type list and always appear in this order.
            10 -> VH_EXTERNAL_TRAINING//external
            11 -> VH_INSTRUCTOR
            12 -> VH_ABOUT
            13 -> VH_CATEGORY
            else -> VH_HIGHLIGHT
        }
    }

    /**
     * Dispatch is by holder class, not by position, so any slot holding a given section type binds
     * the same list. Every holder class that onCreateViewHolder can return has a branch here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is HomeHighlightViewHolder -> holder.bind(mHighlight)

            is HomeCourseViewHolder -> {
                val code = "course.course"
                val dict = mDataManager.getDict(code)
                // The course holders receive an empty string as their second argument, where the
                // classes holders also receive the code.
                holder.bind(dict, "", mCourse)
            }
            is HomeCourseNewViewHolder -> {
                val code = "course.course"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, "", mCourse)
            }
            is HomeClassesViewHolder -> {
                val code = "event.event"
                val dict = mDataManager.getDict(code)
                // The classes holders get the code itself as an extra argument along with the
                // empty string.
                holder.bind(dict, code, "", mClass)
            }
            is HomeClassesNewViewHolder -> {
                val code = "event.event"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, code, "", mClass)
            }
            is HomeSurveyViewHolder -> {
                val code = "survey.survey"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mSurvey)
            }
            is HomeSurveyNewViewHolder -> {
                val code = "survey.survey"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mSurvey)
            }
            is InstructorViewHolder -> {
                holder.bind(mInstructorList)
                // Re-setting the listener on each bind keeps recycled instructor holders pointing
                // at the current listener.
                holder.setClickListener(instructorClickListener)
            }
            is HomeExamViewHolder -> {
                val code = "exam.exam"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mExam)
            }
            is HomeExamNewViewHolder -> {
                val code = "exam.exam"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mExam)
            }
            is HomeLearningPathViewHolder -> {
                // The dictionary is looked up under "pathway", while the full learning-path code
                // is passed separately as the holder's code argument.
                val code = "pathway"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, "learning_path.learningpath", mLearningPath)
            }
            is HomeLearningPathNewViewHolder -> {
                val code = "pathway"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, "learning_path.learningpath", mLearningPath)
            }
            is HomeActivityViewHolder -> {
                val code = "activity.activity"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mActivity)
            }
            is HomeActivityNewViewHolder -> {
                val code = "activity.activity"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mActivity)
            }
            is HomePublicLearningViewHolder -> {
                val code = "public_learning.publiclearning"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mPublicLearning)
            }
            is HomePublicLearningNewViewHolder -> {
                val code = "public_learning.publiclearning"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mPublicLearning)
            }
            is AboutViewHolder -> {
                // The about row shows the provider object itself rather than a list.
                holder.bind(mContentProvider)
            }
            is HomeCategoryViewHolder -> {
                val code = "category.category"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mCategory)
            }
            is SeeMoreViewHolder -> {
                // SeeMoreViewHolder, the dynamic-card counterpart of the category row, binds the
                // same dictionary and list as HomeCategoryViewHolder.
                val code = "category.category"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mCategory)
            }
            is HomeLiveViewHolder -> {
                val code = "live.live"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mLive)
            }
            is HomeLiveNewViewHolder -> {
                val code = "live.live"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mLive)
            }
            is HomeLearningMaterialViewHolder -> {
                val code = "learning_content.learningcontent"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mLearningMaterial)
            }
            is HomeLearningMaterialNewViewHolder -> {
                val code = "learning_content.learningcontent"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, mLearningMaterial)
            }
            is ExternalTrainingHomeProviderViewHolder -> {
                // External training has a single holder type, so there is no dynamic variant here.
                val code = "external_training.externaltraining"
                val dict = mDataManager.getDict(code)
                holder.bind(dict, externalTraining)
            }
        }
    }

    /**
     * The flag is read each time a holder is created. Holders already created and cached by
     * RecyclerView for a view type keep their variant even if the flag changes later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dyamic = mDataManager.dynamicCardIsEnable
        return when (viewType) {
            VH_HIGHLIGHT -> {
                // Highlights have a single holder class whatever the flag says.
                HomeHighlightViewHolder.from(parent, highlightClickListener)
            }
            VH_CLASSES -> {
                if (dyamic)
                    // Only the classes holders also receive the DataManager itself at creation.
                    HomeClassesNewViewHolder.from(parent, mDataManager, homeSeeMoreClickListener)
                else
                    HomeClassesViewHolder.from(parent, mDataManager, homeSeeMoreClickListener)
            }
            VH_COURSE -> {
                if (dyamic)
                    HomeCourseNewViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomeCourseViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_SURVEY -> {
                if (dyamic)
                    HomeSurveyNewViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomeSurveyViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_INSTRUCTOR -> {
                // Created without a listener; onBindViewHolder supplies it.
                InstructorViewHolder.from(parent)
            }
            VH_LEARNINGPATH -> {
                if (dyamic)
                    HomeLearningPathNewViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomeLearningPathViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_EXAM -> {
                if (dyamic)
                    HomeExamNewViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomeExamViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_ACTIVITY -> {
                if (dyamic)
                    HomeActivityNewViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomeActivityViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_LIVE -> {
                if (dyamic)
                    HomeLiveNewViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomeLiveViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_LEARNING_MATERAIL -> {
                if (dyamic)
                    HomeLearningMaterialNewViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomeLearningMaterialViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_PUBLIC_LEARNING -> {
                if (dyamic)
                    HomePublicLearningNewViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomePublicLearningViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_CATEGORY -> {
                if (dyamic)
                    // When dynamic cards are enabled, the category row uses SeeMoreViewHolder
                    // instead of HomeCategoryViewHolder.
                    SeeMoreViewHolder.from(parent, homeSeeMoreClickListener)
                else
                    HomeCategoryViewHolder.from(parent, homeSeeMoreClickListener)
            }
            VH_EXTERNAL_TRAINING -> {
                ExternalTrainingHomeProviderViewHolder.from(parent, homeSeeMoreClickListener)
            }
            else -> {
                // Covers VH_ABOUT as well as any other unrecognised view type.
                AboutViewHolder.from(parent)
            }
        }
    }

    /**
     * Stores every argument as given; the lists are kept as references, not copied. It does not
     * notify the adapter, so if the adapter is already attached the caller must trigger a refresh.
     * All of these fields are read during binding, so this must be called before the RecyclerView
     * lays out.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mContentProvider: ContentProvider,
        mHighlight: List<Highlight>,
        mInstructorList: ArrayList<Instructor>,
        mCourse: List<Course>,
        mClass: List<Classes>,
        mSurvey: List<Survey>,
        mExam: List<Exam>,
        mLearningPath: List<LearningPath>,
        mActivity: List<com.talsazo.hrd.data.model.response.success.activity.Activity>,
        mLive: List<Live>,
        mLearningMaterial: List<LearningMaterial>,
        mPublicLearning: List<PublicLearning>,
        mCategory: List<Category>,
        mBaseContentTypeList: ArrayList<BaseContentType>,
        externalTraining: List<AllFeedItem>
    ) {
        this.context = context
        // Throws ClassCastException when the Context is not an Activity, for example an
        // application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mContentProvider = mContentProvider
        this.mInstructorList = mInstructorList
        this.mHighlight = mHighlight
        this.mCourse = mCourse
        this.mClass = mClass
        this.mSurvey = mSurvey
        this.mExam = mExam
        this.mLearningPath = mLearningPath
        this.mActivity = mActivity
        this.mLive = mLive
        this.mLearningMaterial = mLearningMaterial
        this.mPublicLearning = mPublicLearning
        this.mCategory = mCategory
        this.mBaseContentTypeList = mBaseContentTypeList
        this.externalTraining = externalTraining
    }


    /**
     * Must be called before the adapter is attached, since onCreateViewHolder reads the highlight
     * and see-more listeners and onBindViewHolder reads the instructor listener.
     */
    fun setClickListener(
        highlightClickListener: HomeHighlightAdapter.ClickListener,
        instructorClickListener: InstructorViewHolder.ClickListener,
        homeSeeMoreClickListener: ListenerUtils.HomeSeeMore
    ) {
        this.highlightClickListener = highlightClickListener
        this.instructorClickListener = instructorClickListener
        this.homeSeeMoreClickListener = homeSeeMoreClickListener
    }


}
