/*
 * Fills the header row of a news detail list with the item's name and a relative "time ago" label.
 * If the name is null, it hides the header block instead. As in the sibling holders, bind runs
 * once from init for the NewsUpdate passed to the factory, so there is no rebinding for other
 * items.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhNewsUpdateDetailHeaderBinding
import com.talsazo.hrd.util.DateTimeUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsHeaderViewHolder constructor(
    private val binding: VhNewsUpdateDetailHeaderBinding,
    private val mNewsUpdate: NewsUpdate
) :RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Koin resolves this lazily on first access, which is the getTimeAgo call inside bind during
     * construction.
     */
    private val dict: Dictionary by inject()
    init {
        bind()
    }

    fun bind(){

        // isoDateTimeFormat first normalises the update timestamp, and getTimeAgo turns that
        // string into a relative label using the dictionary's wording.
        val date : String = DateTimeUtils.isoDateTimeFormat(
            mNewsUpdate.datetime_update
        )

        binding.apply {
            val name = mNewsUpdate.name
            if (name != null) {
                tvName.text = name
                tvDate.text = DateTimeUtils.getTimeAgo(dict, date)
            }else{
                // GONE removes the whole container from layout, so a null name leaves no blank
                // header space.
                linHeaderDetail.visibility = View.GONE
            }
        }
    }

    companion object{
        fun from(parent: ViewGroup, mNewsUpdate: NewsUpdate): NewsHeaderViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhNewsUpdateDetailHeaderBinding.inflate(inflater, parent, false)
            return NewsHeaderViewHolder(binding, mNewsUpdate)
        }
    }
}
