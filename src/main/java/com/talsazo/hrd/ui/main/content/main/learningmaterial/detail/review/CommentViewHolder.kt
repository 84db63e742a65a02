/*
 * Displays one review card: bind fills in the reviewer name, profile image, message, date and a
 * five-star rating from a ReviewMessage. Two flags fixed at construction change how the card
 * behaves. When isShowFullDetail is false, init changes the card width and a tap opens
 * NewReviewActivity with just this review. When isReadAll is false, the comment is cut to three
 * lines with an ellipsis.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review

import dictionary.Dictionary
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.databinding.VhReviewCommentNewBinding
import com.talsazo.hrd.extension.setImageProfile
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommentViewHolder(private val binding: VhReviewCommentNewBinding,private val isShowFullDetail : Boolean,private val isReadAll : Boolean) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * The context must be an Activity; the click listener uses it to start NewReviewActivity.
     */
    val activity = itemView.context as Activity
    companion object{
        fun from(parent: ViewGroup,isShowFullDetail: Boolean,isReadAll: Boolean): CommentViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhReviewCommentNewBinding.inflate(layoutInflater, parent, false)
            return CommentViewHolder(binding,isShowFullDetail,isReadAll)
        }
    }

    private val dict : Dictionary by inject()

    init {
        // Only compact cards get a new width; full-detail cards keep the width they were inflated
        // with.
        if (!isShowFullDetail){
            val view = itemView.rootView
            val layoutParams = view.layoutParams
            layoutParams.width = Ratio.getViewHeight(0.8)
        }
    }

    fun bind(mReviewMessage: ReviewMessage) {
        // A null account shows the Dictionary's "anonymous" label; otherwise first and last names
        // are joined with two spaces, so "Ann" and "Lee" give "Ann  Lee".
        if (mReviewMessage.account == null){
            binding.tvName.text = dict.getDict("anonymous")
        }
        else{
            binding.tvName.text = String.format("%s  %s",mReviewMessage.account?.first_name,mReviewMessage.account?.last_name)

        }
        mReviewMessage.account.let {
            // it can be null here, so the image argument is null for anonymous reviews.
            binding.imgProfile.setImageProfile(it?.image)
        }

        // isReadAll is fixed per holder, so every bind on this holder applies the same line limit.
        if (!isReadAll){
            binding.tvComment.maxLines = 3
            binding.tvComment.ellipsize = TextUtils.TruncateAt.END

        }
        // A null message shows as empty text.
        binding.tvComment.text = mReviewMessage.message ?: ""

        // The update time is parsed with isoDateTimeFormat, then reformatted as a date by
        // convertDateTimeFormatToDateFormat.
        binding.tvDate.text = DateTimeUtils.run {
            convertDateTimeFormatToDateFormat(isoDateTimeFormat(mReviewMessage.datetime_update))
        }

        // Stars 1 to n get #FFC700 and the rest get #ECECED, so a score of 3 tints stars 1 to 3
        // and leaves 4 and 5; a null score or a value outside 0..5 matches no branch and leaves
        // the tints unchanged.
        when(mReviewMessage.score?.toInt()){
            0 -> {
                binding.iconStar1.setImageTintListExt("#ECECED")
                binding.iconStar2.setImageTintListExt("#ECECED")
                binding.iconStar3.setImageTintListExt("#ECECED")
                binding.iconStar4.setImageTintListExt("#ECECED")
                binding.iconStar5.setImageTintListExt("#ECECED")
            }
            1 -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#ECECED")
                binding.iconStar3.setImageTintListExt("#ECECED")
                binding.iconStar4.setImageTintListExt("#ECECED")
                binding.iconStar5.setImageTintListExt("#ECECED")
            }
            2 -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#ECECED")
                binding.iconStar4.setImageTintListExt("#ECECED")
                binding.iconStar5.setImageTintListExt("#ECECED")
            }
            3 -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#FFC700")
                binding.iconStar4.setImageTintListExt("#ECECED")
                binding.iconStar5.setImageTintListExt("#ECECED")
            }
            4 -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#FFC700")
                binding.iconStar4.setImageTintListExt("#FFC700")
                binding.iconStar5.setImageTintListExt("#ECECED")
            }
            5 -> {
                binding.iconStar1.setImageTintListExt("#FFC700")
                binding.iconStar2.setImageTintListExt("#FFC700")
                binding.iconStar3.setImageTintListExt("#FFC700")
                binding.iconStar4.setImageTintListExt("#FFC700")
                binding.iconStar5.setImageTintListExt("#FFC700")
            }
        }

        // The listener is set on every bind but does something only in compact mode, where it
        // passes a one-element list holding this review.
        itemView.setOnClickListener {
            if (!isShowFullDetail){
                NewReviewActivity.startActivity(activity, arrayListOf(mReviewMessage), isReadAll)
            }
        }

    }
}
