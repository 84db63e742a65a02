/*
 * Binds one enroll chat model to a row: name and image, a background colored from the image, an
 * optional provider line, an optional content-type label and the selection look. Each bind clears
 * the optional views first, because a recycled holder still shows the previous item's values. It
 * also replaces the click listener so the callback gets the current item. from inflates the layout
 * without attaching it and leaves attachment to the RecyclerView.
 */
package com.talsazo.commo.ui.enroll.adapter

import dictionary.Dictionary
import app.config.ConfigStore
import app.content.ColorShade
import app.content.StatusBarColors
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhEnrollBinding
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setTextColorExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class EnrollViewHolder(
    private val binding: VhEnrollBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onSelectionItem: (data: EnrollChatModel) -> Unit
): RecyclerView.ViewHolder(binding.root){

    private var colorScope: CoroutineScope? = null

    fun bind(item: EnrollChatModel){
        binding.apply {
            tvEnrollName.setText(item.name ?: "")
            imgEnroll.setImageWithUrl(item.image, item.image)
            // The scope handed out for the previous item is cancelled before a fresh one is made,
            // so work started there for an earlier item in this holder stops.
            colorScope?.cancel()
            colorScope = CoroutineScope(Dispatchers.Default)
            ContentTypeHelper.setBackgroundDominantColor(colorScope!!, itemView.context, imgBackground, item.image)
            tvEnrollTeacher.setText("")
            tvEnrollType.setText("")
            imgEnrollType.setImageDrawable(null)
            imgEnrollType.imageTintList = null
            // Filled only when a provider is present; the dictionary's chat_room_provider text is
            // used as the format, with the provider name as its argument.
            item.provider?.let {
                tvEnrollTeacher.setText(String.format(dict.getDict("chat_room_provider"), it.name)) }

            // Label text, icon and tint all come from the content type's external code; when
            // either the content type or its code is null they stay cleared.
            item.contentType?.let {
                it.externalCode?.let {
                    tvEnrollType.setText(ContentTypeHelper.getContentNameFormContentTypeExternalCode(dict,it))
                    val labelIcon = ContentTypeHelper.getContentIconFormContentTypeExternalCode(it)
                    val labelColor = ContentTypeHelper.getContentColorFormContentTypeExternalCode(pref, it)
                    imgEnrollType.setImageResource(labelIcon)
                    imgEnrollType.setImageTintListExt(labelColor)
                    tvEnrollType.setTextColorExt(labelColor)
                }
            }

            // Selected rows show the overlay tinted with shade 300 of the primary color and a body
            // tinted with shade 50; unselected rows have their body tint cleared.
            layoutSelected.isVisible = item.isSelect
            layoutSelected.setBackgroundTintListExt(
                StatusBarColors.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_300))
            if (item.isSelect){
                layoutBody.setBackgroundTintListExt(
                    StatusBarColors.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_50))
            }else{
                layoutBody.backgroundTintList = null
            }
        }

        itemView.setOnClickListener { onSelectionItem(item) }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            onSelectionItem: (data: EnrollChatModel) -> Unit
        ): EnrollViewHolder {
            val binding = VhEnrollBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EnrollViewHolder(binding, pref, dict, onSelectionItem)
        }
    }
}
