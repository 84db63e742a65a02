/*
 * Lists the two video hosts a link can point to.
 */
package com.talsazo.hrd.util

enum class VideoLinkType {
    YOUTUBE,
    DAILYMOTION
}
