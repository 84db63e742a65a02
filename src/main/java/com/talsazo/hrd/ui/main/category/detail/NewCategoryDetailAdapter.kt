/*
 * Drives a RecyclerView screen for one category: four fixed rows (header, subcategories, a total
 * and a search/filter bar) followed by one row per entry in searchList. setAdapter supplies the
 * data and filter state, setClickListener supplies the callbacks, and addAll later swaps in a new
 * list and redraws. For content rows, getItemViewType reads each item's content_type code to pick
 * a view type. onCreateViewHolder then picks a list-style or full-style holder based on the
 * dynamic card setting, and onBindViewHolder turns the untyped item into the matching model
 * through a Gson round trip. Both setup methods must run before the first layout, because most
 * state is lateinit.
 */
package com.talsazo.hrd.ui.main.category.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentConfig
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.databinding.ViewNoViewBinding
import com.talsazo.hrd.extension.inflate
import com.talsazo.hrd.ui.main.category.viewholder.NewCategoryHeaderViewHolder
import com.talsazo.hrd.ui.main.category.viewholder.SubCategoryViewHolder
import com.talsazo.hrd.ui.main.category.viewholder.search.SearchViewholder
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityListViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesFullViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesListViewHolder
import com.talsazo.hrd.ui.main.content.main.classprogram.viewholder.ClassesProgramListViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseFullViewHolder
import com.talsazo.hrd.ui.main.content.main.course.viewholder.CourseListViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamFullViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.viewholder.ExamListViewHolder
import com.talsazo.hrd.ui.main.content.main.externaltraining.viewholder.ExternalTrainingListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.LearningMaterialListViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathFullViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathListViewHolder
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveListViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyFullViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyListViewHolder
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.noview.NoViewViewHolder
import com.talsazo.hrd.util.ListenerUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Adapter positions are fixed: 0 header, 1 subcategory, 2 total, 3 search, and any position p of 4
 * or more maps to searchList[p - 4], so position 6 shows the third list entry. Rows use unrelated
 * holder classes, hence RecyclerView.ViewHolder as the type parameter.
 */
class NewCategoryDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Count handed to the total row's bindChoice; it comes from setAdapter and is not derived from
     * searchList, so it can differ from the number of content rows shown.
     */
    private var total: Int = 0
    private var categoryId: Int = 0
    /**
     * Subcategories given to the subcategory row together with catList and isExpand.
     */
    private var mainSubcategoryList: ArrayList<SubCategory> = arrayListOf()
    /**
     * Category list shared by the header row and the subcategory row.
     */
    private var catList: ArrayList<Category> = arrayListOf()
    /**
     * This and the next two fields are the filter state handed unchanged to the search row's bind;
     * the adapter never edits them itself.
     */
    private var filterContentTypeList: ArrayList<BaseContentType> = arrayListOf()
    private var filterData: HashMap<String, Any> = hashMapOf()
    private var filterList: ArrayList<Filter> = arrayListOf()

    /**
     * Read by onCreateViewHolder for the dynamic card flag and several holder factories, and by
     * the total row when it is bound; touching it before setAdapter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataManager: DataManager
    /**
     * Given to the search row at bind time, while mainCategory below goes to the header holder at
     * creation time.
     */
    private lateinit var category: Category
    private lateinit var mainCategory: Category
    /**
     * Items are untyped model objects; a null entry is shown as a loading row. getItemCount reads
     * this field, so setAdapter or addAll must have set it before the first layout.
     */
    private lateinit var searchList: ArrayList<Any?>
    private lateinit var context: Context

    /**
     * The five full-style listeners are used only at bind time and only by full-style holders,
     * which exist when the dynamic card setting is off; list-style holders get
     * multiContentListener when they are created.
     */
    private lateinit var clickCourseListener: CourseFullViewHolder.ClickListener
    private lateinit var clickLearningPathListener: LearningPathFullViewHolder.ClickListener
    private lateinit var clickSurveyListener: SurveyFullViewHolder.ClickListener
    private lateinit var clickExamListener: ExamFullViewHolder.ClickListener
    private lateinit var clickClassesListener: ClassesFullViewHolder.ClickListener
    private lateinit var clickCategoryListener: SubCategoryViewHolder.ClickListener
    private lateinit var clickHeaderListener: NewCategoryHeaderViewHolder.ClickListener
    /**
     * Shared by every list-style holder and passed in when each is created.
     */
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    /**
     * Overwritten by every getContentType call, so it holds the type of whichever item was typed
     * last, not of any particular position.
     */
    private lateinit var baseContentType: BaseContentType

    /**
     * Passed to the subcategory row on bind; changed only through addAll.
     */
    private var isExpand = false

    /**
     * View type ids returned by getItemViewType. VH_PROG has no branch of its own in
     * onCreateViewHolder, so it reaches the else branch there and gets a progress holder.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_SUBCAT = 1
        const val VH_TOTAL = 2
        const val VH_SEARCH = 3
        const val VH_CLASSES = 4
        const val VH_SURVEY = 5
        const val VH_COURSE = 6
        const val VH_LEARNINGPATH = 7
        const val VH_EXAM = 8
        const val VH_PROG = 9
        const val VH_CLASS_PROGRAM = 10
        const val VH_ACTIVITY = 11
        const val VH_LIVE = 12
        const val VH_LEARNING_MATERIAL = 13
        const val VH_EXTERNAL_TRAINING = 14
        const val VH_NO_LAYOUT = 99
    }

    /**
     * Replaces the list by reference and redraws every row, including the four fixed ones, so the
     * new isExpand reaches the subcategory row.
     */
    fun addAll(searchList: ArrayList<Any?>, isExpand: Boolean) {
        this.searchList = searchList
        this.isExpand = isExpand
        notifyDataSetChanged()
    }

    /**
     * Works on any model object by serialising it with Gson, reading its content_type object with
     * JSONObject and deserialising that into BaseContentType. Throws if the item has no
     * content_type object or if its code is null.
     */
    fun getContentType(mSearch: Any): String {

        val jsonString = Gson().toJson(mSearch)
        val jsonObject = JSONObject(jsonString)

        val contentType = jsonObject.getJSONObject("content_type").toString()
        val type = object : TypeToken<BaseContentType>() {}.type
        baseContentType = Gson().fromJson(contentType, type)

        return baseContentType.code!!

    }

    /**
     * The list size plus the four fixed rows; an empty list adds one more row for a placeholder.
     * For example, 3 items give 7 rows, while 0 items give 5 rows, with position 4 as the
     * no-content row.
     */
    override fun getItemCount(): Int {
        return if (searchList.isEmpty())
            searchList.size + 5
        else
            searchList.size + 4
    }

    override fun getItemViewType(position: Int): Int {

        return when (position) {
            0 -> {
                // Header
                VH_HEADER
            }
            1 -> {
                // Subcategory
                VH_SUBCAT
            }
            2 -> {
                // Total
                VH_TOTAL
            }
            3 -> {
                // Search
                VH_SEARCH
            }
            else -> {
                val mSearch = searchList

                // Reached only when the list is empty, i.e. at position 4, the extra row counted
                // by getItemCount.
                if (mSearch.isEmpty()) {
                    VH_NO_LAYOUT
                } else {
                    // Offset by the four fixed rows, e.g. position 5 reads searchList[1].
                    if (mSearch[position - 4] != null) {
                        // The code is parsed again on every call, since nothing is cached per
                        // position. For example, an item whose content_type code is
                        // "course.course" gets VH_COURSE, which later becomes a course holder.
                        when (val contentType = getContentType(mSearch[position - 4]!!)) {
                            "event.event" -> {
                                VH_CLASSES
                            }
                            "survey.survey" -> {
                                VH_SURVEY
                            }
                            "course.course" -> {
                                VH_COURSE
                            }
                            "learning_path.learningpath" -> {
                                VH_LEARNINGPATH
                            }
                            "exam.exam" -> {
                                VH_EXAM
                            }
                            "event_program.eventprogram" -> {
                                VH_CLASS_PROGRAM
                            }
                            "activity.activity" -> {
                                VH_ACTIVITY
                            }
                            "live.live" -> {
                                VH_LIVE
                            }
                            "external_training.externaltraining" -> {
                                VH_EXTERNAL_TRAINING
                            }
                            else -> {
                                // Codes not matched above are checked against the learning
                                // material group from ContentConfig; anything else gets an empty
                                // row instead of an exception.
                                if (ContentConfig.CONTENT_CODE_GROUP_LEARNING_MATERIAL.contains(
                                        contentType
                                    )
                                )
                                    VH_LEARNING_MATERIAL
                                else
                                    VH_NO_LAYOUT
                            }
                        }

                    } else {
                        // A null item stands for the loading row
                        VH_PROG
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the position. Each content holder gets
     * searchList[position - 4], re-encoded with Gson and decoded into its model class, because the
     * list is typed Any?. Progress and no-content holders match no branch and are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The total row also gets the "contents" entry from dataManager.getDict, with the last
        // argument fixed to true.
        if (holder is BaseTotalViewHolder) {
            holder.bindChoice(total, dataManager.getDict("contents"), true)
        } else {
            if (holder is NewCategoryHeaderViewHolder)
                // The header takes its category from creation time but its list and listener from
                // here, so a setAdapter call followed by a notify updates catList in it.
                holder.bind(catList, clickHeaderListener)
            else if (holder is SubCategoryViewHolder)
                holder.bind(mainSubcategoryList, catList, isExpand, clickCategoryListener)
            else if (holder is SearchViewholder)
                holder.apply {
                    bind(category, filterList, filterContentTypeList, filterData)
                }
            else if (holder is ClassesFullViewHolder)
                // Full-style holders are created only when the dynamic card setting is off, and
                // take their click listener from setClickListener here.
                holder.bind(
                    Gson().fromJson<Classes>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Classes>() {}.type
                    ),
                    clickClassesListener
                )
            else if (holder is SurveyFullViewHolder)
                holder.bind(
                    Gson().fromJson<Survey>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Survey>() {}.type
                    ),
                    clickSurveyListener
                )
            else if (holder is CourseFullViewHolder)
                holder.bind(
                    Gson().fromJson<Course>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Course>() {}.type
                    ),
                    clickCourseListener
                )
            else if (holder is LearningPathFullViewHolder)
                holder.bind(
                    Gson().fromJson<LearningPath>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<LearningPath>() {}.type
                    ),
                    clickLearningPathListener,
                )
            else if (holder is ExamFullViewHolder)
                holder.bind(
                    Gson().fromJson<Exam>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Exam>() {}.type
                    ),
                    clickExamListener,
                )
            else if (holder is ClassesListViewHolder)
                // List-style holders take only the model; their listener was given when they were
                // created.
                holder.bind(
                    Gson().fromJson<Classes>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Classes>() {}.type
                    ),
                )
            else if (holder is ClassesProgramListViewHolder)
                // The class program holder is decoded into the same Classes model as the event
                // rows.
                holder.bind(
                    Gson().fromJson<Classes>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Classes>() {}.type
                    ),
                )
            else if (holder is SurveyListViewHolder)
                holder.bind(
                    Gson().fromJson<Survey>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Survey>() {}.type
                    ),
                )
            else if (holder is CourseListViewHolder)
                holder.bind(
                    Gson().fromJson<Course>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Course>() {}.type
                    ),
                )
            else if (holder is LearningPathListViewHolder)
                holder.bind(
                    Gson().fromJson<LearningPath>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<LearningPath>() {}.type
                    ),
                )
            else if (holder is ExamListViewHolder)
                holder.bind(
                    Gson().fromJson<Exam>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Exam>() {}.type
                    ),
                )
            else if (holder is ActivityListViewHolder)
                holder.bind(
                    Gson().fromJson<Activity>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Activity>() {}.type
                    ),
                )
            else if (holder is LiveListViewHolder)
                holder.bind(
                    Gson().fromJson<Live>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<Live>() {}.type
                    ),
                )
            else if (holder is LearningMaterialListViewHolder)
                holder.bind(
                    Gson().fromJson<LearningMaterial>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<LearningMaterial>() {}.type
                    ),
                )
            else if (holder is ExternalTrainingListViewHolder)
                holder.bind(
                    Gson().fromJson<LearningMaterial>(
                        Gson().toJson(searchList[position - 4]!!),
                        object : TypeToken<LearningMaterial>() {}.type
                    ),
                )
        }

    }

    /**
     * For the classes, survey, course, learning path and exam types,
     * dataManager.getDynamicCardIsEnable() is checked each time a holder is created. It chooses
     * between the list-style holder with multiContentListener and the full-style holder. The other
     * content types always use their list-style holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_TOTAL -> {
                BaseTotalViewHolder.from(parent)
            }
            VH_HEADER -> {
                // mainCategory is read here, at creation, while the other fixed rows read their
                // state at bind time.
                NewCategoryHeaderViewHolder.from(parent, dataManager, mainCategory)
            }
            VH_SUBCAT -> {
                SubCategoryViewHolder.from(parent, dataManager)
            }
            VH_SEARCH -> {
                SearchViewholder.from(parent, dataManager)
            }

            VH_CLASSES -> {
                if (dataManager.getDynamicCardIsEnable()) {
                    ClassesListViewHolder.from(parent, multiContentListener = multiContentListener)
                } else {
                    ClassesFullViewHolder.from(parent, dataManager)
                }
            }
            VH_SURVEY -> {
                if (dataManager.getDynamicCardIsEnable()) {
                    SurveyListViewHolder.from(
                        parent,
                        dataManager,
                        multiContentListener = multiContentListener
                    )
                } else {
                    SurveyFullViewHolder.from(parent)
                }

            }
            VH_COURSE -> {
                if (dataManager.getDynamicCardIsEnable()) {
                    CourseListViewHolder.from(parent, multiContentListener = multiContentListener)
                } else {
                    CourseFullViewHolder.from(parent)
                }

            }
            VH_LEARNINGPATH -> {
                if (dataManager.getDynamicCardIsEnable()) {
                    LearningPathListViewHolder.from(
                        parent,
                        multiContentListener = multiContentListener
                    )
                } else {
                    LearningPathFullViewHolder.from(parent)
                }

            }
            VH_EXAM -> {
                if (dataManager.getDynamicCardIsEnable()) {
                    ExamListViewHolder.from(parent, multiContentListener = multiContentListener)
                } else {
                    ExamFullViewHolder.from(parent)
                }
            }

            // Class programs have no full-style variant, so the dynamic card setting is not
            // consulted.
            VH_CLASS_PROGRAM -> {
                ClassesProgramListViewHolder.from(
                    parent,
                    mDataManager = dataManager,
                    multiContentListener = multiContentListener
                )
            }
            VH_ACTIVITY -> {
                parent.inflate(2131558972)
                ActivityListViewHolder.from(
                    parent,
                    mDataManager = dataManager,
                    multiContentListener = multiContentListener
                )
            }
            VH_LIVE -> {
                LiveListViewHolder.from(
                    parent,
                    multiContentListener = multiContentListener
                )
            }
            VH_LEARNING_MATERIAL -> {
                LearningMaterialListViewHolder.from(
                    parent,
                    multiContentListener = multiContentListener
                )
            }
            VH_EXTERNAL_TRAINING -> {
                ExternalTrainingListViewHolder.from(
                    parent,
                    multiContentListener = multiContentListener
                )
            }
            // Used for the placeholder row of an empty list and for items whose content code maps
            // to no layout.
            VH_NO_LAYOUT -> {
                NoViewViewHolder(
                    ViewNoViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                    )
                )
            }
            else -> {
                // Catches VH_PROG, the type given to null items, and shows a progress row.
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    /**
     * Stores all state but does not call notifyDataSetChanged. It must therefore run before the
     * adapter is attached or be followed by a notify; addAll is the method that redraws.
     */
    fun setAdapter(
        dataManager: DataManager,
        searchList: ArrayList<Any?>,
        total: Int,
        mainSubcategoryList: ArrayList<SubCategory>,
        category: Category,
        mainCategory: Category,
        categoryId: Int,
        catList: ArrayList<Category>,
        filterContentTypeList: ArrayList<BaseContentType>,
        filterData: HashMap<String, Any>,
        context: Context,
        filterList: ArrayList<Filter>,
    ) {
        this.dataManager = dataManager
        this.searchList = searchList
        this.total = total
        this.mainSubcategoryList = mainSubcategoryList
        this.category = category
        this.mainCategory = mainCategory
        this.categoryId = categoryId
        this.catList = catList
        this.filterContentTypeList = filterContentTypeList
        this.filterData = filterData
        this.context = context
        this.filterList = filterList
    }

    /**
     * Must be called before the first row is created or bound, since onCreateViewHolder and
     * onBindViewHolder read these lateinit listeners. The classes listener comes first here, even
     * though it is assigned after the others.
     */
    fun setClickListener(
        clickClassesListener: ClassesFullViewHolder.ClickListener,
        clickCourseListener: CourseFullViewHolder.ClickListener,
        clickLearningPathListener: LearningPathFullViewHolder.ClickListener,
        clickSurveyListener: SurveyFullViewHolder.ClickListener,
        clickExamListener: ExamFullViewHolder.ClickListener,
        clickCategoryListener: SubCategoryViewHolder.ClickListener,
        clickHeaderListener: NewCategoryHeaderViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener,
    ) {
        this.clickCourseListener = clickCourseListener
        this.clickLearningPathListener = clickLearningPathListener
        this.clickSurveyListener = clickSurveyListener
        this.clickExamListener = clickExamListener
        this.clickClassesListener = clickClassesListener
        this.clickCategoryListener = clickCategoryListener
        this.clickHeaderListener = clickHeaderListener
        this.multiContentListener = multiContentListener
    }

}
