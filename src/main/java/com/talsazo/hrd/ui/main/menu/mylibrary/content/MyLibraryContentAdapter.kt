/*
 * Feeds a RecyclerView with a list of Transaction records that all share one content type, picking
 * a card holder from that type and from two mode flags. setAdapter stores the list, the content
 * type string, the suggestion flag and a DataManager; setClickListener stores the listeners;
 * addAll swaps in a new list and redraws. getItemViewType maps the content type string to a VH_
 * constant. onCreateViewHolder turns that constant, the DataManager's dynamic-card flag and the
 * suggestion flag into a concrete holder, and onBindViewHolder feeds that holder either the raw
 * Transaction or its content re-read through Gson as a typed model. Both setup methods must run
 * before the RecyclerView first asks for views, since nearly all state here is lateinit and
 * reading an unset lateinit property throws UninitializedPropertyAccessException.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.content

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.extension.inflate
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesListViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseListViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamFullViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamListViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveListViewHolder
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.onboard.viewholder.OnboardProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.onboard.viewholder.OnboardProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningListViewHolder
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicRequestProgressListViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicRequestProgressViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyFullViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyListViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyProgressListViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.adapter.NewLearningMaterialListViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewholder.MyLibraryExternalTrainingListViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.content.externaltraining.viewholder.MyLibraryExternalTrainingProgressListViewHolder
import com.talsazo.hrd.util.ListenerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

/**
 * Silences the lint warning for the notifyDataSetChanged call in addAll, which redraws every row
 * on each call.
 */
