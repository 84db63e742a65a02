/*
 * Placeholder row that shows nothing, backed by a bare Space view.
 */
package com.talsazo.hrd.ui.main.play.detail.view_holder

import android.content.Context
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(
    context: Context
) : RecyclerView.ViewHolder(Space(context))
