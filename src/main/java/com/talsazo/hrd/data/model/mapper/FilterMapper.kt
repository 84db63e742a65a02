/*
 * Converts filter options, whose null ids become 0, and subcategory trees into department objects.
 */
package com.talsazo.hrd.data.model.mapper

import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.data.model.response.success.category.SubCategory

fun Filter.Option.mapToDepartment() = Department(
    id = id ?: 0,
    name = name
)

/**
 * Recurses through each child list and keeps the tree shape, but a null child list stays null
 * instead of becoming empty.
 */
fun SubCategory.mapToFilterDepartment(): Department = Department(
    id = id,
    name = name,
    child_list = child_list?.map { it.mapToFilterDepartment() }?.toCollection(ArrayList<Department>())
)
