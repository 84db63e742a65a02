/*
 * Returns byte counts: 10 MiB is 10485760 and 5 MiB is 5242880.
 */
package com.talsazo.hrd.util

object ChunkFile {
    fun onSize10Mb() = 1024*1024*10
    fun onSize5Mb() = 1024*1024*5
}
