/*
 * MIME types as enum entries, each holding its string, with a reverse lookup that matches by
 * substring.
 */
package com.talsazo.core.model

enum class ContentType(val value: String) {
    ALL("*/*"),
    IMAGE("image/*"),
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    VIDEO("video/*"),
    MP4("video/mp4"),
    MOV("video/quicktime"),
    MP3("audio/mpeg"),
    AUDIO("audio/*"),
    TEXT("text/*"),
    FONT("font/*"),
    AI("application/postscript"),
    DOC("application/msword"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document"),
    XLSX("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"),
    PPTX("application/vnd.openxmlformats-officedocument.presentationml.presentation"),
    PDF("application/pdf"),
    PPT("application/vnd.ms-powerpoint"),
    PSD("application/x-photoshop"),
    ZIP("application/zip"),
    APPLICATION("application/*"),
    ;

    companion object {
        fun getByValue(value: String): ContentType? {
            ContentType.values().forEach {
                // Entries are checked in declaration order, and an entry matches when its type
                // contains the argument, so the first hit wins: "image" returns IMAGE rather than
                // JPEG, while "jpeg" returns JPEG.
                if(it.value.contains(value)) return it
            }
            // Reached when no stored type contains the argument, e.g. "image/webp".
            return null
        }
    }
}
