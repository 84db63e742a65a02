/*
 * Shows a dialog listing message filters in a RecyclerView with a close button, and makes it
 * non-cancelable once it has a window. The caller passes the filter list, click listener and
 * selected position through setData. setData stores them, builds a fresh MessageFilterAdapter,
 * binds the header text, adapter and divider, then wires the close button. Because setView reads
 * the binding and the lateinit fields, setData must run after the view binding exists.
 */
package com.talsazo.hrd.custom.dialog.custom

import dictionary.Dictionary
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.Filter
import com.talsazo.hrd.databinding.DialogMessageFilterBinding
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.MessageFilterAdapter
import org.koin.android.ext.android.inject

class DialogMessageFilterCustom : BaseBindingDialogFragment<DialogMessageFilterBinding>() {
    /**
     * Set only by setFilterList and read by setView, so setView before setFilterList throws an
     * uninitialized-property error.
     */
    private lateinit var mFilterList: ArrayList<Filter>
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    private lateinit var listener: MessageFilterAdapter.ClickListener
    private lateinit var filterAdapter: MessageFilterAdapter
    /**
     * Index handed to the adapter as the selected filter; stays 0 until setFilterList sets it.
     */
    private var currentPositionFilter: Int = 0

    override fun getViewBinding(): DialogMessageFilterBinding =
        DialogMessageFilterBinding.inflate(layoutInflater)

    /**
     * Replaces filterAdapter with a new MessageFilterAdapter on every call; setView later pushes
     * the list, listener and current filter into it.
     */
    private fun setAdapter(listener: MessageFilterAdapter.ClickListener) {
        this.listener = listener
        filterAdapter = MessageFilterAdapter()
    }

    fun dismissDialog() {
        dismiss()
    }

    override fun initView() {
        super.initView()

        // Only made non-cancelable once the dialog has a window
        if (dialog?.window != null) {
            isCancelable = false
        }
    }

    /**
     * The order is required: the first two calls fill the fields and adapter that setView reads.
     */
    fun setData(mFilterList: ArrayList<Filter>, listener: MessageFilterAdapter.ClickListener, currentPositionFilter: Int) {
        setFilterList(mFilterList, currentPositionFilter)
        setAdapter(listener)
        setView()
        setListener()
    }

    fun setFilterList(mFilterList: ArrayList<Filter>, currentPositionFilter: Int) {
        this.mFilterList = mFilterList
        this.currentPositionFilter = currentPositionFilter
    }

    fun setListener() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    fun setView() {
        binding.run {
            tvFilterBy.text = dict.getDict("filter")
            val ctx = requireContext()
            filterAdapter.run {
                setAdapter(ctx, this@DialogMessageFilterCustom.dataManager, this@DialogMessageFilterCustom.mFilterList)
                setClickListener(this@DialogMessageFilterCustom.listener)
                setCurrentFilter(this@DialogMessageFilterCustom.currentPositionFilter)

            }

            rvItemFilter.layoutManager = LinearLayoutManager(ctx)
            // Removes the divider added by an earlier setView call, so calling setData twice
            // leaves one divider instead of two stacked ones.
            if (dividerItemDecoration != null) {
                rvItemFilter.removeItemDecoration(dividerItemDecoration!!)
            }
            dividerItemDecoration = DividerItemDecoration(ctx, DividerItemDecoration.VERTICAL)
            rvItemFilter.addItemDecoration(dividerItemDecoration!!)
            rvItemFilter.adapter = filterAdapter
        }
    }

    /**
     * Remembers the last divider added so the next setView can remove it.
     */
    private var dividerItemDecoration: DividerItemDecoration? = null
}
