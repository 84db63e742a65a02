/*
 * Declares the contract of the home screen's view model. Commands go in through the nested Input
 * interface, and results come back through read-only LiveData fields that a concrete subclass
 * supplies. A caller triggers a fetch or action on input, and the subclass posts the outcome to
 * the matching LiveData. Separate loading and service error streams report progress and failures.
 * Two plain mutable fields hold home-config state that this class itself never reads.
 */
package com.talsazo.hrd.ui.main.menu.home5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomeBanner
import com.talsazo.hrd.data.model.response.home5.HomeCategory
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider
import com.talsazo.hrd.data.model.response.home5.HomeContinueItem
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.data.model.response.home5.HomeInstructor
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram
import com.talsazo.hrd.data.model.response.home5.HomeNews
import com.talsazo.hrd.data.model.response.home5.HomePlaylist
import com.talsazo.hrd.data.model.response.home5.HomeSection
import com.talsazo.hrd.data.model.response.home5.MenuDetail
import com.talsazo.hrd.data.model.response.home5.SubSectionX
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.learningcontent.CreateGroup
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.util.livedataevent.Event
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem
import com.talsazo.hrd.util.Section

abstract class Home5ViewModel : BaseViewModel2() {

    /**
     * Starts false and 0 below; nothing in this class reads or writes either field, so their
     * meaning comes from whatever code updates them.
     */
    var hasNextConfigSet: Boolean = false
    var homeConfigAmount: Int = 0

    abstract val loadingState: LiveData<Event<Boolean>>
    abstract val serviceError: LiveData<Event<Int>>

    /**
     * Every member returns Unit, so results reach callers only through the LiveData fields below
     * or, for fetchFilterContent, through its callback.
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
        // Takes the accept decision together with the ids the user selected. The ArrayList type
        // means callers must pass that concrete mutable list type, not any List.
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
        // The result pair repeats the requested section, so the callback can match the feed list
        // to the section it asked for. dataContentFilter carries the same pair type.
        fun fetchFilterContent(section: Section, data: (Pair<List<HomeAllFeed>, Section>) -> Unit)
    }

    abstract val isMenuRefreshing: LiveData<Boolean>

    abstract val menuNavigation: LiveData<Event<List<NavigationMenu>>>

    abstract val createList: LiveData<Event<List<CreateGroup>>>

    abstract val exploreList: LiveData<List<Pair<String?, SubSectionX?>>>
    abstract val learnList: LiveData<List<SubSectionX>>
    abstract val contentProvider: LiveData<List<HomeContentProvider>>
    abstract val homeConfigList: LiveData<Event<List<Section>>>
    abstract val followPlaylistState: LiveData<Event<Boolean>>

    abstract val moreFirstPartList: LiveData<List<HomeSection>>
    abstract val moreList: LiveData<List<MenuDetail>>
    abstract val profile: LiveData<Profile>
    abstract val highlightList: LiveData<Event<List<HomeHighlight>>>
    abstract val category: LiveData<List<HomeCategory>>
    abstract val instructor: LiveData<List<HomeInstructor>>
    abstract val banner: LiveData<HomeBanner>
    abstract val playlist: LiveData<List<HomePlaylist>>
    abstract val learningProgram: LiveData<List<HomeLearningProgram>>
    abstract val news: LiveData<HomeNews>
    abstract val newsUpdateList: LiveData<Event<NewsUpdateList>>
    abstract val homeContinueList: LiveData<List<HomeContinueItem>>

    /**
     * These streams are typed Unit?, so they carry no payload beyond the fact that a value was
     * set, and null is an allowed value.
     */
    abstract val showBadgeNotiChatBadge: LiveData<Unit?>
    abstract val showNotificationBadge: LiveData<Unit?>
    abstract val showChatBadge: LiveData<Event<Boolean>>
    /**
     * Unlike the other outputs, this is exposed as MutableLiveData, so code holding the view model
     * can set the logo value directly, and it may be null.
     */
    abstract val updateLogo: MutableLiveData<String?>
    abstract val pdpaResponse: LiveData<Event<PDPAResponse>>
    abstract val dataContentFilter: LiveData<Pair<List<HomeAllFeed>, Section>>
    abstract val onFinishCheckDataConsent: LiveData<Event<Unit>>
    abstract val identificationManagementProgress: LiveData<Event<Checkpoint>>
    abstract val acceptDataConsent: LiveData<Event<Boolean>>

    /**
     * Subclasses provide the Input implementation, and callers reach every command through this
     * property.
     */
    abstract val input: Home5ViewModel.Input
}
