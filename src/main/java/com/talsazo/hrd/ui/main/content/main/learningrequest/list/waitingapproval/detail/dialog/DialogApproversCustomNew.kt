/*
 * Shows a titled, scrollable list of Profile entries in a full-screen dialog with a transparent
 * background, and loads more entries as the user scrolls. The host must fill the first page with
 * setAdapter before the view is built, because initView hands that list to the adapter. When the
 * scroll listener fires and mBaseResponseList names a next page, onLoadMore appends an id-0
 * loading row and asks the host for that page. The host answers with onLoadMoreSuccess, which
 * drops the loading row and rebinds the list.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.list.waitingapproval.detail.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.databinding.DialogRecyclerviewCustomBinding
import com.talsazo.hrd.databinding.ViewTextNormalBinding
import com.talsazo.hrd.extension.setScrollListenerLoadmore

class DialogApproversCustomNew(
    private val title: String,
    private val onLoadMore: (page_next: Int) -> Unit,
) :
    BaseBindingDialogFragment<DialogRecyclerviewCustomBinding>() {

    private lateinit var adapter: RecyclerViewAdapter
    /**
     * Set once a page is requested and cleared in onLoadMoreSuccess; while it is true, the scroll
     * listener requests nothing.
     */
    private var isLoadMore = false
    private lateinit var layoutManager: LinearLayoutManager
    private var mBaseResponseList: BaseResponseList? = null
    private var itemList = arrayListOf<Profile>()
    private var page_next = 1
    /**
     * One past the loading row's index, -1 when no page is pending; for example, 10 items plus the
     * loading row gives 11, with the row at index 10.
     */
    private var indexLoading:Int = -1

    override fun getViewBinding(): DialogRecyclerviewCustomBinding =
        DialogRecyclerviewCustomBinding.inflate(layoutInflater, null, false)



    private fun setView() = binding.run {
        tvTitle.text = title
        icClose.setOnClickListener {
            if (dialog != null && dialog!!.isShowing) dialog?.dismiss()
        }
    }

    override fun initView() {
        super.initView()

        // The adapter must exist before setRecyclerView attaches it, and setAdapter runs
        // afterwards so the list the host supplied is shown.
        adapter = RecyclerViewAdapter()
        setRecyclerView()
        adapter.setAdapter(itemList)
        setView()
    }

    fun onLoadMore(page_next: Int) = binding.run {
        this@DialogApproversCustomNew.page_next = page_next
        // An item with id 0 is shown as the loading row
        itemList.add(Profile(id = 0, code = null, learning_path_view = null))
        // The update is posted, so it runs after the onLoadMore callback below; setAdapter also
        // refreshes the adapter's stored count, without which the inserted row would not be
        // counted.
        rvItem.post {
            adapter.setAdapter(itemList)
            adapter.notifyItemInserted(itemList.size - 1)
        }
        indexLoading = itemList.size
        onLoadMore.invoke(page_next)
    }

    fun onLoadMoreSuccess(
        itemList: ArrayList<Profile>,
        mBaseResponseList: BaseResponseList?
    ) {
        this.mBaseResponseList = mBaseResponseList
        this.itemList = itemList
        // The removal happens at indexLoading - 1 in the list passed in, so that list must still
        // hold the loading row at that position.
        this.itemList.removeAt(indexLoading - 1)
        adapter.addAll( this.itemList)
        isLoadMore = false
        indexLoading = -1
    }

    fun setAdapter(itemList: ArrayList<Profile>, mBaseResponseList: BaseResponseList?) {
        this.itemList = itemList
        this.mBaseResponseList = mBaseResponseList
    }

    fun setDialog(){
        dialog?.run {
            // requestFeature only works before the window's content is set, which is why setDialog
            // also runs from onGetLayoutInflater.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCancelable(true)
        }
    }

    fun setRecyclerView() = binding.run {
        layoutManager = LinearLayoutManager(root.context)
        rvItem.layoutManager = layoutManager
        rvItem.adapter = adapter
        rvItem.setScrollListenerLoadmore(layoutManager) { firstVisibleItem, visibleItemCount ->
            if (!isLoadMore && firstVisibleItem <= visibleItemCount + 1 && firstVisibleItem != 0 && visibleItemCount != -1 && mBaseResponseList?.next != null) {
                onLoadMore(mBaseResponseList!!.next!!.toInt())
                isLoadMore = true
            }
        }
    }

    init {
        // The dialog is null at construction, so this call does nothing; the call that takes
        // effect is in onGetLayoutInflater.
        setDialog()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // The base DialogFragment creates the dialog inside this call, so setDialog afterwards
        // finds a window to configure.
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        setDialog()
        return inflater
    }

    class RecyclerViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        companion object {
            const val VH_ITEM = 0
            const val VH_PROG = 1
        }

        private var itemList = arrayListOf<Profile>()
        /**
         * The count is kept apart from the list and changes only in addAll and setAdapter, so
         * growing the list elsewhere goes unseen until one of those runs.
         */
        private var SIZE = 0

        @SuppressLint("NotifyDataSetChanged")
        fun addAll(itemList: ArrayList<Profile>){
            this.itemList = itemList
            SIZE = itemList.size
            notifyDataSetChanged()
        }

        override fun getItemCount() = SIZE

        override fun getItemViewType(position: Int): Int {
            // A Profile with id 0 is the loading row and gets the progress view type.
            return if (itemList[position].id == 0) VH_PROG
            else VH_ITEM
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only approver rows are bound; the progress holder is given no data.
            when(holder){
                is ApproverItemViewHolder -> holder.bind(itemList[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == VH_ITEM) {
                ApproverItemViewHolder(ViewTextNormalBinding.inflate(LayoutInflater.from(parent.context)))
            } else {
                BaseProgressViewHolder.from(parent)
            }

        fun setAdapter(itemList: ArrayList<Profile>) {
            this.itemList = itemList
            SIZE = itemList.size
        }


        open inner class ApproverItemViewHolder(var binding: ViewTextNormalBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(mProfile: Profile) = binding.run {
                // Rows are numbered from 1 by adapter position; for example, position 2 with names
                // first and last shows "3. first last".
                tvName.text = String.format(
                    "%d. %s %s",
                    adapterPosition + 1,
                    mProfile.first_name,
                    mProfile.last_name,
                )
            }
        }

    }
}
