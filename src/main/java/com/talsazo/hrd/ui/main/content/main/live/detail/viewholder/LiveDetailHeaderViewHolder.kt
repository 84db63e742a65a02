/*
 * Builds the header row of a live-session detail list: the session image, a back button and,
 * depending on the live status and enrollment, a live badge, viewer count and a center button. The
 * companion factory inflates the binding and builds the holder, whose init block calls setView
 * once from the Live it was given. Clicks go to the ClickListener, and Koin supplies the
 * dictionary used for the badge text.
 */
package com.talsazo.hrd.ui.main.content.main.live.detail.viewholder

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.VhDetailHeaderPictureBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.EnrollType
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LiveDetailHeaderViewHolder(
    val context: Context,
    val binding: VhDetailHeaderPictureBinding,
    val clickListener: ClickListener,
    val mDataManager: DataManager,
    val mLive: Live,
    val isLiveInClass: Boolean,
    val enrollType: EnrollType,
    val isFromSchedule: Boolean? = false,
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * The unchecked cast requires the context to be an Activity; any other context throws here
     * during construction.
     */
    val activity = context as Activity

    fun setView() {
        binding.imgHeader.setImageCenterCrop(mLive.image)

        binding.imgBackground.visibility = View.GONE
        binding.imgBackground.visibility = View.GONE

        // A null isFromSchedule leaves the back button's layout visibility untouched; true hides
        // it and false shows it.
        isFromSchedule?.let {
            binding.btnNavigationBack.isVisible = !it
        }

        binding.btnNavigationBack.setOnClickListener { clickListener.onBackButtonClicked() }

        // Status 1 shows the top status and center layouts before any enrollment check; the later
        // branches can still hide the center.
        if (mLive.status == 1) {
            binding.layoutTopStatus.visible()
            binding.layoutCenter.visible()
        }

        // The action area is offered only when the live is in class, or when the user is enrolled
        // and the enroll condition is clickable.
        if (isLiveInClass || (enrollType == EnrollType.ENROLL && mLive.enroll_condition!!.is_clickable)) {
            when (mLive.status) {
                // Statuses 1 and 2 show the live badge tinted with the content live color;
                // parseColor throws if that color string is malformed. Alpha 90 of 255 makes the
                // viewer background mostly transparent.
                1, 2 -> {
                    binding.layoutStatus.visible()

                    binding.tvCategoryName.text = dict.getDict("live")
                    binding.icLayoutStatus.setImageDrawableExt(R.drawable.ic_live_status_live)
                    binding.icLayoutStatus.setColorFilter(Color.parseColor(mDataManager.getContentLiveColor()))

                    binding.layoutViewer.visible()
                    binding.layoutViewer.background.setAlpha(90)

                    binding.tvStatusLayoutViewer.text = mLive.learner_count.toString()

                    binding.layoutCenter.setOnClickListener { clickListener.onLiveClicked() }
                    binding.imgCenterLayoutCenter.setImageDrawableExt(R.drawable.ic_zoom)
                }

                5 -> {
                    binding.layoutCenter.visible()
                    // From a schedule, the center button appears only for a dependency or case -2,
                    // with the zoom-point icon and no click listener; otherwise it is hidden.
                    if (isFromSchedule == true) {
                        if (mLive.enroll_condition!!.is_dependency || mLive.enroll_condition!!.case == -2) {
                            binding.layoutCenter.visibility = View.VISIBLE
                            binding.imgCenterLayoutCenter.setImageDrawableExt(R.drawable.ic_zoom_point)
                        } else {
                            binding.layoutCenter.visibility = View.GONE
                        }
                    } else {
                        // Outside a schedule, the video icon is shifted by a left margin of 6 and
                        // the center opens the live.
                        val params =
                            binding.imgCenterLayoutCenter.layoutParams as ConstraintLayout.LayoutParams
                        MarginUtils.setViewMargins(
                            context,
                            params,
                            6,
                            0,
                            0,
                            0,
                            binding.imgCenterLayoutCenter
                        )
                        binding.imgCenterLayoutCenter.setImageDrawableExt(R.drawable.ic_video)
                        binding.icLayoutStatus.setColorFilter(Color.parseColor(mDataManager.getContentLiveColor()))
                        binding.layoutCenter.setOnClickListener { clickListener.onLiveClicked() }
                    }
                }
                else -> {

                }
            }


        } else {
            // Users who are neither in class nor clickably enrolled never see the center button.
            binding.layoutCenter.gone()

        }
        // Runs after every branch, so case -2 always ends with the center hidden. enroll_condition
        // is dereferenced here for every live, so a null value throws.
        if (mLive.enroll_condition!!.case == -2) {
            binding.layoutCenter.visibility = View.GONE
        }
    }

    interface ClickListener {
        fun onBackButtonClicked()
        fun onLiveClicked()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            headerClickListener: ClickListener,
            mDataManager: DataManager,
            mLive: Live,
            liveInClass: Boolean,
            enrollType: EnrollType,
            fromSchedule: Boolean
        ): LiveDetailHeaderViewHolder {
            val context = parent.context
            val binding =
                VhDetailHeaderPictureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LiveDetailHeaderViewHolder(
                context, binding, headerClickListener,
                mDataManager, mLive, liveInClass, enrollType,fromSchedule
            )
        }
    }

    /**
     * Placed after the property declarations so activity and the injected delegates are
     * initialized before setView runs.
     */
    init {
        setView()
    }
}
