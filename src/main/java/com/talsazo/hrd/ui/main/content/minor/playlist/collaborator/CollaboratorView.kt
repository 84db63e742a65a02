/*
 * A single callback that gives the screen the playlist's collaborators as a list of account
 * groups.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.collaborator

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.learningplaylist.CollaborateAccountGroup

/**
 * View contract for a playlist's collaborators.
 */
interface CollaboratorView : BaseMvpView {
    fun setCollaborateGroupList(collaborateAccountList: ArrayList<CollaborateAccountGroup>)
}
