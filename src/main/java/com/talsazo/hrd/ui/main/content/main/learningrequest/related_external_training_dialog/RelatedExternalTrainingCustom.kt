/*
 * Shows a full-screen dialog listing related external trainings, with a count line and
 * page-by-page loading as the user scrolls. Callers fill it through setAdapter, then attach the
 * list with setRecyclerView and open it with showDialog. More pages are requested through the
 * onLoadMore callback and arrive through onLoadMoreSuccess. A blank item is appended as a loading
 * row while a page is pending, and the isLoadMore flag blocks further requests until the page
 * arrives. The nested adapter numbers the rows, alternates their backgrounds, formats each row's
 * fields and passes a tapped item's id to action.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.related_external_training_dialog

import dictionary.Dictionary
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BasePagination
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.toCurrencySymbol
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestRelatedResponse
import com.talsazo.hrd.databinding.DialogRelatedExternalTrainingBinding
import com.talsazo.hrd.databinding.VhItemRelatedExternalTrainingBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore
import com.talsazo.hrd.util.DateTimeUtils
import java.text.NumberFormat

/**
 * onLoadMore receives the next page number to fetch, and action receives the id of a row whose
 * detail icon was tapped.
 */
class RelatedExternalTrainingCustom(
    private val context : Context,
    private val dict : Dictionary,
    private val onLoadMore : (Int) -> Unit,
    private val action : (Int) -> Unit
) {

    val dialog = Dialog(context)
    private val binding = DialogRelatedExternalTrainingBinding.inflate(LayoutInflater.from(context))

    private var page_next = 1
    /**
     * Size of itemList just after the loading item was appended, or -1 when no page is pending.
     */
    private var indexLoading = -1
    private lateinit var adapter : RecyclerViewAdapter
    private var baseResponseList : BasePagination<LearningRequestRelatedResponse>? = null
    private lateinit var layoutManager : LinearLayoutManager
    private var itemList = arrayListOf<LearningRequestRelatedResponse>()
    /**
     * Set once a page request starts and cleared in onLoadMoreSuccess, so scrolling fires at most
     * one request at a time.
     */
    private var isLoadMore = false

    /**
     * The dialog window is configured at construction, so binding.root is already its content
     * before any list data is set.
     */
    init {
        setDialog()
    }

    private fun setView() {

        binding.apply {
            btnClose.setOnClickListener {
                dialog.dismiss()
            }
            tvTitle.text = dict.getDict("related_external_training")
            tvDesc.text = "${dict.getDict("related_external_training_desc_1")} ${dict.getDict("related_external_training_desc_2")}"
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * The dictionary entry is split on "|" into lowercase forms: with "A|B", a count of 3 picks
     * "b" and a count of 1 picks "a". An entry without "|" is used for every count.
     */
    private fun updateCount(count : Int){

        val dicts = dict.getDict("external_trainings").split("|").map { it.lowercase() }
        val last = dicts.lastOrNull { count > 1 } ?: dicts.firstOrNull()

        binding.apply {
            tvTotalCount.text = "${dict.getDict("total")} $count ${last?.trim()}"
        }
    }

    /**
     * Needs setAdapter to have run first, because adapter is lateinit. With 10 items, the
     * placeholder makes the size 11, so indexLoading becomes 11.
     */
    fun onLoadMore(page_next : Int) {
        binding.apply {

            this@RelatedExternalTrainingCustom.page_next = page_next
            // Placeholder item shown as the loading row
            itemList.add(LearningRequestRelatedResponse())
            // Defers the adapter refresh to the view's message queue instead of running it inside
            // the scroll callback that triggered this call.
            recyclerView.post {
                adapter.addAll(itemList)
            }
            indexLoading = itemList.size
        }
        onLoadMore.invoke(page_next)
    }

    /**
     * Replaces the held list with the one passed in and removes its element at indexLoading - 1,
     * the slot the loading item took (index 10 in the example above). It then resets both loading
     * markers.
     */
    fun onLoadMoreSuccess(itemList : ArrayList<LearningRequestRelatedResponse>, mBaseResponseList : BasePagination<LearningRequestRelatedResponse>?){
        this@RelatedExternalTrainingCustom.baseResponseList = mBaseResponseList
        this@RelatedExternalTrainingCustom.itemList = itemList
        binding.apply {
            this@RelatedExternalTrainingCustom.itemList.removeAt(indexLoading-1)
            adapter.addAll(this@RelatedExternalTrainingCustom.itemList)
        }
        isLoadMore = false
        indexLoading = -1
    }

    /**
     * The adapter gets mBaseResponseList.results, not the itemList argument. The total line is
     * updated only when the pagination carries a total.
     */
    fun setAdapter(itemList : ArrayList<LearningRequestRelatedResponse>, mBaseResponseList : BasePagination<LearningRequestRelatedResponse>?) {
        this.itemList = itemList
        this.baseResponseList = mBaseResponseList

        adapter = RecyclerViewAdapter(action)
        adapter.setAdapter(itemList = mBaseResponseList?.results, dict)
        mBaseResponseList?.total?.let {
            updateCount(it.toInt())
        }
    }

    /**
     * requestFeature must run before setContentView, because Android rejects window features once
     * content has been added.
     */
    fun setDialog() {
        dialog.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)
            setCancelable(true)
        }
    }

    /**
     * Needs setAdapter to have run first, because it attaches the adapter field.
     */
    fun setRecyclerView() {
        binding.apply {
            layoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter

            recyclerView.setScrollListenerLoadmore(layoutManager) {
                    firstVisibleItem, visibleItemCount ->
                if (!isLoadMore) {
                    // The arguments come from the scroll helper. For example, firstVisibleItem 3
                    // with visibleItemCount 5 passes (3 <= 6), while a first visible item of 0
                    // never requests. A request is made only when the pagination reports a next
                    // page.
                    if (firstVisibleItem <= visibleItemCount + 1 && firstVisibleItem != 0 && visibleItemCount != -1) {
                        if (baseResponseList?.next != null) {
                            onLoadMore(baseResponseList?.next!!.toInt())
                            isLoadMore = true
                        }
                    }
                }
            }
        }
    }

    /**
     * The title and description texts are set each time the dialog opens.
     */
    fun showDialog() {
        setView()
        dialog.show()
    }

    class RecyclerViewAdapter(private val action : (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Item count is cached when a list is set, so getItemCount reports the size at the last
         * addAll or setAdapter call.
         */
        private var SIZE = 0
        private var itemList = arrayListOf<LearningRequestRelatedResponse>()
        private var dict: Dictionary? = null
        private val numberFormat = NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
        }

        /**
         * Keeps the given list itself rather than a copy, so later changes to that list show up in
         * the rows on the next bind.
         */
        fun addAll(itemList : List<LearningRequestRelatedResponse>) {
            this.itemList = itemList as ArrayList<LearningRequestRelatedResponse>
            SIZE = this.itemList.size
            notifyDataSetChanged()
        }

        fun setAdapter(itemList : List<LearningRequestRelatedResponse>?, dict : Dictionary) {
            this.itemList = itemList as ArrayList<LearningRequestRelatedResponse>
            this.SIZE = this.itemList.size
            this.dict = dict
        }

        override fun getItemCount(): Int {
            return SIZE
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows bind only after setAdapter has supplied a dictionary.
            if(holder is RelatedExternalItemViewHolder) dict?.let and@{
                holder.itemView.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                holder.bind(itemList[position], it, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = VhItemRelatedExternalTrainingBinding.inflate(LayoutInflater.from(parent.context))
            return RelatedExternalItemViewHolder(binding)
        }

        inner class RelatedExternalItemViewHolder(var binding : VhItemRelatedExternalTrainingBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(mViewModel : LearningRequestRelatedResponse, dict : Dictionary, position: Int) {
                binding.apply {
                    tvContentProviderTitle.text = "${dict.getDict("content_provider")} :"
                    tvNameTitle.text = "${dict.getDict("name")} :"
                    tvPeriodTitle.text = "${dict.getDict("period")} :"
                    tvCategoryTitle.text = "${dict.getDict("category")} :"
                    tvTuitionFeesTitle.text = "${dict.getDict("tuition_fees")} :"

                    // Rows are numbered from 1. Even positions get a white background and odd ones
                    // light violet.
                    tvPosition.text = "${position + 1} ."
                    viewLayout.setBackgroundColor(ContextCompat.getColor(binding.root.context, if(position % 2 == 0) R.color.md_white_1000 else R.color.light_violet))
                    tvName.text = mViewModel.name ?: "-"
                    tvContentProvider.text = mViewModel.provider?.name

                    // The comma-separated period is parsed piece by piece, and unparsable pieces
                    // are dropped. A missing period shows an empty text.
                    tvPeriod.text = mViewModel.contentPeriodDate?.split(",")
                        ?.mapNotNull { DateTimeUtils.isoDateTimeFormatCalendar(it) }
                        ?.let { DateTimeUtils.calendarListToString(it, "MMM") } ?: ""
                    tvCategory.text = mViewModel.category?.name
                    // The fee shown is tuitionFee times tuitionFeeExchangeRate, with at most two
                    // decimals. For example, 100 × 1.2345 shows as 123.45.
                    tvTuitionFees.text =
                        "${toCurrencySymbol(mViewModel.tuitionFeeTotalCurrency)} ${numberFormat.format(mViewModel.tuitionFee.times(mViewModel.tuitionFeeExchangeRate))}"

                    // Debounced tap; a row with no id does nothing.
                    icDetail.setOnClickWithDebounce {
                        mViewModel.id?.let { action.invoke(it) }
                    }
                }
            }
        }
    }
}
