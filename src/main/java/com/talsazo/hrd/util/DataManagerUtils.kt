package com.talsazo.hrd.util

import com.talsazo.hrd.data.DataManager
import javax.inject.Inject

/**
 * Hands the application's DataManager to the screens it is injected into.
 */
class DataManagerUtils @Inject constructor(val dataManager: DataManager) {

    /** The same DataManager, in the getter form some screens call. */
    @JvmName("dataManagerOf")
    fun getDataManager(): DataManager = dataManager
}
