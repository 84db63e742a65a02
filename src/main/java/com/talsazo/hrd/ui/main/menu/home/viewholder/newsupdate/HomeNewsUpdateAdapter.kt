/*
 * Adapter that binds one news card per entry, giving each card the Activity it was set up with.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.viewholder.HomeNewsUpdateItemViewHolder

/**
 * The horizontal news cards of the home news row; a card opens its news detail.
 */
class HomeNewsUpdateAdapter : RecyclerView.Adapter<HomeNewsUpdateItemViewHolder>() {

    /**
     * Set only through setAdapter, which must run before any row binds.
     */
    private lateinit var context: Context
    private var mNewsUpdateList = listOf<NewsUpdate>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsUpdateItemViewHolder =
        HomeNewsUpdateItemViewHolder.from(parent)

    override fun onBindViewHolder(holder: HomeNewsUpdateItemViewHolder, position: Int) {
        // The context must really be an Activity, or the cast throws ClassCastException when a row
        // binds.
        holder.bind(context as Activity, mNewsUpdateList[position])
    }

    override fun getItemCount(): Int = mNewsUpdateList.size

    /**
     * Stores the context and the list without notifying, so the caller refreshes the adapter after
     * calling this.
     */
    fun setAdapter(context: Context, mNewsUpdateList: List<NewsUpdate>) {
        this.context = context
        this.mNewsUpdateList = mNewsUpdateList
    }
}
