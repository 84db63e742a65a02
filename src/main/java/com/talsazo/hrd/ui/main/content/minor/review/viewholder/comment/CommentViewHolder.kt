/*
 * Shows one review comment row in a RecyclerView: the author's name and avatar, the star rating
 * and the message text. A holder is made by from(), then bind() stores the message and calls
 * setView(), which reads only that stored message. The name text and the avatar tint both use the
 * primary colour from the Koin-injected ConfigStore, and the anonymous label comes from the
 * injected Dictionary.
 */
package com.talsazo.hrd.ui.main.content.minor.review.viewholder.comment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.databinding.VhReviewCommentBinding
import com.talsazo.hrd.extension.setImageProfileComment
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommentViewHolder(private val binding: VhReviewCommentBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun from(parent: ViewGroup): CommentViewHolder {
            val binding = VhReviewCommentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CommentViewHolder(binding)

        }
    }

    /**
     * lateinit, so calling setView() before bind() throws UninitializedPropertyAccessException.
     */
    private lateinit var mReviewMessage: ReviewMessage
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    fun bind(
        mReviewMessage: ReviewMessage,
    ) {
        this.mReviewMessage = mReviewMessage
        setView()

    }

    fun setView() {
        binding.apply {

            txUserName.setTextColorExt(pref.globalColorPrimary)
            // A recycled holder may still carry the tint set below for an account with no image,
            // so it is cleared before every render.
            imgProfile.clearColorFilter()

            if (mReviewMessage.account == null) {

                txUserName.setText(dict.getDict("anonymous"))
                imgProfile.setImageProfileComment("")

            } else {

                val account = mReviewMessage.account!!

                // First and last name are joined with two spaces between them.
                txUserName.setText(
                    String.format(
                        "%s  %s",
                        account.first_name, account.last_name
                    )
                )

                // If there is an image path, it is loaded; if it is null, the avatar is tinted
                // with the primary colour instead of loaded.
                account.image?.run {
                    imgProfile.setImageProfileComment(this)
                } ?: run {
                    imgProfile.setColorFilter(Color.parseColor(pref.globalColorPrimary))
                }
            }

            // The score must be non-null here, or !! throws a NullPointerException; it becomes a
            // Float because RatingBar.rating takes one.
            ratingBar.rating = mReviewMessage.score!!.toFloat()

            txMessage.text = mReviewMessage.message

        }

    }

}
