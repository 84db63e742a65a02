/*
 * Shows a "read" marker row for a news item, or collapses the row to nothing when the item is
 * unread. checkViewVisible runs from init, so the choice is made once for the NewsUpdate given to
 * the factory. Only the read branch calls setView, so the icon and label stay unstyled in the
 * collapsed case. Both branches set margins through MarginUtils on the holder's own layout params.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.databinding.VhDetailDurationTabBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.MarginUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewsReadViewHolder constructor(
    private val binding: VhDetailDurationTabBinding,
    private val mNewsUpdate: NewsUpdate
) :RecyclerView.ViewHolder(binding.root), KoinComponent{
    /**
     * Koin injects this lazily, so the dictionary is only looked up when setView needs the label
     * text.
     */
    private val dict: Dictionary by inject()

    init {
        checkViewVisible()
    }

    fun checkViewVisible(){
        // The cast relies on from inflating against the parent, which gives the view its parent's
        // layout params type; a RecyclerView parent yields RecyclerView.LayoutParams.
        val params : RecyclerView.LayoutParams = (itemView.layoutParams as RecyclerView.LayoutParams)
        if (mNewsUpdate.is_read) {
            MarginUtils.setViewMargins(itemView.context, params, 16, 0, 16, 8, itemView)
            setView()
        }else{
            // Collapse the row when the news item has not been read
            MarginUtils.setViewMargins(itemView.context, params, 0, 0, 0, 0, itemView)
            // Zero margins plus zero height make the row take no space. Nothing here restores the
            // height, so the collapse is final for this holder.
            itemView.layoutParams.height = 0
        }
    }

    fun setView(){
        binding.apply {
            layoutTime.apply {
                viewLayoutImgTextView.ic.apply {
                    setImageDrawableExt(R.drawable.ic_read_gray)
                    setImageTintListResExt(R.color.colorPrimary)
                    // The icon is forced to the dp_14 dimension in both directions, and toInt
                    // truncates the pixel value to a whole number.
                    layoutParams.height = this.resources.getDimension(R.dimen.dp_14).toInt()
                    layoutParams.width = this.resources.getDimension(R.dimen.dp_14).toInt()
                }

                viewLayoutImgTextView.tv.apply {
                    // Formatting with "%s" turns the dictionary result into the String shown as
                    // the label.
                    text = String.format("%s", dict.getDict("read"))
                    setTextColorExt(R.color.colorPrimary)
                }
            }

        }
    }

    companion object{
        fun from(parent: ViewGroup, mNewsUpdate: NewsUpdate): NewsReadViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhDetailDurationTabBinding.inflate(inflater, parent, false)
            return NewsReadViewHolder(binding, mNewsUpdate)
        }
    }
}
