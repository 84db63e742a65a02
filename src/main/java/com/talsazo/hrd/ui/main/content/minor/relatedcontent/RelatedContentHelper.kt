/*
 * Provides view-type selection, view holder creation and binding for related-content items, so an
 * adapter can hand all three steps to it. A caller passes each item to getRelatedContentViewType,
 * gives the returned id to onCreateRelatedContentViewHolder, then passes the created holder and
 * the same item to onBindRelatedContentViewHolder. The item's type comes from the code in its
 * "content_type" JSON object. Binding converts the untyped item into the model class that matches
 * the holder. The class holds no state, so one instance can serve any number of lists.
 */
package com.talsazo.hrd.ui.main.content.minor.relatedcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentConfig
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.R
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
import org.json.JSONException
import org.json.JSONObject

class RelatedContentHelper {
    /**
     * Same lookup as RelatedContentAdapter.getContentType: it serializes the item, reads
     * "content_type", parses that into BaseContentType and returns its code. A missing object
     * throws JSONException, and a null code throws at the !!.
     */
    @Throws(JSONException::class)
    private fun getRelatedContentType(mRelatedItem: Any): String {
        return JSONObject(Gson().toJson(mRelatedItem)).getJSONObject("content_type").run {
            val contentType = Gson().fromJson<BaseContentType>(this.toString(), object : TypeToken<BaseContentType>() {}.type)
            contentType.code!!
        }
    }

    /**
     * Exact codes are matched first, in the order listed, then membership in the learning material
     * group. Any unknown code maps to VH_NO_LAYOUT, so a new content type gets the empty holder
     * instead of failing. For example, code "exam.exam" gives 93, which
     * onCreateRelatedContentViewHolder turns into an ExamListViewHolder bound with an Exam.
     */
    @Throws(JSONException::class)
    fun getRelatedContentViewType(mRelatedItem: Any): Int {
        val contentType = getRelatedContentType(mRelatedItem)

        return when {
            contentType.equals("event.event") -> {
                VH_CLASSES

            }
            contentType.equals("survey.survey") -> {
                VH_SURVEY

            }
            contentType.equals("course.course") -> {
                VH_COURSE

            }
            contentType.equals("learning_path.learningpath") -> {
                VH_LEARNINGPATH

            }
            contentType.equals("exam.exam") -> {
                VH_EXAM

            }
            contentType.equals("activity.activity") -> {
                VH_ACTIVITY

            }
            contentType.equals("public_learning.publiclearning") -> {
                VH_PUBLIC_LEARNING

            }

            // Event programs have their own id and holder, but onBindRelatedContentViewHolder
            // fills them with the same Classes model used for events.
            contentType.equals("event_program.eventprogram") -> {
                VH_EVENT_PROGRAM

            }

            contentType.equals("live.live") -> {
                VH_LIVE

            }


            // Reached only after every exact match above has failed.
            ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(contentType) -> {
                VH_LEARNING_MATERIAL

            }

            else -> {
                VH_NO_LAYOUT

            }
        }
    }

    /**
     * Dispatches on the holder's class, so the holder must come from
     * onCreateRelatedContentViewHolder for this same item. Each branch converts the item through
     * Gson into that holder's model, and a holder of any other class is left unbound.
     */
    fun onBindRelatedContentViewHolder(holder: RecyclerView.ViewHolder, mRelatedItem: Any) {

        when (holder) {
            is ClassesListViewHolder -> {
                holder.bind(Gson().fromJson<Classes>(Gson().toJson(mRelatedItem), object : TypeToken<Classes>() {}.type))

            }
            is SurveyListViewHolder -> {
                holder.bind(Gson().fromJson<Survey>(Gson().toJson(mRelatedItem), object : TypeToken<Survey>() {}.type))

            }
            is CourseListViewHolder -> {
                holder.bind(Gson().fromJson<Course>(Gson().toJson(mRelatedItem), object : TypeToken<Course>() {}.type))

            }
            is LearningPathListViewHolder -> {
                holder.bind(Gson().fromJson<LearningPath>(Gson().toJson(mRelatedItem), object : TypeToken<LearningPath>() {}.type))

            }
            is ExamListViewHolder -> {
                holder.bind(Gson().fromJson<Exam>(Gson().toJson(mRelatedItem), object : TypeToken<Exam>() {}.type))

            }
            is ActivityListViewHolder -> {
                holder.bind(Gson().fromJson<Activity>(Gson().toJson(mRelatedItem), object : TypeToken<Activity>() {}.type))

            }
            is PublicLearningListViewHolder -> {
                holder.bind(Gson().fromJson<PublicLearning>(Gson().toJson(mRelatedItem), object : TypeToken<PublicLearning>() {}.type))

            }
            is ClassesProgramListViewHolder -> {
                holder.bind(Gson().fromJson<Classes>(Gson().toJson(mRelatedItem), object : TypeToken<Classes>() {}.type))

            }
            is LiveListViewHolder -> {
                holder.bind(Gson().fromJson<Live>(Gson().toJson(mRelatedItem), object : TypeToken<Live>() {}.type))

            }
            is LearningMaterialListViewHolder -> {
                holder.bind(Gson().fromJson<LearningMaterial>(Gson().toJson(mRelatedItem), object : TypeToken<LearningMaterial>() {}.type))

            }
            is NoViewViewHolder -> {
                holder.bind()
            }
        }
    }

    /**
     * viewType must be an id from getRelatedContentViewType. Any other value, including
     * RelatedContentAdapter's 0 to 2, yields the empty NoViewViewHolder. Every typed holder gets
     * the listener, so clicks reach the caller.
     */
    fun onCreateRelatedContentViewHolder(mDataManager: DataManager, parent: ViewGroup, viewType: Int, multiContentListener: ListenerUtils.MultiContentListener): RecyclerView.ViewHolder {
        parent.inflate(R.layout.view_no_view)

        return when (viewType) {
            VH_CLASSES -> {
                ClassesListViewHolder.from(parent, multiContentListener = multiContentListener)
            }
            VH_SURVEY -> {
                // Only the survey, activity and event program holders also receive the
                // DataManager.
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
                // Fallback for VH_NO_LAYOUT and any id not listed above.
                NoViewViewHolder(ViewNoViewBinding.inflate(LayoutInflater.from(parent.context)))
            }
        }
    }

    /**
     * Ids 89 to 99 do not overlap RelatedContentAdapter's 0 to 2, and each id maps to exactly one
     * holder class in the create method.
     */
    companion object {
        const val VH_CLASSES = 89
        const val VH_SURVEY = 90
        const val VH_COURSE = 91
        const val VH_LEARNINGPATH = 92
        const val VH_EXAM = 93
        const val VH_ACTIVITY = 94
        const val VH_PUBLIC_LEARNING = 95
        const val VH_EVENT_PROGRAM = 96
        const val VH_LIVE = 97
        const val VH_LEARNING_MATERIAL = 98
        const val VH_NO_LAYOUT = 99
    }

}
