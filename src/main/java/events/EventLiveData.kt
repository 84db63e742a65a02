package events

import androidx.lifecycle.LiveData

/** The LiveData a view model sends its one-off events on (see observeEvent). */
typealias EventLiveData<T> = LiveData<T>
