/*
 * Feeds a RecyclerView with a tag header at position 0, followed by mixed related content in which
 * row p shows the entry at index p - 1 of mContentList. getItemViewType writes each entry to JSON
 * with Gson, reads its content_type code and picks a view type. onCreateViewHolder turns that type
 * into a holder wired with the stored listeners, and onBindViewHolder converts the same entry into
 * the matching model class before binding it. A null entry becomes a total row. Callers must call
 * setAdapter and setClickListener before the list lays out, because the data manager, listeners
 * and response list are lateinit and are read during creation and binding.
 */
package com.talsazo.hrd.ui.main.relatematerial

import app.content.ContentConfig
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalNewViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.databinding.ViewNoViewBinding
import com.talsazo.hrd.extension.inflate
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityListViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesListViewHolder
import com.talsazo.hrd.ui.main.content.main.classprogram.viewholder.ClassesProgramListViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseListViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathListViewHolder
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveListViewHolder
import com.talsazo.hrd.ui.main.content.main.publiclearning.viewholder.PublicLearningListViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyListViewHolder
import com.talsazo.hrd.ui.main.relatematerial.viewholder.TagViewHolder
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.noview.NoViewViewHolder
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.TagUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import logging2.Logger

import org.json.JSONObject

class RelatedMaterialAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    /**
     * Sizes the list only when isShowTotal is false and type is not "tag". View types and bindings
     * always read mContentList.
     */
    private var mLearningMaterialList = arrayListOf<LearningMaterial?>()
    /**
     * Raw entries shown from position 1 onward, so row p shows index p - 1. A null entry is drawn
     * as a total row.
     */
    private var mContentList = arrayListOf<Any?>()
    /**
     * Count handed to both total holder kinds together with the "learning_content" key.
     */
    private var total: Int = 0
    private var isShowTotal: Boolean = false
    private var type: String = ""
    private var size: Int = 0
    /**
     * Overwritten on every getContentType call, so it holds only the type of the most recently
     * inspected entry.
     */
    private lateinit var mBaseContentType: BaseContentType
    /**
     * These three are read in onCreateViewHolder, so setClickListener must run before the first
     * holder is created.
     */
    private lateinit var tagclickListener : TagUtils.TagContentClick
    private lateinit var filterClickListener : TagViewHolder.ClickListener
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    /**
     * Only the eight-argument setAdapter sets this. The tag header binds it, so using only the
     * six-argument form makes binding position 0 throw UninitializedPropertyAccessException.
     */
    private lateinit var mBaseResponseList: BaseResponseList

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningMaterialList: ArrayList<LearningMaterial?>,
        total: Int,
        isShowTotal: Boolean,
        type: String,
        mContentList: ArrayList<Any?>,
        mBaseResponseList: BaseResponseList
    ) {
        this.context = context
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningMaterialList = mLearningMaterialList
        this.total = total
        this.type = type
        this.isShowTotal = isShowTotal
        // Kept by reference, so later changes to the caller's list show up once the adapter is
        // notified.
        this.mContentList = mContentList
        this.mBaseResponseList = mBaseResponseList
        // The extra 1 counts the tag header.
        size = mContentList.size + 1
        Logger.d("mLearningMaterialTagList:" + mBaseResponseList.tag_relate_list)
    }

    /**
     * Leaves mContentList, mBaseResponseList and size as they were. The tag header and content
     * rows keep whatever an earlier eight-argument call supplied, or the empty default list.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningMaterialList: ArrayList<LearningMaterial?>,
        total: Int,
        isShowTotal: Boolean,
        type: String
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningMaterialList = mLearningMaterialList
        this.total = total
        this.type = type
        this.isShowTotal = isShowTotal
    }
    /**
     * This keeps the caller's list reference instead of copying it. In "tag" mode the count follows
     * mContentList, the caller's tag list, so notifying is enough there.
     */
    fun addAll(mLearningMaterialList: ArrayList<LearningMaterial?>) {
        this.mLearningMaterialList = mLearningMaterialList
        notifyDataSetChanged()
    }


    /**
     * Round-trips the entry through JSON so any object shape works: Gson writes it out, org.json
     * picks the nested content_type object, and Gson reads that into BaseContentType. A missing
     * content_type makes getJSONObject throw JSONException, and a null code makes the !! throw.
     * Example: an entry whose JSON holds content_type with code "exam.exam" returns "exam.exam".
     */
    fun getContentType(mSearch: Any): String {
        val mObjectSearch = Gson().toJson(mSearch)
        val mObjectSearchTypeToken =
            object : TypeToken<BaseContentType>() {}.type
        val mObjectSearchJson = JSONObject(mObjectSearch)
        val mObjectContentType =
            mObjectSearchJson.getJSONObject("content_type")
        mBaseContentType = Gson().fromJson(
            mObjectContentType.toString(),
            mObjectSearchTypeToken
        )
        return mBaseContentType.code!!
    }


    /**
     * With the total shown, the extra row is the header or total row. In "tag" mode, the extra row
     * is the tag header.
     */
    override fun getItemCount(): Int {
        return when {
            isShowTotal -> {  mContentList.size + 1 }
            // The first branch has already returned when isShowTotal is true, so only the type
            // check decides this case.
            !isShowTotal && type == "tag" -> { mContentList.size + 1  }
            else -> { mLearningMaterialList.size }
        }
    }

    /**
     * Position 0 is always the tag header, whatever mode is set. Position p reads mContentList[p -
     * 1]. Example: at position 3, an entry at index 2 coded "live.live" gives VH_LIVE.
     */
    override fun getItemViewType(mPosition: Int) = when (mPosition) {
        0 -> {
            VH_TAG
        }
        else -> {
            if (mContentList[mPosition -1] != null) {
                when (getContentType(mContentList[mPosition -1]!!)) {
                    "course.course" -> {
                        VH_COURSE
                    }
                    "event.event" -> {
                        VH_CLASSES
                    }
                    "event_program.eventprogram" -> {
                        VH_EVENT_PROGRAM
                    }
                    "survey.survey" -> {
                        VH_SURVEY
                    }
                    "exam.exam" -> {
                        VH_EXAM
                    }
                    "learning_path.learningpath" -> {
                        VH_LEARNING_PATH
                    }
                    "public_learning.publiclearning" -> {
                        VH_PUBLIC_LEARNING
                    }
                    "activity.activity" -> {
                        VH_ACTIVITY
                    }
                    "live.live" -> {
                        VH_LIVE
                    }
                    in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL -> {
                        VH_LEARNING_MATERIAL
                    }
                    else -> { VH_NO_LAYOUT }
                }
            }else{
                // A null entry has no content type to read, so it is shown as the total row.
                VH_TOTAL
            }
        }
    }

    /**
     * Dispatches on the holder class created for the view type, not on the view type id. Each
     * content branch writes mContentList[p - 1] to JSON and reads it back as that holder's model
     * class. The !! relies on getItemViewType having sent null entries to the total holders, which
     * never touch the list.
     */
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, mPosition: Int) {
        when (mHolder) {
            is BaseTotalViewHolder -> {
                mHolder.bind(total, "learning_content")
            }
            is BaseTotalNewViewHolder -> {
                mHolder.bind(total, "learning_content")
            }
            is TagViewHolder -> {
                mHolder.bind(mBaseResponseList)
            }
            is ClassesListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<Classes>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<Classes>() {}.type
                    )
                )
            }
            is SurveyListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<Survey>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<Survey>() {}.type
                    )
                )
            }
            is CourseListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<Course>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<Course>() {}.type
                    )
                )
            }
            is LearningPathListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<LearningPath>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<LearningPath>() {}.type
                    )
                )
            }
            is ExamListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<Exam>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<Exam>() {}.type
                    )
                )
            }
            is ActivityListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<com.talsazo.hrd.data.model.response.success.activity.Activity>(
                        Gson().toJson(mContentList[mPosition -1]!!),
                        object : TypeToken<com.talsazo.hrd.data.model.response.success.activity.Activity>() {}.type
                    )
                )
            }
            is PublicLearningListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<PublicLearning>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<PublicLearning>() {}.type
                    )
                )
            }
            is ClassesProgramListViewHolder -> {
                // Event programs are bound as Classes, the same model used for event rows.
                mHolder.bind(
                    Gson().fromJson<Classes>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<Classes>() {}.type
                    )
                )
            }
            is LiveListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<Live>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<Live>() {}.type
                    )
                )
            }
            is LearningMaterialListViewHolder -> {
                mHolder.bind(
                    Gson().fromJson<LearningMaterial>(
                        Gson().toJson(mContentList[mPosition -1]!!), object : TypeToken<LearningMaterial>() {}.type
                    )
                )
            }
            is NoViewViewHolder -> {
                // A holder with no branch here, such as BaseProgressViewHolder, is left unbound.
                mHolder.bind()
            }
        }
    }

    override fun onCreateViewHolder(mParent: ViewGroup, mViewType: Int): RecyclerView.ViewHolder {
        // Read on each holder creation. It only chooses between the two total row layouts, and
        // onBindViewHolder binds both the same way.
        val isDynamic = mDataManager.dynamicCardIsEnable
        return when (mViewType) {
            VH_TAG -> {
                TagViewHolder.from(mParent, tagclickListener, filterClickListener)
            }
            VH_COURSE -> {
                CourseListViewHolder.from(mParent, multiContentListener = multiContentListener)
            }
            VH_TOTAL -> {
                when {
                    isDynamic -> { BaseTotalNewViewHolder.from(mParent) }
                    else -> { BaseTotalViewHolder.from(mParent) }
                }
            }
            VH_PROG -> {
                BaseProgressViewHolder.from(mParent)
            }
            VH_CLASSES -> {
                ClassesListViewHolder.from(mParent, multiContentListener = multiContentListener)
            }
            VH_SURVEY -> {
                val mView = mParent.inflate(R.layout.view_content_list)
                SurveyListViewHolder.from(
                    mParent,
                    mDataManager,
                    multiContentListener = multiContentListener
                )
            }
            VH_LEARNING_PATH -> {
                LearningPathListViewHolder.from(mParent, multiContentListener = multiContentListener)
            }
            VH_EXAM -> {
                ExamListViewHolder.from(mParent, multiContentListener = multiContentListener)
            }
            VH_ACTIVITY -> {
                ActivityListViewHolder.from(mParent, mDataManager, multiContentListener = multiContentListener)
            }
            VH_PUBLIC_LEARNING -> {
                PublicLearningListViewHolder.from(mParent, multiContentListener = multiContentListener)
            }
            VH_EVENT_PROGRAM -> {
                ClassesProgramListViewHolder.from(
                    mParent,
                    mDataManager, multiContentListener = multiContentListener
                )
            }
            VH_LIVE -> {
                LiveListViewHolder.from(mParent, multiContentListener = multiContentListener)
            }
            VH_LEARNING_MATERIAL -> {
                LearningMaterialListViewHolder.from(mParent, multiContentListener = multiContentListener)
            }
            VH_NO_LAYOUT -> {
                // Inflated without a parent, unlike the other holders, which are built from
                // mParent.
                val binding = ViewNoViewBinding.inflate(LayoutInflater.from(mParent.context))
                NoViewViewHolder(binding)
            }
            else -> {
                // VH_PROG and any unknown id both get a progress holder, which onBindViewHolder
                // leaves unbound.
                BaseProgressViewHolder.from(mParent)
            }
        }
    }

    /**
     * Must run before the RecyclerView creates its first holder, since each listener is lateinit
     * and is read in onCreateViewHolder.
     */
    fun setClickListener(tagclickListener: TagUtils.TagContentClick, filterClickListener: TagViewHolder.ClickListener, multiContentListener: ListenerUtils.MultiContentListener) {
        this.multiContentListener = multiContentListener
        this.tagclickListener = tagclickListener
        this.filterClickListener = filterClickListener
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct, and the fifteen values 0 to 14 are.
     */
    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
        const val VH_TAG = 3

        //VH_LEARNING_MATERIAL
        const val VH_LEARNING_MATERIAL = 4

        const val VH_COURSE = 5

        const val VH_NO_LAYOUT = 14

        //VH_CLASSES
        const val VH_CLASSES = 6

        //VH_EVENT_PROGRAM
        const val VH_EVENT_PROGRAM = 7

        const val VH_SURVEY = 8

        const val VH_LEARNING_PATH = 9

        const val VH_ACTIVITY = 11

        const val VH_PUBLIC_LEARNING = 12

        const val VH_EXAM = 10

        const val VH_LIVE = 13
    }
}
