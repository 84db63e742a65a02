/*
 * Drives the "more" screen through a presenter. The profile arrives through the fragment arguments
 * and is read in onCreate. onViewCreated attaches the presenter, styles the screen and, if the
 * network is available, asks for the informative list. setInformativeList turns that list into
 * menu models, hands them to MoreAdapter and attaches the adapter to the RecyclerView. Menu clicks
 * come back through MoreMenuAdapter.ClickListener and open activities, push a fragment or start a
 * logout.
 */
package com.talsazo.hrd.ui.main.menu.more

import facade.CommoFacade
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.messaging.FirebaseMessaging
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseFragment
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.home.Informative
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.FragmentMoreBinding
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.MyProfileWebViewActivity
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity
import com.talsazo.hrd.ui.main.menu.more.teamdashboard.TeamDashboardViewpagerFragment
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.MoreMenuAdapter
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.language.LanguageActivity
import com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page.PageActivity
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.checkLogin
import logging2.Logger
import org.koin.android.ext.android.inject
import java.io.IOException
import java.net.URLEncoder

class MoreFragment : BaseFragment<FragmentMoreBinding>(),
        MoreView,
        MoreMenuAdapter.ClickListener {


    /**
     * Attached in onViewCreated and detached in onDestroyView, so it holds this view only while
     * the view exists.
     */
    lateinit var presenter: MorePresenter

    private val commoFacade: CommoFacade by inject()

    lateinit var adapter: MoreAdapter

    /**
     * Set only in setViewColor. Any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataManager: DataManager
    private lateinit var profile: Profile

    /**
     * Must be set before setAdapter runs, because the menu models are built from it.
     */
    private lateinit var informativeList: List<Informative>


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMoreBinding {

        return FragmentMoreBinding.inflate(inflater, container, false)
    }



    override fun onMoreMenuItemClicked(mInformative: Informative) {

        // Only the title "scan_qr_code" opens the scanner, and it expects no result. Every other
        // item opens its page by id.
        if (mInformative.title == "scan_qr_code") {
            QRCodeActivity.startActivity(context2)
        } else {
            PageActivity.startActivity(context2, mInformative.id)
        }
    }

    override fun onMoreMenuItemClicked(menuId: Int) {

        // An id that matches no branch does nothing.
        when(menuId) {
            MoreMenuAdapter.ID_LANGUAGE -> {
                LanguageActivity.startActivity(context2)
            }
            MoreMenuAdapter.ID_LOGOUT -> {
                // The logout call depends on whether the stored access token is empty.
                if (dataManager.accessToken == "") {
                    presenter.callLogout()

                } else {
                    presenter.callLogoutAuth()

                }
            }
            MoreMenuAdapter.ID_SCAN_QRCODE -> {
                // Unlike the informative item, this click starts the scanner for a result under
                // request code 890.
                QRCodeActivity.startActivityForResult(context2, 890)
            }
            MoreMenuAdapter.ID_MY_PROFILE -> {
                MyProfileWebViewActivity.startActivity(context2)
            }
            MoreMenuAdapter.ID_CHAT_BOT -> {

                startChatBotWebViewActivity()
            }
            MoreMenuAdapter.ID_DIRECTORY -> {

                commoFacade.openDirectoryActivity(requireActivity())
            }
            MoreMenuAdapter.ID_TEAM_DASHBOARD -> {
                // If fragmentNavigation is null, the safe call skips the push and nothing happens.
                fragmentNavigation?.pushFragment(TeamDashboardViewpagerFragment.newInstance())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentComponent().inject(this)
        getArgs()
    }

    fun getArgs() {

        // With no arguments, profile stays unset. With arguments but no profile, the !! throws
        // NullPointerException.
        arguments?.let {
            it.getParcelable<Profile>(ARGS_PROFILE)!!.let {instance ->
                profile = instance
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view must be attached before bindUI, because bindUI calls the presenter at once.
        presenter.attachView(this)

        bindUI()
        // Runs after bindUI, because the network check reads dataManager, which is set only in
        // setViewColor.
        loadData()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()

        binding.viewCredit.root.setOnLongClickListener {
            // The !! throws if is_superuser is null. A long press opens the super admin screen
            // only when it is true, and it always consumes the event.
            if (profile.is_superuser!!) {
                SuperAdminActivity.startActivity(context2)
            }

            true
        }
    }

    override fun loadData() {

        NetWorkUtils.isNetworkAvailable(
                context2, true, dataManager
        )
                .takeIf { it }?.run {
                    presenter.callInformative()
                }
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(context2, error)
    }


    override fun showRequestNotSuccess(responseCode: Int) {

        ServiceResult.onAlertError(
                context2, responseCode, dataManager
        )
    }

    override fun toast() {
        toast("--- removed ---")
    }

    override fun setInformativeList(informativeList: List<Informative>) {

        // Each call replaces the stored list, rebuilds the adapter data and sets the layout
        // manager again.
        this.informativeList = informativeList

        setAdapter(dataManager, profile)
        setRecyclerView()
    }

    override fun setToolBar() {

        // The toolbar title comes from the dictionary entry "more".
        val dict = dataManager.getDict("more")

        setToolBar(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, dict, dataManager)
    }

    override fun setViewColor(dataManager: DataManager) {
        this.dataManager = dataManager

        binding.includeToolBar.toolBar.setBackgroundColorExt(dataManager.headerBackgroundColor)

        binding.viewCredit.tvCredit.text = dataManager.getDict("powered_by")
        binding.viewCredit.imgCredit.setImageTintListResExt(R.color.grayA_8b939b)
    }

    override fun startLoginActivity() {
        // The token is deleted on a separate thread, so the login check below does not wait for
        // it. An IOException is only printed.
        Thread {
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()

        clusterClearSession() {
            requireActivity().checkLogin(dataManager)
        }
    }

    private fun clusterClearSession(startLoginActivity: () -> Unit) {
        // Runs the given block at once, on the calling thread.
        startLoginActivity()
    }

    override fun startNewLoginActivity() {
        // Does the same steps as startLoginActivity.
        Thread {
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }.start()

        clusterClearSession() {
            requireActivity().checkLogin(dataManager)
        }
    }

    private fun startChatBotWebViewActivity() {

        val username = URLEncoder.encode(dataManager.userName, "utf-8")
        // The username and the payload are URL-encoded, e.g. "a b&c" becomes "a+b%26c".
        val payload = URLEncoder.encode(dataManager.profilePayload, "utf-8")

        // String.replace substitutes every occurrence of each placeholder; a URL without a
        // placeholder keeps it unchanged. For example, "u={{username}}" with username "a b"
        // becomes "u=a+b".
        val chatbotUrl = dataManager.chatbotMobileUrl
                .replace("{{username}}", username)
                .replace("{{payload}}", payload)

        WebviewActivity.startActivity(context2, chatbotUrl)
    }

    private fun setAdapter(dataManager: DataManager, profile: Profile) {

        // The presenter turns the informative list into the menu models the adapter shows.
        val moreList = presenter.getMoreMenuList(informativeList)

        adapter.setAdapter(context2, dataManager, profile, moreList)
        // Registers this fragment, so both onMoreMenuItemClicked overloads receive the menu
        // clicks.
        adapter.setClickListenerMoreMenuItem(this)
    }


    fun setRecyclerView() {

        binding.rvItem.layoutManager = LinearLayoutManager(context2)
        binding.rvItem.adapter = adapter
    }

    companion object {
        const val ARGS_PROFILE = "ARGS_PROFILE"

        /**
         * Stores the profile under ARGS_PROFILE, where getArgs reads it back in onCreate.
         */
        fun newInstance(profile: Profile) : MoreFragment {
            return MoreFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_PROFILE, profile)
                }
            }
        }
    }
}
