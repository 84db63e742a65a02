/*
 * Wraps each received news update list in an Event and posts it unchanged to the view model's
 * _newsUpdateList.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList
import com.talsazo.hrd.util.livedataevent.Event

internal class NewsUpdatePinUpdater(
    private val viewModel: Home5ViewModelImpl,
) : suspend (NewsUpdateList) -> Unit {

    override suspend fun invoke(list: NewsUpdateList) {
        viewModel._newsUpdateList.postValue(Event(list))
    }
}
