/*
 * A GIF's image, image URL, height and width.
 */
package com.talsazo.commo.model.ui

data class GIFModel(val image: String?,
                    val imageUrl: String?,
                    val height: Int,
                    val width: Int)
