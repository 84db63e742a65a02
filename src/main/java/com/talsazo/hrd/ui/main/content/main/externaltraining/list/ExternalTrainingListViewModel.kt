/*
 * Contract for the list screen: a paged item stream, a count stream, and a writable filter of two
 * maps that implementations turn into query parameters.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.list

import com.talsazo.core.base.BaseViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ExternalTrainingListViewModel : BaseViewModel2() {
    abstract val item: Flow<Any>
    abstract val itemCount: Flow<Int>
    abstract val filter: MutableStateFlow<Pair<Map<String, Any?>, Map<String, String>>>
}
