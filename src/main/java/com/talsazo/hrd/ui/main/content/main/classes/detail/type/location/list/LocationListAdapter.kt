/*
 * Shows rooms as rows with name, location, both addresses and image, tinted by the DataManager's
 * primary color. The caller passes context, data manager and rooms to setAdapter, then calls
 * setSize, which fixes the row count. Links in either address open WebviewActivity, and a tap on a
 * row opens PhotoDisplayActivity with the room image.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.location.list

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Room
import com.talsazo.hrd.databinding.VhLocationItemBinding
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.helper.SpannableClickable
import com.talsazo.hrd.ui.main.photodisplay.PhotoDisplayActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.MarginUtils

class LocationListAdapter : RecyclerView.Adapter<LocationListAdapter.LocationItemViewHolder>() {

    lateinit var activity: Activity
    lateinit var context: Context
    /**
     * Number of rows shown, as set by setSize; getItemCount returns 0 until setSize is called.
     */
    private var SIZE = 0
    /**
     * Last value passed to setSize; only a value of 1 turns off the row margins.
     */
    private var MAX_SIZE = 0
    private lateinit var mDataManager: DataManager
    private lateinit var mRoomList: List<Room>

    override fun onBindViewHolder(holder: LocationItemViewHolder, position: Int) {
        holder.bind(mRoomList[position])
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams

        // MAX_SIZE starts at 0, so margins apply for any size but 1. The last row's bottom margin
        // is the action bar size and the other rows get 8, so a recycled view never keeps a margin
        // from its old position.
        if (MAX_SIZE != 1) {
            if (position == SIZE - 1) {
                val actionBarSize = MarginUtils.getActionBarSize(context)
                MarginUtils.setViewMargins(context, params, 0, 8, 0, actionBarSize, holder.itemView)
            } else {
                MarginUtils.setViewMargins(context, params, 0, 8, 0, 8, holder.itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationItemViewHolder {
        val binding =
            VhLocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocationItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    inner class LocationItemViewHolder(val binding: VhLocationItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(room: Room) {
            // Color.parseColor throws IllegalArgumentException if primaryColor is not a parseable
            // color string.
            binding.iconLocation.setColorFilter(Color.parseColor(mDataManager.primaryColor))
            // A room without a location reads as "Room A, " with a trailing comma and space.
            binding.tvLocation.text = String.format(
                "%s, %s",
                room.name, room.location?.name ?: ""
            )
            binding.tvLocation.setTextColorExt(mDataManager.primaryColor)

            binding.tvRoomAddress.text = room.address
            binding.tvRoomAddress.movementMethod = object : SpannableClickable() {
                override fun onLinkClick(url: String) {
                    WebviewActivity.startActivity(activity, url)
                }
            }
            binding.tvLocationAddress.text = room.location?.address ?: ""
            binding.tvLocationAddress.movementMethod = object : SpannableClickable() {
                override fun onLinkClick(url: String) {
                    WebviewActivity.startActivity(activity, url)
                }
            }
            binding.imgRoom.setImageFitCenter(room.image)
            binding.root.setOnClickListener {
                PhotoDisplayActivity.startActivity(activity, room.image!!)
            }
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mRoomList: List<Room>
    ) {
        this.context = context
        // The context must be an Activity, because the click handlers start activities from it;
        // any other Context fails this cast.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mRoomList = mRoomList
    }

    // A size of 1 shows only the first room
    fun setSize(size: Int) {
        MAX_SIZE = size
        // Must come after setAdapter, since it reads mRoomList. With 5 rooms, setSize(1) shows 1
        // row, while setSize(3) or setSize(0) shows all 5.
        SIZE = if (size == 1)
            1
        else
            mRoomList.size
    }
}
