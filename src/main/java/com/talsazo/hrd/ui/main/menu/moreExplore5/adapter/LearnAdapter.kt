/*
 * Lists SubSectionX entries in one of two modes, chosen by the type constructor argument, and
 * draws rows whose code is "header" as plain section headers. getItemViewType maps each item to
 * HEADER or CONTENT, onCreateViewHolder inflates the layout for that value, and onBindViewHolder
 * routes the item to the holder class it gets back. Content rows take their title and description
 * from dictionary keys built from the item, and a tap calls the listener method that matches the
 * mode. Item identity for list updates comes from LearnDiffUtilCallback, which compares
 * content_type ids.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.SubSectionX
import com.talsazo.hrd.databinding.VhHome5MoreBinding
import com.talsazo.hrd.databinding.VhLearnAdapterHeaderBinding
import org.koin.java.KoinJavaComponent.inject

class LearnAdapter(
    var clickListener: ClickListener,
    var type: String = "learn"
) : ListAdapter<SubSectionX, RecyclerView.ViewHolder>(LearnDiffUtilCallback()) {

    private var HEADER = 0
    private val CONTENT = 1
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    override fun getItemViewType(position: Int): Int {
        // The header check applies in either mode, so a "header" item is always a header row. For
        // example, code "header" gives 0 and any other code gives 1.
        if (getItem(position).code == "header") return HEADER
        return CONTENT
    }

    interface ClickListener {
        fun onLearnItemClicked(item: SubSectionX)
        fun onGrowItemClicked(item: SubSectionX)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds as long as onCreateViewHolder returns only these two holder types, one
        // for each view type.
        if (holder is HeaderViewHolder)
            holder.bind(getItem(position))
        else (holder as ViewHolder).bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Here viewType is the view type returned by getItemViewType, not an adapter position.
        if (viewType == HEADER) {
            val binding = VhLearnAdapterHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HeaderViewHolder(binding)
        } else {
            val binding = VhHome5MoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }
    }

    inner class HeaderViewHolder(val binding: VhLearnAdapterHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SubSectionX) {
            binding.tvHeader.text = item.headerText
        }
    }

    inner class ViewHolder(val binding: VhHome5MoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SubSectionX) {
            when {
                type == "learn" -> {
                    // Keys follow the item code. For example, code "courses" reads
                    // "submenu_courses" here and "submenu_courses_desc" for the description.
                    binding.tvTitle.text = dict.getDict("submenu_${item.code}")
                    binding.imgLogo.setVisibility(View.VISIBLE)
                    binding.imgLogo.setImageResource(
                        ContentTypeHelper.getContentIcon(item.content_type?.code ?: "")
                    )
                    binding.imgLogo.setImageTintListResExt(R.color.white)
                    binding.tvDesc.setVisibility(View.VISIBLE)
                    binding.tvDesc.text = dict.getDict("submenu_${item.code}_desc")
                    binding.root.setOnDelayClickable {
                        clickListener.onLearnItemClicked(item)
                    }
                }
                type == "grow" -> {
                    // In this mode the keys follow content_type.code, not item.code. A null
                    // content_type looks up the empty key here, and string templating turns the
                    // description key into "null_desc".
                    binding.tvTitle.text = dict.getDict(item.content_type?.code ?: "")

                    binding.imgLogo.setVisibility(View.VISIBLE)
                    // Only these three codes set an icon in this branch; any other code clears
                    // the icon.
                    when (item.content_type?.code) {
                        "my_competency_profile" -> {
                            binding.imgLogo
                                .setImageResource(com.talsazo.hrd.R.drawable.ic_competency_profile)

                        }
                        "my_idp" -> {
                            binding.imgLogo
                                .setImageResource(com.talsazo.hrd.R.drawable.ic_my_idp)
                        }
                        "team_idp" -> {
                            binding.imgLogo
                                .setImageResource(com.talsazo.hrd.R.drawable.ic_team_idp)
                        }
                        else -> binding.imgLogo.setImageDrawable(null)
                    }
                    binding.imgLogo.setImageTintListResExt(R.color.white)
                    binding.tvDesc.setVisibility(View.VISIBLE)
                    binding.tvDesc.text = dict.getDict("${item.content_type?.code}_desc")
                    binding.root.setOnDelayClickable {
                        clickListener.onGrowItemClicked(item)
                    }
                }
            }
        }
    }

}
