package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeConfigItem
import com.talsazo.hrd.util.HomeConfigType
import com.talsazo.hrd.util.Section
import com.talsazo.hrd.util.livedataevent.Event

internal class HomeConfigUpdater(
    private val viewModel: Home5ViewModelImpl,
) : suspend (List<HomeConfigItem>) -> Unit {

    override suspend fun invoke(list: List<HomeConfigItem>) {
        // Counts config items, not the sections expanded from them.
        viewModel.homeConfigAmount = list.size
        val fullList = mutableListOf<Section>()
        list.forEach { item ->
            if (item.type == HomeConfigType.BOARDER) {
                fullList.add(Section.BOARDER)
            }
            item.content_list.forEach {
                fullList.add(it)
            }
        }
        // The first five sections are shown now, the rest is kept for later. Both are set at once
        // (this runs on the main thread): a loadMore() from a layout pass in between would read the
        // old remainder and post over both.
        viewModel.remainingList.value = fullList.drop(5).toCollection(ArrayList())
        // Example: 8 sections gives 5 shown, 3 remaining and hasNext true; 5 or fewer gives false.
        viewModel.hasNextConfigSet = fullList.drop(5).isNotEmpty()
        viewModel._homeConfigList.value = Event(fullList.take(5))
    }
}
