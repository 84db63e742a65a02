/*
 * Shows a list of OmProfile entries as cards with a profile image, a name, a labelled position and
 * a background tinted from the configured primary color. DiffCallBack lets the base list adapter
 * match items by id and redraw them only when they are no longer equal. setView inflates each
 * card, and bindView fills it through the view holder.
 */
package com.talsazo.hrd.ui.main.idp.ui.baseidpprofileview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.databinding.VhIdpProfileBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageProfile
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary

class IDPMemberProfileAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary
) :
    BaseListAdapter<OmProfile>(DiffCallBack()) {

    private class DiffCallBack : DiffUtil.ItemCallback<OmProfile>() {
        override fun areItemsTheSame(oldItem: OmProfile, newItem: OmProfile): Boolean {
            return newItem.id == oldItem.id
        }

        override fun areContentsTheSame(oldItem: OmProfile, newItem: OmProfile): Boolean {
            // This uses equals, so whether a changed field causes a rebind depends on how
            // OmProfile defines equality.
            return (oldItem == newItem)
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound, and a null item at the position is skipped.
        if (holder is IdpProfileViewHolder) {
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return IdpProfileViewHolder(
            VhIdpProfileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class IdpProfileViewHolder(private val bindingView: VhIdpProfileBinding) :
        RecyclerView.ViewHolder(bindingView.root) {
        fun bind(profile: OmProfile) {

            bindingView.apply {
                profile.apply {

                    imgProfile.setImageProfile(image)
                    tvName.text = name
                    // The label comes from the dictionary key position. A null or blank
                    // positionName shows a dash, so a blank name renders as the label, a colon and
                    // a dash.
                    tvPosition.text = "${dict.getDict("position")}: ${
                        if (positionName != null) {
                            if (positionName.isNullOrBlank()) {
                                "-"
                            } else {
                                positionName
                            }
                        } else {
                            "-"
                        }
                    }"
                    // The tint is read from the config on every bind, so a changed primary color
                    // appears on cards only as they are rebound.
                    mainLayoutProfile.setBackgroundTintListExt(
                        ColorsUtils.getColorConfigHexString(
                            pref.globalColorPrimary,
                            ColorShade.SHADE_400
                        )
                    )


                }
            }
        }
    }

}
