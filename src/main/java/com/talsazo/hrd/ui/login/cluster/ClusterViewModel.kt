package com.talsazo.hrd.ui.login.cluster

import com.talsazo.core.base.BaseViewModel2
import kotlinx.coroutines.flow.MutableStateFlow

/** The cluster (server) choice of the company screen: ClusterViewModelImpl. */
abstract class ClusterViewModel : BaseViewModel2() {
    abstract fun isClusterUrlAvailable(): MutableStateFlow<Boolean?>

    abstract fun getCluster()

    abstract fun updateCluster(clusterUrl: String?)

    abstract fun checkCluster(clusterUrl: String)
}
