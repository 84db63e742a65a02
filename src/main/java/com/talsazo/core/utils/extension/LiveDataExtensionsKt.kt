/*
 * Observes LiveData, or EventLiveData through its own observe, with the receiver as lifecycle
 * owner; the owner-first functions only reorder the arguments.
 */
package com.talsazo.core.utils.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import events.EventLiveData

fun <T, L : LiveData<T>> LifecycleOwner.observe(
        liveData: L,
        body: (T) -> Unit,
) {
    liveData.observe(this) { body(it) }
}

fun <T, L : EventLiveData<T>> LifecycleOwner.observeEvent(
        liveData: L,
        body: (T) -> Unit,
) {
    liveData.observe(this) { body(it) }
}

/** observe in the form that names the owner first, as some screens call it. */
@JvmName("observeOf")
fun <T, L : LiveData<T>> observe(owner: LifecycleOwner, liveData: L, body: (T) -> Unit) =
    owner.observe(liveData, body)

/**
 * Without JvmName this would compile to the same JVM signature as the extension above and clash.
 */
@JvmName("observeEventOf")
fun <T, L : EventLiveData<T>> observeEvent(owner: LifecycleOwner, liveData: L, body: (T) -> Unit) =
    owner.observeEvent(liveData, body)
