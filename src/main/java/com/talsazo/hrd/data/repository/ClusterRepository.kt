package com.talsazo.hrd.data.repository

import kotlinx.coroutines.flow.Flow

interface ClusterRepository {
    suspend fun checkCluster(clusterUrl: String): Flow<Unit>
    suspend fun updateCluster(clusterUrl: String)
    /**
     * The Flow may emit null instead of a cluster string.
     */
    suspend fun getCluster(): Flow<String?>
}
