/*
 * Renders a home-screen row of classes with a title, a see-more button and a horizontal item list,
 * taking its label text and accent color from DataManager rather than from injected stores. bind
 * records the row's data, and checkViewVisible either zeroes the row's margins and height for an
 * empty list or restores the params copied at construction before filling the views, wiring the
 * button, and building and attaching the adapter in that order.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.classes

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils

class HomeClassesViewHolder(val binding: ViewRecyclerviewSeemoreBinding, val mDataManager: DataManager, val clickListener: ListenerUtils.HomeSeeMore) :

    RecyclerView.ViewHolder(binding.root), HomeClassesAdapter.ClickListener {

    private lateinit var adapter: HomeClassesAdapter
    private lateinit var mClassesList: List<Classes>
    /**
     * Copy of the inflated root's RecyclerView params, kept so a collapsed holder can regain its
     * height and margins; null when the root's params are of another type, which skips the
     * restore.
     */
    private val mOriginalParams = (binding.root.layoutParams as? RecyclerView.LayoutParams)?.let { RecyclerView.LayoutParams(it) }
    var typeName: String = ""
    var isEditorPick = false
    var filter: String = ""
    var typeNameWithoutTrans: String = ""

    fun bind(typeName: String, typeNameWithoutTrans: String, filter: String, mClassesList: List<Classes>, isEditorPick: Boolean = false) {
        this.typeName = typeName
        this.typeNameWithoutTrans = typeNameWithoutTrans
        this.filter = filter
        this.mClassesList = mClassesList
        this.isEditorPick = isEditorPick

        checkViewVisible()
    }

    fun checkViewVisible() {
        if (mClassesList.isEmpty()) {
            // Collapse the row when there is nothing to show
            (itemView.layoutParams as RecyclerView.LayoutParams).also {
                MarginUtils.setViewMargins(itemView.context, it, 0, 0, 0, 0, itemView)
            }
            itemView.rootView.layoutParams.height = 0
        } else {
            // Needed because recycled holders may have been collapsed by an earlier bind with an
            // empty list.
            mOriginalParams?.let { original ->
                (itemView.layoutParams as RecyclerView.LayoutParams).also {
                    it.height = original.height
                    it.setMargins(original.leftMargin, original.topMargin, original.rightMargin, original.bottomMargin)
                    itemView.layoutParams = it
                }
            }
            setView()
            setViewColor()
            setListener()
            // setAdapter must precede setRecyclerView, which attaches the adapter it assigns.
            setAdapter()
            setRecyclerView()
        }
    }

    override fun onClassesItemClicked(mClasses: Classes) {
        // Opens the detail screen for the tapped class by its id; the context has to be an
        // Activity for the cast to succeed.
        ClassesDetailActivity.startActivity(itemView.context as Activity, mClasses.id)
    }

    fun setAdapter() {
        adapter = HomeClassesAdapter().also {
            it.setAdapter(mDataManager, mClassesList, filter)
            it.setClickListener(this)
        }
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            // Reports the untranslated type name with the filter, not the displayed title.
            clickListener.onClassesSeeMoreClicked(typeNameWithoutTrans, filter)
        }
    }

    fun setRecyclerView() {
        // Each bind installs a new horizontal, non-reversed layout manager.
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        if (isEditorPick) {
            // Editor-pick rows drop the button entirely.
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = mDataManager.getDict("see_more")
        }
        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(mDataManager.getNotificationColor())
        // The same color string is parsed for the icon tint; Color.parseColor throws
        // IllegalArgumentException if it is not a recognised color format.
        binding.iconSeeMore.setColorFilter(Color.parseColor(mDataManager.getNotificationColor()))
    }

    companion object {

        fun from(parent: ViewGroup, mDataManager: DataManager, clickListener: ListenerUtils.HomeSeeMore): HomeClassesViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated with the parent but not attached, so the root receives parent-generated
            // params for the constructor to copy.
            val binding = ViewRecyclerviewSeemoreBinding.inflate(layoutInflater, parent, false)
            return HomeClassesViewHolder(binding, mDataManager, clickListener)
        }
    }
}
