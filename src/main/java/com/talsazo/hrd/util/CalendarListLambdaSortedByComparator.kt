/*
 * Orders values by the Int? first component of each element cast to Pair.
 */
package com.talsazo.hrd.util

class CalendarListLambdaSortedByComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as Pair<Int?, *>).first,
        (o2 as Pair<Int?, *>).first
    )
}
