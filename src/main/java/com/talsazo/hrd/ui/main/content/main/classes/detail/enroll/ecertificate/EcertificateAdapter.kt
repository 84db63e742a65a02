/*
 * Feeds a fixed two-row RecyclerView for one e-certificate. Row 0 shows the certificate image with
 * its download button, and row 1 shows the description. The hosting code must call setAdapter and
 * setClickListener before the list creates its holders, because onCreateViewHolder reads the
 * lateinit certificate and listener and would throw if either were unset. Each holder fills its
 * views once in its own init from the values handed over here, so later changes to the adapter's
 * fields reach only holders created afterwards.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.viewholder.description.EcertificateDescriptionViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.viewholder.image.EcertificateImageViewHolder
import com.talsazo.hrd.util.MarginUtils

class EcertificateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var activity: Activity
    lateinit var context: Context
    private lateinit var clickListener: EcertificateImageViewHolder.ClickListener

    private var mDataManager: DataManager? = null
    private lateinit var mEcertificate: Ecertificate
    private var imageBitmap: Bitmap? = null

    companion object {
        const val VH_IMAGE = 0
        const val VH_DESCRIPTION = 1
        /**
         * The item count is fixed, so positions 0 and 1 are the only ones the list ever asks
         * about.
         */
        const val SIZE = 2
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_IMAGE
            1 -> VH_DESCRIPTION
            else -> VH_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the description row, the last one, gets a bottom margin equal to the action bar
        // height, and its other margins are set to zero.
        if (position == 1) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams

            MarginUtils.setViewMargins(
                context,
                layoutParams,
                0,
                0,
                0,
                MarginUtils.getActionBarSize(context),
                holder.itemView
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_IMAGE -> EcertificateImageViewHolder.from(parent, mEcertificate, imageBitmap, clickListener)
            else -> EcertificateDescriptionViewHolder.from(parent, mEcertificate)
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mEcertificate: Ecertificate,
        imageBitmap: Bitmap?
    ) {
        this.context = context
        // The cast throws ClassCastException if the context passed in is not an Activity, for
        // example an application context.
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mEcertificate = mEcertificate
        this.imageBitmap = imageBitmap
    }

    fun setClickListener(clickListener: EcertificateImageViewHolder.ClickListener) {
        this.clickListener = clickListener
    }
}
