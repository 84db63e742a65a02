package com.talsazo.storage.model

/** Who may read an uploaded object: its canned access-control name as the storage API takes it. */
enum class ACL(val value: String) {
    Public("public-read"),
    Private("private")
}
