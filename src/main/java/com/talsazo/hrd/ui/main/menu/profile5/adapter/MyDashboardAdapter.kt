/*
 * Shows a dashboard row for each submitted ProfileMenu entry. The entry only drives diffing: bind
 * ignores it and always draws the same colors, title and click action. Colors are the configured
 * blue semantic color at shades 500 and 600, converted by ColorsUtils. The title comes from the
 * Dictionary under "my_dashboard", and taps call clickListener.onMyDashboardClicked with no
 * argument.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.hrd.databinding.VhProfile5MyDashboardBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ProfileMenu
import org.koin.java.KoinJavaComponent.inject

class MyDashboardAdapter(
    var clickListener: ClickListener
) : ListAdapter<ProfileMenu, MyDashboardAdapter.ViewHolder>(DiffCallBack()) {

    companion object {
        /**
         * Returned for every position; distinct from the 1111 that MenuBoxAdapter uses.
         */
        const val VIEW_TYPE = 1113
    }

    /**
     * Both are lazy Koin lookups, first resolved when a row is bound.
     */
    private val pref: ConfigStore by inject(ConfigStore::class.java)
    private val dict: Dictionary by inject(Dictionary::class.java)

    /**
     * Matches rows by name and treats them as unchanged only when equal.
     */
    class DiffCallBack : DiffUtil.ItemCallback<ProfileMenu>() {
        override fun areItemsTheSame(
            oldItem: ProfileMenu,
            newItem: ProfileMenu
        ): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ProfileMenu,
            newItem: ProfileMenu
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VhProfile5MyDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    interface ClickListener {
        fun onMyDashboardClicked()
    }

    inner class ViewHolder(val binding: VhProfile5MyDashboardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProfileMenu) {
            with(binding) {
                // Shade 500 fills the row and the darker shade 600 backs the arrow. Both are read
                // again on every bind, so a changed blue config shows after the next rebind.
                val bgColor = ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_500
                )
                root.setBackgroundTintListExt(bgColor)

                val darkBgColor = ColorsUtils.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.BLUE),
                    ColorShade.SHADE_600
                )
                imgArrow.setBackgroundTintListExt(darkBgColor)


                tvTitle.setText(dict.getDict("my_dashboard"))

                root.setOnClickListener {
                    clickListener.onMyDashboardClicked()
                }

            }
        }
    }
}