@SuppressLint("NotifyDataSetChanged")
class MyLibraryContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type numbers returned by getItemViewType and switched on in onCreateViewHolder.
     * RecyclerView pools recycled holders by this number, so each content family needs its own
     * value to avoid reusing a holder of another kind.
     */
    companion object {
        /**
         * Returned only when a list entry is null; onCreateViewHolder has no case for it and falls
         * to its else branch.
         */
        const val VH_PROG = 0
        const val VH_CLASSES = 1
        const val VH_COURSE = 2
        const val VH_SURVEY = 3
        const val VH_TEST = 4
        const val VH_ONBOARD = 5
        const val VH_LEARNINGPATH = 6
        const val VH_PUBLIC_LEARNING = 7
        const val VH_ACTIVITY = 8
        /**
         * Also the catch-all for any contentType string not listed in getItemViewType, including
         * the default empty value.
         */
        const val VH_PUBLIC_REQUEST = 9
        const val VH_LIVE = 10
        const val VH_LEARNING_MATERIAL = 11
        const val VH_EXTERNAL_TRAINING = 12
    }

    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly. It must be set by setAdapter or addAll before the first layout.
     */
    private lateinit var mTransactionList: ArrayList<Transaction>
    /**
     * Listeners for the non-dynamic holders, passed to each holder at bind time rather than at
     * creation.
     */
    private lateinit var clickListenerClasses: ClassesProgressViewHolder.ClickListener
    private lateinit var clickListenerCourse: CourseProgressViewHolder.ClickListener
    private lateinit var clickListenerSurvey: SurveyFullViewHolder.ClickListener
    private lateinit var clickListenerTest: ExamFullViewHolder.ClickListener
    private lateinit var clickListenerOnboard: OnboardProgressViewHolder.ClickListener
    private lateinit var clickListenerLearningPath: LearningPathProgressViewHolder.ClickListener
    private lateinit var clickListenerActivity: ActivityProgressViewHolder.ClickListener
    private lateinit var clickListenerPublicLearning: PublicLearningProgressViewHolder.ClickListener
    private lateinit var clickListenerPublicRequest: PublicRequestProgressViewHolder.ClickListener
    /**
     * One content type for the whole adapter; every position therefore maps to the same view type.
     */
    private var contentType: String = ""
    /**
     * In dynamic mode, true picks the List holders wired to multiContentListener and false picks
     * the ProgressList holders. For live, learning material and external training it decides the
     * holder whether or not dynamic mode is on.
     */
    private var isSuggestion: Boolean = false

    // List
    private lateinit var clickListenerLearningPathListProgress: LearningPathProgressListViewHolder.ClickListener
    /**
     * Dynamic-mode progress listeners. Most are passed at bind time, but the live and learning
     * material ones are handed to their holders at creation in onCreateViewHolder.
     */
    private lateinit var clickListenerCourseListProgress: CourseProgressListViewHolder.ClickListener
    private lateinit var clickListenerSurveyListProgress: SurveyProgressListViewHolder.ClickListener
    private lateinit var clickListenerTestListProgress: ExamProgressListViewHolder.ClickListener
    private lateinit var clickListenerClassesListProgress: ClassesProgressListViewHolder.ClickListener
    private lateinit var clickListenerActivityListProgress: ActivityProgressListViewHolder.ClickListener
    private lateinit var clickListenerPublicLearningListProgress: PublicLearningProgressListViewHolder.ClickListener
    private lateinit var clickListenerOnboardListProgress: OnboardProgressListViewHolder.ClickListener
    private lateinit var clickListenerPublicRequestListProgress: PublicRequestProgressListViewHolder.ClickListener
    private lateinit var clickListenerLiveListProgress: LiveProgressListViewHolder.ClickListener
    private lateinit var clickListenerLearningMaterialListProgress: LearningMaterialProgressListViewHolder.ClickListener
    /**
     * Given at creation to every suggestion holder and to both external training holders.
     */
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    /**
     * Supplies dynamicCardIsEnable, which is read on each onCreateViewHolder call, so a change
     * only affects holders created afterwards. It is also handed to the survey and activity
     * holders.
     */
    private lateinit var mDataManager: DataManager

    /**
     * Set in setAdapter together with activity, which is the same object cast to Activity.
     */
    lateinit var context: Context
    lateinit var activity: Activity

    /**
     * Replaces the list reference rather than appending to it, then redraws every row. setAdapter
     * does not notify, so this is the path that refreshes an adapter already on screen.
     */
    fun addAll(mTransactionList: ArrayList<Transaction>) {
        this.mTransactionList = mTransactionList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Throws if neither setAdapter nor addAll has run yet, because the list is lateinit.
        return mTransactionList.size
    }

    /**
     * The type depends only on contentType; the item at position is checked only for null.
     * Example: contentType "course.course" gives VH_COURSE (2) for every non-null row, and an
     * unlisted string such as "x.y" gives VH_PUBLIC_REQUEST (9).
     */
    override fun getItemViewType(position: Int): Int {
        if (mTransactionList[position] != null) {
            return when (contentType) {
                "survey.survey" -> VH_SURVEY
                "learning_path.learningpath" -> VH_LEARNINGPATH
                "course.course" -> VH_COURSE
                "exam.exam" -> VH_TEST
                "onboard.onboard" -> VH_ONBOARD
                "public_learning.publiclearning" -> VH_PUBLIC_LEARNING
                "activity.activity" -> VH_ACTIVITY
                "event.event" -> VH_CLASSES
                "live.live" -> VH_LIVE
                "learning_content.learningcontent" -> VH_LEARNING_MATERIAL
                "external_training.externaltraining" -> VH_EXTERNAL_TRAINING
                else -> VH_PUBLIC_REQUEST
            }
        }
        // Reached only for a null entry, giving VH_PROG (0).
        return VH_PROG
    }

    /**
     * Tries each holder class in turn; the first matching is-check binds the holder and returns.
     * Progress-style holders get the raw Transaction plus their listener. List-style holders get
     * Transaction.content converted to a typed model, and the survey and external training
     * progress holders get something in between. A holder matching no branch, such as the
     * BaseProgressViewHolder made for VH_PROG, is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Non-dynamic classes card: created when contentType is "event.event" and dynamic cards
        // are off.
        if (holder is ClassesProgressViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerClasses)
            return
        } else if (holder is ClassesProgressListViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerClassesListProgress)
            return
        } else if (holder is ClassesListViewHolder) {
            // The content is serialized to JSON text with Gson, wrapped in an org.json JSONObject
            // and printed back to text, then deserialized into Classes. The JSONObject step throws
            // JSONException when the text is not a JSON object; for example, a null content
            // serializes to "null".
            val content = mTransactionList[position].content
            // A new Gson instance is built on every bind, both here and inside the toJson call
            // below.
            val mGson = Gson()
            val type = object : TypeToken<Classes>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<Classes>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is CourseProgressViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerCourse)
            return
        } else if (holder is CourseProgressListViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerCourseListProgress)
            return
        } else if (holder is CourseListViewHolder) {
            // Same JSON round trip as the classes branch, producing a Course for the suggestion
            // card.
            val content = mTransactionList[position].content
            val mGson = Gson()
            val type = object : TypeToken<Course?>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<Course>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is SurveyFullViewHolder) {
            // Survey full cards get both the raw transaction and the parsed Survey, together with
            // the non-dynamic survey listener.
            val transaction = mTransactionList[position]
            val content = mTransactionList[position].content
            val mGson = Gson()
            val type = object : TypeToken<Survey>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<Survey>(jsonElement, type)
            holder.bind(transaction, list, clickListenerSurvey)
            return
        } else if (holder is SurveyProgressListViewHolder) {
            // Same two-argument pattern as the full survey card, but with the dynamic progress
            // listener. Its DataManager was already given at creation.
            val transaction = mTransactionList[position]
            val content = mTransactionList[position].content
            val mGson = Gson()
            val type = object : TypeToken<Survey>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<Survey>(jsonElement, type)
            holder.bind(transaction, list, clickListenerSurveyListProgress)
            return
        } else if (holder is SurveyListViewHolder) {
            // Suggestion survey card: only the parsed Survey is passed here, because its listener
            // was given at creation.
            val content = mTransactionList[position].content
            val mGson = Gson()
            val type = object : TypeToken<Survey>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<Survey>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is ExamFullViewHolder) {
            // Exam cards come from contentType "exam.exam", which is mapped to VH_TEST.
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerTest)
            return
        } else if (holder is ExamProgressListViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerTestListProgress)
            return
        } else if (holder is ExamListViewHolder) {
            // Same JSON round trip, producing an Exam for the suggestion card.
            val content = mTransactionList[position].content
            val mGson = Gson()
            val type = object : TypeToken<Exam?>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<Exam>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is LearningPathProgressViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerLearningPath)
            return
        } else if (holder is LearningPathProgressListViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerLearningPathListProgress)
            return
        } else if (holder is LearningPathListViewHolder) {
            // Reached only if a LearningPathListViewHolder exists, but onCreateViewHolder never
            // creates one for VH_LEARNINGPATH.
            val content = mTransactionList[position].content
            val mGson = Gson()
            val type = object : TypeToken<LearningPath?>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<LearningPath>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is ActivityProgressViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerActivity)
            return
        } else if (holder is ActivityProgressListViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerActivityListProgress)
            return
        } else if (holder is ActivityListViewHolder) {
            val content = mTransactionList[position].content
            val mGson = Gson()
            // Written fully qualified because the simple name Activity already refers to the
            // imported android.app.Activity.
            val type = object : TypeToken<com.talsazo.hrd.data.model.response.success.activity.Activity?>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<com.talsazo.hrd.data.model.response.success.activity.Activity>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is PublicLearningProgressViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerPublicLearning)
            return
        } else if (holder is PublicLearningProgressListViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerPublicLearningListProgress)
            return
        } else if (holder is PublicLearningListViewHolder) {
            // Same JSON round trip, producing a PublicLearning model.
            val content = mTransactionList[position].content
            val mGson = Gson()
            val type = object : TypeToken<PublicLearning?>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<PublicLearning>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is PublicRequestProgressViewHolder) {
            // Public request rows have no List-style branch because onCreateViewHolder only ever
            // builds the two progress holders for them.
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerPublicRequest)
            return
        } else if (holder is PublicRequestProgressListViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerPublicRequestListProgress)
            return
        } else if (holder is OnboardProgressViewHolder) {
            // Onboard cards ignore isSuggestion, so only the two progress variants can reach this
            // method.
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerOnboard)
            return
        } else if (holder is OnboardProgressListViewHolder) {
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerOnboardListProgress)
            return
        } else if (holder is LiveProgressListViewHolder) {
            // This holder received clickListenerLiveListProgress at creation, so binding passes
            // only the parsed Live model.
            val content = mTransactionList[position].content
            val mGson = Gson()

            val type = object: TypeToken<Live>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<Live>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is LiveListViewHolder) {
            // Suggestion live card; it got multiContentListener at creation.
            val content = mTransactionList[position].content
            val mGson = Gson()

            val type = object: TypeToken<Live>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<Live>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is LearningMaterialProgressListViewHolder) {
            // This holder got clickListenerLearningMaterialListProgress at creation, so only the
            // parsed LearningMaterial is passed here.
            val content = mTransactionList[position].content
            val mGson = Gson()

            val type = object: TypeToken<LearningMaterial>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<LearningMaterial>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is LearningMaterialListViewHolder) {
            // Suggestion learning material card, from contentType
            // "learning_content.learningcontent".
            val content = mTransactionList[position].content
            val mGson = Gson()

            val type = object: TypeToken<LearningMaterial>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<LearningMaterial>(jsonElement, type)
            holder.bind(list)
            return
        } else if (holder is NewLearningMaterialListViewHolder) {
            // Receives the raw transaction; its suggestion flag was already fixed when
            // onCreateViewHolder built it.
            val transaction = mTransactionList[position]
            holder.bind(transaction, clickListenerLearningPathListProgress)
            return
        } else if (holder is MyLibraryExternalTrainingProgressListViewHolder) {
            // Gets the raw transaction only; its listener came at creation.
            holder.bind(mTransactionList[position])
            return
        } else if (holder is MyLibraryExternalTrainingListViewHolder) {
            // Parsed into the shared BaseContentCardDetail model rather than a type-specific one.
            val content = mTransactionList[position].content
            val mGson = Gson()

            val type = object: TypeToken<BaseContentCardDetail>(){}.type
            val jsonElement = JSONObject(Gson().toJson(content)).toString()
            val list = mGson.fromJson<BaseContentCardDetail>(jsonElement, type)
            holder.bind(list)
            return
        }
    }

    /**
     * Inflates the holder matching the view type. Because isDynamic and isSuggestion are read
     * here, a holder's kind is fixed at creation. Example: VH_SURVEY with dynamic cards on and
     * isSuggestion false builds SurveyProgressListViewHolder, which onBindViewHolder later binds
     * with the transaction, the parsed Survey and clickListenerSurveyListProgress.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Read before any branch; throws if setAdapter has not yet supplied mDataManager.
        val isDynamic = mDataManager.dynamicCardIsEnable
        val viewGroup = parent.inflate(R.layout.layout_content)
        val viewGroup2 = parent.inflate(R.layout.layout_shimmer_content)

        return when (viewType) {
            // In dynamic mode a learning path is shown with NewLearningMaterialListViewHolder.
            // That holder is bound with clickListenerLearningPathListProgress further down.
            VH_LEARNINGPATH -> {
                if (isDynamic) {
                    NewLearningMaterialListViewHolder.from(parent, isSuggestion)
                } else {
                    LearningPathProgressViewHolder.from(parent)
                }
            }
            // Example: dynamic on and isSuggestion true gives CourseListViewHolder; dynamic on and
            // false gives CourseProgressListViewHolder; dynamic off gives CourseProgressViewHolder
            // whatever the suggestion flag says.
            VH_COURSE -> {
                if (isDynamic) {
                    if (isSuggestion) {
                        CourseListViewHolder.from(parent, multiContentListener = multiContentListener)
                    } else {
                        CourseProgressListViewHolder.from(parent)
                    }
                } else {
                    CourseProgressViewHolder.from(parent)
                }
            }
            VH_CLASSES -> {
                if (isDynamic) {
                    if (isSuggestion) {
                        ClassesListViewHolder.from(parent, multiContentListener = multiContentListener)
                    } else {
                        ClassesProgressListViewHolder.from(parent)
                    }
                } else {
                    ClassesProgressViewHolder.from(parent)
                }
            }
            // Both dynamic survey holders need mDataManager at creation, while the non-dynamic one
            // does not.
            VH_SURVEY -> {
                if (isDynamic) {
                    if (isSuggestion) {
                        SurveyListViewHolder.from(parent, mDataManager, multiContentListener = multiContentListener)
                    } else {
                        SurveyProgressListViewHolder.from(parent, mDataManager)
                    }
                } else {
                    SurveyFullViewHolder.from(parent)
                }
            }
            VH_TEST -> {
                if (isDynamic) {
                    if (isSuggestion) {
                        ExamListViewHolder.from(parent, multiContentListener = multiContentListener)
                    } else {
                        ExamProgressListViewHolder.from(parent)
                    }
                } else {
                    ExamFullViewHolder.from(parent)
                }
            }
            // All three activity holders take mDataManager, including the non-dynamic one.
            VH_ACTIVITY -> {
                if (isDynamic) {
                    if (isSuggestion) {
                        ActivityListViewHolder.from(parent, mDataManager, multiContentListener = multiContentListener)
                    } else {
                        ActivityProgressListViewHolder.from(parent, mDataManager)
                    }
                } else {
                    ActivityProgressViewHolder.from(parent, mDataManager)
                }
            }
            VH_PUBLIC_LEARNING -> {
                if (isDynamic) {
                    if (isSuggestion) {
                        PublicLearningListViewHolder.from(parent, multiContentListener = multiContentListener)
                    } else {
                        PublicLearningProgressListViewHolder.from(parent)
                    }
                } else {
                    PublicLearningProgressViewHolder.from(parent)
                }
            }
            // Onboard and public request ignore isSuggestion and switch only on the dynamic flag.
            VH_ONBOARD -> {
                if (isDynamic) {
                    OnboardProgressListViewHolder.from(parent)
                } else {
                    OnboardProgressViewHolder.from(parent)
                }
            }
            VH_PUBLIC_REQUEST -> {
                if (isDynamic) {
                    PublicRequestProgressListViewHolder.from(parent)
                } else {
                    PublicRequestProgressViewHolder.from(parent)
                }
            }
            // Live, learning material and external training ignore the dynamic flag and switch
            // only on isSuggestion.
            VH_LIVE -> {
                if (isSuggestion) {
                    LiveListViewHolder.from(parent, multiContentListener = multiContentListener)
                } else {
                    // Reads clickListenerLiveListProgress now, so setClickListener must already
                    // have run when this row type is first shown.
                    LiveProgressListViewHolder.from(parent, clickListenerLiveListProgress)
                }
            }
            VH_LEARNING_MATERIAL -> {
                if (isSuggestion) {
                    LearningMaterialListViewHolder.from(parent, multiContentListener = multiContentListener)
                } else {
                    // Like the live holder, it receives its progress listener here, so
                    // setClickListener must come before creation.
                    LearningMaterialProgressListViewHolder.from(
                        parent, false, clickListenerLearningMaterialListProgress)
                }
            }
            VH_EXTERNAL_TRAINING -> {
                if (isSuggestion) {
                    // Both external training holders receive multiContentListener, not a
                    // type-specific click listener.
                    MyLibraryExternalTrainingListViewHolder.from(parent, multiContentListener)
                } else {
                    MyLibraryExternalTrainingProgressListViewHolder.from(parent,
                        multiContentListener)
                }
            }
            else -> {
                // Used for VH_PROG and any other number not listed above; no bind branch handles
                // it.
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    /**
     * Stores the data and modes but does not notify, so it must run before the adapter is attached
     * or be followed by addAll. The cast throws ClassCastException if context is not an Activity.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mTransactionList: ArrayList<Transaction>, contentType: String, isSuggestion: Boolean) {
        this.context = context
        activity = context as Activity

        this.mDataManager = mDataManager
        this.mTransactionList = mTransactionList
        this.contentType = contentType
        this.isSuggestion = isSuggestion
    }

    /**
     * Stores every listener at once; each is non-null and required. It must run before
     * onCreateViewHolder, because the live and learning material holders and every suggestion
     * holder read their listeners there, and before onBindViewHolder, where the other listeners
     * are read.
     */
    fun setClickListener(
        clickListenerClasses: ClassesProgressViewHolder.ClickListener,
        clickListenerCourse: CourseProgressViewHolder.ClickListener,
        clickListenerSurvey: SurveyFullViewHolder.ClickListener,
        clickListenerTest: ExamFullViewHolder.ClickListener,
        clickListenerOnboard: OnboardProgressViewHolder.ClickListener,
        clickListenerLearningPath: LearningPathProgressViewHolder.ClickListener,
        clickListenerPublicLearning: PublicLearningProgressViewHolder.ClickListener,
        clickListenerActivity: ActivityProgressViewHolder.ClickListener,
        clickListenerPublicRequest: PublicRequestProgressViewHolder.ClickListener,

        clickListenerCourseListProgress: CourseProgressListViewHolder.ClickListener,
        clickListenerClassesListProgress: ClassesProgressListViewHolder.ClickListener,
        clickListenerLearningPathListProgress: LearningPathProgressListViewHolder.ClickListener,
        clickListenerActivityListProgress: ActivityProgressListViewHolder.ClickListener,
        clickListenerTestListProgress: ExamProgressListViewHolder.ClickListener,
        clickListenerSurveyListProgress: SurveyProgressListViewHolder.ClickListener,
        clickListenerPublicLearningListProgress: PublicLearningProgressListViewHolder.ClickListener,
        clickListenerOnboardListProgress: OnboardProgressListViewHolder.ClickListener,
        clickListenerPublicRequestListProgress: PublicRequestProgressListViewHolder.ClickListener,
        clickListenerLiveListProgress: LiveProgressListViewHolder.ClickListener,
        clickListenerLearningMaterialListProgress: LearningMaterialProgressListViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener
    ) {
        // Non-dynamic listeners, used when dynamicCardIsEnable is false.
        this.clickListenerClasses = clickListenerClasses
        this.clickListenerCourse = clickListenerCourse
        this.clickListenerSurvey = clickListenerSurvey
        this.clickListenerTest = clickListenerTest
        this.clickListenerOnboard = clickListenerOnboard
        this.clickListenerLearningPath = clickListenerLearningPath
        this.clickListenerActivity = clickListenerActivity
        this.clickListenerPublicLearning = clickListenerPublicLearning
        this.clickListenerPublicRequest = clickListenerPublicRequest

        // Dynamic progress listeners, used when dynamic cards are on and isSuggestion is false.
        this.clickListenerCourseListProgress = clickListenerCourseListProgress
        this.clickListenerClassesListProgress = clickListenerClassesListProgress
        this.clickListenerLearningPathListProgress = clickListenerLearningPathListProgress
        this.clickListenerActivityListProgress = clickListenerActivityListProgress
        this.clickListenerTestListProgress = clickListenerTestListProgress
        this.clickListenerSurveyListProgress = clickListenerSurveyListProgress
        this.clickListenerPublicLearningListProgress = clickListenerPublicLearningListProgress
        this.clickListenerOnboardListProgress = clickListenerOnboardListProgress
        this.clickListenerPublicRequestListProgress = clickListenerPublicRequestListProgress
        this.clickListenerLiveListProgress = clickListenerLiveListProgress
        this.clickListenerLearningMaterialListProgress = clickListenerLearningMaterialListProgress
        // Shared by every suggestion holder and by both external training holders.
        this.multiContentListener = multiContentListener
    }

}
