/*
 * Describes a GIF category by id, name and images; isRecently defaults to false.
 */
package com.talsazo.commo.model.ui

data class GIFCategoryModel(val id: Int,
                            val name: String?,
                            val image: String?,
                            val imageUrl: String?,
                           val isRecently: Boolean = false)
