/*
 * Renders one user-made material as a card showing its edit date, title, approval request status,
 * publish state and an optional preview control. bind fills the text and tints from the response
 * and DataManager dictionary lookups, then calls setUpPreviewImage. setUpPreviewImage uses the
 * content type code to decide whether the preview shows and which ClickListener callback a tap
 * fires. Every user action leaves the holder through ClickListener, and from is how the adapter
 * builds one.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.mymaterial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.ViewCardMyMaterialListBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils

class MyMaterialSetCardViewHolder(private val binding: ViewCardMyMaterialListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The cast assumes the holder is inflated with an Activity context; any other context makes
     * construction throw ClassCastException.
     */
    var activity = itemView.context as Activity

    private fun setUpPreviewImage(
        response: UgcMainResponse,
        clickListener: ClickListener
    ) {
        // Flashcard sets always get a preview, even without a url, and return early so the url
        // branch below never runs for them; a null id makes the tap do nothing.
        if (response.content_type?.code == "flashcard.flashcard") {
            binding.previewImageView.visibility = View.VISIBLE
            binding.lineHeaderPreview.visibility = View.VISIBLE

            binding.previewImageView.setOnClickWithDebounce {
                response.id?.let { id ->
                    clickListener.onPreviewCardClick(id.toInt())
                }
            }
            return
        }

        // Every other type shows the preview and its header line only for a non-empty url, and
        // each path sets both visibilities, so a recycled card never keeps the previous item's
        // state.
        if (response.url.isNullOrEmpty()) {
            binding.previewImageView.visibility = View.GONE
            binding.lineHeaderPreview.visibility = View.GONE
        } else {
            binding.previewImageView.visibility = View.VISIBLE
            binding.lineHeaderPreview.visibility = View.VISIBLE

            binding.previewImageView.setOnClickWithDebounce {
                // A code not listed here leaves the preview visible, but tapping it does nothing.
                when (response.content_type?.code) {
                    "video.video",
                    "audio.audio" -> {
                        // Video or audio with type 2 opens by id through the YouTube callback,
                        // while any other type value hands over the whole response.
                        if (response.type == 2) {
                            response.id?.let { id ->
                                clickListener.onYoutubePreviewClick(id.toInt())
                            }
                        } else {
                            clickListener.onPreviewAudioAndVideo(response)
                        }
                    }
                    "material.pdf" -> {
                        // A missing url or name is sent as an empty string, never as null.
                        clickListener.onPreviewClick(
                            url = response.url.orEmpty(),
                            name = response.name_content ?: "",
                            isAllowDownload = response.isAllowDownload
                        )
                    }
                    "material.article" -> {
                        response.id?.let {
                            clickListener.onPreviewArticle(
                                it.toInt(),
                                nameContent = response.name_content ?: "",
                            )
                        }
                    }
                }
            }
        }
    }

    fun bind(
        response: UgcMainResponse,
        mDataManager: DataManager,
        clickListener: ClickListener
    ) {

        binding.apply {

            // datetime_update is parsed as an ISO date-time and reformatted for display.
            val updatedDateTime = DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(response.datetime_update))
            imgItem.setImageCenterCrop(response.image)

            // Shows the localized "edit" word with a colon, then the formatted date.
            tvTimeLayoutTime.text = String.format("%s %s", "${mDataManager.getDict("edit")}:", updatedDateTime)

            binding.tvName.text = response.name_content

            // The provider name never shows on this card.
            tvProviderName.visibility = View.GONE


            val status = response.content_request?.status
            if (status != null) {

                // 0 and 21 are waiting for approval, 30 is approved
                var statusLabel = when (status) {
                    0,
                    21 -> {
                        "waiting_approve"
                    }
                    30 -> {
                        "approved"
                    }
                    else -> {
                        // Any other code falls back to the server's label, or "" if that is
                        // missing, and the result is then used as a dictionary key below.
                        response.content_request?.status_label ?: ""
                    }
                }

                layoutRequestStatus.visibility = View.VISIBLE
                binding.requestStatusTextView.text = String.format("%s %s", "${mDataManager.getDict("request_status")}: ", mDataManager.getDict(statusLabel))

                // The tint comes from the raw status code, not from the label.
                val color = ProgressUtils.getColor(mDataManager, status,false, true)
                binding.imgRequestStatus.setImageTintListExt(color)

            } else {
                layoutRequestStatus.visibility = View.GONE
            }

            // A null is_display counts as unpublished, and the layout is shown in both cases with
            // a green or pink tint.
            if (response.is_display == true) {
                layoutPublish.visibility = View.VISIBLE
                binding.imgStatus.setImageTintListResExt(R.color.green2)
                binding.tvStatus.text = String.format("%s %s", "${mDataManager.getDict("status")}:", mDataManager.getDict("publish"))
            } else {
                layoutPublish.visibility = View.VISIBLE
                binding.imgStatus.setImageTintListResExt(R.color.pink)
                binding.tvStatus.text = String.format("%s %s", "${mDataManager.getDict("status")}:", mDataManager.getDict("unpublish"))
            }

            // Unlike the preview, this listener has no debounce; a null id, code or type is sent
            // as 0, "" or 0.
            layoutCard.setOnClickListener {
                clickListener.onLayoutCardClick(
                    flashCardId = response.id ?: 0,
                    contentCode = response.content_type?.code ?:"",
                    type = response.type ?: 0
                )
            }

            // Runs last, after the text fields are set.
            setUpPreviewImage(response, clickListener)

        }
    }

    /**
     * Lets the screen that owns the list handle every navigation the card can trigger.
     */
    interface ClickListener {
        fun onPreviewClick(url: String, name: String, isAllowDownload: Boolean)
        fun onPreviewArticle(id: Int, nameContent: String)
        fun onPreviewCardClick(flashCardId: Int)
        fun onYoutubePreviewClick(id: Int)
        fun onPreviewAudioAndVideo(response: UgcMainResponse)
        fun onLayoutCardClick(flashCardId: Int, contentCode: String, type: Int)
        fun onEditCardClick(flashCardId: Int)
}

    companion object {
        /**
         * Inflated without attaching, because RecyclerView adds the holder's view itself.
         */
        fun from(parent: ViewGroup): MyMaterialSetCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewCardMyMaterialListBinding.inflate(layoutInflater, parent, false)
            return MyMaterialSetCardViewHolder(binding)
        }
    }
}
