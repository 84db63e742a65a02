/*
 * A RecyclerView row that shows a titled, horizontally scrolling list of Live items with a "see
 * more" button. bind stores the row's data and calls checkViewVisible, which collapses the row
 * when the list is empty. Otherwise it restores the inflated margins, then sets the labels,
 * colors, button listener, a new HomeLiveAdapter and a horizontal layout manager. The holder is
 * the adapter's item click listener and opens LiveDetailActivity for the tapped item.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.live

import dictionary.Dictionary
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeLiveViewHolder(val binding: ViewRecyclerviewSeemoreBinding, val clickListener: ListenerUtils.HomeSeeMore):
        RecyclerView.ViewHolder(binding.root), HomeLiveAdapter.ClickListener, KoinComponent {

    private lateinit var adapter: HomeLiveAdapter
    private lateinit var mLiveList: List<Live>
    /**
     * Copied once at construction, before any bind can zero the margins, so a recycled row that
     * was collapsed can get its inflated margins back. The copy constructor makes a separate
     * object, so later edits to the root's params don't change it.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    private  val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    var typeName: String = ""
    var isEditorPick: Boolean = false
    var filter: String = ""

    /**
     * filter and isEditorPick default to "" and false, so a caller that omits them gets a visible
     * see-more button and an empty filter.
     */
    fun bind(typeName: String, mLiveList: List<Live>, filter: String = "", isEditorPick: Boolean = false) {
        this.typeName = typeName
        this.mLiveList = mLiveList
        this.isEditorPick = isEditorPick
        this.filter = filter
        checkViewVisible()
    }

    /**
     * Recycled holders may arrive collapsed or expanded, so each bind sets one state explicitly.
     * setAdapter must run before setRecyclerView, which reads the lateinit adapter.
     */
    fun checkViewVisible() {
        if (mLiveList.isEmpty()) {
            MarginUtils.setViewMargins(itemView.context, (itemView.layoutParams as RecyclerView.LayoutParams), 0, 0, 0, 0, itemView)
            itemView.rootView.layoutParams.height = 0
        } else {
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            setAdapter()
            setRecyclerView()
        }
    }

    /**
     * A fresh adapter is built on every bind, so it always holds the current list.
     */
    fun setAdapter() {
        this.adapter = HomeLiveAdapter()
        this.adapter.setAdapter(mLiveList)
        this.adapter.setClickListener(this)
    }


    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            clickListener.onLiveSeeMoreClicked(typeName, filter)

        }
    }

    /**
     * The cast assumes the row was inflated with an Activity context, and it throws if it was not.
     */
    override fun onLiveItemClicked(mLive: Live) {
        LiveDetailActivity.startActivity(itemView.context as Activity, mLive.id)
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    /**
     * Editor's-pick rows hide the button completely. Other rows show it with the localized
     * "see_more" text.
     */
    fun setView() {
        if(isEditorPick) binding.btnSeeMore.visibility = View.GONE else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_more")
        }
        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        // Color.parseColor throws IllegalArgumentException if the stored string is not a color
        // such as "#RRGGBB".
        binding.tvSeeMore.setTextColorExt(pref.getNotificationColor())
        binding.iconSeeMore.setColorFilter(Color.parseColor(pref.getNotificationColor()))
    }

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeLiveViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView attaches rows itself. Passing parent
            // still gives the root MarginLayoutParams, which the cast in originalParams relies on.
            val binding = ViewRecyclerviewSeemoreBinding.inflate(inflater, parent, false)
            return HomeLiveViewHolder(binding, clickListener)
        }
    }

}
