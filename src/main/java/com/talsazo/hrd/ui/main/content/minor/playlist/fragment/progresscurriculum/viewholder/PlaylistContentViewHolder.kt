/*
 * Renders one playlist content card from either a playlist entry's content or a bare content card
 * detail. When both are given, the entry's content wins, and when neither yields data the card is
 * hidden. The content-type code is taken from the content or else from its event program, and it
 * picks the color, the icon and the dictionary label. A click hands the content id and type to the
 * optional listener. Build rows through from(), which inflates the layout against the parent.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseContentCardDetail
import com.talsazo.hrd.data.model.response.base.ContentTypeLite
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.databinding.VhCardNewListFullBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.util.ContentUtils
import com.talsazo.hrd.util.ListenerUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A content card without progress: image, name and content type; a click opens the content.
 */
class PlaylistContentViewHolder(
    private val binding: VhCardNewListFullBinding,
    private val multiContentListener: ListenerUtils.MultiContentListener? = null,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both dependencies are injected lazily through Koin, so they resolve on the first bind rather
     * than at construction.
     */
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    fun bind(playlistContentSetting: PlaylistContentSetting? = null, content: BaseContentCardDetail? = null) {
        val data = playlistContentSetting?.content ?: content
        if (data == null) {
            binding.layoutCard.visibility = View.GONE
            return
        }
        // A recycled holder may have been hidden by an earlier bind that had no data, so
        // visibility must be restored here.
        binding.layoutCard.visibility = View.VISIBLE
        binding.imgItem.setImageCenterCrop(data.image)
        binding.tvName.text = data.name
        // If neither the content nor its event program has a type, the code falls back to an empty
        // string instead of null.
        val contentCode = data.contentType?.code ?: data.eventProgram?.contentType?.code ?: ""
        val contentColor = ContentUtils.getContentColor(dataManager, contentCode)
        binding.layoutType.apply {
            // The icon depends on more than the code: the item's type and learning path type also
            // take part in choosing it.
            icTypeLayoutType.setImageFitCenter(ContentUtils.getContentIcon(contentCode, data.type, data.learningPathType))
            icTypeLayoutType.setImageTintListExt(contentColor)
            tvTypeLayoutType.setTextColorExt(contentColor)
            tvTypeLayoutType.text = dict.getDict(contentCode)
        }
        binding.root.setOnClickListener {
            // The id is resolved at click time in the same order as the code, falling back to 0.
            // With no listener the click does nothing.
            val contentTypeId = data.contentType?.id ?: data.eventProgram?.contentType?.id ?: 0
            multiContentListener?.onMultiTypeItemClicked(data.id, ContentTypeLite(contentTypeId, contentCode))
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            multiContentListener: ListenerUtils.MultiContentListener? = null,
        ): PlaylistContentViewHolder {
            // The row is not attached here, because RecyclerView attaches it to the parent itself.
            val binding = VhCardNewListFullBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlaylistContentViewHolder(binding, multiContentListener)
        }
    }
}
