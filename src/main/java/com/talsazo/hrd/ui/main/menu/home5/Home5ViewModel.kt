package com.talsazo.hrd.ui.main.menu.home5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem
import com.talsazo.hrd.util.Section

abstract class Home5ViewModel : BaseViewModel2() {

    /**
     * Plain vars, not LiveData, so changes here reach no observer.
     */
    var hasNextConfigSet: Boolean = false
    var homeConfigAmount: Int = 0

    /**
     * Outputs are star-projected, so observers must cast each value.
     */
    abstract val loadingState: LiveData<*>
    abstract val serviceError: LiveData<*>

    /**
     * All commands return Unit. Results come back only through the LiveData outputs or a callback.
     */
    interface Input {
        fun fetchAll()

        fun fetchBanner()
        fun fetchCategory()
        fun fetchHighlight()
        fun fetchNewsUpdatePin()
        fun fetchHomeContinueLearning()

        fun fetchMenu()
        fun fetchNews()

        fun loadMore()

        fun fetchCreate()
        fun fetchPlaylist()

        fun fetchInstructor()
        fun fetchLearningProgram()

        fun refreshMenu()
        fun callCheckDataConsent()
        fun callCheckDataConsentAccept(isAccept: Boolean, selectedSubscribeIdList: ArrayList<Int>)
        fun setProfile(profile: Profile)
        fun updateLogo(resource: String)

        fun fetchNotification()
        fun fetchContentProvider()
        fun fetchHomeConfig()

        fun clearBadgeNotification()
        fun setShowChatBadge(isShow: Boolean)

        fun callIdentificationLoginManagement()
        fun toggleFollowPlaylist(learningProgram: HomePlaylistItem)
        // The callback pairs the feed with its section so the caller can tell which request
        // answered.
        fun fetchFilterContent(section: Section, data: (Pair<List<HomeAllFeed>, Section>) -> Unit)
    }

    abstract val isMenuRefreshing: LiveData<*>

    abstract val menuNavigation: LiveData<*>

    abstract val createList: LiveData<*>

    abstract val exploreList: LiveData<*>
    abstract val learnList: LiveData<*>
    abstract val contentProvider: LiveData<*>
    abstract val homeConfigList: LiveData<*>
    abstract val followPlaylistState: LiveData<*>

    abstract val moreFirstPartList: LiveData<*>
    abstract val moreList: LiveData<*>
    abstract val profile: LiveData<*>
    abstract val highlightList: LiveData<*>
    abstract val category: LiveData<*>
    abstract val instructor: LiveData<*>
    abstract val banner: LiveData<*>
    abstract val playlist: LiveData<*>
    abstract val learningProgram: LiveData<*>
    abstract val news: LiveData<*>
    abstract val newsUpdateList: LiveData<*>
    abstract val homeContinueList: LiveData<*>

    abstract val showBadgeNotiChatBadge: LiveData<*>
    abstract val showNotificationBadge: LiveData<*>
    abstract val showChatBadge: LiveData<*>
    /**
     * Only output typed mutable, so callers outside can set it directly.
     */
    abstract val updateLogo: MutableLiveData<*>
    abstract val pdpaResponse: LiveData<*>
    abstract val dataContentFilter: LiveData<*>
    abstract val onFinishCheckDataConsent: LiveData<*>
    abstract val identificationManagementProgress: LiveData<*>
    abstract val acceptDataConsent: LiveData<*>

    abstract val input: Home5ViewModel.Input
}
