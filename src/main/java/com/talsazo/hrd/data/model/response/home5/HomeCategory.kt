/*
 * A BaseHomeModel subtype adding category and level counts.
 */
package com.talsazo.hrd.data.model.response.home5

data class HomeCategory(
    val category_count: Int,
    val level_count: Int
): BaseHomeModel()
