/*
 * Renders HomeSection rows as play and grow menu tiles, each with a two-color icon tinted from the
 * configured primary color and a title from the dictionary. onCreateViewHolder inflates the same
 * tile layout for every row, and bind picks the icon and label from item.code. A tap passes the
 * whole HomeSection to ClickListener.onPlayGrowItemClicked, so the receiver decides what to open.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HomeSection
import com.talsazo.hrd.databinding.VhHome5PlayGrowBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.java.KoinJavaComponent.inject

class MainItemAdapter(
    var clickListener: ClickListener
) : ListAdapter<HomeSection, MainItemAdapter.ViewHolder>(DiffUtilCallback()) {

    /**
     * These are injected lazily through Koin, so the dictionary and config store are looked up at
     * the first bind.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    interface ClickListener {
        fun onPlayGrowItemClicked(item: HomeSection)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5PlayGrowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: VhHome5PlayGrowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeSection) {
            val context = binding.root.context.resources
            // This sets a default title from the raw code. For "play" and "grow" it is replaced
            // below, so only other codes keep this value.
            binding.tvTitle.text = dict.getDict(item.code)
            // Only "play" and "grow" set an icon. The when has no else branch, so other codes
            // leave imgLogo untouched.
            when (item.code) {
                "play" -> {
                    // Here shade 200 is the first color and shade 500 the second, the reverse of
                    // the order the UGC card's back image uses.
                    binding.imgLogo
                        .setImageDrawable(
                            ColorsUtils.set2ColorDrawable(
                                itemView.context, R.drawable.ic_play,
                                ColorsUtils.getColorConfigHexString(
                                    pref.globalColorPrimary,
                                    ColorShade.SHADE_200
                                ),
                                ColorsUtils.getColorConfigHexString(
                                    pref.globalColorPrimary,
                                    ColorShade.SHADE_500
                                )
                            )
                        )
                    binding.tvTitle.text = dict.getDict("menu_play")
                }
                "grow" -> {
                    binding.imgLogo
                        .setImageDrawable(
                            ColorsUtils.set2ColorDrawable(
                                itemView.context, R.drawable.ic_grow,
                                ColorsUtils.getColorConfigHexString(
                                    pref.globalColorPrimary,
                                    ColorShade.SHADE_200
                                ),
                                ColorsUtils.getColorConfigHexString(
                                    pref.globalColorPrimary,
                                    ColorShade.SHADE_500
                                )
                            )
                        )
                    binding.tvTitle.text = dict.getDict("menu_grow")
                }
            }
            // The listener is replaced on every bind, so a recycled tile always reports its
            // current item.
            binding.root.setOnDelayClickable {
                clickListener.onPlayGrowItemClicked(item)
            }
        }
    }

}
