/*
 * Runs the playlist sharing screen: it loads the current collaborators, suggests accounts to add,
 * and saves added and removed collaborators. Each request goes through DataManager on the io
 * scheduler, returns on the main thread, and is registered with addDisposable. callCollaborateList
 * passes its collaborators into callAccountSuggestionList for page 1, so they are left out of the
 * suggestions. callPostAccount runs callDeleteAccountList after it, unless the removal list is
 * empty. Response codes in the error range go to showRequestNotSuccess. A thrown error hides
 * loading and goes to showError.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate
import com.talsazo.hrd.data.model.response.success.learningplaylist.DeleteCollaborateAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostAccount
import com.talsazo.hrd.data.remote.ServiceResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

/**
 * Drives a LearningPlaylistShareView through BaseContract. DataManager supplies the requests and
 * the CSRF token sent with writes.
 */
class LearningPlaylistSharePresenter(val dataManager: DataManager) :
    BaseContract<LearningPlaylistShareView>() {

    /**
     * Fetches one page of accounts for the keyword and wraps each account that passes the filter
     * in a Collaborate whose other two fields are null. It passes that list and data.next to the
     * view, so the view can ask for later pages.
     */
    fun callAccountSuggestionList(
        playlistId: Int,
        collaborateList: List<Collaborate>?,
        accountSelectingList: List<Collaborate>?,
        page_index: Int,
        keyword: String?
    ) {
        // Ends the general loading that callCollaborateList starts, since that method's success
        // path never hides it. Suggestions have their own loading indicator.
        mvpView?.hideLoading()

        mvpView?.playlistAccountSuggestionShowLoading()
        checkViewAttached()
        dataManager.callAccountSuggestionList(
            playlistId,
            page_index,
            keyword
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                mvpView?.playlistAccountSuggestionHideLoading()

                // A code in neither range reaches no view callback.
                if (response.code() in ServiceResult.success) {
                    val data = response.body()!!
                    // The raw results are turned into a JSON array string and parsed with a
                    // TypeToken, so Gson keeps the generic element type.
                    val resultAccount: List<PlaylistAccount> = Gson().fromJson(
                        JSONArray(data.results).toString(),
                        object : TypeToken<List<PlaylistAccount>>() {}.type
                    )

                    val resultAdapter = mutableListOf<Collaborate>()
                    // If collaborateList is null, every account is rejected. If
                    // accountSelectingList is null, that check is skipped. Example: collaborators
                    // {3}, selecting {5} and results {3, 5, 7} give a suggestion list of only 7.
                    resultAccount.forEach {
                        // Only accounts that are neither collaborators nor already selected are suggested
                        var stateAccount = collaborateList != null &&
                                collaborateList.none { collaborate -> collaborate.account.id == it.id }

                        if (accountSelectingList != null) {
                            stateAccount = stateAccount &&
                                    accountSelectingList.none { collaborate -> collaborate.account.id == it.id }
                        }

                        if (stateAccount) {
                            val collaborate = Collaborate(
                                null,
                                PlaylistAccount(
                                    it.id,
                                    it.firstName,
                                    it.middleName,
                                    it.lastName,
                                    it.image
                                ),
                                null
                            )
                            resultAdapter.add(collaborate)
                        }
                    }

                    // data.next is passed along unchanged for paging.
                    mvpView?.setAccountSuggestionList(resultAdapter, data.next)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.playlistAccountSuggestionHideLoading()
                mvpView?.showError(throwable)
            }).let { addDisposable(it) }

    }

    /**
     * Shows loading, gives the collaborator data to the view, then requests suggestion page 1 with
     * no keyword and no selection. That suggestion call hides the loading started here.
     */
    fun callCollaborateList(playlistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        dataManager.callCollaborateList(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                if (response.code() in ServiceResult.success) {
                    val data = response.body()!!

                    mvpView?.setDataAccountCollaborate(data)

                    // load suggestion data
                    callAccountSuggestionList(
                        playlistId,
                        data.collaborateList,
                        null,
                        1,
                        null
                    )
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }

            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(throwable)
            }).let { addDisposable(it) }
    }

    /**
     * Sends the removal body with the CSRF token. On success it hides loading and tells the view
     * the removal is done.
     */
    fun callDeleteAccountList(playlistId: Int, deleteCollaborateAccount: DeleteCollaborateAccount) {
        mvpView?.showLoading()
        checkViewAttached()
        dataManager.callDeleteAccount(
            dataManager.getCSRFToken(), playlistId,
            deleteCollaborateAccount
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                if (response.code() in ServiceResult.success) {
                    mvpView?.hideLoading()
                    mvpView?.afterDeleteAllAccount()
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }

            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(throwable)
            }).let { addDisposable(it) }
    }

    /**
     * Adds the requested accounts first. Removals run only afterwards, and only if the add
     * succeeded, so a failed add leaves removals unsent.
     */
    fun callPostAccount(
        playlistId: Int,
        request: PostAccount,
        deleteCollaborateAccount: DeleteCollaborateAccount
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        dataManager.callPostAccount(dataManager.getCSRFToken(), playlistId, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                if (response.code() in ServiceResult.success) {
                    // If collaborateList is null, this test fails, so the flow also goes on to
                    // callDeleteAccountList.
                    if (deleteCollaborateAccount.collaborateList?.isEmpty() == true) {
                        mvpView?.hideLoading()
                        mvpView?.showAfterPostAccount()
                    } else {
                        // Loading stays visible. The delete call shows it again and hides it when
                        // done, and the flow ends in afterDeleteAllAccount instead of
                        // showAfterPostAccount.
                        callDeleteAccountList(playlistId, deleteCollaborateAccount)
                    }
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }

            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(throwable)
            }).let { addDisposable(it) }
    }
}
