package com.talsazo.hrd.ui.main.menu.home5

import analytics.AnalyticEvent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HomeInstructor
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram
import com.talsazo.hrd.data.model.response.home5.HomeNews
import com.talsazo.hrd.data.model.response.home5.HomePlaylist
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.databinding.FragmentHome5Binding
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.ui.main.calendar5.Calendar5Activity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentificationPhotoActivity
import com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto.IdentifyStatusType
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.ui.PDPADialog
import com.talsazo.hrd.ui.main.menu.home.SuperAdminActivity
import com.talsazo.hrd.ui.main.menu.home5.viewholder.AllFeedAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.CategoryAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.ContinueLearningAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightMenuAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HighlightParentAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HomeContentProviderAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.InstructorAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.LearningProgramAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.NewsItemAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PlaylistAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.PublicLearningTalsazoAdapter
import com.talsazo.hrd.ui.main.menu.home5.viewholder.TitleAdapter
import com.talsazo.hrd.ui.main.menu.notification.NotificationActivity
import com.talsazo.hrd.ui.main.qrcode5.QrCodeActivity
import com.talsazo.hrd.ui.main.search.SearchActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.Section
import com.talsazo.og.ChatUrlBuilder

class Home5Fragment : BaseBindingFragment<FragmentHome5Binding>(),
    HighlightItemAdapter.ClickListener, CategoryAdapter.ClickListener, ListenerUtils.Home5SeeAll,
    InstructorAdapter.ClickListener, HomeContentProviderAdapter.ClickListener,
    NewsItemAdapter.ClickListener, LearningProgramAdapter.ClickListener,
    PlaylistAdapter.ClickListener, TitleAdapter.ClickListener, AllFeedAdapter.ClickListener,
    ContinueLearningAdapter.ClickListener, HighlightMenuAdapter.ClickListener,
    PublicLearningTalsazoAdapter.ClickListener {

    companion object {
        fun newInstance(isNewLogin: Boolean): Home5Fragment {
            val fragment = Home5Fragment()
            val bundle = Bundle()
            // This key must match the key used when the argument is read back.
            bundle.putBoolean("isNewLogin", isNewLogin)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val highlightAdapter by lazy {
        HighlightParentAdapter(this@Home5Fragment).apply {
            timer?.cancel()
        }
    }

    private val highlightTitleAdapter by lazy { TitleAdapter(this@Home5Fragment) }

    private var isNewLogin = false
    private var profile: Profile? = null
    private var isCheckDataConsent = false
    private var playlistList: List<HomePlaylist>? = null

    internal fun handleIdentification(data: Checkpoint?) {
        data?.let {
            // Only an explicit false counts as not submitted, so a null flag falls through to the
            // acceptance check below. The early return keeps the photo screen from being started
            // twice for one checkpoint.
            if (it.is_submit_consent == false) {
                IdentificationPhotoActivity.startActivity(
                    requireActivity(),
                    isReload = false,
                    fromPage = IdentificationPhotoActivity.FromPage.HomePage
                )
                return
            }
            // Null statuses and the Complete or Verify states never reopen the photo screen. This
            // second path passes true where the path above passes isReload = false.
            if (it.is_accepted_consent == true && it.statusAllType != IdentifyStatusType.Complete && it.statusAllType != IdentifyStatusType.Verify && it.status != null) {
                IdentificationPhotoActivity.startActivity(
                    requireActivity(), true,
                    fromPage = IdentificationPhotoActivity.FromPage.HomePage
                )
            }
        }
    }

    internal fun handleSingleServiceResultErrorHomePang(errorCode: Int?) {

    }

    internal fun handleNotificationBadge(data: Unit?) {
        // The badge uses presence only: any non-null value shows it. INVISIBLE keeps the badge's
        // space in the layout.
        binding.imgBadgeNoti.visibility = if (data == null) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    internal fun handleNotificationChatBadge(data: Unit?) {
        binding.imgBadgeChat.visibility =
            if (data != null && pref.isShowChat) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }

    internal fun handlePDPAResponse(data: PDPAResponse?) {
        data?.let {
            if (isNewLogin) {
                PDPADialog(
                    "DIALOG_TYPE_DATA_CONSENT",
                    it,
                    { action, list ->
                        if (action.equals("ACTION_ACCEPT_DATA_CONSENT")) {
                            home5ViewModel.input.callCheckDataConsentAccept(
                                true,
                                list
                            )
                        } else if (action.equals("ACTION_DECLINE_DATA_CONSENT")) {
                            // Declining always sends an empty list, whatever the dialog returned.
                            home5ViewModel.input.callCheckDataConsentAccept(
                                false,
                                ArrayList()
                            )
                        }
                    },
                    null
                ).show(childFragmentManager, PDPADialog::class.java.name)
                // Cleared after the first dialog, so the consent dialog is shown at most once per
                // fragment instance, even if the response is delivered again.
                isNewLogin = false
            } else if (profile?.isAcceptedDataConsent == false) {
            }
        }
    }

    internal fun handlePlaylist(items: List<HomePlaylist>?) {
        // Null or empty input leaves the section as it was, so content shown earlier is not
        // cleared.
        if (!items.isNullOrEmpty()) {
            playlistTitleAdapter.setFilterChip(items.map { it.filter }, this@Home5Fragment)
            playlistTitleAdapter.submitList(mutableListOf(Section.PLAYLIST))
            // The full list is kept so another filter chip can show its own data. The first
            // filter's data is what appears first.
            playlistList = items
            playlistItemAdapter.submitList(items.first().data)
        }
    }

    internal fun handleInstructor(items: List<HomeInstructor>?) {
        if (!items.isNullOrEmpty()) {
            instructorTitleAdapter.submitList(mutableListOf(Section.INSTRUCTOR))
            instructorItemAdapter.submitList(items)
        }
    }

    internal fun handleLearningProgram(items: List<HomeLearningProgram>?) {
        if (!items.isNullOrEmpty()) {
            learningProgramTitleAdapter.submitList(mutableListOf(Section.CONTENT_PROGRAM))
            learningProgramItemAdapter.submitList(items)
        }
    }

    internal fun handleNews(items: HomeNews?) {
        // The news title is shown only if at least one of the two lists has items. Each list is
        // submitted only when it is non-empty.
        if (items != null && (items.pinNewsList.isNotEmpty() || items.unpinNewsList.isNotEmpty())) {
            newsTitleAdapter.submitList(mutableListOf(Section.NEWS))
            if (items.pinNewsList.isNotEmpty()) {
                newsPinItemAdapter.submitList(items.pinNewsList)
            }
            if (items.unpinNewsList.isNotEmpty()) {
                // At most three unpinned items are shown. For example, 5 unpinned items show 3.
                newsUnpinItemAdapter.submitList(items.unpinNewsList.take(3))
            }
        }
    }

    internal fun handleToast(data: Boolean?) {
        // A null result shows no toast. True picks the subscribed message and false picks the
        // unsubscribed one.
        data ?: return
        val key = if (data) {
            "subscribed_playlist"
        } else {
            "unsubscribe_playlist"
        }
        val message = dict.getDict(key)
        val toastView = layoutInflater.inflate(
            R.layout.toast_playlist_subscribed,
            requireActivity().findViewById<ViewGroup>(R.id.clRoot)
        ).apply {
            layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT
            )
        }
        val textView = toastView.findViewById<View>(R.id.tvMessage) as TextView
        textView.text = message
        textView.setCompoundDrawablesWithIntrinsicBounds(
            textView.resources.getDrawable(R.drawable.ic_check, null), null, null, null
        )
        // This value is in pixels, not dp.
        textView.compoundDrawablePadding = 16
        Toast(requireContext()).apply {
            setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
            duration = Toast.LENGTH_SHORT
            view = toastView
        }.show()
    }

    internal fun handleProfile(data: Profile?) {
        data?.let {
            profile = data
            // When the profile has no abilities, the creator flag is stored as false.
            pref.setCreator(it.abilities?.creator ?: false)
            // A null flag is handled like accepted consent. On a new login the identification
            // check waits until the consent check has run. Otherwise identification starts
            // straight away.
            if (data.isAcceptedDataConsent == false) {
                if (isNewLogin) {
                    home5ViewModel.input.callCheckDataConsent()
                } else {
                    isCheckDataConsent = true
                    identificationFirstLogin()
                }
            } else {
                isCheckDataConsent = true
                identificationFirstLogin()
            }
        }
    }

    internal fun handleUpdateLogo(data: String?) {
        binding.imgLogo.setImageFitCenter(data)
        activity?.apply {
            if (profile?.is_superuser == true) {
                binding.imgLogo.apply {
                    // The listener is attached only if the profile was already a superuser when
                    // the logo arrived. The role is checked again at press time against the
                    // current profile.
                    setOnLongClickListener {
                        if (profile?.is_superuser == true) {
                            SuperAdminActivity.startActivity(this@apply)
                        }
                        true
                    }
                }
            }
        }
    }

    private fun identificationFirstLogin() {
        val isIdentify = pref.getIdentificationIsEnabled
        val isPhoto = pref.getIdentificationTypePhotoDisplay
        val isOption = pref.getIdentificationStoreImageLoginIsEnabled

        // All three identification settings must be enabled. If any one is off, no login
        // identification request is made.
        if (isIdentify && isPhoto && isOption) {
            home5ViewModel.input.callIdentificationLoginManagement()
        }
    }

    private fun initViewWebChat(view: View) {
        val url = ChatUrlBuilder.getBaseChatUrl(
            getString(R.string.env_chat_base_url),
            pref
        )
        WebviewActivity.startActivity(requireActivity(), url, 8, isChat = true, isExternal = false)
    }

    private fun initViewNotification(view: View) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_noti_btn"))
        NotificationActivity.startActivity(requireActivity())
    }

    private fun initViewCalendar(view: View) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_calendar_btn"))
        Calendar5Activity.startActivity(requireActivity())
    }

    private fun initViewQrCode(view: View) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_search_btn"))
        QrCodeActivity.startActivity(
            requireActivity(),
            0,
            2,
            isShowQrAssessmentClass = pref.isShowQrAssessmentClass
        )
    }

    private fun initViewSearch(view: View) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("navi_search_btn"))
        SearchActivity.startActivity(requireActivity())
    }

}
