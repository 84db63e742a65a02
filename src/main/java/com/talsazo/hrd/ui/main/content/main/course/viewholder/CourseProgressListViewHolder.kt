/*
 * Renders one transaction as a course card in a RecyclerView list. The companion's from inflates
 * the card layout and wraps it in a holder. bind then converts the transaction's content into a
 * Course by serializing it to JSON and parsing it back with Gson. It fills in the image, type and
 * category labels, name, duration and progress bar. Labels are looked up through the injected
 * dictionary and colors come from the injected data manager, and a click hands the parsed Course
 * to the caller's ClickListener.
 */
package com.talsazo.hrd.ui.main.content.main.course.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.math.roundToInt
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CourseProgressListViewHolder constructor(private val binding: VhCardNewListFullProgressBinding) : RecyclerView.ViewHolder(binding.root) , KoinComponent {

	/**
	 * Both dependencies are resolved lazily by Koin on first access, so their definitions must be
	 * registered before bind runs.
	 */
	private val dict : Dictionary by inject()
	private val dataManager : DataManager by inject()

	fun bind(
		mTransaction: Transaction,
		clickListener : ClickListener
	) {
		// round-trip the content through JSON to map it onto a Course
		val mCourse: Course = Gson().fromJson(
			JSONObject(Gson().toJson(mTransaction.content!!)).toString(),
			object : TypeToken<Course>() {}.type
		)
		binding.imgItem.setImageCenterCrop(mCourse.image)

		binding.layoutType.apply {
			icTypeLayoutType.setImageDrawableExt(R.drawable.ic_course)
			icTypeLayoutType.setColorFilter(Color.parseColor(dataManager.getContentCourseColor()))

			tvTypeLayoutType.setTextColorExt(dataManager.getContentCourseColor())
			val categoryName = mCourse.category?.name

			// Both branches set the type label from the content type code; only the category label
			// differs. For example, a name of "  " counts as blank and hides it.
			if(categoryName.isNullOrBlank()) {
				tvTypeLayoutType.text = dict.getDict(mCourse.content_type?.code!!)
				tvCategoryLayoutType.visibility = View.GONE
			} else {
				tvTypeLayoutType.text = dict.getDict(mCourse.content_type?.code!!)
				tvCategoryLayoutType.visibility = View.VISIBLE
				tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mCourse.category?.name)
			}
		}
		binding.tvName.text = mCourse.name

		binding.layoutTime.apply {
			icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time)
			// A null duration is passed to the formatter as 0.
			tvInfoLayoutInfo.text = LabelUtils().formatTimeHM(mCourse.duration?.toInt() ?: 0, dataManager)
		}
		// for progress
		binding.layoutProgress.apply {
			if (mTransaction.progress != null) {
				root.visibility = View.VISIBLE
				// status -2: use the transaction's own status
				if (mTransaction.status == -2){
					// With status -2 the transaction's own status becomes the statusId; otherwise
					// the progress object's status is used, defaulting to 0. The percent rounds to
					// the nearest whole number, so 42.5F shows as 43.
					ProgressUtils.setProgressBar(
						progressBarLayoutProgress, dataManager, tvProgressLayoutProgress, tvPercentLayoutProgress,
						statusId = mTransaction.status!!,
						percent = (mTransaction.progress!!.percent ?: 0F).roundToInt(),
						status = dict.getDict(mTransaction.progress!!.status_label ?: "")
					)
				}else {
					ProgressUtils.setProgressBar(
						progressBarLayoutProgress, dataManager, tvProgressLayoutProgress, tvPercentLayoutProgress,
						statusId = mTransaction.progress!!.status ?: 0,
						percent = (mTransaction.progress!!.percent ?: 0F).roundToInt(),
						status = dict.getDict(mTransaction.progress!!.status_label ?: "")
					)
				}
			} else {
				// Without a progress object the bar is still shown at 0 percent. Its status and
				// label come from the course's nested transaction, defaulting to 0 and an empty
				// key.
				binding.layoutProgress.root.visibility = View.VISIBLE
				ProgressUtils.setProgressBar(
					progressBarLayoutProgress, dataManager, tvProgressLayoutProgress, tvPercentLayoutProgress,
					statusId = mCourse.transaction?.status ?: 0, percent = 0.0F.roundToInt(),
					status = dict.getDict(mCourse.transaction?.status_label ?: "")
				)
			}
		}

		// The listener is reset on every bind, so a recycled holder reports the course it
		// currently shows.
		itemView.setOnClickListener { clickListener.onCourseItemClicked(mCourse) }

	}

	interface ClickListener {
		fun onCourseItemClicked(mCourse: Course)
	}

	companion object {
		/**
		 * The view is inflated with attachToRoot false because RecyclerView attaches item views
		 * itself.
		 */
		fun from(parent: ViewGroup) : CourseProgressListViewHolder {
			val inflater = LayoutInflater.from(parent.context)
			val binding = VhCardNewListFullProgressBinding.inflate(inflater, parent, false)
			return CourseProgressListViewHolder(binding)
		}
	}
}
