/*
 * A RecyclerView row that shows one button linking a public request to its learning content. The
 * row is built through from(), and init decides whether it is shown at all. When it is shown,
 * setView labels and tints the button. Its click handler picks a detail screen from the content
 * type code.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhDownloadButtonBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity

class LearningResultViewHolder(
    val context: Context,
    val binding: VhDownloadButtonBinding,
    val mDataManager: DataManager,
    val mPublicRequest: PublicRequest
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The cast throws ClassCastException unless the context is an Activity, so from() relies on
     * parent.context being one.
     */
    val activity = context as Activity

    init {
        // Only finished requests of the learner for content other than flashcard, audio or video get the button
        val isShowGotoLearningResult =
            mPublicRequest.status == 30 &&
            mPublicRequest.is_learner &&
            mPublicRequest.content?.content_type?.code !in listOf(
                "flashcard.flashcard",
                "audio.audio",
                "video.video"
            )

        if (isShowGotoLearningResult) {
            setView()
        } else {
            // The row collapses to zero height instead of being removed, so it keeps its adapter
            // slot but takes no space.
            itemView.rootView.layoutParams.height = 0
        }
    }

    fun setView() {
        // setView is public and can be called outside init, so it checks the status again itself:
        // any status other than 30 hides the row.
        if (mPublicRequest.status != 30) {
            binding.rootView.visibility = View.GONE
        } else {
            binding.rootView.visibility = View.VISIBLE

            binding.tvName.text = mDataManager.getDict("goto_learning_result")

            binding.layoutDownload.setBackgroundTintListExt(mDataManager.getPrimaryColor())
            // The download layout is reused here as a plain navigation button, so its icon is
            // hidden.
            binding.imgDownload.visibility = View.GONE

            binding.layoutDownload.setOnClickListener {
                mPublicRequest.content?.let {
                    // Content type codes other than these four, and a null content, make the click
                    // do nothing. Only the public learning screen also receives the request id.
                    when (mPublicRequest.content?.content_type?.code) {
                        "course.course" -> CourseDetailActivity.startActivity(activity, mPublicRequest.content?.id ?: 0)
                        "learning_path.learningpath" -> PathwayDetailActivity.startActivity(activity, mPublicRequest.content?.id ?: 0)
                        "event.event" -> ClassesDetailActivity.startActivity(activity, mPublicRequest.content?.id ?: 0)
                        "public_learning.publiclearning" -> PublicRequestActivity.startActivity(this.activity, mPublicRequest.id, mPublicRequest.content?.id ?: 0)
                    }
                }
            }

        }
    }

    companion object {
        /**
         * The binding is inflated with attachToRoot false because RecyclerView attaches the row
         * itself.
         */
        fun from(parent: ViewGroup, mDataManager: DataManager, mPublicRequest: PublicRequest): LearningResultViewHolder {
            return LearningResultViewHolder(
                parent.context,
                VhDownloadButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                mDataManager,
                mPublicRequest
            )
        }
    }
}
