/*
 * Builds the survey footer row of a list, fed by whichever of the nullable classes, course,
 * onboard, learning path or public request sources the caller passes. The from factory inflates
 * the layout, and construction then runs visibility, text and click setup in that order. setID
 * stores onboard and learning path ids in mutable fields that the click listener reads only when
 * tapped, so calling it after construction still takes effect. Each non-null source runs its own
 * branch in every step, so a later source overwrites text set by an earlier one.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.databinding.VhEnrollFooterBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.survey.classes.SurveyActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * itemView.context must be an Activity, or the cast on the activity property throws
 * ClassCastException.
 */
class SurveyViewHolder(
	private val binding: VhEnrollFooterBinding,
	val mSurveyList: SurveyList?,
	val mClasses: Classes?,
	val mCourse: Course?,
	val mOnboard: Onboard?,
	val mLearningPath: LearningPath?,
	val mPublicRequest: PublicRequest?,
	val mLearningResult: LearningResult?,
	val isFromSchedule:Boolean = false
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

	companion object {
		fun from(
			parent: ViewGroup,
			mSurveyList: SurveyList?,
			mClasses: Classes?,
			mCourse: Course?,
			mOnboard: Onboard?,
			mLearningPath: LearningPath?,
			mPublicRequest: PublicRequest?,
			mLearningResult: LearningResult?,
			isFromSchedule: Boolean = false
		): SurveyViewHolder {
			val layoutInflater = LayoutInflater.from(parent.context)
			// Passing parent with attachToRoot false still gives the root layout params, which
			// checkViewVisible edits.
			val binding = VhEnrollFooterBinding.inflate(layoutInflater, parent, false)
			return SurveyViewHolder(
				binding,
				mSurveyList,
				mClasses,
				mCourse,
				mOnboard,
				mLearningPath,
				mPublicRequest,
				mLearningResult,
				isFromSchedule
			)
		}
	}

	/**
	 * Lazy injection lets setView use these during init.
	 */
	private val dict: Dictionary by inject()
	private val pref: ConfigStore by inject()

	/**
	 * These ids stay 0 until setID runs; 0 means no onboard or learning path context.
	 */
	private var onboardId = 0
	private var onboardSectionId = 0
	private var learningPathId = 0
	private var learningPathSectionId = 0
	private var learningPathType = 0
	private var publicRequest = 0

	/**
	 * Declared above init, so it is set before the init block runs.
	 */
	val activity = itemView.context as Activity

	init {
		checkViewVisible()
		setView()
		setListener()
	}

	// collapses the footer when there is nothing to show
	fun checkViewVisible() {
		mClasses?.let {
			// Classes are checked on count_additional, while the other sources are checked on
			// count_survey.
			if (it.count_additional==0) {
				// Setting the height to 0 hides the row but keeps it in the adapter.
				binding.root.layoutParams.height = 0
			}
		}

		if (mCourse != null && mCourse.count_survey==0) {
			binding.root.layoutParams.height = 0
		}
		if (mOnboard != null && mOnboard.count_survey==0) {
			binding.root.layoutParams.height = 0
		}
		if (mLearningPath != null && mLearningPath.count_survey==0) {
			binding.root.layoutParams.height = 0
		}

		mPublicRequest?.let {
			// If mLearningResult is null this compares null to 0, which is false, so the row stays
			// visible.
			if (mLearningResult?.count_survey==0) {
				binding.root.layoutParams.height = 0
			}
		}
	}

	fun setBadge(number : Int) {
		// show / hide badge
		if (number > 0) {
			binding.layoutBadge.visibility = View.VISIBLE
			binding.tvBadge.text = number.toString()
		} else {
			binding.layoutBadge.visibility = View.GONE
		}
	}

	fun setID(onboardId: Int, onboardSectionId: Int, learningPathId:Int, learningPathSectionId:Int, learningPathType:Int) {
		this.onboardId = onboardId
		this.onboardSectionId = onboardSectionId
		this.learningPathId = learningPathId
		this.learningPathSectionId = learningPathSectionId
		this.learningPathType = learningPathType
	}

	fun setListener() {
		itemView.setOnClickListener {
			mClasses?.let {
				SurveyActivity.startActivity(activity, it, learningPathId, learningPathSectionId,isFromSchedule)
			}

			mCourse?.let {
				// Example: onboardId 5 with learningPathId 7 takes the onboard branch, because
				// onboardId is tested first.
				if (onboardId == 0 && learningPathId == 0) {
					// course section
					SurveyActivity.startActivity(activity, it, 0, 0, 0, 0, 0, "course.course")
				} else {
					// onboard section or learning path section
					if (onboardId != 0) {
						SurveyActivity.startActivity(activity, it, onboardId, onboardSectionId, 0, 0, 0, "onboard.onboard")
					} else {
						SurveyActivity.startActivity(activity, it, 0, 0, learningPathId, learningPathSectionId, learningPathType, "learning_path.learningpath")
					}
				}
			}

			mOnboard?.let {
				SurveyActivity.startActivity(activity, it)
			}

			mLearningPath?.let {
				SurveyActivity.startActivity(activity, it)
			}

			mPublicRequest?.let {
				SurveyActivity.startActivity(activity, it)
			}
		}
	}

	fun setView() {
		binding.tvName.text = dict.getDict("additional")

		mClasses?.let {
			binding.tvDesc.text = MessageFormatHelper.messageChoice(
				dict.getDict("surveys"),
				mSurveyList?.count_survey ?: it.count_survey
			)

			setBadge(
				it.transaction?.progress?.count_unsubmit_survey_required?:0
			)
		}

		mCourse?.let {
			binding.tvDesc.text = MessageFormatHelper.messageChoice(
				dict.getDict("surveys"),
				mSurveyList?.survey_list?.size ?: it.count_survey
			)
		}

		mOnboard?.let {
			binding.tvDesc.text = MessageFormatHelper.messageChoice(
				dict.getDict("surveys"),
				mSurveyList?.count_survey ?: it.count_survey
			)
		}

		mLearningPath?.let {
			binding.tvDesc.text = MessageFormatHelper.messageChoice(
				dict.getDict("surveys"),
				mSurveyList?.count_survey ?: it.count_survey
			)
		}

		mPublicRequest?.let {
			binding.tvName.text = dict.getDict("survey")
			binding.tvDesc.text = MessageFormatHelper.messageChoice(
				dict.getDict("surveys"),
				mLearningResult?.count_survey
			)

			setBadge(mLearningResult?.count_unsubmit_survey_required?:0)
		}

		binding.apply {
			imgFooter.setImageResource(R.drawable.ic_survey)
			// globalColorPrimary must be a string Color.parseColor accepts, such as #RRGGBB, or it
			// throws IllegalArgumentException.
			imgFooter.setColorFilter(Color.parseColor(pref.globalColorPrimary))
		}
	}
}
