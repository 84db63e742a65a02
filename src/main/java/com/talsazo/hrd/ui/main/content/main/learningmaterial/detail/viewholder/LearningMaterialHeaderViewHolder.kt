/*
 * Builds the header row of a learning material detail list: a cover picture with a centre overlay
 * whose icon, visibility and click behaviour depend on the material and on whether the screen was
 * opened from a schedule. Everything is set once from init using the material and flag passed at
 * construction, so there is no per-position bind step. Taps on the overlay are forwarded to the
 * supplied ClickListener, and only when the overlay is shown outside the schedule case. The top
 * status, background image and back button are always hidden here.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailHeaderPictureBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.MarginUtils

/**
 * Because setView runs only from init, a recycled holder keeps showing the material it was created
 * with.
 */
class LearningMaterialHeaderViewHolder(
    private val binding: VhDetailHeaderPictureBinding,
    private val playListener: ClickListener,
    private val mLearningMaterial: LearningMaterial,
    private val isFromSchedule: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(
            parent: ViewGroup,
            playListener: ClickListener,
            mLearningMaterial: LearningMaterial,
            isFromSchedule: Boolean,
        ): LearningMaterialHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhDetailHeaderPictureBinding.inflate(layoutInflater, parent, false)
            return LearningMaterialHeaderViewHolder(
                binding,
                playListener,
                mLearningMaterial,
                isFromSchedule
            )
        }
    }

    init {
        setView()
    }

    interface ClickListener {
        fun onPlayButtonClicked()
    }

    fun setView() {

        binding.layoutTopStatus.visibility = View.GONE
        binding.imgBackground.visibility = View.GONE

        val enrollCondition = mLearningMaterial.enroll_condition

        // A null enroll_condition or a null is_clickable leaves the overlay disabled, and a
        // disabled view does not deliver its click listener.
        binding.layoutCenter.isEnabled = enrollCondition?.is_clickable ?: false

        if (isFromSchedule) {
            // In the schedule case the overlay only appears as an alert icon, when is_dependency
            // is true or case is -2, and no click listener is set here.
            if (enrollCondition?.is_dependency == true || enrollCondition?.case == -2) {
                binding.layoutCenter.visibility = View.VISIBLE
                binding.imgCenterLayoutCenter.setImageDrawableExt(
                    R.drawable.ic_alert_circle_exclamation_mark
                )
            } else {
                binding.layoutCenter.visibility = View.GONE
            }
        } else {
            // Only the code "material.pdf" gets the file icon; any other code, including a null
            // content_type, gets the play icon.
            when (mLearningMaterial.content_type?.code) {
                "material.pdf" -> {
                    binding.imgCenterLayoutCenter.setImageDrawableExt(R.drawable.ic_file)
                }

                else -> {
                    binding.imgCenterLayoutCenter.setImageDrawableExt(R.drawable.ic_play_video)
                }
            }
            // The cast requires the icon's parent to be a ConstraintLayout, otherwise it throws
            // ClassCastException; all four margins are then set to zero.
            val layoutParams =
                binding.imgCenterLayoutCenter.layoutParams as ConstraintLayout.LayoutParams
            MarginUtils.setViewMargins(
                itemView.context,
                layoutParams,
                0,
                0,
                0,
                0,
                binding.imgCenterLayoutCenter
            )
            // Materials that need enrollment hide the overlay, so playback can only start from
            // here for materials that do not need it.
            binding.layoutCenter.visibility = if (mLearningMaterial.enrollment_required) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The click only reaches the listener while the overlay is enabled, which depends on
            // the is_clickable check above.
            binding.layoutCenter.setOnClickListener {
                playListener.onPlayButtonClicked()
            }
        }

        binding.imgHeader.setImageCenterCrop(mLearningMaterial.image)

        binding.btnNavigationBack.visibility = View.GONE
    }
}
