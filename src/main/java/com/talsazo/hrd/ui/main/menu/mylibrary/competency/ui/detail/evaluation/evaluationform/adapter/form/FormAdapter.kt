/*
 * Renders an assessment form as one RecyclerView list that mixes a form header, sections and
 * questions. Each item's itemType() id becomes the view type, setView turns that id back into a
 * FormType to build the matching holder, and bindView casts the item to the type that holder
 * expects. The answer-related constructor arguments go only to question holders, and DiffCallBack
 * leaves the identity and content checks to the items themselves.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form

import dictionary.Dictionary

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.viewholder.FormDetailViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.viewholder.QuestionViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.form.viewholder.SectionViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessQuestion
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessSection
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.AssessmentFormDetail
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.form.BaseAssessForm

class FormAdapter(
    private val dict: Dictionary,
    private val isViewResult: Boolean,
    private val listener: FormListener,
    private val pref: ConfigStore,
    private val onAnswerUpdate: () -> Unit,
) : BaseListAdapter<BaseAssessForm>(DiffCallBack()) {

    /**
     * Any id other than the header or question id ends up as a SectionViewHolder, because getById
     * maps unknown ids to Section.
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val formType = FormType.getById(viewType)
        return when (formType) {
            FormType.FormDetail -> {
                FormDetailViewHolder.from(dict, parent)
            }

            FormType.Question -> {
                QuestionViewHolder.from(dict, isViewResult, listener, parent, pref, onAnswerUpdate)
            }

            else -> {
                SectionViewHolder.from(dict, parent)
            }
        }
    }

    /**
     * The id returned here must match what setView expects; for example, an item whose itemType()
     * is Question (id 1) gets a QuestionViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType().id
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // A null item is skipped, so the holder keeps showing whatever it last displayed.
        item?.let {
            when (holder) {
                is QuestionViewHolder -> {
                    // If the item is not an AssessQuestion, an empty default AssessQuestion is
                    // bound instead of throwing; sections and the header below use the same
                    // fallback.
                    holder.bind(it as? AssessQuestion ?: AssessQuestion())
                }

                is SectionViewHolder -> {
                    holder.bind(it as? AssessSection ?: AssessSection())
                }

                is FormDetailViewHolder -> {
                    holder.bind(it as? AssessmentFormDetail ?: AssessmentFormDetail())
                }
            }
        }
    }

    /**
     * Both checks delegate to BaseAssessForm, so each item subclass decides what counts as the
     * same row and as unchanged content.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<BaseAssessForm>() {
        override fun areContentsTheSame(
            oldItem: BaseAssessForm,
            newItem: BaseAssessForm,
        ): Boolean {
            return oldItem.isSameContent(newItem)
        }

        override fun areItemsTheSame(oldItem: BaseAssessForm, newItem: BaseAssessForm): Boolean {
            return oldItem.isSameItem(newItem)
        }
    }
}
