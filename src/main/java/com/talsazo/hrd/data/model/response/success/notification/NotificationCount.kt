package com.talsazo.hrd.data.model.response.success.notification

/** Number of notifications or learners. */
data class NotificationCount(
    var count: Int? = null
) {
    @JvmName("countValue") fun getCount() = count
}
