/*
 * Builds one home-screen row: a title, an optional "see all" button and a horizontal list of
 * public learning items. The parent adapter creates the holder with from() and then calls bind()
 * for each position. bind() stores the row data in fields and then calls checkViewVisible(). That
 * method either shrinks an empty row to nothing or sets up the views, colours, listener and item
 * adapter. Taps on an item open the item's detail screen, and taps on the button go to the
 * injected HomeSeeMore listener.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.publiclearning

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomePublicLearningNewViewHolder(
    val binding: ViewRecyclerviewSeemoreNewBinding,
    val clickListener: ListenerUtils.HomeSeeMore
) : RecyclerView.ViewHolder(binding.root),
    HomePublicLearningAdapter.ClickListener, KoinComponent {

    companion object {
        fun from(
            parent: ViewGroup,
            clickListener: ListenerUtils.HomeSeeMore
        ): HomePublicLearningNewViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The parent is passed so the row gets RecyclerView layout params, and attachToRoot is
            // false because the RecyclerView attaches the view itself.
            val binding =
                ViewRecyclerviewSeemoreNewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            return HomePublicLearningNewViewHolder(binding, clickListener)
        }
    }

    val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    private lateinit var adapter: HomePublicLearningAdapter

    var isEditorPick = false
    private lateinit var mPublicLearningList: List<PublicLearning>
    /**
     * The margins are copied once, at construction, so that a recycled holder can undo the zeroed
     * margins of an empty row when it is later bound to a non-empty list.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)

    var typeName: String = ""
    var filter: String = ""

    /**
     * Must run before any other method, because mPublicLearningList is lateinit and is read by
     * checkViewVisible and setAdapter.
     */
    fun bind(
        typeName: String,
        mPublicLearningList: List<PublicLearning>,
        filter: String = "",
        isEditorPick: Boolean = false
    ) {
        this.typeName = typeName
        this.mPublicLearningList = mPublicLearningList
        this.isEditorPick = isEditorPick
        this.filter = filter

        checkViewVisible()
    }

    fun checkViewVisible() {
        // An empty list zeroes the margins and sets the height to 0. A non-empty list restores the
        // saved margins and then fills the views.
        if (mPublicLearningList.isEmpty()) {
            // Collapse the row when there is nothing to show
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(
                itemView.context, layoutParams, 0, 0, 0, 0, itemView
            )
            itemView.rootView.layoutParams.height = 0

        } else {
            MarginUtils.restoreViewParams(itemView, originalParams)
            setView()
            setViewColor()
            setListener()
            // setAdapter has to run before setRecyclerView, which reads the lateinit adapter.
            setAdapter()
            setRecyclerView()
        }
    }

    override fun onPublicLearningItemClicked(mPublicLearning: PublicLearning) {
        // This throws ClassCastException if the row's context is not an Activity.
        PublicLearningActivity.startActivity(
            itemView.context as Activity,mPublicLearning.id
        )
    }

    fun setAdapter() {
        // A new adapter is built on every bind, so no items from a recycled row are carried over.
        adapter = HomePublicLearningAdapter()
        adapter.setAdapter(mPublicLearningList)
        adapter.setClickListener(this)
    }

    fun setListener() {
        // The lambda reads typeName and filter when it is clicked, so it sends the values from the
        // latest bind.
        binding.btnSeeMore.setOnClickListener {
            clickListener.onPublicLearningSeeMoreClicked(typeName, filter)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager =
            LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvItem.adapter = adapter

    }

    fun setView() {
        // Editor-pick rows have no button, so the label text is only set when the button is shown.
        if (isEditorPick) {
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_all")
        }

        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.globalColorPrimary)
    }

}
