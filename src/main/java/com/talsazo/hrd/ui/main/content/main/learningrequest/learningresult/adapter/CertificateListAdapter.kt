/*
 * Shows CertificateDetail items in a RecyclerView and passes each row's user actions back through
 * a single callback with an ActionFileType. Lists given through ListAdapter.submitList are diffed
 * by FileListDiff. onCreateViewHolder builds a CertificateListViewHolder that carries the
 * callback, and onBindViewHolder hands that holder the item and its position.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.success.publiclearning.CertificateDetail
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder.CertificateListViewHolder

class CertificateListAdapter(private val onHandleCertificate: (CertificateDetail, ActionFileType) -> Unit) :
    ListAdapter<CertificateDetail, BaseItemViewHolder<in CertificateDetail>>(
        FileListDiff()
    ) {

    override fun onBindViewHolder(holder: BaseItemViewHolder<in CertificateDetail>, position: Int) {
        holder.fillData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<CertificateDetail> {
        return CertificateListViewHolder.create(parent, onHandleCertificate)
    }

    class FileListDiff : DiffUtil.ItemCallback<CertificateDetail>() {

        /**
         * Identity here is plain equality, so an item with a changed field counts as one row
         * removed and another inserted, not as the same row updated.
         */
        override fun areItemsTheSame(oldItem: CertificateDetail, newItem: CertificateDetail): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CertificateDetail, newItem: CertificateDetail): Boolean {
            return oldItem == newItem
        }
    }

}
