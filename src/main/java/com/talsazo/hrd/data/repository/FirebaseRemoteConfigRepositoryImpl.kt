/*
 * Fetches remote config, reads the minimum Android version and emits whether the hard-coded
 * current version is older. Any failure emits false.
 */
package com.talsazo.hrd.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.tasks.await

class FirebaseRemoteConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig
) : FirebaseRemoteConfigRepository {

    override fun checkForUpdate(): Flow<Boolean> = flow {
        try {
            remoteConfig.fetchAndActivate().await()
            val minVersion: String = remoteConfig.getString("android_version")
            emit(isUpdateRequired(minVersion))
        } catch (e: Exception) {
            e.printStackTrace()
            // Errors from fetching or activating are caught here, so the flow still completes with
            // a single value instead of failing.
            emit(false)
        }
    }

    // Compares dotted version numbers part by part; non-numeric parts count as 0.
    private fun isUpdateRequired(minVersion: String): Boolean {
        val current = "5.1.139".split(".").map { it.trim().toIntOrNull() ?: 0 }
        val required = minVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, required.size)) {
            val currentPart = current.getOrElse(i) { 0 }
            val requiredPart = required.getOrElse(i) { 0 }
            if (currentPart != requiredPart) return currentPart < requiredPart
        }
        return false
    }
}
