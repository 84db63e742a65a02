/*
 * Binds the profile card of the profile list: full name, position and department, the avatar, and
 * a view-profile label styled from the configured primary color. A tap on the profile button calls
 * the ProfileListener's openProfile; the QR button is wired to openQrCode but is hidden on every
 * bind.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhProfile5ProfileBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class ProfileViewHolder(
    private val binding: VhProfile5ProfileBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val listener: ProfileAdapter.ProfileListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Profile5Model.Profile) {
        with(binding) {
            // Blue at shade 500 is resolved once and reused to tint both the arrow and the QR
            // icon.
            val color = ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.BLUE),
                ColorShade.SHADE_500
            )

            // First and last name are joined with a single space, so an empty last name leaves a
            // trailing space.
            tvName.text = "${data.firstName} ${data.lastName}"

            tvPosition.text = data.position
            // Only an exactly empty string hides these labels; text made only of spaces still
            // shows.
            tvPosition.isVisible = data.position != ""

            tvDepartment.text = data.department
            tvDepartment.isVisible = data.department != ""

            tvProfile.text = dict.getDict("view_my_profile")
            tvProfile.setTextColorExt(pref.getGlobalColorPrimary())
            // The label uses the primary color for its text and that color's shade 50 for its
            // background tint, giving a light background in the same hue.
            tvProfile.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.getGlobalColorPrimary(),
                    ColorShade.SHADE_50
                )
            )

            imgArrow.setImageTintListExt(color)
            imgProfile.setImageProfile(data.imageUrl)

            btnProfile.setOnDelayClickable {
                listener.openProfile()
            }

            // The button is hidden before its listener is attached, so the handler only runs if
            // something else makes the button visible.
            btnQrCode.isVisible = false
            btnQrCode.setOnDelayClickable {
                listener.openQrCode()
            }
            btnQrCode.setImageTintListExt(color)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ProfileAdapter.ProfileListener
        ): ProfileViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated detached from the parent because RecyclerView attaches holder views itself.
            val binding = VhProfile5ProfileBinding.inflate(inflater, parent, false)
            return ProfileViewHolder(binding, pref, dict, listener)
        }
    }
}
