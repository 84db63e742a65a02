/*
 * Shows a download button for a public request only when the request has status 30, belongs to the
 * current user and has a request form; otherwise the row collapses to zero height. Tapping the
 * button opens MaterialDocActivity with the request's id and content name.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.databinding.VhDownloadButtonBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.doc.MaterialDocActivity

class DownloadViewHolder(
    val context: Context,
    val binding: VhDownloadButtonBinding,
    val mDataManager: DataManager,
    val mPublicRequest: PublicRequest
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Cast at construction, so a non-Activity context throws ClassCastException; the activity is
     * later used to start MaterialDocActivity.
     */
    val activity: Activity = context as Activity

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mPublicRequest: PublicRequest
        ): DownloadViewHolder {
            return DownloadViewHolder(
                parent.context,
                VhDownloadButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                mDataManager,
                mPublicRequest
            )
        }
    }

    /**
     * All three conditions must hold, or setView is skipped and the row keeps its place in the
     * list while taking no space.
     */
    init {
        if (mPublicRequest.status == 30
            && mPublicRequest.account?.id == mDataManager.getUserId()
            && mPublicRequest.request_form != null
        ) {
            setView()
        } else {
            // collapse the item when there is nothing to download
            itemView.rootView.layoutParams.height = 0
        }
    }

    fun setView() {
        binding.apply {
            // The button tint follows DataManager's primary colour, and the label comes from its
            // dictionary lookup.
            layoutDownload.setBackgroundTintListExt(mDataManager.getPrimaryColor())
            tvName.text = mDataManager.getDict("download_pdf_public_request")

            layoutDownload.setOnClickListener {
                MaterialDocActivity.startActivity(
                    activity,
                    mPublicRequest.id,
                    mPublicRequest.content?.name.orEmpty(),
                    4
                )
            }
        }
    }

}
