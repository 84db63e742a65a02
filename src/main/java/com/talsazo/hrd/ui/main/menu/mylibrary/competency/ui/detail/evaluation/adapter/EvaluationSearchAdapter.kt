/*
 * Supplies a search bar row with a filter label and forwards user input to the three callbacks
 * passed by the owner. The row reads nothing from its Int items, so each item only yields one more
 * bar. Listeners on the text field are attached once in the holder's init. bind refreshes the
 * dictionary texts, the filter click and the clear-text end icon each time the row is bound.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import dictionary.Dictionary
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewCompetencyDetailSearchBinding
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

class EvaluationSearchAdapter(
    private val dict: Dictionary,
    private val onFilterClicked: () -> Unit,
    private val onSearchTextUpdate: (String) -> Unit,
    private val onSearch: (String) -> Unit,
) :
    BaseListAdapter<Int>(DiffCallBack()) {

    class DiffCallBack : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return (oldItem == newItem)
        }
    }


    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewCompetencyDetailSearchBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return ItemEvaluationProficiencyLevelViewHolder(binding)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemEvaluationProficiencyLevelViewHolder) {
            holder.bind()
        }
    }

    inner class ItemEvaluationProficiencyLevelViewHolder(private val bindingView: ViewCompetencyDetailSearchBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        /**
         * These listeners live in init so they are registered once per holder, whereas bind runs
         * again every time the holder is reused.
         */
        init {
            bindingView.apply {
                etSearchReviewing.setTextWatcherAfterTextChanged { editable ->
                    editable?.let {
                        // Each text change posts its own callback to the main thread 1500 ms
                        // later, so onSearchTextUpdate receives trimmed text once per edit after
                        // that delay. A null editable posts nothing.
                        Handler(Looper.getMainLooper()).postDelayed({
                            onSearchTextUpdate(editable.toString().trim())
                        }, 1500)
                    }
                }

                // Only the keyboard's search action is consumed, and it sends the text to onSearch
                // untrimmed, unlike the watcher: "  cv " arrives as "  cv " here and as "cv"
                // there. Other actions return false and keep their default handling.
                layoutEtSearchReviewing.editText?.setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        onSearch(v.text.toString())
                        true
                    } else {
                        false
                    }
                }
            }
        }

        fun bind() {
            bindingView.apply {
                etSearchReviewing.hint =
                    dict.getDict("search")
                tvFilterReviewing.text =
                    dict.getDict("filter")

                // Clicks on the filter label reach onFilterClicked through the debounced click
                // extension, and that listener is set again on every bind.
                tvFilterReviewing.setOnClickWithDebounce {
                    onFilterClicked()
                }

                layoutEtSearchReviewing.apply {
                    // The end icon is switched to clear-text mode before its drawable is swapped,
                    // so the custom icon keeps the clear behaviour.
                    endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
                    setEndIconDrawable(R.drawable.ic_round_clear_24)
                }
            }
        }

    }

}
