/*
 * Runs search and playlist requests for a SearchItemView: each call method builds an RxJava
 * request through DataManager, runs it on the io scheduler, and handles the result on the Android
 * main thread. The three search methods change one list-valued filter entry in the caller's
 * HashMap into a string before the request. They put the original list back in both the success
 * and the error callback. Responses are sorted by the ServiceResult.success and
 * ServiceResult.error code sets; a code in neither set only hides loading. Each subscription goes
 * through addDisposable so the base contract can dispose of it.
 */
package com.talsazo.hrd.ui.main.search.viewpager

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.AddContentToPlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.RequestContentRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.LabelUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

@ConfigPersistent
class NewSearchItemPresenter(val mDataManager: DataManager) : BaseContract<SearchItemView>() {

    override fun attachView(mvpView: SearchItemView) {
        super.attachView(mvpView)
    }

    /**
     * Hands the DataManager to the view so the view can read the values it needs to colour itself.
     */
    fun setViewColor(){
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Loading is shown before checkViewAttached runs. A detached view therefore stops the call
     * only after showLoading was attempted.
     */
    fun callNewSearchContent(page_index: Int, keyWord: String, filterData: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        // The cast is unchecked. If the entry holds something other than an ArrayList, the call
        // throws here before any request is made.
        val contentTypeList = if (filterData["content-type"] != null) {
            filterData["content-type"] as ArrayList<String>
        } else {
            ArrayList()
        }
        if (filterData["content-type"] != null){
            // The caller's map is changed in place. The list is swapped for its string form so the
            // request carries one value, and it is put back once a response or error arrives.
            filterData["content-type"] = LabelUtils().listStringToString(contentTypeList)
        }
        // For example, with content-type set to ["a","b"], the request sees the listStringToString
        // form. The entry is ["a","b"] again once either callback runs. Until then, other readers
        // of the map see the string.
        val subscribe = mDataManager.callNewSearchContent(page_index, filterData, keyWord)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // Restore the original list that was replaced by its string form for the request
                if (filterData["content-type"] != null){
                    filterData["content-type"] = contentTypeList
                }
                // A success code with a null body makes the !! throw, so it is not passed to
                // setQuerySearch.
                if (it.code() in ServiceResult.success){
                    mvpView?.setQuerySearch(it.body()!!)
                } else if (it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                if (filterData["content-type"] != null){
                    filterData["content-type"] = contentTypeList
                }
                mvpView?.showError(it)
            })
        addDisposable(subscribe)
    }

    /**
     * This works like callNewSearchContent but uses the category-content-type key with Int items
     * and listToString. It also converts the entry before showing loading and checking the view.
     */
    fun callSubCategorySearch(contentId: Int, page_index: Int, keyWord: String, filterData: HashMap<String, Any>){
        val contentTypeList = if (filterData["category-content-type"] != null) {
            filterData["category-content-type"] as ArrayList<Int>
        } else {
            ArrayList()
        }
        if (filterData["category-content-type"] != null){
            filterData["category-content-type"] = LabelUtils().listToString(contentTypeList)
        }
        mvpView?.showLoading()
        checkViewAttached()
        val subscribe = mDataManager.callNewSubCategorySearch(contentId, page_index, keyWord, filterData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if (filterData["category-content-type"] != null){
                    filterData["category-content-type"] = contentTypeList
                }
                if (it.code() in ServiceResult.success){
                    mvpView?.setQuerySearch(it.body()!!)
                } else if (it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                if (filterData["category-content-type"] != null){
                    filterData["category-content-type"] = contentTypeList
                }
                mvpView?.showError(it)
            })
        addDisposable(subscribe)
    }

    /**
     * No loading is shown here, yet both callbacks call hideLoading. The request carries an empty
     * list as its third field, and the CSRF token is read from DataManager when this method is
     * called.
     */
    fun callAddContentToPlayList(playlistId: Int, contentTypeId: Int, contentId: Int){
        checkViewAttached()
        val body = AddContentToPlaylistRequest(contentTypeId, contentId, ArrayList())
        val subscribe = mDataManager.callAddSingleContentToSinglePlaylist( mDataManager.getCSRFToken(), playlistId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if (it.code() in ServiceResult.success){
                    mvpView?.setNotificationAddToPlaylistSuccess(it.body()!!)
                } else if (it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(subscribe)
    }

    /**
     * requestType is passed through unchanged in the body. On success, the view gets the same
     * notification as a direct add in callAddContentToPlayList.
     */
    fun callAddContentToPlayListByRequest(playlistId: Int, contentTypeId: Int, contentId: Int, requestType: Int){
        checkViewAttached()
        val body = RequestContentRequest(contentId, contentTypeId, requestType)
        val subscribe = mDataManager.callPlaylistRequestContent( mDataManager.getCSRFToken(), playlistId, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if (it.code() in ServiceResult.success){
                    mvpView?.setNotificationAddToPlaylistSuccess(it.body()!!)
                } else if (it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(subscribe)
    }

    /**
     * Among the three search methods, this is the one that does not call checkViewAttached. It
     * converts content-type with listToString, so here the entry is expected to hold Int items.
     */
    fun callPlaylistExploreContentSearch(playlistId: Int, page_index: Int, keyword: String, filterData: HashMap<String, Any>){
        val contentTypeList = if (filterData["content-type"] != null) {
            filterData["content-type"] as ArrayList<Int>
        } else {
            ArrayList()
        }

        if (filterData["content-type"] != null){
            filterData["content-type"] = LabelUtils().listToString(contentTypeList)
        }
        mvpView?.showLoading()
        val subscribe = mDataManager.callPlaylistSearchContent(
            playlistId, page_index, keyword, filterData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if (filterData["content-type"] != null){
                    filterData["content-type"] = contentTypeList
                }
                if (it.code() in ServiceResult.success){
                    mvpView?.setQuerySearch(it.body()!!)
                } else if (it.code() in ServiceResult.error){
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                if (filterData["content-type"] != null){
                    filterData["content-type"] = contentTypeList
                }
                mvpView?.showError(it)
            })
        addDisposable(subscribe)
    }
}
