/*
 * Converts a content item to an ItemListDetail, keeping only id and code.
 */
package com.talsazo.core.model

import com.talsazo.core.model.app.ItemListDetail

fun BaseContentType.mapToItemDetail(): ItemListDetail {
    return ItemListDetail(
        id = this.id,
        code = this.code,
    )
}
