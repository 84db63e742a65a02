/*
 * Chooses and stores the login cluster URL and reports the outcome through a nullable StateFlow.
 * Construction starts getCluster, which picks a cluster automatically, while checkCluster
 * validates a URL the user entered.
 */
package com.talsazo.hrd.ui.login.cluster

import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.repository.ClusterRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ClusterViewModelImpl(
    private val initClusterUrl: String?,
    private val repository: ClusterRepository
) : ClusterViewModel() {

    /**
     * Stays null until a URL is stored (true) or a checked URL is rejected (false).
     */
    private val isClusterUrlAvailable = MutableStateFlow<Boolean?>(null)

    init {
        getCluster()
    }

    override fun isClusterUrlAvailable() = isClusterUrlAvailable

    override fun getCluster() {
        viewModelScope.launch {
            repository.getCluster()
                .onSuccess {
                    // One cluster is taken regardless of initClusterUrl; with zero or several,
                    // only a listed initClusterUrl is used, otherwise nothing is emitted.
                    if (it.size == 1) {
                        updateCluster(it.firstOrNull())
                    } else {
                        if (it.contains(initClusterUrl))
                            updateCluster(initClusterUrl)
                    }

                }
        }
    }

    override fun updateCluster(clusterUrl: String?) {
        viewModelScope.launch {
            repository.updateCluster(clusterUrl)
            // Emitted after the repository call returns, so true follows the store.
            isClusterUrlAvailable().emit(true)
        }
    }

    override fun checkCluster(clusterUrl: String) {
        viewModelScope.launch {
            repository.checkCluster(clusterUrl)
                .onSuccess {
                    if (it) {
                        updateCluster(clusterUrl)
                    } else {
                        // A failed check emits nothing, unlike a negative result.
                        isClusterUrlAvailable().emit(false)
                    }
                }
        }
    }

}
