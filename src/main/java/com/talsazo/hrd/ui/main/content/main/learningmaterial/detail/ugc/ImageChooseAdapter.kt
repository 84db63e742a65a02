/*
 * Lists the cover-image choices for a UGC item in a RecyclerView: an upload tile, then the default
 * image, then each entry of image_video_list. setAdapter must run before the list is attached,
 * because it fills the lateinit response and listener and sets SIZE, which creation and binding
 * read. Every tile is a UgcImageChooseViewHolder, and position alone picks which bind overload
 * runs. updateData stores a new selected id and rebinds everything.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.ugc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

class ImageChooseAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VH_TOTAL = 0
        const val VH_UPLOAD = 1
        const val VH_IMAGE = 2
    }

    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * Selected image id, handed to each holder when it is created.
     */
    private var imageSelected: Int = 0

    private var SIZE = 0
    private lateinit var clickListener: UgcImageChooseViewHolder.ClickListener

    private lateinit var mMainResponse: UgcMainResponse

    // Position 0 is the upload tile, position 1 the default image, the rest come from image_video_list.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UgcImageChooseViewHolder -> {
                when (position) {
                    0 -> holder.bind(mMainResponse)
                    1 -> holder.bind(mMainResponse, position)
                    else -> {
                        // Subtracting 2 skips the two fixed tiles, so position 4 reads list index
                        // 2; the !! holds because SIZE only counts list entries when the list is
                        // non-null.
                        val list = mMainResponse.image_video_list!![position - 2]
                        holder.bind(list, mMainResponse)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Upload and image types build the same holder class; the split only keeps the upload tile
     * from being recycled as an image tile.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return VH_UPLOAD
        else
            return VH_IMAGE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_TOTAL -> BaseProgressViewHolder.from(parent)
            VH_UPLOAD -> UgcImageChooseViewHolder.from(parent, imageSelected, clickListener)
            VH_IMAGE -> UgcImageChooseViewHolder.from(parent, imageSelected, clickListener)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mMainResponse: UgcMainResponse, imageSelected: Int, clickListener: UgcImageChooseViewHolder.ClickListener) {
        this.context = context
        // Throws ClassCastException when the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mMainResponse = mMainResponse
        this.imageSelected = imageSelected
        this.clickListener = clickListener
        // Two fixed tiles plus one per list entry, so a list of 3 gives 5 and a null list gives 2.
        this.SIZE = if (mMainResponse.image_video_list != null) {
            2 + mMainResponse.image_video_list!!.size
        } else 2
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(imageSelected: Int) {
        this.imageSelected = imageSelected
        notifyDataSetChanged()
    }

}
