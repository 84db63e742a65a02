/*
 * Shows a dialog that cannot be cancelled by back press or outside touch, listing pinned rooms so
 * the user can reorder them by long-press vertical drag and remove them. Drag moves swap entries
 * in the adapter's own data, so that list always holds the current order. Removed rooms are kept
 * in unpinData as copies with isPinned false. Save passes the remaining rooms in their current
 * order followed by the removed ones to rightButtonClicked. Close and cancel dismiss without
 * calling it, so those edits are discarded.
 */
package com.talsazo.commo.ui.dialog

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.DialogEditPinRoomBinding
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.ui.room.adapter.PinRoomAdapter
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import java.util.Collections

class EditPinRoomDialog(
    private val pinRooms : List<RoomModel>,
    private val rightButtonClicked : ((List<RoomModel>) -> Unit)? = null,
) : BaseBindingDialogFragment<DialogEditPinRoomBinding>() {

    /**
     * Rooms removed in this session, kept so save can still report them, each marked as no longer
     * pinned.
     */
    private val unpinData : MutableList<RoomModel> = mutableListOf()

    // Dependency
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Created lazily on first use in setupRecycleView. The removal callback refers to
     * pinRoomAdapter itself and then shows the "no pin" text once the last room has gone, so
     * removing the only pinned room shows tvNoPin.
     */
    private val pinRoomAdapter : PinRoomAdapter by lazy {
        PinRoomAdapter(pref, dict, onRemoveItem = { data ->
            // Keep the removed room, marked as unpinned, so it is reported on save
            unpinData.add(data.copy(isPinned = false))
            pinRoomAdapter.remove(data)
            binding.tvNoPin.isVisible = pinRoomAdapter.data.isEmpty()
        })
    }

    override fun initView() {
        super.initView()
        // Only the close, cancel and save buttons end the dialog.
        isCancelable = false
        setupTitle()
        setupRecycleView()
        setupButton()
    }

    override fun getViewBinding(): DialogEditPinRoomBinding {
        return DialogEditPinRoomBinding.inflate(layoutInflater)
    }

    private fun setupTitle() {
        binding.tvTitle.text = dict.getDict("chat_roomlist_edit_pin_title")
        binding.tvTitle.setTextColorExt(R.color.global_color_neutral_grey_900)
        binding.btnClose.apply {
            visibility = View.VISIBLE
            setOnClickListener { dismiss() }
        }
        binding.tvNoPin.text = dict.getDict("pin_room_edit_all_pin_delete")
    }

    private fun setupRecycleView() {
        binding.rvPinRoom.adapter = pinRoomAdapter
        // Each onMove call swaps two positions in the adapter data, so the list read on save
        // follows the drag. Dragging A down past B and C in A,B,C gives swap(0,1), then swap(1,2),
        // ending as B,C,A.
        val callback = CustomItemTouchHelperCallback(onItemMove = { s, t ->
            Collections.swap(pinRoomAdapter.data, s, t)
            pinRoomAdapter.notifyItemMoved(s,t)
            true
        })
        ItemTouchHelper(callback).attachToRecyclerView(binding.rvPinRoom)

        // Items are loaded only after the adapter and drag helper are attached; the adapter gets a
        // new mutable list built from pinRooms.
        pinRoomAdapter.addAll(pinRooms.toMutableList())
    }

    private fun setupButton() {
        val tintColor = R.color.global_color_neutral_grey_600
        binding.btnCancel.apply {
            text = dict.getDict("chat_cancel")
            strokeColor = null
            strokeWidth = 0
            setBackgroundTintListExt(R.color.white)
            setTextColorExt(tintColor)
            visibility = View.VISIBLE
            setOnClickListener { dismiss() }
        }

        binding.btnSave.apply {
            text = dict.getDict("chat_room_save")
            strokeColor = null
            strokeWidth = 0
            setBackgroundTintListExt(pref.globalColorPrimary)
            setTextColorExt(R.color.white)
            setOnClickListener {
                // Pinned A,B,C with B removed and C dragged above A gives C, A, then B with
                // isPinned false.
                rightButtonClicked?.invoke(pinRoomAdapter.data + unpinData)
                dismiss()
            }
            visibility = View.VISIBLE
        }
    }

    /**
     * Allows drag only, up or down, started by long press; no swipe directions are given.
     */
    class CustomItemTouchHelperCallback(
        private val onItemMove : (Int,Int) -> Boolean
    ) : ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(
                dragFlags,
                0
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            source: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // A drag never swaps rows of different view types.
            if (source.itemViewType != target.itemViewType) {
                return false
            }
            return onItemMove.invoke(source.layoutPosition, target.layoutPosition)
        }

        /**
         * Left empty because the swipe flags are 0 and swipe is disabled.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun isLongPressDragEnabled() = true
        override fun isItemViewSwipeEnabled() = false
    }
}
