/*
 * Shows one create-playlist card per String item, where the string serves as a content type
 * external code. bind turns that code into a name through ContentTypeHelper and then the
 * Dictionary, uses a fixed description key, and colors the title, description, background and icon
 * with shades of the configured pink semantic color. Tapping a card returns the same string to the
 * ClickListener.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhCreateNewPlaylistBinding
import com.talsazo.hrd.extension.context
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import dictionary.Dictionary
import org.koin.java.KoinJavaComponent

class CreateNewPlaylistAdapter(
    var clickListener: ClickListener,
) : ListAdapter<String, CreateNewPlaylistAdapter.ViewHolder>(
    CreateNewPlaylistDiffUtilCallback()
) {
    private val dict: Dictionary by KoinJavaComponent.inject(Dictionary::class.java)
    private val pref: ConfigStore by KoinJavaComponent.inject(ConfigStore::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhCreateNewPlaylistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: VhCreateNewPlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) = with(binding) {
            // Two lookups: the helper maps the code to a name key, and dict translates that key.
            tvTitle.text = dict.getDict(
                ContentTypeHelper.instance.getContentNameFormContentTypeExternalCode(
                    item
                )
            )
            tvDesc.text = dict.getDict("create_learning_playlist_desc")
            // Pink shades used: 500 for the title and the icon's first color, 400 for the
            // description, 200 for the icon's second color and 50 for the card background tint.
            tvTitle.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.PINK), ColorShade.SHADE_500))
            tvDesc.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.PINK), ColorShade.SHADE_400))
            layoutBackground.backgroundTintList = ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.PINK),  ColorShade.SHADE_50))
            // set2ColorDrawable takes the context, the drawable and two hex colors.
            // this@ViewHolder is needed because with(binding) makes the binding the receiver, so a
            // plain context() would not refer to the holder.
            imgLogo.setImageDrawable(ColorsUtils.set2ColorDrawable(this@ViewHolder.context(), R.drawable.ic_home5_new_playlist, ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.PINK), ColorShade.SHADE_500), ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.PINK), ColorShade.SHADE_200)))
            root.setOnClickListener {clickListener.onNewPlaylistClicked(item) }
        }
    }

    interface ClickListener {
        fun onNewPlaylistClicked(item: String)
    }
}
