package com.talsazo.hrd.core.model

import kotlinx.coroutines.Dispatchers

/**
 * Data class holding the [Dispatchers.IO], [Dispatchers.Main]
 * and [Dispatchers.Default] dispatchers
 */
data class CoroutineDispatcher(
    val io: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO,
    val main: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Main,
    val default: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.Default
)
