/*
 * Builds one home-screen row that shows a titled, horizontally scrolling list of classes with an
 * optional see-all button. bind stores the row's texts, list and editor-pick flag, then
 * checkViewVisible either collapses the row for an empty list or restores the layout copied at
 * construction and fills the views, wires the button, and builds and attaches the adapter in that
 * order. Item taps come back through onClassesItemClicked, and the dictionary and color store are
 * injected through Koin.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.classes

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.databinding.ViewRecyclerviewSeemoreNewBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeClassesNewViewHolder(val binding: ViewRecyclerviewSeemoreNewBinding, val mDataManager: DataManager, val clickListener: ListenerUtils.HomeSeeMore) :

    RecyclerView.ViewHolder(binding.root), HomeClassesAdapter.ClickListener, KoinComponent {

    private lateinit var adapter: HomeClassesAdapter
    /**
     * Assigned only in bind; checkViewVisible and setAdapter read it, so calling them before bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mClassesList: List<Classes>
    var typeName: String = ""
    var isEditorPick = false
    private val dict: Dictionary by inject()
    var filter: String = ""
    /**
     * Passed to the see-more callback, while typeName is only displayed as the title.
     */
    var typeNameWithoutTrans: String = ""
    val pref: ConfigStore by inject()
    /**
     * Copy of the root's margin params taken once at construction, so a holder collapsed to zero
     * can later regain its original height and margins; stays null when the root has no margin
     * params, which skips the restore step.
     */
    private val defaultLayoutParams = (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { ViewGroup.MarginLayoutParams(it) }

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
            // Holders are reused, so one collapsed for an empty list must get its size back when
            // rebound with items.
            defaultLayoutParams?.let { defaults ->
                (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.height = defaults.height
                    params.setMargins(defaults.leftMargin, defaults.topMargin, defaults.rightMargin, defaults.bottomMargin)
                    itemView.layoutParams = params
                }
            }
            setView()
            setViewColor()
            setListener()
            // setAdapter must run before setRecyclerView, which attaches the adapter field it
            // assigns.
            setAdapter()
            setRecyclerView()
        }
    }

    override fun onClassesItemClicked(mClasses: Classes) {
        // The item view's context must be an Activity, or the cast throws.
        ClassesDetailActivity.startActivity(itemView.context as Activity, mClasses.id)
    }

    fun setAdapter() {
        // A fresh adapter is built on every bind, holding this row's list and filter and reporting
        // clicks to this holder.
        adapter = HomeClassesAdapter().also {
            it.setAdapter(mDataManager, mClassesList, filter)
            it.setClickListener(this)
        }
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            clickListener.onClassesSeeMoreClicked(typeNameWithoutTrans, filter)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        if (isEditorPick) {
            // GONE removes the button from layout, so editor-pick rows show only the title and
            // list.
            binding.btnSeeMore.visibility = View.GONE
        } else {
            binding.btnSeeMore.visibility = View.VISIBLE
            binding.tvSeeMore.text = dict.getDict("see_all")
        }
        binding.tvTitle.text = typeName
    }

    fun setViewColor() {
        binding.tvSeeMore.setTextColorExt(pref.getGlobalColorPrimary())
    }

    companion object {

        fun from(parent: ViewGroup, mDataManager: DataManager, clickListener: ListenerUtils.HomeSeeMore): HomeClassesNewViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflating against the parent without attaching gives the root layout params
            // generated by the parent, which the constructor then copies.
            val binding = ViewRecyclerviewSeemoreNewBinding.inflate(layoutInflater, parent, false)
            return HomeClassesNewViewHolder(binding, mDataManager, clickListener)
        }
    }
}
