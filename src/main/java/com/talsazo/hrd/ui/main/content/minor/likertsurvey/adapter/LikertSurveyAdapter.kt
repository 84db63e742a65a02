/*
 * Feeds a mixed list of Likert survey rows (questions, results and sections) to a RecyclerView
 * through BaseListAdapter. Each item reports its own type, and that type's numeric id becomes the
 * view type. setView turns the id back into a type and inflates the matching holder, and bindView
 * hands the item to that holder. The dictionary, listener and config store are passed on to the
 * holders that use them, and list diffs are decided by the items themselves.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.viewholder.LikertSurveyQuestionViewHolder
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.viewholder.LikertSurveyResultViewHolder
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.viewholder.LikertSurveySectionViewHolder
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyQuestion
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyResult
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveySection

class LikertSurveyAdapter(
    private val dict: Dictionary,
    private val listener: LikertSurveyListener,
    private val pref: ConfigStore
) : BaseListAdapter<LikertSurveyItem>(DiffCallBack()) {

    /**
     * The id comes from LikertSurveyItemType, so it is 0, 1 or 2 and maps back through getById in
     * setView.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).itemType().id

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any id other than Question's or Result's gets a section holder, and only question
        // holders receive the listener.
        return when (LikertSurveyItemType.getById(viewType)) {
            LikertSurveyItemType.Question -> LikertSurveyQuestionViewHolder.from(dict,listener, parent, pref)
            LikertSurveyItemType.Result -> LikertSurveyResultViewHolder.from(parent, pref)
            else -> LikertSurveySectionViewHolder.from(dict,parent)
        }
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            // If an item's class does not match its holder, the holder gets a blank default model
            // instead of failing on the cast.
            when (holder) {
                is LikertSurveyQuestionViewHolder -> holder.bind(it as? LikertSurveyQuestion ?: LikertSurveyQuestion())
                is LikertSurveyResultViewHolder -> holder.bind(it as? LikertSurveyResult ?: LikertSurveyResult())
                is LikertSurveySectionViewHolder -> holder.bind(it as? LikertSurveySection ?: LikertSurveySection())
            }
        }
    }

    /**
     * Both identity and content checks are left to LikertSurveyItem's own isSameItem and
     * isSameContent.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<LikertSurveyItem>() {
        override fun areItemsTheSame(
            oldItem: LikertSurveyItem,
            newItem: LikertSurveyItem
        ): Boolean {
            return oldItem.isSameItem(newItem)
        }

        override fun areContentsTheSame(
            oldItem: LikertSurveyItem,
            newItem: LikertSurveyItem
        ): Boolean {
            return oldItem.isSameContent(newItem)
        }
    }
}
