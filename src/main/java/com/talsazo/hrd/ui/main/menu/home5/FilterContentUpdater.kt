/*
 * Tags each received feed list with the section given at construction and passes the pair to
 * onResult; if onResult is null, nothing happens.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.util.Section

internal class FilterContentUpdater(
    private val onResult: ((Pair<List<HomeAllFeed>, Section>) -> Unit)?,
    private val section: Section,
) : suspend (List<HomeAllFeed>) -> Unit {

    override suspend fun invoke(list: List<HomeAllFeed>) {
        onResult?.invoke(list to section)
    }
}
