/*
 * Shows a list of BaseAnswer items in a RecyclerView, with one view holder class for each kind of
 * answer. getItemViewType turns each item's itemType() into its AssessAnswerType id. setView maps
 * that id back to a type and builds the matching holder. bindView then hands the item to that
 * holder. User actions leave through the AssessAnswerListener given to the constructor, and
 * DiffCallBack lets the list diff updates by asking the answers themselves.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer

import dictionary.Dictionary

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder.AttachmentAnswerViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder.CheckBoxAnswerViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder.DropdownAnswerViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder.RadioButtonAnswerViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder.RatingAnswerViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder.TextAreaAnswerViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder.TextFieldAnswerViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder.TextNumberAnswerViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.AttachmentAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.BaseAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.CheckBoxAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.DropdownAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.RadioAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.RatingAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextAreaAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextFieldAnswer
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextNumberAnswer

/**
 * isViewResult and listener go to every holder. dict goes only to the attachment, dropdown and
 * text holders, and pref only to the checkbox, radio and rating holders.
 */
class AssessAnswerAdapter(
  private val dict: Dictionary,
  private val isViewResult: Boolean,
  private val listener: AssessAnswerListener,
  private val pref: ConfigStore
): BaseListAdapter<BaseAnswer>(DiffCallBack()) {

  /**
   * The holder class that setView built for this row's view type decides which branch runs.
   */
  override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
    val currItem = getItem(position)
    if (currItem != null) {
      // Each branch casts the item to its holder's answer class. If the item is of another class,
      // a default-constructed answer is bound instead of throwing a ClassCastException.
      when {
        holder is AttachmentAnswerViewHolder -> {
          holder.bind(
            (currItem as? AttachmentAnswer) ?: AttachmentAnswer()
          )
        }
        holder is CheckBoxAnswerViewHolder -> {
          holder.bind(
            (currItem as? CheckBoxAnswer) ?: CheckBoxAnswer()
          )
        }
        holder is DropdownAnswerViewHolder -> {
          holder.bind(
            (currItem as? DropdownAnswer) ?: DropdownAnswer()
          )
        }
        holder is RadioButtonAnswerViewHolder -> {
          holder.bind(
            (currItem as? RadioAnswer) ?: RadioAnswer()
          )
        }
        holder is RatingAnswerViewHolder -> {
          holder.bind(
            (currItem as? RatingAnswer) ?: RatingAnswer()
          )
        }
        holder is TextAreaAnswerViewHolder -> {
          holder.bind(
            (currItem as? TextAreaAnswer) ?: TextAreaAnswer()
          )
        }
        holder is TextFieldAnswerViewHolder -> {
          holder.bind(
            (currItem as? TextFieldAnswer) ?: TextFieldAnswer()
          )
        }
        holder is TextNumberAnswerViewHolder -> {
          holder.bind(
            (currItem as? TextNumberAnswer) ?: TextNumberAnswer()
          )
        }
      }
    }
  }

  override fun getItemViewType(position: Int): Int {
    // The view type is the AssessAnswerType id. For example, an item whose itemType() is Rating
    // yields 5, and setView resolves 5 back to RatingAnswerViewHolder.
    return getItem(position).itemType().id
  }

  override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // getById maps unknown ids to TextNumber. So the else branch is reached only for Information
    // (id 3), which has no view holder here and throws IllegalStateException.
    return when (AssessAnswerType.getById(id = viewType)) {
      AssessAnswerType.Attachment -> AttachmentAnswerViewHolder.from(dict, isViewResult,
          listener, parent)
      AssessAnswerType.CheckBox -> CheckBoxAnswerViewHolder.from(isViewResult, listener, parent, pref)
      AssessAnswerType.Dropdown -> DropdownAnswerViewHolder.from(dict, isViewResult,
          listener, parent)
      AssessAnswerType.RadioButton -> RadioButtonAnswerViewHolder.from(isViewResult,
          listener, parent, pref)
      AssessAnswerType.Rating -> RatingAnswerViewHolder.from(isViewResult,
          listener, parent, pref)
      AssessAnswerType.TextArea -> TextAreaAnswerViewHolder.from(dict, isViewResult,
          listener, parent)
      AssessAnswerType.TextField -> TextFieldAnswerViewHolder.from(dict, isViewResult,
          listener, parent)
      AssessAnswerType.TextNumber -> TextNumberAnswerViewHolder.from(dict, isViewResult,
          listener, parent)
      else -> {
        throw IllegalStateException()
      }
    }
  }

  /**
   * areItemsTheSame decides whether a row holds the same answer, and areContentsTheSame decides
   * whether that row must be rebound. Both rules live in BaseAnswer.
   */
  private class DiffCallBack : DiffUtil.ItemCallback<BaseAnswer>() {
    override fun areItemsTheSame(oldItem: BaseAnswer, newItem: BaseAnswer): Boolean {
      return oldItem.isSameItem(newItem)
    }

    override fun areContentsTheSame(oldItem: BaseAnswer, newItem: BaseAnswer): Boolean {
      return oldItem.isSameContent(newItem)
    }
  }

}
