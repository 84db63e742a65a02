package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import com.talsazo.core.utils.network.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

/** Fails a call with NoConnectivityException before it is sent when the device has no network. */
class NetworkConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo?.isConnected != true) throw NoConnectivityException()
        return chain.proceed(chain.request())
    }
}
