/*
 * Fills one row with a learning path's category, content provider, level and tags, and labels each
 * field as "<word>:" using text from the injected dictionary. `from` inflates the binding and
 * passes the two callbacks to the holder. `bind` then writes the text and wires the clicks:
 * tapping the category reports its id, and tapping a tag reports that tag. The tag views are
 * cleared and rebuilt on each bind.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import dictionary.Dictionary
import app.config.ConfigStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.VhPathwayDetailContentProviderBinding
import com.talsazo.hrd.util.TagUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PathwayContentViewHolder(
    private val binding: VhPathwayDetailContentProviderBinding,
    private val onSelectedTag: (BaseTagType.TagContent) -> Unit,
    private val onSelectedCategory: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both `dict` and `pref` are resolved lazily from Koin on first use, so Koin must provide
     * `Dictionary` and `ConfigStore` before the first bind.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    companion object {
        fun from(
            parent: ViewGroup,
            onSelectedTag: (BaseTagType.TagContent) -> Unit,
            onSelectedCategory: (Int) -> Unit
        ): PathwayContentViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // `attachToRoot` is false because RecyclerView attaches item views itself.
            val binding = VhPathwayDetailContentProviderBinding.inflate(layoutInflater, parent, false)
            return PathwayContentViewHolder(binding, onSelectedTag, onSelectedCategory)
        }
    }

    /**
     * The result is the value of the last expression, so it is null when `tag_list` is null and
     * the `let` block's value otherwise.
     */
    fun bind(data: LearningPath): Unit? = binding.run {
        tvTitleCategory.text = "%s:".format(dict.getDict("category"))
        tvCategory.text = data.category?.name ?: "-"
        tvCategory.setOnDelayClickable {
            // A null category still fires the callback, with id 0.
            onSelectedCategory(data.category?.id ?: 0)
        }

        tvTitleContentProvider.text = "%s:".format(dict.getDict("content_provider"))
        tvContentProvider.text = data.provider?.name ?: "-"

        tvTitleLevel.text = "%s:".format(dict.getDict("level"))
        tvLevel.text = data.content_level?.name ?: "-"

        tvTitleTag.text = "%s:".format(dict.getDict("tag"))
        // The label and the tag container are hidden for a null or empty list. An empty list still
        // runs the block below and just leaves the container empty.
        tvTitleTag.isVisible = !data.tag_list.isNullOrEmpty()
        fbTag.isVisible = !data.tag_list.isNullOrEmpty()

        data.tag_list?.let {
            // Holders are recycled, so without this the tags of an earlier row would stay. When
            // `tag_list` is null, old tags are not removed, but the container is hidden.
            fbTag.removeAllViews()
            TagUtils(itemView.context).createTag(
                pref, fbTag, it
            ) { tag -> onSelectedTag.invoke(tag) }
        }
    }

}
