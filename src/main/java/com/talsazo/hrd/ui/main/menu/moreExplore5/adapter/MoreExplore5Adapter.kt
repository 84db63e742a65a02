/*
 * Shows the "more" menu rows from a list of MenuDetail, which ListAdapter diffs with
 * MoreAdapterDiffUtilCallback. For each row, bind picks the title, the description and the icon by
 * checking two things: whether the item has a content_type, and which MoreItem id its title
 * matches. Some entries then override the generic dictionary keys with entry-specific ones. A tap
 * on a row passes the bound item to the ClickListener given to the constructor.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.MenuDetail
import com.talsazo.hrd.databinding.VhHome5MoreBinding
import dictionary.Dictionary
import app.config.ConfigStore
import org.koin.java.KoinJavaComponent.inject

class MoreExplore5Adapter(var clickListener: ClickListener) : ListAdapter<MenuDetail, MoreExplore5Adapter.ViewHolder>(MoreAdapterDiffUtilCallback()) {

    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5MoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface ClickListener {
        fun onMoreItemClicked(item: MenuDetail)

    }

    inner class ViewHolder(val binding: VhHome5MoreBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MenuDetail) {
            binding.apply {
                // Items without a content_type use their title directly as the dictionary key.
                // Among them, only help_support also gets an icon and the description key
                // "submenu_help_support_desc".
                when (item.content_type) {
                    null-> {
                        tvTitle.text = dict.getDict(item.title)
                        if (item.title==MoreItem.HELP_AND_SUPPORT.id) {
                            imgLogo.setImageResource(R.drawable.ic_justice_outline)
                            tvDesc.text = dict.getDict("submenu_${item.title}_desc")
                            imgLogo.visibility = View.VISIBLE
                            tvDesc.visibility = View.VISIBLE
                        }else{
                            imgLogo.visibility = View.GONE
                            tvDesc.visibility = View.GONE
                        }
                    }
                    else -> {
                        // Rows with a content_type prefix their keys: the title "learning_request"
                        // reads "submenu_learning_request" and "submenu_learning_request_desc".
                        tvTitle.text = dict.getDict("submenu_${item.title}")
                        imgLogo.visibility = View.VISIBLE
                        tvDesc.visibility = View.VISIBLE
                        tvDesc.text = dict.getDict("submenu_${item.title}_desc")
                        // Any title not listed here, including borrow_books and informative, gets
                        // the ic_google icon.
                        imgLogo.setImageResource(
                            when(item.title) {
                                MoreItem.CHAT_WITH_SUPPORT.id-> R.drawable.ic_chat_bubble_outline
                                MoreItem.HELP_AND_SUPPORT.id-> R.drawable.ic_justice_outline
                                MoreItem.LEARNING_REQUEST.id-> R.drawable.ic_lightbulb_outline
                                MoreItem.SURVEY.id-> R.drawable.ic_list_outline
                                else-> R.drawable.ic_google
                            })
                        // This replaces the description set above. A content_type code of
                        // "survey.survey" gives substringBefore "survey" and the key
                        // "submenu_surveys_desc". A code without a dot is used whole.
                        if (item.title == MoreItem.SURVEY.id) {
                            //survey specific
                            tvDesc.text = dict.getDict("submenu_${item.content_type.code.substringBefore(".")}s_desc")
                        }
                        // Chat support replaces both texts with fixed keys, whatever its title key
                        // would give.
                        if (item.title == MoreItem.CHAT_WITH_SUPPORT.id) {
                            //chat support specific
                            tvTitle.text = dict.getDict("chat_support")
                            tvDesc.text = dict.getDict("chat_support_desc")
                        }

                    }
                }
                // The listener is set again on each bind, so a recycled row reports its current
                // item, not the one it showed before.
                root.setOnDelayClickable {
                    clickListener.onMoreItemClicked(item)
                }

            }
        }

    }

}
