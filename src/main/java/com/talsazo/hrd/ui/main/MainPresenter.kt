/*
 * Runs the main screen's network calls through DataManager and reports results to an attached
 * MainView. Each method builds a Single that works on the IO scheduler and delivers on the Android
 * main thread. It then sorts the response code into ServiceResult.success or ServiceResult.error,
 * and codes matching no branch are ignored. Thrown errors always go to hideLoading and showError,
 * and each subscription is passed to addDisposable. The view is reached through mvpView?, so a
 * result that arrives while no view is attached updates no screen.
 */
package com.talsazo.hrd.ui.main

import com.talsazo.commo.model.ui.mapToProfile
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.NotificationRequest
import com.talsazo.hrd.data.model.request.UpdateProfileLanguageRequest
import com.talsazo.hrd.data.model.response.success.notification.NotificationCount
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.helper.Helper
import com.talsazo.hrd.util.NavigationMenu

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.java.KoinJavaComponent.inject

@ConfigPersistent
class MainPresenter(val mDataManager: DataManager) : BaseContract<MainView>() {

    /**
     * Resolved lazily from Koin on first access rather than at construction.
     */
    private val homeRepository: HomeRepository by inject(HomeRepository::class.java)
    /**
     * Holds the count from the latest successful callNotificationCount; because it is lateinit,
     * reading it before that throws.
     */
    private lateinit var mNotificationCount: NotificationCount
    private var menuNavigationList = mutableListOf<NavigationMenu>()
    fun callNotificationCount() {
        val single = mDataManager.callNotificationCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable: Disposable = single.subscribe({ t ->
            when {
                t.code() in ServiceResult.success -> {
                    // The body is kept as the latest count before it is handed to the view.
                    mNotificationCount = t.body()!!
                    mvpView?.setNotificationCount(mNotificationCount)
                }

                t.code() in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(t.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Sends the given registration and decides from the response code which value DataManager
     * keeps as the FCM token.
     */
    fun callNotificationRegister(notificationRequest: NotificationRequest) {
        val single = mDataManager.callNotificationRegister(notificationRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable: Disposable = single.subscribe({
            when {
                it.code() in ServiceResult.success -> {
                    mDataManager.saveFCMToken(notificationRequest.registration_id)
                }

                // This branch is checked before the error branch, so 400 and 401 still save the
                // token and show nothing, even if ServiceResult.error contains them.
                it.code() == 400 || it.code() == 401 -> {
                    mDataManager.saveFCMToken(notificationRequest.registration_id)
                }

                it.code() in ServiceResult.error -> {
                    // Remaining error codes store an empty string in place of the token and report
                    // the code to the view.
                    mDataManager.saveFCMToken("")
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }


    fun callProfile() {
        // Only this method shows loading before the request; every outcome hides it again.
        mvpView?.showLoading()
        val single = mDataManager.callOmProfileDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable: Disposable = single.subscribe({

            mvpView?.hideLoading()
            when {
                it.code() in ServiceResult.success -> {
                    // The response headers go to Helper.getSessionId before the body is read.
                    Helper.getSessionId(it.headers(), mDataManager)

                    // mapToProfile is called on a possibly null data, and its result is used
                    // without null checks. Null image, username, name and payload fields are
                    // stored as empty strings, while email, phone and the team dashboard flag are
                    // saved as they are.
                    val profile = it.body()?.data.mapToProfile()
                    mDataManager.saveImageProfile(profile.image_url ?: "")
                    mDataManager.saveUserName(profile.username ?: "")
                    mDataManager.saveFirstName(profile.first_name ?: "")
                    mDataManager.saveLastName(profile.last_name ?: "")
                    mDataManager.saveProfilePayload(profile.payload ?: "")
                    mDataManager.saveEmailProfile(profile.email)
                    mDataManager.savePhoneNumberProfile(profile.phone)
                    mDataManager.saveIsShowTeamDashBoard(profile.is_team_dashboard)

                    mvpView?.apply {
                        setProfile(profile)
                    }
                }

                it.code() in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    fun updateProfileLanguage(languageRequest: UpdateProfileLanguageRequest) {
        // The CSRF token is read from DataManager at call time and sent along with the language
        // request.
        val single = mDataManager.updateProfileLanguage(mDataManager.getCSRFToken(), languageRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A successful response is ignored; only codes in ServiceResult.error reach the view.
        val disposable: Disposable = single.subscribe({ response ->
            when {
                response.code() in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Adds nothing beyond the base attach.
     */
    override fun attachView(mvpView: MainView) {
        super.attachView(mvpView)
    }
}
