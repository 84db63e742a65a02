package com.talsazo.core.utils

import android.os.Environment
import android.os.StatFs

/**
 * Free space checks before the app writes files to the device.
 */
object StorageHelper {

    /** True when the data partition has more than [size] bytes free. */
    fun isAvailableStorage(size: Long): Boolean {
        val stat = StatFs(Environment.getDataDirectory().path)
        return stat.availableBytes > size
    }
}
