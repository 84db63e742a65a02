/*
 * Enumerates two number-abbreviation suffixes, K and M, with no other members.
 */
package com.talsazo.hrd.extension

enum class NumberAbbreviateSuffix { K, M }
