/*
 * Renders one home-screen row: a title, an optional see-all button and a horizontally scrolling
 * strip of Live cards. bind stores the section name, list, filter and editor-pick flag, then calls
 * checkViewVisible. That method either collapses the row for an empty list, or restores its
 * margins and then sets text, colour, the button listener, a new HomeLiveAdapter and the
 * RecyclerView, in that order. The holder is also the inner adapter's click listener and opens the
 * detail screen for the tapped item. Text and colour come from the Koin-injected Dictionary and
 * ConfigStore.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.live

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeLiveNewViewHolder(
    val binding: ViewRecyclerviewSeemoreNewBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root), HomeLiveAdapter.ClickListener, KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private lateinit var mLiveList: List<Live>
    /**
     * A copy of the root's margin params, taken at construction before any collapse zeroes them.
     * checkViewVisible uses it to restore a recycled row that last showed an empty list.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    var isEditorPick = false
    var typeName = ""
    var filter = ""
    private lateinit var adapter: HomeLiveAdapter

    fun bind(
        typeName: String,
        mLiveList: List<Live>,
        filter: String = "",
        isEditorPick: Boolean = false
    ) {
        this.typeName = typeName
        this.mLiveList = mLiveList
        this.isEditorPick = isEditorPick
        this.filter = filter
        checkViewVisible()
    }

    fun checkViewVisible() {
        // An empty list zeroes all four margins and the height, so the row takes no space.
        if (mLiveList.isNullOrEmpty()) {
            MarginUtils.setViewMargins(itemView.context,
                (itemView.layoutParams as RecyclerView.LayoutParams), 0, 0, 0, 0, itemView)
            itemView.rootView.layoutParams.height = 0
        } else {
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            // This must come before setRecyclerView, which attaches the lateinit adapter field and
            // would fail if that field were not yet set.
            setAdapter()
            setRecyclerView()
        }
    }

    override fun onLiveItemClicked(mLive: Live) {
        // The row's context is cast to Activity, so this holder must live in an Activity-hosted
        // view.
        LiveDetailActivity.startActivity(itemView.context as Activity, mLive.id)
    }

    fun setAdapter() {
        // A fresh adapter is built on each bind, so the strip always shows the list from the
        // latest bind.
        adapter = HomeLiveAdapter()
        adapter.setAdapter(mLiveList)
        adapter.setClickListener(this)
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            clickListener.onLiveSeeMoreClicked(typeName, filter)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        // Editor-pick rows hide see-all, but setListener still attaches its click handler.
        if (isEditorPick) binding.btnSeeMore.visibility = View.GONE
        else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_all")
        }
        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.globalColorPrimary)
    }

    companion object {
        /**
         * Inflates without attaching to the parent; the RecyclerView attaches the row itself.
         */
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeLiveNewViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewRecyclerviewSeemoreNewBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return HomeLiveNewViewHolder(binding, clickListener)
        }
    }
}
