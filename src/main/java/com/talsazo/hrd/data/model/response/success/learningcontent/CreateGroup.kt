/*
 * Holds a group title and the content types it covers.
 */
package com.talsazo.hrd.data.model.response.success.learningcontent

data class CreateGroup(
    val content_type_list: List<String>,
    val title: String
)
