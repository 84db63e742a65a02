/*
 * Binds one home-screen row that shows a title, a horizontal list of activities and an optional
 * see-more button. bind stores the title, list, filter and editor-pick flag, then calls
 * checkViewVisible. If the list is empty, that method shrinks the row to zero height and margins.
 * Otherwise it restores the inflated layout and runs setView, setViewColor, setListener,
 * setAdapter and setRecyclerView in that order. Taps on an item come back through
 * onActivityItemClicked and open the detail screen, while see-more taps go to the HomeSeeMore
 * listener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeActivityViewHolder(
    val binding: ViewRecyclerviewSeemoreBinding,
    val clickListener: ListenerUtils.HomeSeeMore,
    ) : RecyclerView.ViewHolder(binding.root), HomeActivityAdapter.ClickListener, KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    // Layout params as inflated, so a row collapsed for an empty list can be shown again.
    private val defaultParams = RecyclerView.LayoutParams(itemView.layoutParams as RecyclerView.LayoutParams)

    /**
     * Must be set through bind before checkViewVisible runs, or reading this lateinit field throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLearningPathList: List<Activity>

    /**
     * Replaced on every non-empty bind and read by setRecyclerView, so setAdapter has to run
     * first.
     */
    private lateinit var adapter: HomeActivityAdapter
    var isEditorPick: Boolean = false
    var typeName = ""
    /**
     * Passed back untouched to the see-more listener along with typeName.
     */
    var filter = ""

    fun bind(
        typeName: String,
        mLearningPathList: List<Activity>,
        filter: String = "",
        isEditorPick: Boolean = false,
        ) {
        this.typeName = typeName
        this.mLearningPathList = mLearningPathList
        this.isEditorPick = isEditorPick
        this.filter = filter
        checkViewVisible()
    }

    fun checkViewVisible() {
        // Holders are recycled, so a collapsed row must be undone on the non-empty path below, not
        // just set here.
        if (mLearningPathList.isEmpty()) {
            // Collapse the row when there is nothing to show
            MarginUtils.setViewMargins(
                itemView.context,
                itemView.layoutParams as RecyclerView.LayoutParams,
                0,
                0,
                0,
                0,
                itemView,
            )
            // With height 0 and no margins, the row takes up no space in the parent list.
            itemView.rootView.layoutParams.height = 0

            return
        }

        // Puts back the margins and height captured at inflation, which reverses a collapse left
        // over from an earlier bind.
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        params.setMargins(
            defaultParams.leftMargin,
            defaultParams.topMargin,
            defaultParams.rightMargin,
            defaultParams.bottomMargin,
        )
        params.height = defaultParams.height
        // Reassigning the params makes the view lay out again with the restored values.
        itemView.layoutParams = params

        setView()
        setViewColor()
        setListener()
        setAdapter()
        setRecyclerView()
    }

    override fun onActivityItemClicked(mActivity: Activity) {
        // The itemView context must be an Activity for this cast to succeed.
        ActivityDetailActivity.startActivity(itemView.context as android.app.Activity, mActivity.id)
    }

    fun setAdapter() {
        // A fresh adapter for each bind keeps a recycled holder from showing the previous row's
        // items.
        adapter = HomeActivityAdapter()
        adapter.apply {
            setAdapter(mLearningPathList)
            setClickListener(this@HomeActivityViewHolder)
        }
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            clickListener.onActivitySeeMoreClicked(typeName, filter)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        when (isEditorPick) {
            // Editor-pick rows hide the button with GONE, so it also takes no space.
            true -> binding.btnSeeMore.visibility = View.GONE
            else -> {
                binding.btnSeeMore.visibility = View.VISIBLE
                binding.tvSeeMore.text = dict.getDict("see_more")
            }
        }

        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        // The same colour string is parsed by Color.parseColor, which throws
        // IllegalArgumentException if it cannot be parsed.
        binding.tvSeeMore.setTextColorExt(pref.notificationColor)
        binding.iconSeeMore.setColorFilter(Color.parseColor(pref.notificationColor))
    }

    companion object {
        /**
         * Inflated with attachToRoot false because RecyclerView attaches the item view itself.
         */
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore) =
            ViewRecyclerviewSeemoreBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                .let { HomeActivityViewHolder(it, clickListener) }
    }
}
