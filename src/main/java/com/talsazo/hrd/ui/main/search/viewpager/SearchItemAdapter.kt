/*
 * Shows search results in a RecyclerView, with a total-count header in row 0 and one row per
 * result below it. Each row's layout is chosen from the result's "content_type.code". Results
 * arrive as untyped objects, so getItemViewType reads each code through a Gson/JSONObject round
 * trip and maps it to a view-type constant. onCreateViewHolder then builds the matching holder,
 * and onBindViewHolder converts the raw object into its concrete model with setSearchItem before
 * binding. Null entries become loading rows, and setAdapter and setClickListener must both run
 * before the first holder is created.
 */
package com.talsazo.hrd.ui.main.search.viewpager

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentConfig
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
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
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.noview.NoViewViewHolder
import com.talsazo.hrd.util.ListenerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class SearchItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * View-type ids returned by getItemViewType. VH_PROG has no branch of its own in
     * onCreateViewHolder, so it falls to the else branch there, as does any other unlisted id.
     */
    companion object  {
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
    }

    /**
     * Row count is the result list length plus one for the header row, so 5 results give 6 rows.
     */
    private var size = 0
    /**
     * Number shown in the header row. Only setAdapter assigns it, so addAll keeps the previous
     * total.
     */
    private var total = 0
    /**
     * Passed to the survey, activity and class-program holders. Reading it before setAdapter
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    /**
     * Holds the caller's list reference, and adapter row p reads index p - 1. A null element marks
     * a loading row.
     */
    private lateinit var mSearchList: ArrayList<Any?>
    /**
     * Handed to every content holder when it is created, so setClickListener must run before the
     * first content row is built.
     */
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    /**
     * Overwritten on each getContentType call, so it only holds the type of the item inspected
     * most recently.
     */
    private lateinit var mBaseContentType: BaseContentType

    /**
     * Replaces the list reference and refreshes every row; unlike setAdapter, it calls
     * notifyDataSetChanged itself.
     */
    fun addAll(mSearchList : ArrayList<Any?>){
        this.mSearchList = mSearchList
        // Same count rule as setAdapter: results plus one header row.
        size = mSearchList.size + 1
        notifyDataSetChanged()
    }

    /**
     * Serializes any item to JSON, reparses it as a JSONObject and deserializes its "content_type"
     * object into BaseContentType, then returns the code. An item without a "content_type" object
     * makes getJSONObject throw JSONException, and a null code throws NullPointerException at the
     * !!.
     */
    fun getContentType(mSearch: Any):String {
        val gson = Gson()
        val jsonObject = JSONObject(gson.toJson(mSearch))
        val type_common = object : TypeToken<BaseContentType>() {}.type
        // The TypeToken supplies the target type to Gson, and the nested object is passed to it as
        // its own JSON string.
        mBaseContentType = gson.fromJson(jsonObject.getJSONObject("content_type").toString(), type_common)
        return mBaseContentType.code!!
    }


    /**
     * This count is set in setAdapter and in addAll.
     */
    override fun getItemCount(): Int {
        return size
    }

    /**
     * Row 0 is always the header, and every other row is typed from the item at position - 1.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return VH_TOTAL
        } else {
            // The header occupies row 0, so position 3 reads list index 2.
            val mSearch = mSearchList[position - 1]
            if (mSearch != null) {
                // Explicit codes are checked first, so a code listed here wins even if the
                // learning-material group also contains it. For example, "internal.test" yields
                // VH_EXAM, which creates an ExamListViewHolder, and setSearchItem then returns an
                // Exam for the bind. These code lists must match the ones in setSearchItem,
                // because the bind casts to the model this view type implies.
                return when(val contentType = getContentType(mSearch)) {
                    "event.event",
                    "internal.class",
                    "external.class" -> VH_CLASSES
                    "survey.survey",
                    "internal.survey",
                    "external.survey"-> VH_SURVEY
                    "course.course",
                    "internal.course",
                    "external.course"-> VH_COURSE
                    "learning_path.learningpath",
                    "internal.learning_path.online",
                    "internal.learning_path.schedule",
                    "external.learning_path.online",
                    "external.learning_path.schedule"-> VH_LEARNINGPATH
                    "exam.exam",
                    "internal.test",
                    "external.test" -> VH_EXAM
                    "activity.activity",
                    "internal.activity",
                    "external.activity" -> VH_ACTIVITY
                    "public_learning.publiclearning",
                    "internal.public_learning",
                    "external.public_learning" -> VH_PUBLIC_LEARNING
                    "event_program.eventprogram",
                    "internal.class_program",
                    "external.class_program" -> VH_EVENT_PROGRAM
                    "live.live",
                    "internal.live",
                    "external.live" -> VH_LIVE
                    else -> {
                        // Codes not listed above are looked up in the learning-material group, and
                        // anything else gets the empty no-view row.
                        if(ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(contentType)){
                            VH_LEARNING_MATERIAL
                        }else {
                            VH_NO_LAYOUT
                        }
                    }
                }
            } else {
                //add loading item
                return VH_PROG
            }
        }
    }

    /**
     * Dispatches on the holder's class, not the view type. A BaseProgressViewHolder matches no
     * branch, so loading rows are created but never bound.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseTotalViewHolder ->{
                // The header shows the total set by setAdapter, not the list size.
                holder.bind(total)
            }

            is NoViewViewHolder ->{
                holder.bind()
            }

            is ClassesListViewHolder ->{
                // Content holders are only created for non-null items, so the !! holds here. The
                // as-cast throws ClassCastException if setSearchItem picked a different model than
                // getItemViewType's branch implies.
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as Classes)
            }

            is SurveyListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as Survey)
            }
            is CourseListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as Course)
            }
            is LearningPathListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as LearningPath)
            }
            is ExamListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as Exam)
            }
            is ActivityListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as Activity)
            }
            is PublicLearningListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as PublicLearning)
            }
            is ClassesProgramListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                // setSearchItem deserializes class-program codes to Classes, so this holder binds
                // the same model as ClassesListViewHolder.
                holder.bind(item as Classes)
            }
            is LiveListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as Live)
            }
            is LearningMaterialListViewHolder ->{
                val item = setSearchItem(mSearchList[position-1]!!)
                holder.bind(item as LearningMaterial)
            }

        }
    }

    /**
     * Builds one holder per view-type id. Every content holder receives the click listener, and
     * three of them also receive the data manager.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        parent.inflate(R.layout.item_classes_list)
        return when (viewType) {
            // The header holder is created without the listener or data manager, so it needs
            // neither lateinit field.
            VH_TOTAL -> BaseTotalViewHolder.from(parent)

            VH_NO_LAYOUT -> {
                val binding = ViewNoViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return NoViewViewHolder(binding)
            }

            VH_CLASSES -> {
                // Reads the lateinit listener, so this throws if setClickListener has not run yet.
                ClassesListViewHolder.from(parent, multiContentListener = multiContentListener)
            }

            VH_SURVEY -> {
                // The survey, activity and class-program holders are the ones that take
                // mDataManager.
                SurveyListViewHolder.from(parent, mDataManager, multiContentListener = multiContentListener)
            }
            VH_COURSE -> {
                CourseListViewHolder.from(parent, multiContentListener = multiContentListener)
            }
            VH_LEARNINGPATH -> {
                LearningPathListViewHolder.from(parent, multiContentListener = multiContentListener)
            }
            VH_EXAM -> {
                ExamListViewHolder.from(parent, multiContentListener = multiContentListener)
            }
            VH_ACTIVITY -> {
                ActivityListViewHolder.from(parent, mDataManager, multiContentListener = multiContentListener)
            }
            VH_PUBLIC_LEARNING -> {
                PublicLearningListViewHolder.from(parent, multiContentListener = multiContentListener)
            }
            VH_EVENT_PROGRAM -> {
                ClassesProgramListViewHolder.from(parent, mDataManager, multiContentListener = multiContentListener)
            }

            VH_LIVE -> {
                LiveListViewHolder.from(parent, multiContentListener = multiContentListener)
            }
            VH_LEARNING_MATERIAL -> {
                LearningMaterialListViewHolder.from(parent, multiContentListener = multiContentListener)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.progress_loading, parent, false)
                // Reached for VH_PROG and for any other id not matched above.
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    //content list
    fun setAdapter(mDataManager: DataManager, mSearchList: ArrayList<Any?>, total: Int) {
        // Stores the references without calling notifyDataSetChanged.
        this.mDataManager = mDataManager
        this.mSearchList = mSearchList
        this.total = total
        // Same count rule as addAll: results plus one header row.
        size = mSearchList.size + 1
    }

    fun setClickListener(multiContentListener: ListenerUtils.MultiContentListener) {
        this.multiContentListener = multiContentListener
    }

    /**
     * Converts a raw search item into the concrete model for its content type by serializing it to
     * JSON and deserializing that JSON with a TypeToken for the target class. The type is computed
     * again here, so each bound row runs the JSON round trip at least twice: once in
     * getItemViewType and once here. Returns null for codes outside every group; such rows use
     * NoViewViewHolder, which never calls this method.
     */
    fun setSearchItem(mSearch: Any): Any? {
        val contentType = getContentType(mSearch)
        // Each branch repeats the same round trip, and only the TypeToken's target class differs
        // between them.
        if(contentType == "event.event" || contentType == "internal.class" || contentType == "external.class"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<Classes>() {}.type
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        } else if(contentType == "survey.survey" || contentType == "internal.survey" || contentType == "external.survey"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<Survey>() {}.type
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        }
        else if(contentType == "course.course" || contentType == "internal.course" || contentType == "external.course"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<Course>() {}.type
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        }
        else if(contentType == "learning_path.learningpath" || contentType == "internal.learning_path.online" ||
            contentType == "internal.learning_path.schedule" || contentType == "external.learning_path.online" ||
            contentType == "external.learning_path.schedule"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<LearningPath>() {}.type
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        }
        else if(contentType == "exam.exam" || contentType == "internal.test" || contentType == "external.test"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<Exam>() {}.type
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        }
        else if(contentType == "activity.activity" || contentType == "internal.activity" || contentType == "external.activity"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<Activity>() {}.type
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        }
        else if(contentType == "public_learning.publiclearning" || contentType == "internal.public_learning" ||
            contentType == "external.public_learning"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<PublicLearning>() {}.type
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        }
        else if(contentType == "event_program.eventprogram" || contentType == "internal.class_program" ||
            contentType == "external.class_program"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<Classes>() {}.type
            // Class-program codes share the Classes model with ordinary classes.
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        }
        else if(contentType == "live.live" || contentType == "internal.live" || contentType == "external.live"){
            val gson = Gson()
            val jsonObject = JSONObject(gson.toJson(mSearch))
            val type_common = object : TypeToken<Live>() {}.type
            return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
        }
        else{
            // Uses the same fallback order as getItemViewType: explicit codes first, then the
            // learning-material group.
            if(ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(contentType)){
                val gson = Gson()
                val jsonObject = JSONObject(gson.toJson(mSearch))
                val type_common = object : TypeToken<LearningMaterial>() {}.type
                return gson.fromJson<Parcelable>(jsonObject.toString(), type_common)
            }else {
                // Only reached for codes that getItemViewType maps to VH_NO_LAYOUT, whose bind
                // never calls this method.
                return null
            }
        }
    }
}
