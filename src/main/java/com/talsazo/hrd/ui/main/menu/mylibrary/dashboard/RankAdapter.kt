/*
 * Shows a ranking list in a RecyclerView with a single row type, passing each row its entry, its
 * position and a header icon. Only the first three positions get an icon resource; every later row
 * gets 0. The lateinit fields are filled only by setAdapter, so it must run before the
 * RecyclerView asks for the item count or binds a row.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard

import dictionary.Dictionary
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.viewholder.RankViewHolder

class RankAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var activity: Activity
    lateinit var context: Context
    lateinit var rankList: List<TopRanks.Data>
    var dict: Dictionary? = null
    var mDataManager: DataManager? = null

    /**
     * The context must be an Activity, or the cast throws ClassCastException. No notify call
     * happens here, so swapping the list after the view is shown needs a separate notify to
     * refresh it.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager? = null,
        rankList: List<TopRanks.Data>,
        dict: Dictionary? = null
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.rankList = rankList
        this.dict = dict
    }

    companion object {
        const val VH_ITEM = 0
    }

    override fun getItemCount(): Int {
        // Throws UninitializedPropertyAccessException if setAdapter has not run yet.
        return rankList.size
    }

    override fun getItemViewType(position: Int): Int {
        return VH_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       // viewType is ignored because getItemViewType always returns VH_ITEM.
       return RankViewHolder.from(parent)
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankViewHolder) {
            // Only the top three positions get an icon; the second one depends on ties with its neighbours
            var rankIndex = 0
            when (position) {
                0 -> rankIndex = R.drawable.ic_gold
                1 -> {
                    // Ranks 1,1,1 give gold, medal, bronze; ranks 1,1,2 give gold, bronze, bronze;
                    // ranks 1,2,3 give gold, silver, bronze. A tie with position 0 reads index 2 when it exists.
                    rankIndex = if(rankList[position].rank == rankList[position-1].rank) {
                        if(position + 1 < rankList.size && rankList[position].rank == rankList[position+1].rank) {
                            R.drawable.ic_medal
                        } else {
                            R.drawable.ic_bronze
                        }
                    } else {
                        R.drawable.ic_silver
                    }
                }
                2 -> rankIndex = R.drawable.ic_bronze
            }
            holder.bind(
                rank = rankList[position],
                position = position,
                headerDrawable = rankIndex
            )
        }
    }

}
