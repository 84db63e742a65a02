/*
 * Loads pages from a keyed service: each load calls the service, maps the response to entities and
 * asks subclass hooks for the neighbouring keys, carrying the previous key across loads. Network,
 * HTTP and state exceptions become error results.
 */
package com.talsazo.data.common

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import retrofit2.HttpException

abstract class ServiceKeyedPagingSource
<ServiceKey : Any, ServiceResponse, Entity : Any> : PagingSource<ServiceKey, Entity>() {

    var prevKey: ServiceKey? = null

    override val keyReuseSupported: Boolean = true

    override suspend fun load(params: LoadParams<ServiceKey>): LoadResult<ServiceKey, Entity> {
        // A forced re-fetch ignores the requested key and loads from the start
        val key = if (isForceReFetch()) null else params.key
        return try {
            val response = callService(key)
            return mapResponse(response).let {
                // Reassigned only after callService and mapResponse both succeed, so a failed load
                // keeps the earlier prevKey.
                prevKey = getPrevKey(key, prevKey)
                LoadResult.Page(it, prevKey, getNextKey(key, it))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: IllegalStateException) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<ServiceKey, Entity>): ServiceKey? {
        // Returning null makes every refresh call the service with a null key, the same starting
        // point a forced re-fetch uses.
        return null
    }

    abstract suspend fun callService(loadKey: ServiceKey?): ServiceResponse

    abstract fun mapResponse(from: ServiceResponse): List<Entity>

    abstract fun getPrevKey(key: ServiceKey?, previouslyLoadedKey: ServiceKey?): ServiceKey?

    abstract fun getNextKey(key: ServiceKey?, loadedItems: List<Entity>): ServiceKey?

    abstract fun isForceReFetch(): Boolean

}
