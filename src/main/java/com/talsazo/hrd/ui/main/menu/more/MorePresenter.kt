/*
 * Loads the More menu's informative entries, runs two logout variants and builds the ordered menu
 * list for a MoreView. Each network call subscribes on the io scheduler, delivers on the Android
 * main thread and registers its subscription through addDisposable. Codes in ServiceResult.success
 * update the view or login state, codes in ServiceResult.error go to showRequestNotSuccess, and
 * thrown errors go to showError. getMoreMenuList combines a list of Informative entries, such as
 * the one sent to setInformativeList, with fixed items drawn from DataManager and ConfigStore.
 */
package com.talsazo.hrd.ui.main.menu.more

import android.webkit.URLUtil

import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.moremenu.MoreMenuAdapterModel
import com.talsazo.hrd.data.model.response.success.home.Informative
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.MoreMenuAdapter

import app.config.ConfigStore

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@ConfigPersistent
class MorePresenter constructor(
    val dataManager: DataManager
) : BaseContract<MoreView>(), KoinComponent {

    /**
     * Resolved lazily through Koin on first access; only getMoreMenuList reads it.
     */
    private val pref by inject<ConfigStore>()

    /**
     * Passes on only entries with is_display true and type 1, so of entries typed 1, 2 and 1 where
     * the last has is_display false, only the first reaches setInformativeList.
     */
    fun callInformative() {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = dataManager
            .callHomeInformative()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // A code in neither set changes nothing beyond the hidden loading indicator.
                if (it.code() in ServiceResult.success) {
                    mvpView?.hideLoading()
                    // A null body becomes an empty list, so the view still receives a list.
                    val data = it.body() ?: emptyList()
                    val informativeList = data.filter { informative -> informative.is_display && informative.type == 1 }
                    mvpView?.setInformativeList(informativeList)
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }
            )
        addDisposable(disposable)
    }

    /**
     * On success only the access-login flag is cleared; unlike callLogoutAuth, the stored tokens
     * are not touched.
     */
    fun callLogout() {
        checkViewAttached()
        val disposable = dataManager
            .callNewLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code() in ServiceResult.success) {
                    dataManager.saveAccessLogin(false)
                    // "0" opens startLoginActivity, "1" opens startNewLoginActivity, and any other
                    // value opens neither, leaving the user on this screen.
                    when (dataManager.configLoginLayout) {
                        "0" -> mvpView?.startLoginActivity()
                        "1" -> mvpView?.startNewLoginActivity()
                    }
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.showError(it)
            }
            )
        addDisposable(disposable)
    }

    /**
     * Same flow as callLogout but through callAuthLogout, and success also clears the saved access
     * and refresh tokens by passing null.
     */
    fun callLogoutAuth() {

        checkViewAttached()
        val disposable = dataManager.callAuthLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                if (it.code() in ServiceResult.success) {
                    dataManager.saveAccessLogin(false)
                    dataManager.saveAccessAndRefreshToken(null)
                    when (dataManager.configLoginLayout) {
                        "0" -> mvpView?.startLoginActivity()
                        "1" -> mvpView?.startNewLoginActivity()
                    }
                } else if (it.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }
            )
        addDisposable(disposable)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(dataManager)
    }

    /**
     * Order is fixed: profile, the directory item only when pref.isEnabledCommoDirectory is true,
     * team dashboard, language, chatbot, one item per informative entry in input order, QR scan,
     * then logout; with the directory off and two informative entries the list holds 8 items.
     */
    fun getMoreMenuList(mInformativeList: List<Informative>): List<MoreMenuAdapterModel> {
        val profile = MoreMenuAdapterModel(
            MoreMenuAdapter.ID_MY_PROFILE,
            dataManager.getDict("my_profile"),
            null,
            MoreMenuAdapter.ID_MY_PROFILE,
            true,
            "",
            R.drawable.ic_people_outline_24dp,
            null,
            null,
            true,
            false,
            true
        )

        //my team
        val myTeam = MoreMenuAdapterModel(
            MoreMenuAdapter.ID_TEAM_DASHBOARD,
            dataManager.getDict("team_dashboard"),
            null,
            MoreMenuAdapter.ID_TEAM_DASHBOARD,
            true,
            "",
            R.drawable.ic_group_black_24dp,
            null,
            null,
            true,
            false,
            dataManager.isShowTeamDashBoard
        )

        // last language whose short name matches the current profile language
        val currentProfileLanguage = dataManager.getCurrentProfileLanguage()
        val languageFullName = dataManager.getLanguageList()
            .lastOrNull { it.shortLanguageName == currentProfileLanguage }
            ?.fullLanguageName
        // languageFullName is null when no language matches the profile's short name.
        val language = MoreMenuAdapterModel(
            MoreMenuAdapter.ID_LANGUAGE,
            dataManager.getDict("change_language"),
            languageFullName,
            MoreMenuAdapter.ID_LANGUAGE,
            true,
            "",
            null,
            null,
            null,
            true,
            false,
            true
        )

        val logout = MoreMenuAdapterModel(
            MoreMenuAdapter.ID_LOGOUT,
            dataManager.getDict("logout"),
            null,
            MoreMenuAdapter.ID_LOGOUT,
            true,
            "",
            R.drawable.ic_exit_to_app_black_24dp,
            dataManager.primaryColor,
            dataManager.primaryColor,
            false,
            false,
            true
        )

        // Like myTeam, this item is always in the list; only its final argument follows a
        // DataManager flag.
        val qrCode = MoreMenuAdapterModel(
            MoreMenuAdapter.ID_SCAN_QRCODE,
            dataManager.getDict("scan_qr_code"),
            null,
            MoreMenuAdapter.ID_SCAN_QRCODE,
            true,
            "",
            R.drawable.icon_render_qr_code,
            null,
            null,
            true,
            false,
            dataManager.scanQrIsEnable
        )

        // The final argument is true only for a non-empty chatbotMobileUrl that URLUtil.isValidUrl
        // accepts.
        val chatbot = MoreMenuAdapterModel(
            MoreMenuAdapter.ID_CHAT_BOT,
            dataManager.getDict("chatbot"),
            null,
            MoreMenuAdapter.ID_CHAT_BOT,
            true,
            "",
            R.drawable.ic_chat_white,
            null,
            null,
            true,
            false,
            dataManager.chatbotMobileUrl.isNotEmpty() && URLUtil.isValidUrl(dataManager.chatbotMobileUrl)
        )

        // Fixed items pass one ID constant twice, whereas each informative item passes its own id
        // first and its type fourth.
        val informative = mInformativeList.map {
            MoreMenuAdapterModel(
                it.id,
                it.title,
                null,
                it.type,
                it.is_display,
                it.description,
                null,
                null,
                null,
                true,
                true,
                true
            )
        }

        // Built on every call with the literal 1007 as both ID arguments, but added to the list
        // only when the directory is enabled.
        val commoDirectory = MoreMenuAdapterModel(
            1007,
            dataManager.getDict("directory_title"),
            null,
            1007,
            pref.isEnabledCommoDirectory,
            "",
            R.drawable.logo_commo_directory,
            null,
            null,
            true,
            false,
            true
        )

        return listOf(
            profile,
        ).plus(
            if (pref.isEnabledCommoDirectory) listOf(commoDirectory) else listOf()
        ).plus(
            listOf(
                myTeam,
                language,
                chatbot
            )
        ).plus(
            informative
        ).plus(
            listOf(
                qrCode,
                logout
            )
        )
    }
}
