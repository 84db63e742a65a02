package com.talsazo.hrd.data.model.ui

/**
 * Gif category view model
 *
 */
data class GIFCategoryModel(val id: Int,
                            val name: String?,
                            val image: String?,
                            val imageUrl: String?,
                            val isRecently: Boolean = false)
