package com.talsazo.core.utils.extension

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * A click runs [action] unless the previous one that ran was less than [debounceTime] ms before,
 * so a double tap opens a screen once.
 */
fun View.setOnClickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= debounceTime) {
            lastClickTime = now
            action()
        }
    }
}

/**
 * A click runs [action] and leaves the view unclickable for a second, so a second tap while the
 * first is handled does nothing.
 */
fun View.setOnDelayClickable(action: () -> Unit) {
    setOnClickListener {
        isClickable = false
        action()
        postDelayed({ isClickable = true }, 1000L)
    }
}

@JvmName("setOnDelayClickableOn")
fun setOnDelayClickable(view: View, action: () -> Unit) = view.setOnDelayClickable(action)

/** The text as it is when collection starts, then after each change (as a text-changes binding emits). */
fun TextView.textChanges(): Flow<CharSequence?> = callbackFlow {
    trySend(text)
    val watcher = doOnTextChanged { text, _, _, _ -> trySend(text) }
    awaitClose { removeTextChangedListener(watcher) }
}
