/*
 * Fills one classes row from a Dependency: the name, a code badge in fixed orange colours, and a
 * progress label, and opens the class detail screen on tap. Dictionary and ConfigStore come from
 * Koin through KoinComponent, while DataManager is passed in by DependencyAdapter and forwarded to
 * ProgressStatus.
 */
package com.talsazo.hrd.custom.dialog.custom.dependency.viewholder

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.dependency.Dependency
import com.talsazo.hrd.databinding.VhDependencyClassesItemBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.helper.ProgressStatus
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClassesItemViewHolder(
    val binding: VhDependencyClassesItemBinding,
    val mDataManager: DataManager
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * The inflation context of the row must be an Activity, or construction fails with
     * ClassCastException; it is captured once and reused by the click listener.
     */
    private var activity: Activity = binding.root.context as Activity
    private val context = binding.root.context
    fun bind(mDependency: Dependency) {
        // Throws NullPointerException when content is null; the adapter sends entries here only
        // when content_list is null, which says nothing about content.
        val content = mDependency.content!!
        binding.tvName.text = content.name
        binding.tvContentId.text = content.code
        binding.tvContentId.setTextColorExt(R.color.color_FF9300)
        binding.viewContentId.setColorStrokeGradientDrawableExt(2, R.color.color_FF9300)
        binding.bgContentId.setBackgroundColorExt(R.color.color_FFE5B9)
        // Both null and "" hide the whole code badge rather than showing an empty one.
        if (content.code.isNullOrEmpty()) binding.layoutId.visibility = View.GONE
        else binding.layoutId.visibility = View.VISIBLE

        // With no progress object, the label shows the dictionary entry for "unenroll" and
        // ProgressStatus is skipped.
        if (mDependency.progress == null) {
            binding.tvProgress.text = dict.getDict("unenroll")
        } else {
            val status = ProgressStatus(context, mDataManager, mDependency.progress, null,null)
            // A null percent is passed as 0; otherwise its toInt() value is used.
            status.setProgressDependency(binding.tvProgress, mDependency.progress!!.percent?.toInt() ?: 0)
        }
        binding.iconArrowRight.setColorFilter(ContextCompat.getColor(context, R.color.gray))

        // The listener is replaced on every bind, so a recycled row opens the id of the entry
        // bound most recently.
        itemView.setOnClickListener {
            ClassesDetailActivity.startActivity(activity, content.id)
        }
    }
}
