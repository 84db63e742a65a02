package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter.viewpager.internal.presenter.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateItem

/**
 * Certificate rows carry no stable id of their own, so a row is the same item only when all its
 * values match.
 */
class ECertificateInternalDiffCallback : DiffUtil.ItemCallback<ECertificateItem>() {

    override fun areItemsTheSame(oldItem: ECertificateItem, newItem: ECertificateItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: ECertificateItem, newItem: ECertificateItem): Boolean =
        oldItem == newItem
}
