/*
 * Shows organization entries with a trailing toggle row that either collapses the list to its
 * first two entries or expands it to all of them. The row count, the view types and the toggle
 * label all derive from isShowDefault and data.size. A tap on the toggle row flips the flag,
 * reports the new value through onShowDefault and redraws every row.
 */
package com.talsazo.commo.ui.organization.adapter

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseRecyclerAdapter
import com.talsazo.core.model.ui.OrganizationModel

class OrganizationAdapter(
    private val userId: Int,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemSelected: ((data: OrganizationModel) -> Unit),
    private val onShowDefault: ((isShow: Boolean) -> Unit)?
) : BaseRecyclerAdapter<Any>() {

    companion object {
        private const val TYPE_DEFAULT: Int = 0
        private const val TYPE_EXPAND: Int = 1
    }

    /**
     * True means collapsed, and the list starts collapsed.
     */
    private var isShowDefault: Boolean = true
    /**
     * Shown in the toggle label. It stays empty until setNameSelfOrganization is called, so set it
     * before the list binds.
     */
    private var nameSelf: String = ""

    //region Adapter
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrganizationViewHolder -> {
                val organization = (data[position] as OrganizationModel)
                holder.bind(userId, organization)
            }

            is OrganizationExpandViewHolder -> {
                // data.size - 2 is the number of entries hidden while collapsed: with five entries
                // the label receives 3.
                holder.bind(data.size - 2, nameSelf, isShowDefault)

                holder.itemView.setOnClickListener {
                    isShowDefault = !isShowDefault
                    onShowDefault?.invoke(isShowDefault)
                    this.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * With five entries, collapsed gives 3 rows (two entries plus the toggle) and expanded gives 6
     * (all entries plus the toggle). Collapsed with two or fewer entries gives just the entries
     * and no toggle.
     */
    override fun getItemCount(): Int {
        return if (data.size > 2 && isShowDefault) {
            3
        } else if (!isShowDefault) {
            data.size + 1
        } else {
            data.size
        }
    }

    /**
     * This must agree with getItemCount. When collapsed, position 2 is the toggle row. When
     * expanded, the toggle sits at index data.size, one past the last entry.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowDefault) {
            if (position >= 2) {
                TYPE_EXPAND
            } else {
                TYPE_DEFAULT
            }
        } else {
            if (position == data.size) {
                TYPE_EXPAND
            } else {
                TYPE_DEFAULT
            }
        }
    }
    //endregion

    fun setNameSelfOrganization(nameSelf: String) {
        this.nameSelf = nameSelf
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_DEFAULT) {
            OrganizationViewHolder.from(
                parent,
                pref,
                dict,
                onItemSelected
            )
        } else {
            OrganizationExpandViewHolder.from(parent, dict, pref)
        }
    }
}
