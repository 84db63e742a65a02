/*
 * Shows one session's materials as a single row that nests a MaterialAdapter, in class mode,
 * inside its own RecyclerView. On construction it keeps only the sessions that have slots. With
 * none left it collapses its root to zero height; otherwise it fills in the title and total count,
 * builds the nested adapter and attaches it with a linear layout.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.classes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.material.adapter.MaterialAdapter
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter

class SessionMaterialViewHolder(
    val binding: VhInformationRecyclerviewBinding,
    val mDataManager: DataManager,
    val mClasses: Classes,
    val mSession: Session,
    val isFromSchedule: Boolean,
    val learningPathType: Int,
    val clickListener: SlotItemAdapter.ClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mClasses: Classes,
            mSession: Session,
            isFromSchedule: Boolean,
            learningPathType: Int,
            clickListener: SlotItemAdapter.ClickListener,
        ): SessionMaterialViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding =
                VhInformationRecyclerviewBinding.inflate(layoutInflater, parent, false)
            return SessionMaterialViewHolder(
                binding,
                mDataManager,
                mClasses,
                mSession,
                isFromSchedule,
                learningPathType,
                clickListener,
            )
        }
    }

    /**
     * Declared before the init block, so it is filled before checkViewVisible reads it.
     * material_data2 must be non-null or construction throws.
     */
    private val mSessionList = mSession.material_data2!!.session_list.filter { !it.slot_list.isNullOrEmpty() }

    lateinit var adapter: MaterialAdapter

    init {
        checkViewVisible()
    }

    fun checkViewVisible() {
        if (mSessionList.isEmpty()) {
            // Height 0 hides the row while it still occupies its position in the outer list.
            binding.root.layoutParams.height = 0
        } else {
            setView()
            setAdapter()
            setRecyclerView()
        }
    }

    fun setAdapter() {
        // Two rows match the class layout in MaterialAdapter: material count at 0 and slot list at
        // 1.
        val size =
                if (mSessionList.isNotEmpty()) 2
                else 1

        adapter = MaterialAdapter()

        // No all-sessions entry is passed, and true makes the slot list row use the action bar
        // size as its last margin.
        adapter.setAdapter(
            mDataManager,
            mClasses,
            mSession.material_count_list,
            null,
            mSessionList,
            true,
            isFromSchedule,
            learningPathType,
        )

        adapter.setSize(size)
        adapter.setClickListener(clickListener)
    }

    fun setRecyclerView() {
        val binding = binding
        // LinearLayoutManager defaults to vertical, and a new one is set on each call.
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
    }

    fun setView() {
        val binding = binding

        binding.tvTitle.text = mDataManager.getDict("material")

        binding.tvTotalContent.visibility = View.VISIBLE

        var total = 0
        // Sums every count, e.g. counts 3 and 5 give 8, which is then formatted with the
        // material_unit dictionary text.
        mSession.material_count_list.forEach { total += it.count }

        binding.tvTotalContent.text = MessageFormatHelper.messageChoice(mDataManager.getDict("material_unit"), total)
    }

}
