/*
 * Fills one dashboard row with two totals from a ContentDuration: time spent and learning hours.
 * The factory inflates the binding and builds the holder, and all binding runs once from init, so
 * a holder keeps showing the data it was built with. Without data the row collapses; otherwise
 * icons and titles take ConfigStore colours, titles come from Dictionary keys, and both durations
 * are floored to whole numbers and formatted by DateTimeUtils.getDuration2.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.contentduration

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.databinding.VhDashboardContentDurationBinding
import com.talsazo.hrd.util.DateTimeUtils

import kotlin.math.floor

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentDurationViewHolder(
    private val binding : VhDashboardContentDurationBinding,
    private val mContentDuration : ContentDuration?,
    private val isTeamDashboard : Boolean
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin resolves these lazily on first use, which happens during init only when duration data
     * is present.
     */
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val dataManager by inject<DataManager>()

    companion object {
        fun from(
            parent : ViewGroup,
            mContentDuration : ContentDuration?,
            isTeamDashboard : Boolean
        ) : ContentDurationViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = VhDashboardContentDurationBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ContentDurationViewHolder(binding, mContentDuration, isTeamDashboard)
        }
    }

    init {
        checkViewVisible()
    }

    // Collapses the row when there is no duration data to show
    private fun checkViewVisible() {
        if (mContentDuration == null) itemView.rootView.layoutParams.height = 0
        else setView()
    }

    private fun setView() {
        binding.apply {
            icLearningHours.setImageTintListExt(pref.globalColorPrimary)
            icTimeSpending.setImageTintListExt(pref.globalColorPrimary)
            tvTimeSpendingTitle.setTextColorExt(pref.globalColorSecondary)
            tvLearningHoursTitle.setTextColorExt(pref.globalColorSecondary)

            // The localized "total_xx" string is a format pattern whose placeholder receives the
            // "time_spending" text.
            val timeSpending = String.format(dict.getDict("total_xx"), dict.getDict("time_spending"))
            tvTimeSpendingTitle.text = timeSpending
            tvLearningHoursTitle.text = dict.getDict("total_learning_hours")

            // The null check in checkViewVisible makes the !! hold here; a null field becomes 0,
            // and floor drops fractions, so 125.7 becomes 125.
            val durationSpending = floor(mContentDuration!!.duration ?: 0.0).toInt()
            val durationLearning = floor(mContentDuration.duration_content ?: 0.0).toInt()
            tvTimeSpending.text = DateTimeUtils.getDuration2(dataManager, durationSpending)
            tvLearningHours.text = DateTimeUtils.getDuration2(dataManager, durationLearning)
        }
    }
}
