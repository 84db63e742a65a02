package com.talsazo.socket

/**
 * Refetches the remote config or the dictionary when the server announces a newer one on the
 * cache socket (see [CacheableSocketHelper]).
 */
interface ConfigDictFetcher {
    fun fetchBaseConfig()

    fun fetchDict()
}
