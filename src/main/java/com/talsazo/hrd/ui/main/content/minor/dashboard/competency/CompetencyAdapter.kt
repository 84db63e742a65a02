/*
 * Shows a list of competencies in a RecyclerView. setAdapter must be called first: it gives the
 * list and a context that must be an Activity. Each row shows the score's short name, the
 * competency name and its code, hides the date and colours the status with the primary colour from
 * ConfigStore, which Koin injects. Row backgrounds alternate by position.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.competency

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.competency.OldFeatureCompetency
import com.talsazo.hrd.databinding.VhDashboardCompetencyBinding
import com.talsazo.hrd.extension.gone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompetencyAdapter : RecyclerView.Adapter<CompetencyAdapter.CompetencyViewHolder>() {

    private var mOldFeatureCompetencyList: ArrayList<OldFeatureCompetency>? = null
    private var isTeamDashboard: Boolean = false
    lateinit var context: Context
    lateinit var activity: Activity

    /**
     * A null list gives a count of 0, so this is never called while the list is unset.
     */
    override fun onBindViewHolder(holder: CompetencyViewHolder, position: Int) {
        holder.bind(mOldFeatureCompetencyList!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompetencyViewHolder {
        val binding =
            VhDashboardCompetencyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CompetencyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mOldFeatureCompetencyList?.size ?: 0
    }

    fun setAdapter(
        context: Context,
        mOldFeatureCompetencyList: ArrayList<OldFeatureCompetency>?,
        isTeamDashboard: Boolean
    ) {
        this.context = context
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity
        // The caller's list is kept as is; after changing it the caller must notify the adapter.
        this.mOldFeatureCompetencyList = mOldFeatureCompetencyList
        this.isTeamDashboard = isTeamDashboard
    }

    open inner class CompetencyViewHolder(val binding: VhDashboardCompetencyBinding) :
        RecyclerView.ViewHolder(binding.root),KoinComponent {

        /**
         * Resolved lazily from Koin on the first bind of each holder.
         */
        private val pref by inject<ConfigStore>()

        fun bind(mOldFeatureCompetency: OldFeatureCompetency) {
            // The date is hidden on every bind, because holders are reused.
            binding.tvDate.gone()

            binding.tvStatus.setBackgroundColorExt(pref.globalColorPrimary)

            // With no score the status text is null and the badge is blank.
            binding.tvStatus.text = mOldFeatureCompetency.score?.short_name
            binding.tvName.text = mOldFeatureCompetency.name
            binding.tvId.text = mOldFeatureCompetency.code

            // Alternate row background colours
            if ((adapterPosition % 2) == 0) {

                // Even positions (0, 2, 4) get the grey background; odd ones (1, 3) get white.
                binding.rootview.setBackgroundColorExt(R.color.themeColorChartGrey3White)

            } else {

                binding.rootview.setBackgroundColorExt(R.color.themeColorWhite)

            }
        }
    }
}
