package com.talsazo.hrd.data.model.ui

/**
 * Gif item view model
 *
 */
data class GIFModel(val image: String?, val imageUrl: String?, val height: Int, val width: Int)
