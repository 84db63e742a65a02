/*
 * Draws the toggle row of OrganizationAdapter as a single text. Its colour comes from the
 * configured secondary colour, and its wording offers either to show more entries or to show
 * fewer. The adapter passes the hidden count, the organization name and its collapsed flag on each
 * bind, so the label follows the adapter's state.
 */
package com.talsazo.commo.ui.organization.adapter

import dictionary.Dictionary
import app.config.ConfigStore
import app.content.ColorShade
import app.content.StatusBarColors
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhExpandBinding
import com.talsazo.core.utils.extension.setTextColorExt

class OrganizationExpandViewHolder(
    private val binding: VhExpandBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(dataCount: Int, nameSelf: String, isShowDefault: Boolean) {
        with(binding) {
            tvDescription.setTextColorExt(
                StatusBarColors.instance.getColorConfigHexString(
                    pref.globalColorSecondary,
                    ColorShade.SHADE_500
                )
            )

            if (isShowDefault) {
                // The dictionary template is filled in two steps. format places the count into the
                // template's format specifier, so dataCount 3 becomes "3". Then every literal
                // "{1}" is replaced with nameSelf.
                var textShow = dict.getDict("organization_button_see_more").format(
                    dataCount.toString()
                )
                textShow = textShow.replace("{1}", nameSelf)

                binding.tvDescription.text = textShow
            } else {
                var textShow = dict.getDict("organization_button_see_less").format(
                    dataCount.toString()
                )
                textShow = textShow.replace("{1}", nameSelf)

                binding.tvDescription.text = textShow
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            dictionary: Dictionary,
            pref: ConfigStore
        ): OrganizationExpandViewHolder {
            // Inflated with attachToParent false because RecyclerView adds the row itself.
            val binding = VhExpandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OrganizationExpandViewHolder(binding, dictionary, pref)
        }
    }
}
