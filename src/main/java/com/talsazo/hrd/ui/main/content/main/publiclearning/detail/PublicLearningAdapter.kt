/*
 * Shows one public learning as a fixed list of three rows: a header at position 0, an in-progress
 * row at 1 and a description at 2. setAdapter must run before the RecyclerView asks for rows,
 * because it fills the lateinit fields and raises the row count from 0 to 3. onCreateViewHolder
 * hands the learning, data manager and listeners to the header and in-progress holders.
 * onBindViewHolder fills only the description text and pads the last row.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.viewholder.PublicLearningDetailHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.InProgressPublicLearningViewHolder
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.MarginUtils

class PublicLearningAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mPublicLearning: PublicLearning
    /**
     * Row count. It stays 0 until setAdapter sets it to 3, so no holder is created or bound before
     * the lateinit fields are assigned.
     */
    private var SIZE: Int = 0
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var clickListener: ClickListener

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Each position maps to its own view type. Positions past 2 fall back to the header type, but
     * with SIZE at 3 none reach that branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                VH_HEADER
            }
            1 -> {
                VH_IN_PROGRESS
            }
            2 -> {
                VH_DESCRIPTION
            }
            else -> VH_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the description holder is bound here; the header and in-progress holders receive
        // their data when they are created.
        if (holder is GeneralViewHolder) {
            holder.bind(mPublicLearning.desc, true)
        }

        // The last item gets a bottom margin so it is not hidden behind the bottom bar
        if (position == SIZE - 1) {
            // With SIZE at 3, only position 2, the description row, gets this margin.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(context, params, 0, 0, 0, MarginUtils.getActionBarSize(context), holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // VH_DESCRIPTION has no branch of its own and ends in else, as does any unknown type,
        // giving a general holder titled "DESCRIPTION".
        return when (viewType) {
            VH_HEADER -> {
                PublicLearningDetailHeaderViewHolder.from(parent, mDataManager, mPublicLearning, addToPlaylistListener, clickListener)
            }
            VH_IN_PROGRESS -> {
                InProgressPublicLearningViewHolder.from(parent, mPublicLearning)
            }
            else -> {
                GeneralViewHolder.from(parent, "DESCRIPTION")
            }
        }
    }

    /**
     * Passed to the header holder so the screen can react to instructor taps.
     */
    interface ClickListener {
        fun onInstructorsClicked()
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException. No
     * notify call is made here, so calling this after the adapter is attached leaves the list
     * showing the old count until the caller notifies.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mPublicLearning: PublicLearning,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        clickListener: ClickListener
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mPublicLearning = mPublicLearning
        this.addToPlaylistListener = addToPlaylistListener
        this.clickListener = clickListener
        SIZE = 3
    }

    companion object {

        const val VH_HEADER = 0
        const val VH_IN_PROGRESS = 1
        const val VH_DESCRIPTION = 2
    }
}
