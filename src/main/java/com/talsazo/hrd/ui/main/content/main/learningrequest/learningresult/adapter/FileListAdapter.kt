/*
 * Lists BaseAttachment files for one LearningResult and sends each row's download, remove or add
 * request to onHandleAttachment with an ActionFileType. Every holder is a FileListViewHolder that
 * gets the same learningResult. The adapter keeps that value in a private val and never replaces
 * it, so every row works against that one result.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder.FileListViewHolder

class FileListAdapter(
    private val learningResult: LearningResult, private val onHandleAttachment: (BaseAttachment, ActionFileType) -> Unit
) : ListAdapter<BaseAttachment, BaseItemViewHolder<in BaseAttachment>>(
    FileListDiff()
) {
    override fun onBindViewHolder(holder: BaseItemViewHolder<in BaseAttachment>, position: Int) {
        holder.fillData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<BaseAttachment> {
        // There is one row layout, so viewType is ignored.
        return FileListViewHolder.create(parent, learningResult, onHandleAttachment)
    }

    class FileListDiff : DiffUtil.ItemCallback<BaseAttachment>() {

        /**
         * Equality is used both as the identity test and as the content test, so
         * areContentsTheSame is only reached for equal items and then returns true.
         */
        override fun areItemsTheSame(oldItem: BaseAttachment, newItem: BaseAttachment): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BaseAttachment, newItem: BaseAttachment): Boolean {
            return oldItem == newItem
        }
    }
}
