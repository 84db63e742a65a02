package com.talsazo.core.utils.extension

import androidx.recyclerview.widget.RecyclerView

// I make an assumption that `adapter` is non-null.
// `adapter` is a public API, you might want to consider removing `!!`.
fun RecyclerView.setScrollToLastPosition() = scrollToPosition(adapter!!.itemCount - 1)
