package com.talsazo.hrd.util.livedataevent

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        // A null here means the event was already handled. A null content is never passed on
        // either.
        event.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
