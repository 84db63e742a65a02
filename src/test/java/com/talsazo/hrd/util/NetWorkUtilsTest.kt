/*
 * Checks NetWorkUtils.isNetworkAvailable against network capabilities set through Robolectric
 * shadows on a resumed activity, with the DataManager taken from Koin. The second argument decides
 * whether an unavailable network shows a dialog, which is read back through ShadowDialog.
 */
package com.talsazo.hrd.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AppCompatActivity
import com.talsazo.hrd.data.DataManager
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The network check the screens make before a call, with the app's own DataManager. */
@RunWith(RobolectricTestRunner::class)
class NetWorkUtilsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Gives the active network a fresh capabilities object holding just the one transport,
     * replacing whatever an earlier call set.
     */
    private fun onNetworkOf(activity: AppCompatActivity, transport: Int) {
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    @Test
    fun onlyWifiMobileOrEthernetCountAndNoneShowsTheDialogWhenAsked() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dataManager: DataManager = GlobalContext.get().get()

        onNetworkOf(activity, NetworkCapabilities.TRANSPORT_WIFI)
        assertTrue(NetWorkUtils.isNetworkAvailable(activity, true, dataManager))
        // Wi-Fi counts, and with a network present no dialog appears even though one was asked
        // for.
        assertNull(ShadowDialog.getLatestDialog())

        onNetworkOf(activity, NetworkCapabilities.TRANSPORT_BLUETOOTH)
        // Bluetooth alone does not count, and passing false keeps the dialog from showing.
        assertFalse(NetWorkUtils.isNetworkAvailable(activity, false, dataManager))
        assertNull(ShadowDialog.getLatestDialog())

        assertFalse(NetWorkUtils.isNetworkAvailable(activity, true, dataManager))
        // The same Bluetooth network with true shows the dialog.
        assertNotNull(ShadowDialog.getLatestDialog())
        assertFalse(NetWorkUtils.isNetworkAvailable(null, true, dataManager))
    }
}
