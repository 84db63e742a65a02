package com.talsazo.hrd.ui.main.content.minor.dashboard.usersummary

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.DataManager

/**
 * The dashboard's learning summary: one card with the share of each progress status, whose
 * percentages are taken of the sum of all counts.
 */
class UserSummaryAdapter : RecyclerView.Adapter<UserSummaryViewHolder>() {

    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private var mProgressList: ArrayList<BaseContentType>? = null
    private var sum = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserSummaryViewHolder =
        UserSummaryViewHolder.from(parent, mProgressList, sum)

    override fun onBindViewHolder(holder: UserSummaryViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int = 1

    /**
     * Null counts add 0 to the sum.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mProgressList: ArrayList<BaseContentType>?) {
        this.context = context
        this.mDataManager = mDataManager
        this.mProgressList = mProgressList
        this.sum = mProgressList?.sumOf { it.count ?: 0 } ?: 0
    }
}
