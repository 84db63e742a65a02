/*
 * Builds the header row of a learning material detail list by binding one LearningMaterial's
 * picture, title, code badge and optional mandatory marker into an inflated layout. The companion
 * `from` inflates the binding and the constructor binds it at once through setView in init. As a
 * result, each holder shows only the material it was created with. Colors are read from the
 * injected ConfigStore, and the mandatory marker also draws text through the injected Dictionary.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhDetailHeaderPictureBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.setViewMandatory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeaderPictureViewHolder(
    private val binding: VhDetailHeaderPictureBinding,
    private val mLearningMaterial: LearningMaterial,
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    interface ClickListener {
        fun onBackButtonClicked()
    }

    /**
     * Koin resolves these lazily on first access, which happens inside setView during init, so the
     * Koin graph must already be started before any holder is constructed.
     */
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()


    init {
        setView()
    }

    /**
     * Every value comes from the constructor's mLearningMaterial, so calling this again redraws
     * the same material rather than a new one.
     */
    fun setView() {

        binding.viewContentId.visibility = View.VISIBLE
        binding.imgHeader.setImageCenterCrop(mLearningMaterial.image)
        binding.tvTitle.text = mLearningMaterial.name_content
        binding.layoutTopStatus.visibility = View.GONE
        binding.layoutCenter.visibility = View.GONE
        binding.btnNavigationBack.visibility = View.GONE
        binding.tvTitle.visibility = View.VISIBLE
        binding.imgBackground.visibility = View.VISIBLE
        binding.contentIdTextView.text = mLearningMaterial.code
        binding.viewContentId.visibility = View.VISIBLE
        // The black semantic color from ConfigStore is converted at shade 300 to a hex string and
        // applied as the background image's tint.
        binding.imgBackground.setBackgroundTintListExt(
            ColorsUtils.getColorConfigHexString(
                pref.getSemanticColor(SemanticColor.BLACK),
                ColorShade.SHADE_300
            )
        )
        binding.contentIdTextView.setTextColorExt(R.color.ex_white)
        binding.viewContentId.setColorStrokeGradientDrawableExt(
            2, R.color.ex_white
        )
        binding.bgContentId.setBackgroundColorExt(R.color.ex_color_grey_700)
        //show mandatory----------------------------------------------------------------


        binding.viewMandatory.isVisible = mLearningMaterial.isMandatory
        // When the flag is false, the container is only hidden and setViewMandatory is skipped, so
        // its inner views keep whatever the layout defines.
        if (mLearningMaterial.isMandatory) {
            setViewMandatory(
                binding.bgMandatory,
                binding.contentMandatory,
                binding.viewMandatory,
                pref,
                dict
            )
        }
        // end---------------------------------------------------------------------------
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial
        ): HeaderPictureViewHolder {
            // The view is inflated with the parent so its layout params resolve, but not attached,
            // because RecyclerView attaches holder views itself.
            val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)

            val binding: VhDetailHeaderPictureBinding =
                VhDetailHeaderPictureBinding.inflate(layoutInflater, parent, false)

            return HeaderPictureViewHolder(binding, mLearningMaterial)
        }
    }
}
