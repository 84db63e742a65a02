package com.talsazo.hrd.ui.main.content.minor.playlist.share

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount

/**
 * State of the playlist sharing screen: the playlist, its owner, the accounts already sharing it,
 * the accounts being added, the suggestions (a null entry is the loading row) and the positions
 * chosen. The layout shows namePosition, so setting it tells the binding.
 */
class LearningPlaylistShareViewModel : ViewModel(), Observable {

    private val callbacks = PropertyChangeRegistry()

    var playlistId: Int = 0
    var playlistOwnerDetail: PlaylistAccount? = null
    var accountSelectedList: MutableList<Collaborate> = ArrayList()
    var accountDeleteIdList = ArrayList<Int>()
    var accountSelectingList = ArrayList<Collaborate>()
    var accountSuggestionList = ArrayList<Collaborate?>()
    var editCollaborate: Collaborate? = null
    var namePositionEdit: String = ""

    var namePosition: String? = null
        set(value) {
            field = value
            callbacks.notifyCallbacks(this, 0, null)
        }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
