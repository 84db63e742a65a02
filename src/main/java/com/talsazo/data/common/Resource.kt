package com.talsazo.data.common

/**
 * What a repository's Flow carries: the loaded value itself. A failure ends the Flow with its
 * exception, which the view model's onSuccess hands to its error handler.
 */
typealias Resource<T> = T
