/*
 * Wraps a view in a RecyclerViewHolder typed by the view's own class.
 */
package com.talsazo.hrd.extension

import android.view.View

inline fun <reified T : View> T.newRecycleViewHolder() = RecyclerViewHolder<T>(this)
