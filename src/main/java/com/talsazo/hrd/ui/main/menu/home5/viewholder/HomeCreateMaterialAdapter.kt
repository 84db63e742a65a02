/*
 * Lists the material types a user can create, one row per type string, with a header above the
 * first row and a tap callback. The part of each string after its last dot forms the dictionary
 * keys for its title and description. The full string picks the icon through ContentTypeHelper and
 * is what the listener receives. Strings arrive through submitList and are diffed by
 * CreateMaterialAdapterDiffUtilCallback.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhCreateMaterialTypeBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.java.KoinJavaComponent.inject

class HomeCreateMaterialAdapter(var clickListener: ClickListener) : ListAdapter<String, HomeCreateMaterialAdapter.ViewHolder>(
    CreateMaterialAdapterDiffUtilCallback()
) {

    private val dict by inject<Dictionary>(Dictionary::class.java)
    private val pref by inject<ConfigStore>(ConfigStore::class.java)

    /**
     * Set by setTitle and passed to every bind.
     */
    private var title: String = ""

    fun setTitle(title: String) {
        this.title = title
    }

    interface ClickListener {
        fun onMaterialItemClicked(item: String)
    }

    inner class ViewHolder(val binding: VhCreateMaterialTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: String, position: Int, title: String) {
            // Only the row at position 0 carries the group header, so the list shows a single
            // header. Other rows must set GONE, or a recycled first row would keep showing it.
            if (position == 0){
                binding.tvGroupTitle.apply {
                    visibility = View.VISIBLE
                    text = dict.getDict("material_type")
                }
            } else {
                binding.tvGroupTitle.visibility = View.GONE
            }
            // Keys come from the text after the last dot. An item "x.quiz" gives "create_quiz"
            // here and "create_quiz_desc" below. An item with no dot uses the whole string.
            binding.tvTitle.text = dict.getDict("create_${item.substringAfterLast(".")}")
            // The title uses violet shade 500 and the description violet shade 400 from the
            // configured palette.
            binding.tvTitle.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_500))
            binding.tvDesc.text = dict.getDict("create_${item.substringAfterLast(".")}_desc")
            binding.tvDesc.setTextColorExt(ColorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_400))
            binding.imgLogo.setImageResource(ContentTypeHelper.getIconInCreate(item))

            binding.root.setOnClickListener {
                // The listener gets the full item string, not the suffix used for the keys.
                clickListener.onMaterialItemClicked(item)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position, title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhCreateMaterialTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }
}
