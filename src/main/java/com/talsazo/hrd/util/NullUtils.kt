package com.talsazo.hrd.util

object NullUtils {

    /**
     * Runs block only when both values are there, and gives its result; null otherwise.
     */
    inline fun <A : Any, B : Any, R> ifAllNotNull(first: A?, second: B?, block: (A, B) -> R): R? =
        if (first != null && second != null) block(first, second) else null
}
