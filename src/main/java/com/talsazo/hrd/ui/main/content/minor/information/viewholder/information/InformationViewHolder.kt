/*
 * A RecyclerView row that shows a localized information footer with a caret tinted in the
 * configured primary color, and opens a detail screen for whichever optional model it was given
 * when tapped. The factory inflates the binding and passes every model through, and init fills the
 * text and attaches the click listener once. setID stores identifiers that are read only inside
 * the click listener, so it must run before a tap for the course, class and activity branches to
 * carry them.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.information

import dictionary.Dictionary
import app.config.ConfigStore
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhEnrollFooterBinding
import com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.NewApprovalResultActivity
import com.talsazo.hrd.ui.main.content.minor.information.InformationActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

import java.util.ArrayList

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InformationViewHolder(
    val binding: VhEnrollFooterBinding,
    private val isFromSchedule: Boolean = false,
    private val mClasses: Classes? = null,
    private val mCourse: Course? = null,
    private val mOnboard: Onboard? = null,
    private val mLearningPath: LearningPath? = null,
    private val mPublicRequest: PublicRequest? = null,
    private val mActivity: Activity? = null,
    private val mInformation: Information? = null,
    private val competencyList: ArrayList<NewCompetency>? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * The cast throws ClassCastException at construction if the parent's context is not an
     * Activity.
     */
    val activity = itemView.context as android.app.Activity

    /**
     * All identifiers stay 0 until setID is called, and the click branches forward whatever values
     * they hold.
     */
    private var courseId: Int = 0
    private var courseSectionId: Int = 0
    private var slotId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0

    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var learningPathType: Int = 0

    /**
     * Both are resolved lazily through Koin on first use in setView during init, so they must be
     * registered before any holder is built.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    companion object {
        fun from(
            parent: ViewGroup,
            isFromSchedule: Boolean = false,
            mClasses: Classes? = null,
            mCourse: Course? = null,
            mOnboard: Onboard? = null,
            mLearningPath: LearningPath? = null,
            mPublicRequest: PublicRequest? = null,
            mActivity: Activity? = null,
            mInformation: Information? = null,
            competencyList: ArrayList<NewCompetency>? = null
        ): InformationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhEnrollFooterBinding.inflate(inflater, parent, false)
            // Arguments are passed positionally in the constructor's order, so reordering either
            // parameter list silently swaps models of the same nullable type.
            return InformationViewHolder(binding, isFromSchedule, mClasses, mCourse, mOnboard, mLearningPath, mPublicRequest, mActivity, mInformation, competencyList)
        }
    }

    /**
     * This block sits after the property declarations, so activity and the injected delegates
     * already exist when setView reads them.
     */
    init {
        setView()
        setListener()
    }

    /**
     * Each call overwrites all eight identifiers, so a rebound holder keeps no values from its
     * previous row.
     */
    fun setID(courseId: Int, courseSectionId: Int, slotId: Int, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int) {
        this.courseId = courseId
        this.courseSectionId = courseSectionId
        this.slotId = slotId
        this.onboardId = onboardId
        this.onboardSectionId = onboardSectionId
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.learningPathType = learningPathType
    }

    fun setListener() {
        // The branches do not return early, so each non-null model launches its own screen on a
        // single tap.
        itemView.setOnClickListener {
            mClasses?.let {
                InformationActivity.startActivity(activity, it, isFromSchedule, learningPathId, learningPathSectionId, competencyList)
            }
            mCourse?.let {
                InformationActivity.startActivity(activity, it, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, competencyList)
            }
            mOnboard?.let {
                InformationActivity.startActivity(activity, it, competencyList)
            }
            mLearningPath?.let {
                // A null learning path type is sent as 0.
                InformationActivity.startActivity(activity, it, it.type_learning_path ?: 0, competencyList)
            }
            mPublicRequest?.let {
                activity.startActivity(NewApprovalResultActivity.startActivityIntent(activity, it.id, false))
            }
            mActivity?.let {
                // mInformation must be supplied whenever mActivity is; otherwise the non-null
                // assertion throws NullPointerException on tap.
                InformationActivity.startActivity(activity, it, mInformation!!, courseId, courseSectionId, slotId, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, competencyList)
            }
        }
    }

    fun setView() = with(binding) {
        tvName.text = dict.getDict("information")
        // A public request shows the request-form text, and every other row shows the overview
        // text.
        mPublicRequest?.let {
            tvDesc.text = dict.getDict("request_form_detail")
        } ?: run {
            tvDesc.text = dict.getDict("overview_description_and_other")
        }
        imgFooter.setImageResource(R.drawable.ic_caret_right)
        // Color.parseColor throws IllegalArgumentException if the stored primary color string
        // cannot be parsed.
        imgFooter.setColorFilter(Color.parseColor(pref.getGlobalColorPrimary()))
    }

}
