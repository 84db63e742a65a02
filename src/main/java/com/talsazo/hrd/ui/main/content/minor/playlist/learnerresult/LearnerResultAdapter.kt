/*
 * Displays a header row with the participant total, then one row per learner result, with a
 * progress row for each null placeholder. Adapter positions are shifted by one against the list
 * because position 0 is the header. The list is the activity's own ArrayList, set through
 * setAdapter and refreshed through addAll. setAdapter must also run before any header is bound,
 * because binding reads dataManager. Each learner row reads its label and progress colour from
 * Koin-injected Dictionary and ConfigStore instances.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult

import dictionary.Dictionary
import app.config.ConfigStore
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalNewViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.LearnerResult
import com.talsazo.hrd.databinding.ViewPlaylistLearnerResultItemListBinding
import com.talsazo.hrd.extension.setImageProfile

class LearnerResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * VH_TOTAL marks the header at position 0, and VH_PROG marks rows for null placeholder
         * entries.
         */
        const val VH_ITEM = 1
        const val VH_PROG = 2
        const val VH_TOTAL = 0
    }

    private lateinit var dataManager: DataManager

    private var learnerResultList: ArrayList<LearnerResult?> = ArrayList()

    private var total: Int = 0

    fun addAll(learnerResultList: ArrayList<LearnerResult?>) {
        this.learnerResultList = learnerResultList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra row for the header, e.g. 10 results plus a placeholder give 12 rows.
        return learnerResultList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VH_TOTAL
        } else {
            // position - 1 maps into the list; a null entry, or an index past the end, becomes a
            // progress row.
            val listItem = learnerResultList.getOrNull(position - 1)
            if (listItem != null) {
                VH_ITEM
            } else {
                VH_PROG
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if(holder is BaseTotalViewHolder) {
            // Progress holders get nothing bound; learner holders read i - 1, which
            // getItemViewType only gives to non-null entries.
            holder.bindChoice(total, dataManager.getDict("participants"))
        } else if (holder is LearnerResultViewHolder) {
            holder.bind(learnerResultList[i - 1]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when(viewType) {
            VH_TOTAL -> BaseTotalNewViewHolder.from(parent)
            VH_ITEM -> LearnerResultViewHolder(
                    ViewPlaylistLearnerResultItemListBinding.inflate(LayoutInflater.from(parent.context) ,parent, false)
            )
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Stores references rather than copies, so the activity's later appends show up once the
     * adapter is notified.
     */
    fun setAdapter(dataManager: DataManager, total: Int,
                   learnerResultList: ArrayList<LearnerResult?>) {
        this.dataManager = dataManager
        this.total = total
        this.learnerResultList = learnerResultList
    }

    inner class LearnerResultViewHolder(val binding: ViewPlaylistLearnerResultItemListBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

        /**
         * pref and dict are resolved from Koin lazily, on first use in each holder.
         */
        private val pref: ConfigStore by inject()

        private val dict: Dictionary by inject()

        fun bind(learnerResult: LearnerResult) {
            binding.apply {
                val playlistAccount = learnerResult.account
                imgProfile.setImageProfile(playlistAccount?.image)
                tvName.text = String.format("%s %s", playlistAccount?.firstName, playlistAccount?.lastName)

                tvOverAllProgress.text = dict.getDict("overall_progress")

                // Shown as completed over total, e.g. 3/8.
                tvCountProgress.text =  String.format("%s/%s",
                        learnerResult.countMaterialComplete.toString(), learnerResult.countMaterial.toString())
                val progressDrawable = progressBar.progressDrawable
                        as LayerDrawable
                // Layer 1 of the bar's LayerDrawable is tinted with the configured completed
                // colour; Color.parseColor throws if that string is not a colour it can parse.
                progressDrawable
                        .getDrawable(1)
                        .setColorFilter(Color.parseColor(pref.getProgressCompletedColor), PorterDuff.Mode.SRC_IN)
                // percent is used directly as the bar's progress value.
                progressBar.progress = learnerResult.percent
            }

        }
    }
}
