/*
 * Retries requests that come back with 401, refreshing the JWT pair when needed. intercept first
 * sends the request as is. On a 401 it compares the bearer value that was sent with the one now in
 * the preference store. If they differ, getResponse retries with the stored token. If they match,
 * getRefreshToken calls the refresh endpoint, saves the new tokens and user id encrypted in the
 * store, and retries. The store is the state shared with the other interceptors that read these
 * keys.
 */
package com.talsazo.hrd.core.interceptor

import com.talsazo.hrd.data.model.request.RefreshTokenRequest
import com.talsazo.hrd.data.remote.service.AuthService
import app.config.PrefStore
import app.config.decrypted
import app.config.encrypted
import okhttp3.Interceptor
import okhttp3.Response

class RefreshTokenInterceptor(private val prefStore: PrefStore, private val authService: AuthService) : Interceptor {

    /**
     * Runs the refresh call synchronously on the interceptor's thread. Each field of a successful
     * body is stored only when present, so a reply lacking refresh_token keeps the old one.
     */
    private fun getRefreshToken(chain: Interceptor.Chain): Response {
        val refreshToken = prefStore.getString("refresh_token", "").decrypted() ?: ""

        val response = authService.callJwtRefreshToken(RefreshTokenRequest(refreshToken)).execute()
        if (response.isSuccessful) {
            val data = response.body()?.data
            data?.refresh_token?.let {
                prefStore.putString(
                    "refresh_token",
                    it.encrypted() ?: ""
                )
            }
            data?.access_token?.let {
                prefStore.putString(
                    "access_token",
                    it.encrypted() ?: ""
                )
            }
            data?.account_id?.let {
                prefStore.putInt("userid", it)
            }

            val userAccessToken = chain.request().newBuilder()
            // The token is read back from the store rather than from the body, so a reply without
            // access_token makes the retry use the previous token.
            val accessToken = prefStore.getString("access_token", "").decrypted() ?: ""
            if (accessToken.isNotEmpty()) userAccessToken.header("Authorization", "Bearer $accessToken")
            return chain.proceed(userAccessToken.build())
        } else {
            val userAccessToken = chain.request().newBuilder()
            // After a failed refresh, the retry goes out with an empty Authorization value, which
            // replaces the bearer header of the original request.
            userAccessToken.header("Authorization", "")
            return chain.proceed(userAccessToken.build())
        }
    }

    /**
     * header() replaces the stale bearer value of the rejected request instead of adding a second
     * one.
     */
    private fun getResponse(chain: Interceptor.Chain): Response {
        val userAccessToken = chain.request().newBuilder()
        val accessToken = prefStore.getString("access_token", "").decrypted() ?: ""
        if (accessToken.isNotEmpty()) {
            userAccessToken.header("Authorization", "Bearer $accessToken")
        }
        return chain.proceed(userAccessToken.build())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response = chain.proceed(chain.request())

        if (response.code == 401) {
            // Locking on the interceptor makes concurrent 401s run one at a time. Only the first
            // thread to find the sent token equal to the stored one refreshes. Later threads see a
            // changed stored token and just retry.
            synchronized(this) {
                val requestBearerToken: String? = response.request.header("Authorization")
                val newToken: String? = prefStore.getString("access_token", "").decrypted()

                // The stored token differs from the one sent, so it was already refreshed: retry with it
                if (requestBearerToken != "Bearer " + (newToken ?: "")) {
                    // The 401 response must be closed before the chain proceeds again, or OkHttp
                    // refuses the new call while the previous response is still open.
                    response.close()
                    return getResponse(chain)
                } else {
                    response.close()
                    return getRefreshToken(chain)
                }
            }
        }

        return response
    }
}
