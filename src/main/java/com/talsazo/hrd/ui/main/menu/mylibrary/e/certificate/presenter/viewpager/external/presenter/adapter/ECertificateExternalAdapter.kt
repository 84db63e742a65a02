/*
 * Shows external certificates in a load-more list. Holders come from
 * ECertificateExternalViewHolder.newInstance, and bindData receives each item, its position and
 * both click callbacks.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.external.presenter.adapter

import android.view.ViewGroup
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.adapter.ECertificateInternalDiffCallback
import com.talsazo.hrd.util.recyclerview.LoadMoreListAdapter

/**
 * List diffing reuses the internal page's diff callback, since both pages show ECertificateItem.
 */
class ECertificateExternalAdapter :
    LoadMoreListAdapter<ECertificateItem, ECertificateExternalViewHolder>(ECertificateInternalDiffCallback()) {

    /**
     * Either callback may be left null. They are read at bind time, so set them before items are
     * shown.
     */
    var onClickSeeDetail: ((item: ECertificateItem) -> Unit)? = null
    var onItemClick: ((item: ECertificateItem) -> Unit)? = null

    override fun onCreteContentViewHolder(parent: ViewGroup, viewType: Int): ECertificateExternalViewHolder =
        ECertificateExternalViewHolder.newInstance(parent)

    override fun onBindContentViewHolder(holder: ECertificateExternalViewHolder, position: Int) =
        holder.bindData(getItem(position), position, onItemClick, onClickSeeDetail)
}
