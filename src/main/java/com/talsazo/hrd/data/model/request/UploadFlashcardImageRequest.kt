/*
 * Describes flashcard image data: nullable name, duration and description, plus a required
 * category and integer tag list.
 */
package com.talsazo.hrd.data.model.request

import java.util.ArrayList

data class UploadFlashcardImageRequest (
    val name_content: String?,
    val duration: Int?,
    val desc: String?,
    val category: Int,
    val tag_list: ArrayList<Int>
)
