/*
 * Adapts LoadMoreListAdapter to ECertificateItem rows. Each content holder is built with the
 * shared ConfigStore and bound with its item, its position and the two click callbacks current at
 * bind time.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.adapter

import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem
import com.talsazo.hrd.util.recyclerview.LoadMoreListAdapter

class ECertificateInternalAdapter(val pref: ConfigStore) :
    LoadMoreListAdapter<ECertificateItem, ECertificateInternalViewHolder>(ECertificateInternalDiffCallback()) {

    /**
     * A callback is passed to the holder when a row is bound, so a new value reaches only rows
     * bound afterwards, and null makes that tap do nothing.
     */
    var onClickSeeDetail: ((item: ECertificateItem) -> Unit)? = null
        set
    var onItemClick: ((item: ECertificateItem) -> Unit)? = null
        set

    override fun onCreteContentViewHolder(parent: ViewGroup, viewType: Int): ECertificateInternalViewHolder = ECertificateInternalViewHolder.newInstance(parent, pref)

    override fun onBindContentViewHolder(holder: ECertificateInternalViewHolder, position: Int) = holder.bindData(getItem(position), position, onItemClick, onClickSeeDetail)
}
