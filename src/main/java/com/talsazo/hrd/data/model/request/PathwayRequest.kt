/*
 * Pairs the same page 1, 24-item paging defaults with a required filter map and a mutable
 * isConiclex flag.
 */
package com.talsazo.hrd.data.model.request

import java.util.HashMap

class PathwayRequest (
    val page: Int = 1,
    val pageSize: Int = 24,
    val filter: HashMap<String, Any>,
    var isConiclex: Boolean
)
