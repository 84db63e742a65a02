/*
 * Contract for a remote check that emits whether an update is required.
 */
package com.talsazo.hrd.data.repository

import kotlinx.coroutines.flow.Flow

interface FirebaseRemoteConfigRepository {
    fun checkForUpdate(): Flow<Boolean>
}
