/*
 * Runs the network calls behind the share-to-learn screen and reports their results to the
 * attached ShareToLearnView. Each call asks DataManager for a Single, runs it on the io scheduler
 * and handles the reply on the main thread. The reply's HTTP code is matched against the
 * ServiceResult.success and ServiceResult.error ranges, and codes outside both are ignored. Each
 * subscription goes to addDisposable, and each call hides the loading indicator it showed on both
 * the success and failure paths.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistPublishStatus
import com.talsazo.hrd.data.remote.ServiceResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray

class ShareToLearnPresenter constructor(val mDataManager: DataManager) :
    BaseContract<ShareToLearnView>() {

    fun callPlaylistPublishAccountList(
        playlistId: Int,
        selectedAccountList: ArrayList<PlaylistAccount>,
        page_index: Int,
        keyword: String?
    ) {
        // Turns the selected accounts into ids and drops any null ids, e.g. ids [3, null, 7]
        // become [3, 7], which go to the server with the page index and keyword.
        val arraySelectedAccount = selectedAccountList.map { it?.id }.toTypedArray()
        val arrayListSelectedAccount: ArrayList<Int> = ArrayList(arraySelectedAccount.filterNotNull())
        // The suggestion list has its own pair of show and hide loading calls, separate from
        // showLoading and hideLoading.
        mvpView?.accountSuggestionListShowLoading()

        checkViewAttached()
        val single = mDataManager.callPlaylistPublishAccountList(
            playlistId,
            page_index,
            keyword,
            arrayListSelectedAccount
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->

            mvpView?.accountSuggestionListHideLoading()
            when (response.code()) {
                in ServiceResult.success -> {
                    // A success code with no body makes this throw a NullPointerException.
                    val responseList = response.body()!!
                    // The next token is passed to the view unchanged, for loading the following
                    // page.
                    val nextSearchToken = responseList.next

                    val resultsAccountListJsonArray = responseList.results
                    // The results are serialized again through JSONArray and parsed by Gson into a
                    // typed PlaylistAccount list. The anonymous TypeToken keeps the element type
                    // at runtime.
                    val accountListResults = Gson().fromJson<ArrayList<PlaylistAccount>>(
                        JSONArray(resultsAccountListJsonArray).toString(),
                        object : TypeToken<ArrayList<PlaylistAccount>>() {}.type
                    )
                    // drop accounts that are already selected
                    val newAccountListResult = accountListResults.filter { task ->
                        selectedAccountList.none {
                            // Example: with selected ids {3, 7} and result ids [3, 5, 7, 9], only
                            // the accounts with ids 5 and 9 remain.
                            it?.id == task?.id
                        }
                    }
                    val newAccountListResultArrayList: ArrayList<PlaylistAccount> =
                        ArrayList(newAccountListResult)

                    mvpView?.setAccountSuggestionList(
                        nextSearchToken,
                        newAccountListResultArrayList
                    )
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
                else -> {

                }
            }
        }, {
            mvpView?.accountSuggestionListHideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Loads the playlist's current publish status and passes the response body to
     * setPlaylistPublishStatus.
     */
    fun callPlaylistPublishStatus(playlistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val single = mDataManager.callPlaylistPublishStatus(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->
            mvpView?.hideLoading()
            when (response.code()) {
                in ServiceResult.success -> {

                    mvpView?.setPlaylistPublishStatus(response.body()!!)

                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
                else -> {

                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Fetches two lists one after the other: first the accounts already in the publish result,
     * then the team accounts. The two local lists are captured by both lambdas and collect the
     * data across the chain.
     */
    fun callPublishAccountResultAndTeamList(playlistId: Int) {
        val accountResultList = ArrayList<PlaylistAccount>()
        val accountTeamList = ArrayList<PlaylistAccount>()

        mvpView?.showLoading()
        checkViewAttached()
        val single = mDataManager.callPlaylistPublishAccountListResult(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {

                // This runs on the main thread because of the earlier observeOn, so calling the
                // view here is on the UI thread. An error code is shown to the user but leaves
                // accountResultList empty.
                when (it.code()) {
                    in ServiceResult.success -> {
                        accountResultList.addAll(it.body()!!)

                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
                // The team request is made whatever code the first response had, and it is
                // subscribed on io.
                mDataManager.callPlaylistTeamAccountList(playlistId)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->
            mvpView?.hideLoading()
            when (response.code()) {
                in ServiceResult.success -> {

                    val listResultList = response.body()
                    if (listResultList != null) {
                        accountTeamList.addAll(listResultList)
                    }
                    mvpView?.onCallDataInAddViewerPageSuccess(accountTeamList, accountResultList)
                }
                in ServiceResult.error -> {
                    // An error code on the team request still delivers both lists, with the team
                    // list empty.
                    mvpView?.onCallDataInAddViewerPageSuccess(accountTeamList, accountResultList)
                }
                else -> {

                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Sends a new publish status for the playlist. Only success and error codes reach the view.
     */
    fun updatePlaylistPublishStatus(
        playlistId: Int,
        postPlaylistPublishStatus: PostPlaylistPublishStatus
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // The CSRF token held by DataManager is sent as the first argument of the update.
        val single = mDataManager.updatePlaylistPublishStatus(
            mDataManager.cSRFToken,
            playlistId,
            postPlaylistPublishStatus
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->
            mvpView?.hideLoading()
            when (response.code()) {
                in ServiceResult.success -> {
                    mvpView?.onUpdatePublishStatusSuccess()
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
                else -> {

                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

}
