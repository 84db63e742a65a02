/*
 * Shows the location section of a class detail screen as one RecyclerView item. When the class has
 * rooms, the title and the "see all" button text come from the dictionary, a LocationListAdapter
 * is built over the room list and set on the nested RecyclerView, and the button opens
 * LocationListActivity with the same class and learning-path arguments. Dependencies come from
 * Koin property injection, and instances are built through from().
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.location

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
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list.LocationListAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationViewHolder(
    private val binding: VhInformationRecyclerviewBinding,
    private val mClasses: Classes,
    private val isFromSchedule: Boolean,
    private val learningPathId: Int,
    private val learningPathSectionId: Int
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    /**
     * The cast throws ClassCastException if the item is inflated with a context that is not an
     * Activity.
     */
    private val activity: Activity = itemView.context as Activity

    /**
     * Assigned only in setAdapter, which runs only when the room list is non-empty.
     */
    private lateinit var adapter: LocationListAdapter



    /**
     * All setup runs here, once per holder, from the Classes passed in at construction.
     */
    init {
        checkViewVisible()
    }

    /**
     * room_list!! throws NullPointerException when the list is null. setAdapter must run before
     * setRecyclerView, or reading the lateinit adapter throws
     * UninitializedPropertyAccessException.
     */
    fun checkViewVisible() {
        // With no rooms the whole item collapses to zero height
        if (mClasses.room_list!!.isEmpty()) {
            itemView.rootView.layoutParams.height = 0
            return
        } else {
            setView()
            setListener()
            setAdapter()
            setRecyclerView()
        }
    }

    fun setAdapter() {
        adapter = LocationListAdapter()
        adapter.setAdapter(activity, dataManager, mClasses.room_list!!)
        // The holder passes 1 here, while LocationListActivity passes 999 for the same room list.
        adapter.setSize(1)
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            LocationListActivity.startActivity(activity, mClasses, isFromSchedule,
                    learningPathId, learningPathSectionId)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            // Inside apply, a bare adapter would name the RecyclerView's own property, so the
            // qualifier is needed to reach the holder's field.
            adapter = this@LocationViewHolder.adapter
        }
    }

    fun setView() {
        binding.tvTitle.text = dict.getDict("location")
        binding.btnSeeMore.visibility = View.VISIBLE
        binding.btnSeeMore.setTextColorExt(pref.globalColorPrimary)
        binding.btnSeeMore.text = dict.getDict("see_all")

        // With exactly one room the button is hidden; with two or more it stays visible.
        if (mClasses.room_list!!.size == 1 ) {
            binding.btnSeeMore.visibility = View.GONE
        }
    }

    companion object {
        fun from(parent: ViewGroup,
                 mClasses: Classes,
                 isFromSchedule: Boolean,
                 learningPathId: Int,
                 learningPathSectionId: Int,
        ): LocationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhInformationRecyclerviewBinding.inflate(inflater, parent, false)
            return LocationViewHolder(binding, mClasses, isFromSchedule,
                    learningPathId, learningPathSectionId
            )
        }
    }
}
