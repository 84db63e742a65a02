/*
 * Draws the start marker at the top of a learning path's schedule: two curved line segments, an
 * optional user marker, a start label and image, and an element image that bobs up and down. The
 * factory inflates the binding. The adapter then calls bind, which stores the flags and the
 * listener before running setView and setLine, so both of them read the current state. The theme
 * config is read with !! at construction, so a learning path without theme_config.config throws
 * when the holder is created. Tapping the start layout calls the ClickListener given at the latest
 * bind.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.custom.view.LineCurvedDrawableCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhMaterialSchedulePathCenterTopBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.util.EnrollUtils

class SchedulePathCenterTopViewHolder(
    val binding: VhMaterialSchedulePathCenterTopBinding,
    val mDataManager: DataManager,
    val mLearningPath: LearningPath,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mLearningPath: LearningPath
        ): SchedulePathCenterTopViewHolder {
            val binding = VhMaterialSchedulePathCenterTopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return SchedulePathCenterTopViewHolder(binding, mDataManager, mLearningPath)
        }
    }

    private val mConfig = mLearningPath.theme_config?.config!!
    private var isShowInner = false
    private var isNotStart = true
    private var elementAnimator: ObjectAnimator? = null

    private var startLearningPathClickListener: ClickListener? = null

    fun bind(isShowInner: Boolean, isNotStart: Boolean, startLearningPathClickListener: ClickListener? = null) {
        // A transaction whose progress status_label is "completed" forces the passed style even
        // when the caller passes false. A finished path therefore draws the pass colors and the
        // inner line, and hides the user marker.
        this.isShowInner = isShowInner || mLearningPath.transaction?.progress?.status_label == "completed"
        this.isNotStart = isNotStart
        this.startLearningPathClickListener = startLearningPathClickListener
        setView()
        setLine()
    }

    fun setLine() {
        binding.apply {
            var colorInner = mConfig.path_color
            val colorPass = mConfig.pass_path_color
            val colorInnerPass = mConfig.pass_inner_path_color

            // Example: with isShowInner true, the outer stroke uses pass_path_height and the inner
            // stroke uses inner_pass_path_height. With it false, the inner width is 0 and only
            // path_height applies.
            val widthTop = if (isShowInner) mConfig.pass_path_height else mConfig.path_height
            val widthTopInner = if (isShowInner) mConfig.inner_pass_path_height else 0

            var color = colorInner
            if (isShowInner) {
                color = colorPass
            }

            // Both segments get the same inner-line flag, colors and strokes. They differ only in
            // the argument passed to the LineCurvedDrawableCustom constructor. A new drawable is
            // built on every bind.
            line1.setImageDrawable(
                LineCurvedDrawableCustom(0)
                    .apply {
                        setIsShowLineInner(isShowInner)
                        setColor(color, colorInnerPass)
                        setStroke(widthTop, widthTopInner)
                    })


            line2.setImageDrawable(
                LineCurvedDrawableCustom(1)
                    .apply {
                        setIsShowLineInner(isShowInner)
                        setColor(color, colorInnerPass)
                        setStroke(widthTop, widthTopInner)
                    })

            // The user marker shows only for a path that is not started and not drawn as passed.
            // For example, isNotStart true with a completed status still hides it.
            if (isNotStart && !isShowInner) {
                imgUser.isVisible = true
                imgUser.setImageCenterCrop(mConfig.user_point_image)
            } else {
                imgUser.isVisible = false
            }

            // The enabled state follows EnrollUtils.isEnrolled for the transaction. The click
            // handler is set again on each bind and reads the listener field when tapped, so a
            // null listener makes the tap do nothing.
            layoutStart.isEnabled = EnrollUtils.isEnrolled(mLearningPath.transaction)

            layoutStart.setOnDelayClickable {
                startLearningPathClickListener?.onStartLearningPath()
            }
        }
    }

    fun setView() {
        binding.apply {
            tvStart.text = mDataManager.getDict("start")
            tvStart.setTextColorExt(mConfig.text_color ?: "")
            imgStart.setImageCenterCrop(mConfig.start_point_image ?: "")

            // Only the first element image is loaded. An empty list leaves the view with whatever
            // image it already holds, but the animation below still runs.
            if (mConfig.element_image_list.isNotEmpty()) {
                imgElement.setImageCenterCrop(mConfig.element_image_list[0])
            }

            // Keyframes 0, 50, 50, 0 px over 2500 ms are spaced evenly: about 833 ms moving down,
            // 833 ms held, 833 ms moving back, repeated forever. Each call cancels the previous
            // animator before starting a new one on the same view.
            elementAnimator?.cancel()
            val animator = ObjectAnimator.ofFloat(
                binding.imgElement,
                View.TRANSLATION_Y,
                0f, 50f, 50f, 0f
            ).apply {
                duration = 2500
                repeatCount = ObjectAnimator.INFINITE
            }
            elementAnimator = animator
            animator.start()
        }
    }

    /**
     * Implemented by the owner of the list to react to taps on the start layout, which are
     * delivered through setOnDelayClickable.
     */
    interface ClickListener {
        fun onStartLearningPath()
    }


}
