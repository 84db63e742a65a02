/*
 * Shows a fixed two-row list: position 0 is a version row built from the profile, and position 1
 * is a menu row built from the menu models and the click listener. Each view holder gets its data
 * when it is created, so onBindViewHolder does no work. setAdapter and
 * setClickListenerMoreMenuItem must both be called before the RecyclerView creates holders, or the
 * lateinit reads throw UninitializedPropertyAccessException.
 */
package com.talsazo.hrd.ui.main.menu.more

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.moremenu.MoreMenuAdapterModel
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.MoreMenuAdapter
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.MoreMenuViewHolder
import com.talsazo.hrd.ui.main.menu.more.viewholder.version.MoreVersionViewHolder

class MoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    companion object {
        const val VH_VERSION = 0
        const val VH_MENU = 1

        /**
         * Matches the two view types: positions 0 and 1.
         */
        const val SIZE = 2
    }

    lateinit var context: Context
    lateinit var activity: Activity

    private lateinit var dataManager: DataManager
    private lateinit var profile: Profile
    private lateinit var moreMenuAdapterModels : List<MoreMenuAdapterModel>
    private lateinit var clickListener: MoreMenuAdapter.ClickListener


    override fun getItemCount() = SIZE

    /**
     * Position 0 maps to VH_VERSION; every other position (here only 1) maps to VH_MENU.
     */
    override fun getItemViewType(position: Int) =
            when (position) {
                0 -> {
                    VH_VERSION
                }
                else -> {
                    VH_MENU
                }
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Any view type other than VH_VERSION gets the menu holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                VH_VERSION -> {
                    MoreVersionViewHolder.from(parent, profile)
                }
                else -> {
                    MoreMenuViewHolder.from(parent, moreMenuAdapterModels, clickListener)
                }
            }

    fun setAdapter(context: Context, dataManager: DataManager,profile: Profile, moreMenuAdapterModels: List<MoreMenuAdapterModel>) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.dataManager = dataManager
        this.profile = profile
        this.moreMenuAdapterModels = moreMenuAdapterModels
    }

    fun setClickListenerMoreMenuItem(clickListener: MoreMenuAdapter.ClickListener) {
        this.clickListener = clickListener
    }
}
