/*
 * Renders one tile of the cover-image chooser and reports taps through ClickListener. The three
 * bind overloads cover a list image, the default image and the upload tile. Each decides whether
 * the check mark shows by comparing the response's current image with the tile's image, or the
 * tile's id with the selected id. The selected id is fixed at construction through from().
 * Upload-prompt text comes from a Dictionary injected through Koin.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.VhUgcImageChooseBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UgcImageChooseViewHolder(
    private val binding: VhUgcImageChooseBinding,
    private val imageSelected: Int,
    private val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    /**
     * Resolved lazily from Koin the first time it is read.
     */
    private val dict: Dictionary by inject()

    /**
     * Checked when the tile's id equals the selected id, or else when its image equals the current
     * image; with imageSelected 0 and a tile whose image matches mainResponse.image, the mark
     * still shows.
     */
    fun bind(ugcImage: UgcMainResponse.ImageVideoList?, mainResponse: UgcMainResponse) {
        // Reset first because holders are recycled and may still show a mark from an earlier item.
        binding.layoutCheck.visibility = View.GONE
        if (ugcImage != null && imageSelected == ugcImage.id) {
            binding.layoutCheck.visibility = View.VISIBLE
        } else {
            if (ugcImage?.image == mainResponse.image) {
                binding.layoutCheck.visibility = View.VISIBLE
            }
        }

        binding.imgImage.visibility = View.VISIBLE
        binding.imgImage.setImageCenterCrop(ugcImage?.image)

        binding.imgImage.setOnClickWithDebounce {
            // A null tile reports id 0, the same id the default tile sends.
            clickListener.onImageClick(ugcImage?.id ?: 0)
        }
    }

    /**
     * Default tile: checked when the current image is the default image, and a tap reports id 0.
     */
    fun bind(mainResponse: UgcMainResponse, position: Int) {
        binding.layoutCheck.visibility = View.GONE
        if (mainResponse.image == mainResponse.default_image) {
            binding.layoutCheck.visibility = View.VISIBLE
        }

        binding.imgImage.visibility = View.VISIBLE
        binding.imgImage.setImageCenterCrop(mainResponse.default_image)

        binding.imgImage.setOnClickWithDebounce {
            clickListener.onImageClick(0)
        }
    }


    /**
     * Upload tile: for audio content it previews the current image whenever that differs from the
     * default. For other types it previews only when the current image is neither a list image nor
     * the default. Otherwise it shows the upload prompt.
     */
    fun bind(mainResponse: UgcMainResponse) {
        binding.layoutUpload.visibility = View.VISIBLE
        if (mainResponse.content_type?.code == "audio.audio") {
            if (mainResponse.default_image != mainResponse.image) {
                binding.layoutCheck.visibility = View.VISIBLE
                binding.imgIcon.visibility = View.GONE
                binding.tvUpload.visibility = View.GONE
                binding.imgDisplayImage.visibility = View.VISIBLE
                binding.layoutUploadText.visibility = View.VISIBLE
                binding.imgDisplayImage.setImageCenterCrop(mainResponse.image)
            } else {
                binding.imgIcon.visibility = View.VISIBLE
                binding.tvUpload.visibility = View.VISIBLE
                binding.tvUpload.setText(dict.getDict("upload_cover"))
            }
        } else {
            val imageList =
                mainResponse.image_video_list?.filter { it?.image == mainResponse.image }
            // A null image_video_list makes imageList null, so this test fails and the upload
            // prompt is shown.
            if (imageList?.isEmpty() == true) {
                if (mainResponse.default_image != mainResponse.image) {
                    binding.layoutCheck.visibility = View.VISIBLE
                    binding.imgIcon.visibility = View.GONE
                    binding.tvUpload.visibility = View.GONE
                    binding.imgDisplayImage.visibility = View.VISIBLE
                    binding.layoutUploadText.visibility = View.VISIBLE
                    binding.imgDisplayImage.setImageCenterCrop(mainResponse.image)
                } else {
                    binding.imgIcon.visibility = View.VISIBLE
                    binding.tvUpload.visibility = View.VISIBLE
                    binding.tvUpload.setText(dict.getDict("upload_cover"))
                }
            } else {
                binding.imgIcon.visibility = View.VISIBLE
                binding.tvUpload.visibility = View.VISIBLE
                binding.tvUpload.setText(dict.getDict("upload_cover"))
            }
        }

        // Taps are debounced before reaching onUploadClick.
        binding.layoutUpload.setOnClickWithDebounce {
            clickListener.onUploadClick()
        }
    }

    interface ClickListener {
        fun onImageClick(imageChooseId: Int)
        fun onUploadClick()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            imageSelected: Int, clickListener: ClickListener
        ): UgcImageChooseViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Not attached to the parent here, since RecyclerView adds the holder's view itself.
            val binding =
                VhUgcImageChooseBinding.inflate(layoutInflater, parent, false)
            return UgcImageChooseViewHolder(binding, imageSelected, clickListener)
        }
    }

}
