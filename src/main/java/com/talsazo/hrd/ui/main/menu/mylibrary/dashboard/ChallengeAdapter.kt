/*
 * Shows a list of content challenges in a RecyclerView with a single view type, binding each item
 * to a ChallengeViewHolder together with an optional gamification listener. The list, context and
 * listener come in through setAdapter. setAdapter must run before the RecyclerView asks for the
 * item count or binds rows, because both read the lateinit challengeList.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByContent
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardGamiDragViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.viewholder.ChallengeViewHolder

class ChallengeAdapter  : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return VH_ITEM
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Every view type, including an unknown one, produces a ChallengeViewHolder.
        return when (viewType) {

            VH_ITEM -> {
                ChallengeViewHolder.from(parent)
            }
            else -> {
                ChallengeViewHolder.from(parent)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other type are left unbound.
        if (holder is ChallengeViewHolder) {
            holder.bind(this.challengeList[position],listener)
        }
    }

    lateinit var challengeList  : List<ChallengeByContent.ContentChallenge>
    lateinit var context        : Context
    lateinit var activity       : Activity
    var listener                : DashboardGamiDragViewHolder.GamificationListener ?= null
    private var mDataManager        :  DataManager ?= null

    fun setAdapter(context: Context,mDataManager: DataManager?= null, challengeList : List<ChallengeByContent.ContentChallenge>,listener : DashboardGamiDragViewHolder.GamificationListener?= null) {
        this.context        = context
        // The context passed in must be an Activity, because any other Context makes this cast
        // throw.
        this.activity       = context as Activity
        this.mDataManager   = mDataManager
        // The list reference is stored as given, so later changes to that list only show up after
        // the adapter is notified.
        this.challengeList  = challengeList
        this.listener       = listener
    }

    override fun getItemCount(): Int {
        return this.challengeList.size
    }

    companion object{
        const val VH_ITEM = 0

    }

}
