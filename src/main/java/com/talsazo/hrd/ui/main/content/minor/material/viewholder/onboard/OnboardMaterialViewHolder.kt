/*
 * Builds the onboarding curriculum row for an outer RecyclerView from one Onboard object. Setup
 * runs once from init. If the section list is empty, the row is collapsed to zero height and
 * nothing else is set up. Otherwise it sets the title and welcome banner, installs the banner's
 * dismiss handler and fills a nested vertical list through MaterialAdapter with the Onboard
 * sections and the slot click listener. The banner's visibility comes from a flag stored through
 * DataManager.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.onboard

import app.content.DisplayHelper

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.material.adapter.MaterialAdapter
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter

class OnboardMaterialViewHolder(
    val binding: VhInformationRecyclerviewBinding,
    val mDataManager: DataManager,
    val mOnboard: Onboard,
    val slotItemClickListener: SlotItemAdapter.ClickListener
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup, mDataManager: DataManager, mOnboard: Onboard, slotItemClickListener: SlotItemAdapter.ClickListener): OnboardMaterialViewHolder {
            val binding = VhInformationRecyclerviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OnboardMaterialViewHolder(binding, mDataManager, mOnboard, slotItemClickListener)
        }
    }

    private lateinit var adapter: MaterialAdapter

    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        // Throws NullPointerException if section_list is null. Only an empty list takes the
        // collapse path.
        if (this.mOnboard.section_list!!.isEmpty()) {
            // Collapse the row when there is nothing to show
            this.itemView.rootView.layoutParams.height = 0
        } else {
            setView()
            setListener()
            setAdapter()
            setRecyclerView()
        }
    }

    fun setAdapter() {
        this.adapter = MaterialAdapter()
        // Receives the same section_list that checkViewVisible has already checked to be
        // non-empty.
        this.adapter.setAdapter(this.mDataManager, this.mOnboard, this.mOnboard.section_list!!)
        this.adapter.setSize(3)
        this.adapter.setClickListener(this.slotItemClickListener)
    }

    fun setListener() {
        // Saves false for the welcome flag, then re-runs setView, which reads the flag again and
        // hides the banner.
        this.binding.viewOnboardWelcome.iconDisableWelcome.setOnClickListener {
            this.mDataManager.saveOnboardWelcomeIsShown(false)
            this.setView()
        }
    }

    @SuppressLint("SetTextI18n")
    fun setView() {
        this.binding.tvTitle.text = this.mDataManager.getDict("curriculum")
        this.binding.btnSeeMore.visibility = View.GONE

        this.binding.layoutOnboardWelcome.visibility = View.VISIBLE
        // Visibility follows the stored flag. After the dismiss click the flag is false, so the
        // banner becomes GONE.
        this.binding.layoutOnboardWelcome.visibility = if(this.mDataManager.getOnboardWelcomeIsShown()) View.VISIBLE else View.GONE

        // DisplayHelper converts a 16dp top inset into pixels for the current screen density. The
        // other sides stay at zero.
        this.binding.layoutParent.setPadding(0, DisplayHelper(itemView.context).dpToPx(16), 0, 0)
    }

    fun setRecyclerView() {
        this.binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        this.binding.rvItem.adapter = adapter
        // Nested scrolling is disabled so the inner list does not scroll on its own inside the
        // outer list.
        this.binding.rvItem.isNestedScrollingEnabled = false
    }
}
