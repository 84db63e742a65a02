/*
 * Declares coroutine-based checks, updates and reads of cluster URLs, returning the check and list
 * results as Flows.
 */
package com.talsazo.hrd.data.repository

import kotlinx.coroutines.flow.Flow

interface ClusterRepository {
    suspend fun checkCluster(clusterUrl: String): Flow<Boolean>
    suspend fun updateCluster(clusterUrl: String?)
    suspend fun getCluster(): Flow<List<String>>
}
