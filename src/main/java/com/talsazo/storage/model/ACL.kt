package com.talsazo.storage.model

/** Who may read an uploaded file: the uploader's own (private) or anyone with its URL. */
enum class ACL(val value: String) {
    Private("private"),
    Public("public-read")
}
