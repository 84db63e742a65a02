/*
 * Shows a titled row holding a horizontal list of activities with a see-more button. bind stores
 * the title, list, filter and editor-pick flag, then checkViewVisible either collapses the row or
 * sets it up. An empty list collapses the row to zero margins and height. Otherwise the row gets
 * back the layout params captured at construction, then runs setView, setViewColor, setListener,
 * setAdapter and setRecyclerView in that order. setAdapter must run before setRecyclerView because
 * setRecyclerView reads the lateinit adapter. The holder is the inner adapter's click listener and
 * opens ActivityDetailActivity with the item's id. The see-more button forwards typeName and
 * filter to the HomeSeeMore listener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeActivityNewViewHolder(
    val binding: ViewRecyclerviewSeemoreNewBinding,
    val clickListener: ListenerUtils.HomeSeeMore
    ): RecyclerView.ViewHolder(binding.root), HomeActivityAdapter.ClickListener, KoinComponent {
    private lateinit var mLearningPathList: List<Activity>
    private lateinit var adapter: HomeActivityAdapter
    /**
     * A copy of the layout params taken when the holder is created, before any collapse. If the
     * root has no RecyclerView.LayoutParams this is null, and the restore step is skipped.
     */
    private val initialParams = (binding.root.layoutParams as? RecyclerView.LayoutParams)?.let { RecyclerView.LayoutParams(it) }

    private val dict: Dictionary by inject()
    val pref: ConfigStore by inject()

    var isEditorPick = false
    var typeName = ""
    var filter = ""


    override fun onActivityItemClicked(mActivity: Activity) {
        // The cast requires the item view's context to be an Activity.
        ActivityDetailActivity.startActivity(itemView.context as android.app.Activity, mActivity.id)
    }

    fun bind(typeName: String,
             mLearningPathList: List<Activity>,
             filter: String = "",
             isEditorPick: Boolean = false) {
        this.typeName = typeName
        this.mLearningPathList = mLearningPathList
        this.isEditorPick = isEditorPick
        this.filter = filter

        checkViewVisible()
    }

    fun checkViewVisible() {
        // Holders are recycled between empty and non-empty lists, so each branch rewrites margins
        // and height itself.
        if (mLearningPathList.isEmpty()) {
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(itemView.context, layoutParams, 0,0,0,0, itemView)
            itemView.rootView.layoutParams.height = 0
        } else {
            // Margins and height come from the saved copy, so a row that was collapsed on an
            // earlier bind gets its size back.
            initialParams?.let {
                val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                layoutParams.setMargins(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
                layoutParams.height = it.height
                itemView.layoutParams = layoutParams
            }
            setView()
            setViewColor()
            setListener()
            setAdapter()
            setRecyclerView()
        }
    }

    fun setAdapter() {
        // A fresh adapter is built on every bind, and the list is set before it is attached, so
        // SIZE is correct on the first layout.
        adapter = HomeActivityAdapter()
        adapter.setAdapter(mLearningPathList)
        adapter.setClickListener(this)
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // typeName and filter are read when the click happens, so they are the values from the
            // latest bind.
            clickListener.onActivitySeeMoreClicked(typeName, filter)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        // Editor-pick rows hide the button, and the see-all label is set only when the button is
        // shown.
        if (isEditorPick) {
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_all")
        }

        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        // The colour is read from ConfigStore on each bind.
        binding.tvSeeMore.setTextColorExt(pref.getGlobalColorPrimary())
    }

    companion object {
        fun from(parent: ViewGroup, clickListener: ListenerUtils.HomeSeeMore): HomeActivityNewViewHolder {
            // attachToRoot is false, so the RecyclerView adds the view itself while the inflated
            // root still gets layout params from the parent.
            val binding = ViewRecyclerviewSeemoreNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeActivityNewViewHolder(binding, clickListener)
        }
    }
}
