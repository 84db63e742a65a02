/*
 * Builds the rows of the learning-result list. Each model's type id becomes its view type, and
 * setView turns that id back into a type and creates the matching holder with whichever of the
 * dictionary, listener or config store it needs. bindView then hands the model to that holder.
 * DiffCallBack treats rows of the same type as the same row and compares their contents with
 * data-class equality. Each holder keeps the bound model in currentItem so its click handlers can
 * read it later.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder.ExternalTrainingLearningResultAttachmentFileViewHolder
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder.ExternalTrainingLearningResultAttachmentViewHolder
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder.ExternalTrainingLearningResultCertificateViewHolder
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder.ExternalTrainingLearningResultCommentViewHolder
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder.ExternalTrainingLearningResultInstructorViewHolder
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder.ExternalTrainingLearningResultProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder.ExternalTrainingLearningResultStatusViewHolder
import androidx.viewbinding.ViewBinding

class ExternalTrainingLearningResultAdapter(
    private val dict: Dictionary,
    private val listener: ExternalTrainingLearningResultListener,
    private val pref: ConfigStore
): BaseListAdapter<ExternalTrainingLearningResultModel>(DiffCallBack()) {

    /**
     * The when covers every type, so adding a type will not compile until a holder is added here.
     * Only the Attachment, AttachmentFile and Certificate holders get the listener, and only
     * Progress and Status get the config store.
     */
    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {

        return when (ExternalTrainingLearningResultType.map(viewType)) {
            ExternalTrainingLearningResultType.Attachment -> ExternalTrainingLearningResultAttachmentViewHolder.from(dict, listener, parent)
            ExternalTrainingLearningResultType.AttachmentFile -> ExternalTrainingLearningResultAttachmentFileViewHolder.from(listener, parent)
            ExternalTrainingLearningResultType.Certificate -> ExternalTrainingLearningResultCertificateViewHolder.from(dict, listener, parent)
            ExternalTrainingLearningResultType.Comment -> ExternalTrainingLearningResultCommentViewHolder.from(dict, parent)
            ExternalTrainingLearningResultType.Instructor -> ExternalTrainingLearningResultInstructorViewHolder.from(dict, parent)
            ExternalTrainingLearningResultType.Progress -> ExternalTrainingLearningResultProgressViewHolder.from(dict, parent, pref)
            ExternalTrainingLearningResultType.Status -> ExternalTrainingLearningResultStatusViewHolder.from(dict, parent, pref)
        }

    }
    /**
     * A row whose holder is not this adapter's ViewHolder, or whose item is null, is left unbound
     * instead of throwing.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? ViewHolder ?: return
        val currentItem = getItem(position) ?: return
        viewHolder.bind(currentItem)
    }
    /**
     * Falls back to the Status id when no item is found, so setView still receives an id of a
     * known type.
     */
    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position) ?: return ExternalTrainingLearningResultType.Status.id
        return currentItem.type.id
    }

    class DiffCallBack : DiffUtil.ItemCallback<ExternalTrainingLearningResultModel>() {
        override fun areItemsTheSame(
            oldItem: ExternalTrainingLearningResultModel,
            newItem: ExternalTrainingLearningResultModel
        ): Boolean {
            // Identity is the type id alone. Two AttachmentFile rows for different files therefore
            // count as the same row, and their difference shows up as a content change that
            // rebinds it.
            return oldItem.type.id == newItem.type.id
        }
        override fun areContentsTheSame(
            oldItem: ExternalTrainingLearningResultModel,
            newItem: ExternalTrainingLearningResultModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * currentItem holds a default model (Status type, no answer) until bind runs.
     */
    abstract class ViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {
        var currentItem: ExternalTrainingLearningResultModel = ExternalTrainingLearningResultModel()
        open fun bind(item: ExternalTrainingLearningResultModel) {
            currentItem = item
        }
    }

}
