/*
 * Shows the information screen of one content item (a class, course, onboard, learning path or
 * activity) as a vertical list of sections. The caller first calls one setAdapter* method, which
 * stores that item with its ids, lists and listeners and fixes the row count. getItemViewType then
 * maps each position to a section kind, choosing the mapping by which content field is non-null.
 * onCreateViewHolder builds the matching holder, handing some data over at creation.
 * onBindViewHolder fills the holder from the same content field and gives the last row a bottom
 * margin. Each setter fills only its own content field, so one adapter instance is meant to serve
 * a single content kind.
 */
package com.talsazo.hrd.ui.main.content.minor.information

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.LocationViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.type.review.ReviewViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.type.review.ReviewViewListener
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.attach.DescriptionAttachViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.InstructorViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.overview.classes_course.OverviewViewHolder
import com.talsazo.hrd.ui.main.contentprovider.viewholder.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.util.MarginUtils

class InformationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row count returned by getItemCount. It stays 0 until a setter runs, so no holders are
     * created, and no lateinit field is read, before then. Each setter sets it to the number of
     * positions its branch in getItemViewType maps: 7 for classes and courses, 5 for learning
     * paths, 4 for onboards and activities.
     */
    private var SIZE: Int = 0
    /**
     * These ids stay 0 unless the chosen setter supplies them; they reach only ReviewViewHolder
     * and LocationViewHolder, at creation time.
     */
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0
    /**
     * Read only when building the LocationViewHolder for classes.
     */
    private var isFromSchedule: Boolean = false
    private var mDataManager: DataManager? = null
    /**
     * Content fields: whichever one is non-null decides the row layout and the data bound to each
     * row. If more than one were set, the later checks in getItemViewType and onBindViewHolder
     * would win.
     */
    private var mClasses: Classes? = null
    private var mCourse: Course? = null
    private var mLearningPath: LearningPath? = null
    private var mActivity: Activity? = null
    /**
     * Set only by setAdapterActivity and read only when mActivity is non-null, so it always goes
     * together with mActivity.
     */
    private lateinit var mInformation: Information
    private var mOnboard: Onboard? = null
    /**
     * Review data for the course review row; it may be null and is passed on as is.
     */
    private var mReviewMessageList: ArrayList<ReviewMessage>? = null
    private lateinit var reviewClickListener: ReviewViewListener
    private lateinit var competencyListener: CompetencyListener
    private var competencyList: ArrayList<NewCompetency>? = null
    private var mReviewScore: ReviewScore? = null
    /**
     * Set only by setAdapterActivity and given to DescriptionAttachViewHolder when it is bound.
     */
    private lateinit var lifecycle: Lifecycle
    /**
     * Filled by casting the context in every setter, so passing a non-Activity context throws
     * ClassCastException there.
     */
    lateinit var activity: android.app.Activity
    lateinit var context: Context

    /**
     * Starts at VH_OVERVIEW and remaps the position for the content field that is set. Example:
     * for a course, position 6 gives VH_COMMENT_REVIEW (7), which onCreateViewHolder's else branch
     * turns into a ReviewViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = 0
        // Only classes have a location row (position 3). Positions 0 to 6 cover all SIZE = 7 rows,
        // so the else branch is not reached.
        if (mClasses != null) {
            viewType =
                when (position) {
                    0 -> VH_OVERVIEW
                    1 -> VH_DESCRIPTION
                    2 -> VH_CONDITION
                    3 -> VH_LOCATION
                    4 -> VH_INSTRUCTORS
                    5 -> VH_CONTENT_PROVIDER
                    6 -> VH_CONTACT
                    else -> VH_OVERVIEW
                }
        }
        // With no location row, a course shifts instructors to 3, provider to 4 and contact to 5,
        // and adds the review row at 6.
        if (mCourse != null) {
            viewType =
                when (position) {
                    0 -> VH_OVERVIEW
                    1 -> VH_DESCRIPTION
                    2 -> VH_CONDITION
                    3 -> VH_INSTRUCTORS
                    4 -> VH_CONTENT_PROVIDER
                    5 -> VH_CONTACT
                    6 -> VH_COMMENT_REVIEW
                    else -> viewType
                }
        }
        if (mOnboard != null) {
            viewType =
                when (position) {
                    0 -> VH_OVERVIEW
                    1 -> VH_DESCRIPTION
                    2 -> VH_CONDITION
                    3 -> VH_CONTACT
                    else -> viewType
                }
        }
        // Learning paths have a provider row at 3 but no instructors, so contact moves to 4.
        if (mLearningPath != null) {
            viewType =
                when (position) {
                    0 -> VH_OVERVIEW
                    1 -> VH_DESCRIPTION
                    2 -> VH_CONDITION
                    3 -> VH_CONTENT_PROVIDER
                    4 -> VH_CONTACT
                    else -> viewType
                }
        }
        // At position 1, an activity uses the description-with-attachments holder instead of the
        // plain GeneralViewHolder.
        if (mActivity != null) {
            viewType =
                when (position) {
                    0 -> VH_OVERVIEW
                    1 -> VH_DESCRIPTION_ATTACH
                    2 -> VH_CONDITION
                    3 -> VH_CONTACT
                    else -> viewType
                }

        }

        return viewType
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class picks the branch. Inside GeneralViewHolder, the position picks which
        // text to bind, because the description, condition and contact rows all share that class.
        when (holder) {
            is OverviewViewHolder -> {
                if (mClasses != null) {
                    holder.bindClasses(mClasses!!)
                }
                if (mCourse != null) {
                    holder.bindCourse(mCourse!!)
                }
                if (mOnboard != null) {
                    holder.bindOnboard(mOnboard!!)
                }
                if (mLearningPath != null) {
                    holder.bindLearningPath(mLearningPath!!)
                }
                if (mActivity != null) {
                    holder.bindActivity(mActivity!!)
                }
            }
            is GeneralViewHolder -> {
                // For classes, GeneralViewHolder appears at 1, 2 and 6, so the else branch binds
                // the contact text at 6. The same else covers contact at 5 for courses, 3 for
                // onboards and 4 for learning paths.
                if (mClasses != null) {
                    when (position) {
                        1 -> holder.bind(mClasses!!.desc)
                        2 -> holder.bind(mClasses!!.condition)
                        else -> holder.bind(mClasses!!.contact)
                    }
                }
                if (mCourse != null) {
                    when (position) {
                        1 -> holder.bind(mCourse!!.desc)
                        2 -> holder.bind(mCourse!!.condition)
                        else -> holder.bind(mCourse!!.contact)
                    }
                }
                if (mOnboard != null) {
                    when (position) {
                        1 -> holder.bind(mOnboard!!.desc)
                        2 -> holder.bind(mOnboard!!.condition)
                        else -> holder.bind(mOnboard!!.contact)
                    }
                }
                if (mLearningPath != null) {
                    when (position) {
                        1 -> holder.bind(mLearningPath!!.desc)
                        2 -> holder.bind(mLearningPath!!.condition)
                        else -> holder.bind(mLearningPath!!.contact)
                    }
                }
                // Position 1 of an activity is a DescriptionAttachViewHolder, so only 2
                // (condition) and 3 (contact) arrive here. Their text comes from mInformation, not
                // mActivity.
                if (mActivity != null) {
                    when (position) {
                        2 -> holder.bind(mInformation.condition)
                        else -> holder.bind(mInformation.contact)
                    }
                }
            }
            is InstructorViewHolder -> {
                // Instructor rows exist only for classes (position 4) and courses (position 3).
                if (mClasses != null) {
                    holder.bind(mClasses!!)
                }
                if (mCourse != null) {
                    holder.bind(mCourse!!)
                }
            }
            is ContentProviderViewHolder -> {
                // Provider rows sit at 5 for classes, 4 for courses and 3 for learning paths. The
                // learning path is handed to the holder before its provider is bound.
                if (mClasses != null) {
                    holder.bind(mClasses!!)
                }
                if (mCourse != null) {
                    holder.bind(mCourse!!)
                }
                if (mLearningPath != null) {
                    holder.setLearningPath(mLearningPath!!)
                    holder.bind(mLearningPath!!.provider)
                }
            }
            is DescriptionAttachViewHolder -> {
                if (mActivity != null) {
                    holder.bind(mInformation, lifecycle)
                }
            }
        }

        // the last item gets a bottom margin of the action bar's height
        if (position == SIZE - 1) {
            // Assumes the row's layout params are RecyclerView.LayoutParams. Example: with SIZE =
            // 4, only position 3 gets the action-bar-height bottom margin.
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(
                context,
                layoutParams,
                0,
                0,
                0,
                MarginUtils.getActionBarSize(context),
                holder.itemView
            )
        }
    }

    /**
     * Section titles are passed as literal strings, and the three text sections share
     * GeneralViewHolder. The competency list, the course review data and the location arguments
     * are captured when the holder is created, not when it is bound. mClasses!! is non-null here
     * because only the classes mapping yields VH_LOCATION. mCourse!! in the else branch is
     * non-null because only the course mapping yields VH_COMMENT_REVIEW.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_OVERVIEW -> OverviewViewHolder.from(parent, competencyList, competencyListener)
            VH_DESCRIPTION -> GeneralViewHolder.from(parent, "DESCRIPTION")
            VH_CONDITION -> GeneralViewHolder.from(parent, "CONDITION")
            VH_LOCATION -> LocationViewHolder.from(
                parent, mClasses!!, isFromSchedule,
                learningPathId, learningPathSectionId
            )
            VH_CONTACT -> GeneralViewHolder.from(parent, "CONTACT")
            VH_INSTRUCTORS -> InstructorViewHolder.from(parent)
            VH_CONTENT_PROVIDER -> ContentProviderViewHolder.from(parent)
            VH_DESCRIPTION_ATTACH -> DescriptionAttachViewHolder.from(parent)
            else -> ReviewViewHolder.from(
                parent,
                mCourse!!,
                mReviewScore,
                mReviewMessageList,
                onboardId, onboardSectionId,
                learningPathId, learningPathSectionId, learningPathType, reviewClickListener
            )
        }
    }

    /**
     * Sets up a class screen. This setter, like the others, does not notify the adapter, so it is
     * meant to run before the list first lays out.
     */
    fun setAdapterClasses(
        context: Context,
        mDataManager: DataManager,
        mClasses: Classes,
        isFromSchedule: Boolean,
        learningPathId: Int,
        learningPathSectionId: Int,
        competencyList: ArrayList<NewCompetency>?,
        reviewClickListener: ReviewViewListener,
        competencyListener: CompetencyListener
    ) {
        this.context = context
        this.activity = context as android.app.Activity
        this.mDataManager = mDataManager
        this.mClasses = mClasses
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.isFromSchedule = isFromSchedule
        this.competencyList = competencyList
        // Overview, description, condition, location, instructors, provider, contact.
        SIZE = 7
        this.reviewClickListener = reviewClickListener
        this.competencyListener = competencyListener
    }

    /**
     * Sets up a course screen. It is the only setter that stores review data and onboard ids,
     * which the review row at position 6 uses.
     */
    fun setAdapterCourse(
        context: Context,
        mDataManager: DataManager,
        mCourse: Course,
        mReviewScore: ReviewScore?,
        mReviewMessageList: ArrayList<ReviewMessage>?,
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        competencyList: ArrayList<NewCompetency>?,
        reviewClickListener: ReviewViewListener,
        competencyListener: CompetencyListener
    ) {
        this.context = context
        this.activity = context as android.app.Activity
        this.mDataManager = mDataManager
        this.mCourse = mCourse
        this.mReviewScore = mReviewScore
        this.mReviewMessageList = mReviewMessageList
        this.onboardId = onboardId
        this.onboardSectionId = onboardSectionId
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.learningPathType = learningPathType
        this.competencyList = competencyList
        // Overview, description, condition, instructors, provider, contact, review.
        SIZE = 7
        this.reviewClickListener = reviewClickListener
        this.competencyListener = competencyListener
    }

    /**
     * Sets up an activity screen. The lateinit mInformation and lifecycle are filled only here,
     * and only the activity branches read them.
     */
    fun setAdapterActivity(
        context: Context,
        mDataManager: DataManager,
        mActivity: Activity,
        mInformation: Information,
        lifecycle: Lifecycle,
        competencyList: ArrayList<NewCompetency>?,
        reviewClickListener: ReviewViewListener,
        competencyListener: CompetencyListener
    ) {
        this.context = context
        this.activity = context as android.app.Activity
        this.mDataManager = mDataManager
        this.mActivity = mActivity
        this.mInformation = mInformation
        this.lifecycle = lifecycle
        this.competencyList = competencyList
        // 0 - overview
        // 1 - description with attachments
        // 2 - condition
        // 3 - contact
        SIZE = 4
        this.reviewClickListener = reviewClickListener
        this.competencyListener = competencyListener
    }

    /**
     * Sets up an onboard screen with the four rows listed below.
     */
    fun setAdapterOnboard(
        context: Context,
        mDataManager: DataManager,
        mOnboard: Onboard,
        competencyList: ArrayList<NewCompetency>?,
        reviewClickListener: ReviewViewListener,
        competencyListener: CompetencyListener
    ) {
        this.context = context
        this.activity = context as android.app.Activity
        this.mDataManager = mDataManager
        this.mOnboard = mOnboard
        this.competencyList = competencyList
        // 0 - overview
        // 1 - description
        // 2 - condition
        // 3 - contact
        SIZE = 4
        this.reviewClickListener = reviewClickListener
        this.competencyListener = competencyListener
    }

    /**
     * Sets up a learning path screen. learningPathType is stored but, for learning paths, is
     * passed on only through holders this layout does not create.
     */
    fun setAdapterLearningPath(
        context: Context,
        mDataManager: DataManager,
        mLearningPath: LearningPath,
        learningPathType: Int,
        competencyList: ArrayList<NewCompetency>?,
        reviewClickListener: ReviewViewListener,
        competencyListener: CompetencyListener
    ) {
        this.context = context
        this.activity = context as android.app.Activity
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        this.learningPathType = learningPathType
        this.competencyList = competencyList
        //for adapter size (overview, description, condition, provider, contact)
        SIZE = 5
        this.reviewClickListener = reviewClickListener
        this.competencyListener = competencyListener
    }

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder. VH_COMMENT_REVIEW has no
     * explicit branch in onCreateViewHolder and reaches ReviewViewHolder through the else branch.
     */
    companion object {
        const val VH_OVERVIEW = 0
        const val VH_DESCRIPTION = 1
        const val VH_CONDITION = 2
        const val VH_LOCATION = 3
        const val VH_CONTACT = 4
        const val VH_INSTRUCTORS = 5
        const val VH_CONTENT_PROVIDER = 6
        const val VH_COMMENT_REVIEW = 7
        const val VH_DESCRIPTION_ATTACH = 8
    }
}
