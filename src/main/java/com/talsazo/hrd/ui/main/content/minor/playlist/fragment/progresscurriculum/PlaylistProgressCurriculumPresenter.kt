/*
 * Sends follow, unfollow and progress-page requests for a playlist through the DataManager and
 * reports the results to the attached PlaylistProgressCurriculumView. Each method shows a progress
 * indicator, runs the request on the io scheduler and observes it on the Android main thread. It
 * then routes by HTTP status code: success codes update the view, error codes go to
 * showRequestNotSuccess, and thrown errors go to showError. Every subscription is handed to
 * addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum

import android.os.Handler
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Presenter that makes all three of its calls through the injected DataManager.
 */
class PlaylistProgressCurriculumPresenter(val mDataManager: DataManager):
    BaseContract<PlaylistProgressCurriculumView>() {

    /**
     * Unfollows the playlist using the CSRF token held by the DataManager, with the dialog
     * progress indicator rather than showLoading.
     */
    fun callUnFollowPlaylist(playlistId: Int){
        mvpView?.showDialogProgress()

        checkViewAttached()
        mDataManager.callUnFollowPlaylist(mDataManager.csrfToken,playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    when (response!!.code()) {

                        in ServiceResult.success -> {

                            // Handler() binds to the current thread's looper. Because of observeOn
                            // that is the main thread, so the hide and refresh run on the UI
                            // thread 500 ms after a success.
                            Handler().postDelayed({

                                mvpView?.hideDialogProgress()

                                mvpView?.setRefreshPlaylist()

                            },500)

                        }
                        in ServiceResult.error -> {

                            mvpView?.hideDialogProgress()

                            mvpView?.showRequestNotSuccess(response.code())

                        }
                    }

                }, { e: Throwable ->

                    mvpView?.hideDialogProgress()

                    mvpView?.showError(e)

                })
            .let {

                addDisposable(it)

            }
    }

    /**
     * Same flow as callUnFollowPlaylist; only the DataManager request differs.
     */
    fun callFollowPlaylist(playlistId: Int){
        mvpView?.showDialogProgress()

        checkViewAttached()
        mDataManager.callFollowPlaylist(mDataManager.csrfToken,playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->

                    when (response!!.code()) {

                        in ServiceResult.success -> {

                            Handler().postDelayed({

                                mvpView?.hideDialogProgress()

                                mvpView?.setRefreshPlaylist()

                            },500)

                        }
                        in ServiceResult.error -> {

                            mvpView?.hideDialogProgress()

                            mvpView?.showRequestNotSuccess(response.code())

                        }
                    }

                }, { e: Throwable ->

                    mvpView?.hideDialogProgress()

                    mvpView?.showError(e)

                })
            .let {

                addDisposable(it)

            }
    }


    /**
     * Loads one page of progress for playlistId, selected by page_index; user_id may be null and
     * is passed on unchanged.
     */
    fun callLearningPlaylistProgress(playlistId: Int, user_id : Int?, page_index : Int) {

        mvpView?.showLoading()

        checkViewAttached()
        mDataManager.callLearningPlaylistProgress(playlistId,user_id,page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                mvpView?.hideLoading()

                // A code in neither ServiceResult range makes no further view call after
                // hideLoading.
                when (response!!.code()) {

                    in ServiceResult.success -> {

                        // The body is asserted non-null, so a success response without a body
                        // throws a NullPointerException here.
                        val content = response.body()!!

                        mvpView?.setContentProgress(content)

                    }
                    in ServiceResult.error -> {

                        mvpView?.showRequestNotSuccess(response.code())

                    }
                }

            }, { e: Throwable ->

                mvpView?.hideLoading()

                mvpView?.showError(e)

            })
            .let {
                addDisposable(it)
            }

    }

}
