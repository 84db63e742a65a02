/*
 * Shows a learning-request form as a RecyclerView list of LearningRequestQuestionModel items, one
 * view holder kind per question type. getItemViewType turns an item's type into an integer id,
 * setView turns that id back into a LearningRequestFormType and builds the matching holder, and
 * bindView hands each item to its holder. The adapter shares state across these calls: indexConst
 * is written while view types are resolved, and setDataConstCenter later uses it to refresh the
 * cost-center row. Cost-center data and the exchange-rate reset callback are injected from outside
 * and applied during binding.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.filter.CostCenter
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningCostCenterViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestAttachmentViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestCheckBoxViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestDateTimeViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestDateViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestDropdownViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestExchangeRateViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestHeaderDescriptionViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestHeaderQuestionViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestHeaderSectionViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestHeaderSummaryViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestLearnerViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestLearningDateViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestLocationViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestNumberViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestOvernightViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestPriceViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestRadioButtonViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestTextAreaViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestTextFieldViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestTimeViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder.LearningRequestVatViewHolder
import androidx.viewbinding.ViewBinding

/**
 * Constructor values are only passed through to the view holders: dict goes to almost every
 * holder, isExternalTraining only to the learning-date holder, and onItemSelected only to the
 * cost-center holder; DiffCallBack drives the list diffing in BaseListAdapter.
 */
