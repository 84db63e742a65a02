package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistRequest
import com.talsazo.hrd.databinding.VhLearningPlaylistRecommendItemBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.ContentUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecommendItemViewHolder(
    private val binding: VhLearningPlaylistRecommendItemBinding,
    private val clickListener: RecommendItemListener,
    private val playlistId: Int,
    private val isRecommend: Boolean,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    interface RecommendItemListener {
        fun onAcceptDeclineRequestItem(
            playlistId: Int,
            requestContentId: Int,
            status: Int,
            position: Int
        )

        fun onIconDocClicked(playlistRequest: PlaylistRequest)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            clickListener: RecommendItemListener,
            playlistId: Int,
            isRecommend: Boolean
        ): RecommendItemViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = VhLearningPlaylistRecommendItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RecommendItemViewHolder(
                binding,
                clickListener,
                playlistId,
                isRecommend
            )
        }
    }

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()

    fun bind(playlistRequest: PlaylistRequest) {
        val request = playlistRequest.content
        // Falls back to the event program's content type, then to an empty string, so the
        // ContentUtils lookups below always get a non-null code.
        val contentTypeCode = request.contentType?.code ?: (
                request.eventProgram?.contentType?.code ?: "")

        binding.imgItem.setImageCenterCrop(request.image)
        binding.tvNameContent.text =
            request.nameContent?.takeIf { it.isNotEmpty() } ?: request.name
        // The same buttons are reused for both modes. Only the dictionary keys change with
        // isRecommend.
        binding.btnAccept.text = dict.getDict(if (isRecommend) "accept" else "approve")
        binding.btnAccept.setBackgroundTintListExt(pref.globalColorPrimary)
        binding.btnAccept.setOnClickListener {
            // layoutPosition is read when the click happens, not at bind time, so the listener
            // gets the row's current position even if items moved after binding.
            clickListener.onAcceptDeclineRequestItem(
                playlistId,
                playlistRequest.id ?: 0,
                30,
                layoutPosition
            )
        }

        binding.btnDecline.text = dict.getDict(if (isRecommend) "decline" else "reject")
        binding.btnDecline.setColorStrokeGradientDrawableExt(2, R.color.secondGrey)
        binding.btnDecline.setOnClickListener {
            // Accept and decline go through the same callback and differ only by the status code:
            // 30 for accept, -3 for decline.
            clickListener.onAcceptDeclineRequestItem(
                playlistId,
                playlistRequest.id ?: 0,
                -3,
                layoutPosition
            )
        }

        // The color is computed once and applied to both the type icon and the type label so they
        // match.
        val color = ContentUtils.getContentColor(dataManager, contentTypeCode, request.type)
        with(binding) {
            icTypeLayoutType.setImageDrawableExt(
                ContentUtils.getContentIcon(
                    contentTypeCode,
                    request.type,
                    request.learningPathType
                )
            )
            icTypeLayoutType.setImageTintListExt(color)
            tvTypeLayoutType.text = ContentUtils.getContentTypeName(
                dataManager,
                contentTypeCode,
                request.type
            )
            tvTypeLayoutType.setTextColorExt(color)
            icDoc.setOnClickListener { clickListener.onIconDocClicked(playlistRequest) }
        }

        with(binding.root) {
            setColorStrokeGradientDrawableExt(
                2,
                2131099915,
                R.color.grey_stroke_light
            )
        }
    }
}
