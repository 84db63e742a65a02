/*
 * Measures how far two int ranges overlap: 1..5 and 3..9 give 2.
 */
package com.talsazo.core.utils.extension

infix fun ClosedRange<Int>.containedIn(other: ClosedRange<Int>) = (endInclusive.coerceAtMost(other.endInclusive) - start.coerceAtLeast(other.start)).coerceAtLeast(0)
