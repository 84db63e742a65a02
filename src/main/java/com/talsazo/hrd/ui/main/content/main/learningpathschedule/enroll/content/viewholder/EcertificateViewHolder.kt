/*
 * Wraps a nested vertical RecyclerView that lists one e-certificate through EcertificateAdapter,
 * so the certificate section can sit as a single row inside an outer list. The companion from()
 * inflates the row and hands it to the constructor, whose init block builds the adapter with the
 * certificate, the optional bitmap and the click listener and then attaches it. Nothing is rebound
 * later, so showing different data needs a new holder.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.EcertificateAdapter
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.viewholder.image.EcertificateImageViewHolder

class EcertificateViewHolder (
        val context: Context,
        val binding: ViewRecyclerviewBinding,
        val mDataManager: DataManager,
        val mEcertificate: Ecertificate,
        val imageBitmap: Bitmap?,
        val clickListener: EcertificateImageViewHolder.ClickListener
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Throws ClassCastException while the holder is being built if the parent's context is not an
     * Activity.
     */
    val activity: Activity = context as Activity

    private lateinit var adapter: EcertificateAdapter

    /**
     * setAdapter must run first, because setRecyclerView reads the lateinit adapter and would
     * throw UninitializedPropertyAccessException otherwise.
     */
    init {
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        adapter = EcertificateAdapter().apply {
            setAdapter(
                    context = this@EcertificateViewHolder.context,
                    mDataManager = mDataManager,
                    mEcertificate = mEcertificate,
                    imageBitmap = imageBitmap
            )
            setClickListener(clickListener)
        }
    }

    fun setRecyclerView() {
        binding.rvItem.apply {
            // The qualifier picks the holder's context rather than the RecyclerView's own context
            // property, which is what the bare name means inside apply. The same holds for adapter
            // on the next line.
            layoutManager = LinearLayoutManager(this@EcertificateViewHolder.context)
            adapter = this@EcertificateViewHolder.adapter
        }
    }

    companion object {
        fun from(
                parent: ViewGroup,
                mDataManager: DataManager,
                mEcertificate: Ecertificate,
                imageBitmap: Bitmap?,
                ecertificateClickListener: EcertificateImageViewHolder.ClickListener
        ): EcertificateViewHolder {
            val context = parent.context
            // attachToRoot is false because the outer RecyclerView attaches the row itself.
            val binding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return EcertificateViewHolder(context, binding, mDataManager, mEcertificate, imageBitmap, ecertificateClickListener)
        }
    }
}
