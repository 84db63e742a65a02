/*
 * JSON body naming a chosen cover image; Gson writes the id under image_document_id.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.google.gson.annotations.SerializedName

data class MaterialDocumentCoverSelectedRequest(@SerializedName("image_document_id") val imageDocumentId: Int)
