/*
 * Converts nullable time units and returns 0 for null; the millisecond-to-second division
 * truncates, so 1999 becomes 1.
 */
package com.talsazo.hrd.extension

fun Int?.convertMinToSecond(): Int {
    if(this==null) return 0
    return this * 60
}

fun Int?.convertSecondToMills(): Int {
    if(this==null) return 0
    return this * 1000
}

fun Int?.convertMillsToSecond(): Int {
    if(this==null) return 0
    return this / 1000
}