class LearningRequestFormAdapter(
    private val dict: Dictionary,
    private val isExternalTraining: Boolean,
    private val listener: LearningRequestFormListener,
    private val pref: ConfigStore,
    private val onItemSelected: (() -> Unit)? = null
) : BaseListAdapter<LearningRequestQuestionModel>(DiffCallBack()) {

    var sectionId: Int? = null

    /**
     * viewType is the id returned by getItemViewType, so both methods must agree on
     * LearningRequestFormType ids; any type without its own branch here, TextField included, gets
     * a text-field holder.
     */
    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder = when (
        LearningRequestFormType.getById(viewType)
    ) {
        LearningRequestFormType.Attachment -> LearningRequestAttachmentViewHolder.from(
            dict,
            listener,
            parent,
            pref
        )
        LearningRequestFormType.CheckBox -> LearningRequestCheckBoxViewHolder.from(
            parent,
            pref
        )
        LearningRequestFormType.Date -> LearningRequestDateViewHolder.from(dict, parent)
        LearningRequestFormType.DateTime -> LearningRequestDateTimeViewHolder.from(
            dict,
            parent
        )
        LearningRequestFormType.Dropdown -> LearningRequestDropdownViewHolder.from(
            dict,
            parent
        )
        LearningRequestFormType.ExchangeRate -> LearningRequestExchangeRateViewHolder.from(
            dict,
            parent
        )
        LearningRequestFormType.HeaderDescription -> LearningRequestHeaderDescriptionViewHolder.from(
            dict,
            listener,
            parent,
            pref
        )
        LearningRequestFormType.HeaderQuestion -> LearningRequestHeaderQuestionViewHolder.from(
            dict,
            parent,
            pref
        )
        LearningRequestFormType.HeaderSection -> LearningRequestHeaderSectionViewHolder.from(
            dict,
            listener,
            parent,
            pref
        )
        LearningRequestFormType.HeaderSummary -> LearningRequestHeaderSummaryViewHolder.from(
            dict,
            parent
        )
        LearningRequestFormType.Learner -> LearningRequestLearnerViewHolder.from(
            dict,
            listener,
            parent,
            pref
        )
        LearningRequestFormType.LearningDate -> LearningRequestLearningDateViewHolder.from(
            dict,
            isExternalTraining,
            listener,
            parent,
            pref
        )
        LearningRequestFormType.Location -> LearningRequestLocationViewHolder.from(
            dict,
            parent,
            pref
        )
        LearningRequestFormType.Number -> LearningRequestNumberViewHolder.from(
            dict,
            listener,
            parent
        )
        LearningRequestFormType.Overnight -> LearningRequestOvernightViewHolder.from(
            dict,
            parent,
            pref
        )
        LearningRequestFormType.Price -> LearningRequestPriceViewHolder.from(parent)
        LearningRequestFormType.RadioButton -> LearningRequestRadioButtonViewHolder.from(
            dict,
            parent,
            pref
        )
        LearningRequestFormType.TextArea -> LearningRequestTextAreaViewHolder.from(
            dict,
            parent
        )
        LearningRequestFormType.Time -> LearningRequestTimeViewHolder.from(dict, parent)
        LearningRequestFormType.Vat -> LearningRequestVatViewHolder.from(
            dict,
            parent,
            pref
        )
        // The Const type maps to the cost-center holder, which receives onItemSelected so a
        // selection can be reported back to whoever created the adapter.
        LearningRequestFormType.Const -> LearningCostCenterViewHolder.from(
            pref,
            dict,
            parent,
            onItemSelected
        )
        else -> LearningRequestTextFieldViewHolder.from(dict, parent)
    }

    /**
     * Stays -1 until getItemViewType meets a Const item; with several Const items it keeps the
     * position queried last, which follows the order in which RecyclerView asks for view types.
     */
    var indexConst = -1

    /**
     * A null item from getItem binds nothing; the cost-center and exchange-rate holders are tested
     * before the general ViewHolder branch so their extra handling runs.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            if (holder is LearningCostCenterViewHolder) {
                // Once a cost center is set it overwrites the item's answer on every bind, e.g. a
                // CostCenter with id 12 makes answer "12", so it wins over whatever the model
                // already held.
                costCenter?.let {
                    item.answer = it.id.toString()
                }

                // answerValue is replaced only when the cost center has a non-null code; otherwise
                // the previous value stays.
                costCenter?.code?.let {
                    item.answerValue = it
                }
                holder.bind(it)
            } else if (holder is LearningRequestExchangeRateViewHolder) {
                holder.bind(it)
                // The listener is set again on each bind so a recycled holder forwards to the
                // adapter's current callback; if none is registered, the invoke call is skipped.
                holder.onClickResetListener { sectionId, value, questionItem ->
                    onClickResetExchangeRate?.invoke(
                        sectionId,
                        value,
                        questionItem
                    )
                }
            } else if (holder is ViewHolder) {
                holder.bind(it)
            }
        }
    }

    /**
     * Reset callback for exchange-rate rows, null until onClickResetExchangeRateListener is
     * called.
     */
    var onClickResetExchangeRate: (
        (sectionId: Int?, value: String?, questionItem: LearningRequestQuestionModel?) -> Unit)? =
        null
    /**
     * Returns the adapter itself so the registration can be chained onto construction.
     */
    fun onClickResetExchangeRateListener(action: (sectionId: Int?, value: String?, questionItem: LearningRequestQuestionModel?) -> Unit): LearningRequestFormAdapter {
        this.onClickResetExchangeRate = action
        return this
    }

    /**
     * A null item or a null type falls back to the TextField id; resolving a Const item also
     * records its position in indexConst as a side effect.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        if (item?.type == LearningRequestFormType.Const) {
            indexConst = position
            return getItem(position)?.type?.id ?: LearningRequestFormType.TextField.id
        }

        return getItem(position)?.type?.id ?: LearningRequestFormType.TextField.id
    }

    /**
     * Null until setDataConstCenter runs, and while null bindView leaves the cost-center item's
     * answers untouched.
     */
    private var costCenter: CostCenter? = null
    /**
     * Stores the cost center, then asks RecyclerView to rebind the row at indexConst, so the value
     * reaches the item through bindView; this targets the right row only after getItemViewType has
     * seen the Const item.
     */
    fun setDataConstCenter(data: CostCenter) {
        costCenter = data
        notifyItemChanged(indexConst)
    }

    /**
     * Base for form holders; bind keeps the bound model in currentItem so subclasses can read and
     * update the current question.
     */
    abstract class ViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds an empty model until the first bind, so reads before binding see defaults rather
         * than null.
         */
        open var currentItem = LearningRequestQuestionModel()

        open fun bind(item: LearningRequestQuestionModel) {
            currentItem = item
        }
    }

    /**
     * Rows count as the same question when their ids match, and are redrawn when the models are
     * not equal.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<LearningRequestQuestionModel>() {

        override fun areItemsTheSame(
            oldItem: LearningRequestQuestionModel,
            newItem: LearningRequestQuestionModel
        ): Boolean {

            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LearningRequestQuestionModel,
            newItem: LearningRequestQuestionModel
        ): Boolean {
            return oldItem == newItem
        }

    }
}
