package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import com.talsazo.core.utils.network.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fails a call at once with [NoConnectivityException] when the device has no connected network,
 * so the screens show their no-connection state instead of waiting for a timeout.
 */
class NetworkConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
