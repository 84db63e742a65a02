/*
 * Shows search results in a RecyclerView: the top row is a header with the result total, and each
 * row after it is one item from a list of untyped results. getItemViewType reads each item's
 * content-type code, by converting the item to JSON, and maps it to a view-type constant.
 * onCreateViewHolder builds the matching holder with the listeners and playlist request type
 * stored in the adapter, and onBindViewHolder converts the same item through Gson into the
 * concrete model that holder expects. setAdapter and setClickListener must both be called before
 * the list is first laid out, because the data manager, list and listeners are lateinit and are
 * read during creation and binding.
 */
package com.talsazo.hrd.ui.main.search.viewpager

import app.content.ContentConfig
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.external.ExternalTrainingModel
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
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.ListExternalTrainingViewHolder
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.noview.NoViewViewHolder
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.total.SearchTotalViewHolder
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class NewSearchItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read when the total row is bound and when survey, activity and class-program holders are
     * created, so it must be set through setAdapter before layout.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Raw result items; a null entry is shown as a loading row. Row positions are this list's
     * indices plus one.
     */
    private lateinit var mSearchList: ArrayList<Any>

    /**
     * Count shown in the header row. It is set only by setAdapter, so addAll leaves the previous
     * total in place.
     */
    private var total = 0

    /**
     * Read only when the header holder is created: any value other than 2 passes true to
     * SearchTotalViewHolder.from.
     */
    private var searchType = 99

    /**
     * Given to every content holder when it is created. Holders that already exist keep the value
     * they were built with, even if setAdapter later changes it.
     */
    private var playlistRequestType = 0

    /**
     * Replaces the whole list and redraws every row. Unlike setAdapter, this does not change the
     * total, search type or data manager, so setAdapter must have run first.
     */
    fun addAll(mSearchList: ArrayList<Any>){
        this.mSearchList = mSearchList
        notifyDataSetChanged()
    }

    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    private lateinit var filterClickListener: SearchTotalViewHolder.ClickListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist

    /**
     * Positions recorded by onItemAdded. The same list object is handed to every holder's bind, so
     * a holder sees later additions the next time it is bound. Adding does not trigger a redraw,
     * and duplicates are kept.
     */
    var mAddedList = ArrayList<Int>()

    // Reads the "content_type" code by round-tripping the item through JSON
    fun getContentType(mSearch : Any) : String {
        // Gson needs a reflective Type to decode the nested object into BaseContentType.
        val typeToken = object : TypeToken<BaseContentType>() {}.type
        // Serializing the item and parsing it back lets any model type be read by key.
        // getJSONObject throws if the item has no "content_type" object.
        val mContent = JSONObject(Gson().toJson(mSearch))

        val mContentType: BaseContentType = Gson().fromJson(
            mContent.getJSONObject("content_type").toString(), typeToken)
        // The code is forced non-null, so an item whose content_type has no code throws here
        // instead of falling through to VH_NO_LAYOUT.
        return mContentType.code!!
    }

    // One extra row at the top for the result total
    override fun getItemCount(): Int {
        // With 3 results this returns 4: row 0 is the total, and rows 1 to 3 show mSearchList[0]
        // to mSearchList[2].
        return mSearchList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
                return if (position == 0){

                    VH_TOTAL

                } else {

                    // A null entry is shown as a loading row, VH_PROG, rather than being decoded.
                    // Every other item must carry a content_type.
                    if (mSearchList[position-1] != null){
                        val mSearch = mSearchList[position-1]

                        val mContentType = getContentType(mSearch)

                        // Each content family accepts a legacy code and internal/external
                        // variants. Branches are tested top to bottom, so an explicitly listed
                        // code wins even if it also appears in the learning-material group checked
                        // after it.
                        when (mContentType){
                            "event.event", "internal.class", "external.class" -> {
                                return VH_CLASSES
                            }
                            "survey.survey", "internal.survey", "external.survey" -> {
                                return VH_SURVEY
                            }
                            "course.course", "internal.course", "external.course" -> {
                                return VH_COURSE
                            }
                            "learning_path.learningpath",
                                "internal.learning_path.online",
                                "internal.learning_path.schedule",
                                "external.learning_path.online",
                                "external.learning_path.schedule" ->  {
                                return VH_LEARNINGPATH
                            }
                            "exam.exam", "internal.test", "external.test" -> {
                                return VH_EXAM
                            }
                            "activity.activity", "internal.activity", "external.activity" -> {
                                return VH_ACTIVITY
                            }
                            "public_learning.publiclearning", "internal.public_learning", "external.public_learning" -> {
                                return VH_PUBLIC_LEARNING
                            }
                            "event_program.eventprogram", "internal.class_program", "external.class_program" -> {
                                return VH_EVENT_PROGRAM
                            }
                            "live.live", "internal.live", "external.live" -> {
                                return VH_LIVE
                            }
                            "internal.externaltraining", "external.externaltraining" -> {
                                return VH_EXTERNAL_TRAINING
                            }
                            in ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL -> {
                                    return VH_LEARNING_MATERIAL
                            }
                            else -> return VH_NO_LAYOUT
                        }
                    } else {
                        return VH_PROG
                    }


                }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders are matched by class rather than by view type. A progress holder matches no
        // branch and is left unbound.
        if (holder is SearchTotalViewHolder){
            holder.bind(total,mDataManager.getDict("content_unit"))
        } else if (holder is NoViewViewHolder){
            holder.bind()
        }
        else if (holder is ClassesListViewHolder){
            // Items are stored untyped, so each branch re-serializes the item and decodes it into
            // the model its holder expects. Row position minus one gives the list index.
            val mClasses: Classes =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<Classes>() {}.type)
            holder.bind(mClasses,mAddedList)
        }
        else if (holder is SurveyListViewHolder){
            val mSurvey: Survey =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<Survey>() {}.type)
            holder.bind(mSurvey, mAddedList)
        }
        else if (holder is CourseListViewHolder){
            val mCourse: Course =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<Course>() {}.type)
            holder.bind(mCourse,mAddedList)
        }
        else if (holder is LearningPathListViewHolder){
            val mLearningPath: LearningPath =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<LearningPath>() {}.type)
            holder.bind(mLearningPath,mAddedList)
        }
        else if (holder is ExamListViewHolder){
            val mExam: Exam =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<Exam>() {}.type)
            holder.bind(mExam,mAddedList)
        }
        else if (holder is ActivityListViewHolder){
            val mActivity: Activity =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<Activity>() {}.type)
            holder.bind(mActivity,mAddedList)
        }
        else if (holder is PublicLearningListViewHolder){
            val mPublicLearning: PublicLearning =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<PublicLearning>() {}.type)
            holder.bind(mPublicLearning,mAddedList)
        }
        else if (holder is ClassesProgramListViewHolder){
            // Class-program rows decode into the same Classes model used by class rows; only the
            // holder differs.
            val mClassProgram: Classes =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<Classes>() {}.type)
            holder.bind(mClassProgram,mAddedList)
        }
        else if (holder is LiveListViewHolder){
            val mLive: Live =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<Live>() {}.type)
            holder.bind(mLive,mAddedList)
        }
        else if (holder is LearningMaterialListViewHolder){
            val mLearningMaterial: LearningMaterial =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<LearningMaterial>() {}.type)
            holder.bind(mLearningMaterial,mAddedList)
        }
        else if (holder is ListExternalTrainingViewHolder){
            val mExternalTraining: ExternalTrainingModel =
                Gson().fromJson(Gson().toJson(mSearchList[position-1]),
                    object : TypeToken<ExternalTrainingModel>() {}.type)
            holder.bind(mExternalTraining,mAddedList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        parent.inflate(R.layout.view_no_view)

        when(viewType){
            // The third argument is true unless searchType is 2; this is the only place searchType
            // is used.
            VH_TOTAL -> return SearchTotalViewHolder.from(parent, filterClickListener, searchType != 2 )
            // Each content holder receives the adapter's playlist request type and both listeners
            // at creation time. If setClickListener has not run, reading the lateinit listeners
            // throws here.
            VH_CLASSES -> return ClassesListViewHolder.from(parent, playlistRequestType = playlistRequestType, addToPlaylistListener = addToPlaylistListener, multiContentListener = multiContentListener)
            VH_SURVEY -> return SurveyListViewHolder.from(parent,mDataManager, playlistRequestType ,addToPlaylistListener,multiContentListener)
            VH_PUBLIC_LEARNING ->  return PublicLearningListViewHolder.from(parent,playlistRequestType,addToPlaylistListener,multiContentListener)
            VH_COURSE ->  return CourseListViewHolder.from(parent,playlistRequestType,addToPlaylistListener,multiContentListener)
            VH_LEARNINGPATH ->  return LearningPathListViewHolder.from(parent,playlistRequestType,addToPlaylistListener,multiContentListener)
            VH_ACTIVITY ->  return ActivityListViewHolder.from(parent,mDataManager,playlistRequestType,addToPlaylistListener,multiContentListener)
            VH_EXAM ->  return ExamListViewHolder.from(parent,playlistRequestType,addToPlaylistListener,multiContentListener)
            VH_EVENT_PROGRAM ->  return ClassesProgramListViewHolder.from(parent, mDataManager, playlistRequestType,addToPlaylistListener,multiContentListener)
            VH_LIVE -> return LiveListViewHolder.from(parent,playlistRequestType,addToPlaylistListener,multiContentListener)
            // The learning-material type passes an extra true. The flashcard type below uses the
            // same holder without it.
            VH_LEARNING_MATERIAL -> return LearningMaterialListViewHolder.from(parent,playlistRequestType,addToPlaylistListener,multiContentListener,true)
            VH_LEARNING_MATERIAL_FLASHCARD -> return LearningMaterialListViewHolder.from(parent,playlistRequestType,addToPlaylistListener,multiContentListener)
            VH_EXTERNAL_TRAINING -> return ListExternalTrainingViewHolder.from(parent, multiContentListener, playlistRequestType, addToPlaylistListener)
            // Fallback for content codes with no known mapping; it takes no data when bound.
            VH_NO_LAYOUT -> {
                return NoViewViewHolder(ViewNoViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.view_load_progress, parent, false)
                // Reached for VH_PROG, which getItemViewType returns for null entries, and for any
                // unlisted view-type value.
                return BaseProgressViewHolder.from(parent)
            }
        }
    }

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder. They must
     * stay distinct so the adapter can tell layouts apart.
     */
    companion object {
        const val VH_TOTAL = 0
        const val VH_CLASSES = 1
        const val VH_SURVEY = 2
        const val VH_COURSE = 3
        const val VH_LEARNINGPATH = 4
        const val VH_EXAM = 5
        const val VH_ACTIVITY = 6
        const val VH_PUBLIC_LEARNING = 7
        const val VH_EVENT_PROGRAM = 8
        const val VH_LIVE = 9
        const val VH_NO_LAYOUT = 10
        const val VH_PROG = 11
        const val VH_LEARNING_MATERIAL = 12
        const val VH_LEARNING_MATERIAL_FLASHCARD = 13
        const val VH_EXTERNAL_TRAINING = 14
    }

    /**
     * Stores the data and settings without notifying the RecyclerView. Call it before the adapter
     * is attached, or follow it with addAll or a notify call.
     */
    fun setAdapter(
        mDataManager: DataManager,
        mSearchList: ArrayList<Any>,
        total: Int,
        searchType: Int,
        playlistRequestType: Int
    ) {
        this.mDataManager = mDataManager
        this.mSearchList = mSearchList
        this.total = total
        this.searchType = searchType
        this.playlistRequestType = playlistRequestType
    }

    /**
     * Must run before the first onCreateViewHolder: the header uses filterClickListener and every
     * content holder uses the other two.
     */
    fun setClickListener(multiContentListener: ListenerUtils.MultiContentListener,
                         filterClickListener: SearchTotalViewHolder.ClickListener,
                         addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist){
        this.multiContentListener = multiContentListener

        this.filterClickListener = filterClickListener

        this.addToPlaylistListener = addToPlaylistListener
    }

    /**
     * Records a row position as added, for holders to read on their next bind. Callers that need
     * the row redrawn must notify that change themselves.
     */
    fun onItemAdded(position : Int) {
        mAddedList.add(position)
    }
}
