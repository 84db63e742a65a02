/*
 * Shows a row of integer stats, each formatted with US digit grouping and labelled according to
 * its position in the list. Position decides meaning: row 1 arrives in seconds and is shown as
 * whole hours, row 3's title is built from the "point_unit" text together with the count, and rows
 * past index 3 get a number with an empty title. Dictionary and ConfigStore are injected lazily
 * through Koin. Every bind also tints the number with the configured BLUE semantic colour at shade
 * 500.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhProfile5StatBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import java.text.NumberFormat
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * isGamificationEnable only changes the view type reported for rows; the layout and binding are
 * the same either way.
 */
class StatAdapter(var isGamificationEnable: Boolean = false) : ListAdapter<Int, StatAdapter.ViewHolder>(DiffCallBack()), KoinComponent{
    companion object {
        const val VIEW_TYPE_3 = 1123
        const val VIEW_TYPE_4 = 1124
    }

    private val dict : Dictionary by inject()
    private val pref : ConfigStore by inject()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhProfile5StatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * onCreateViewHolder never reads viewType, so both values inflate the same layout. Because
     * RecyclerView recycles holders per view type, the flag keeps holders created under each
     * setting in separate pools.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isGamificationEnable) VIEW_TYPE_4 else VIEW_TYPE_3
    }


    /**
     * A stat's identity is its position, so every row matches the row at the same index and only
     * a changed count makes the diff rebind it.
     */
    class DiffCallBack : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = true
        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
    }

    inner class ViewHolder(val binding: VhProfile5StatBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Int, position: Int) {
            when (position) {
                0 -> {
                    binding.tvNumber.text = NumberFormat.getNumberInstance(Locale.US).format(item)
                }
                // the second stat is given in seconds and shown in hours
                1 -> {
                    // Integer division truncates toward zero, so 5399 seconds shows as 1 and 3599
                    // shows as 0.
                    binding.tvNumber.text = NumberFormat.getNumberInstance(Locale.US).format(item / 3600)
                }
                2 -> {
                    binding.tvNumber.text = NumberFormat.getNumberInstance(Locale.US).format(item)
                }
                3 -> {
                    binding.tvNumber.text = NumberFormat.getNumberInstance(Locale.US).format(item)
                }
                else -> {
                    binding.tvNumber.text = NumberFormat.getNumberInstance(Locale.US).format(item)
                }
            }
            // The colour is looked up and applied on every bind, so a changed semantic colour in
            // ConfigStore shows up on the next rebind.
            binding.tvNumber.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(
                        SemanticColor.BLUE
                    ), ColorShade.SHADE_500
                )
            )

            with(binding) {
                tvTitle.text = when (position) {
                    0 -> dict.getDict("complete_learning")
                    1 -> dict.getDict("learning_hours")
                    2 -> dict.getDict("certificates")
                    // The count is passed along with the "point_unit" text, so this title can vary
                    // with the value, e.g. between one point and many.
                    3 -> MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("point_unit"),item)
                    else -> ""
                }
            }
        }
    }
}
