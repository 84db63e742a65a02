/*
 * Shows a dialog describing one section of a learning path: its name, sort number, a localized
 * "description" title, the description text and an optional date range. The caller passes the
 * SchedulePath and LearningPath to the constructor. initView sets up the window and then calls
 * setView, which fills the text and decides each view's visibility. When isGird is true the name,
 * sort, separator line and date row start hidden.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.DialogSectionDescriptionBinding
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.android.ext.android.inject

class DialogSectionDescriptionCustom(
    private val mSchedulePath: SchedulePath,
    private val mLearningPath: LearningPath,
    private val isGird: Boolean? = false
) : BaseBindingDialogFragment<DialogSectionDescriptionBinding>(){

    private val dict: Dictionary by inject()

    override fun getViewBinding(): DialogSectionDescriptionBinding {
        return DialogSectionDescriptionBinding.inflate(layoutInflater)
    }

    /**
     * The isGird block runs first, so the learning-path type and date checks below can still
     * change the visibility of line and tvDate afterwards.
     */
    private fun setView(mSchedulePath: SchedulePath) {
        if (isGird == true){
            binding.layoutSortSection.visibility = View.GONE
            binding.tvName.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.line.visibility = View.GONE
            binding.layoutDate.visibility = View.GONE
        }
        binding.tvName.text = mSchedulePath.name
        binding.tvSortSection.text = mSchedulePath.sort.toString()
        binding.tvTitle.text = dict.getDict("description")
        binding.tvDescription.text = mSchedulePath.desc
        // An empty description hides the whole description block instead of showing a title with
        // no text under it.
        if (mSchedulePath.desc.isEmpty()) {
            binding.layoutDescription.visibility = View.GONE
        } else {
            binding.layoutDescription.visibility = View.VISIBLE
        }
        // A type_learning_path of 0 means no date row; line is set to INVISIBLE rather than GONE,
        // so it keeps its space in the layout.
        if (mLearningPath.type_learning_path == 0) {
            binding.layoutDate.visibility = View.GONE
            binding.line.visibility = View.INVISIBLE
        } else {
            val timeStart = DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_start)
            val timeEnd = DateTimeUtils.isoDateTimeFormat(mSchedulePath.datetime_end)
            // The date is shown unless both formatted strings are empty, so a start of "" with a
            // non-empty end still goes to setDateCard.
            if (timeStart.isEmpty() && timeEnd.isEmpty()) {
                binding.tvDate.visibility = View.GONE
                binding.line.visibility = View.INVISIBLE
            } else {
                binding.tvDate.text = DateTimeUtils.setDateCard(timeStart, timeEnd)
                binding.tvDate.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
            }
        }

        binding.btnClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    override fun initView() {
        super.initView()
        // The window is made fullscreen with a transparent background so only the layout's own
        // shape is drawn; isCancelable is set inside let, so it is only set when a window exists.
        dialog?.window?.let {
            it.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isCancelable = true
        }

        setView(mSchedulePath)
    }

}
