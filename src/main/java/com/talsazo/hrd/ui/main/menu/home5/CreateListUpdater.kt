/*
 * Wraps each received list of groups in an Event and posts it to the view model's _createList
 * without filtering or reordering it.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.success.learningcontent.CreateGroup
import com.talsazo.hrd.util.livedataevent.Event

internal class CreateListUpdater(
    private val viewModel: Home5ViewModelImpl,
) : suspend (List<CreateGroup>) -> Unit {

    override suspend fun invoke(list: List<CreateGroup>) {
        viewModel._createList.postValue(Event(list))
    }
}
