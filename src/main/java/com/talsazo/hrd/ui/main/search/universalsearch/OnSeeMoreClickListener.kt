/*
 * Callback for the see-more action on a checkbox filter item.
 */
package com.talsazo.hrd.ui.main.search.universalsearch

import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel

interface OnSeeMoreClickListener {
    fun onSeeMoreClicked(item: FilterItemModel.FilterCheckBox)
}
