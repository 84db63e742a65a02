/*
 * Backs the home screen by turning repository and socket results into LiveData that the screen
 * observes. Coroutine flows are read through onSuccess, sometimes with helper updater objects that
 * receive this instance, and Rx calls are subscribed on the io scheduler and observed on the main
 * thread. Construction fetches the menu and the badge counts and starts collecting chat and
 * notification socket streams. The data-consent check runs as a chain: the publish check may
 * trigger the detail request, and the spinner raised by the first call is lowered by whichever
 * call ends the chain. Home sections are queued in remainingList and handed to homeConfigList five
 * at a time by loadMore.
 */
package com.talsazo.hrd.ui.main.menu.home5

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigStore
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.data.model.response.home5.HomeAllFeed
import com.talsazo.hrd.data.model.response.home5.HomeBanner
import com.talsazo.hrd.data.model.response.home5.HomeCategory
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider
import com.talsazo.hrd.data.model.response.home5.HomeContinueItem
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.data.model.response.home5.HomeInstructor
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram
import com.talsazo.hrd.data.model.response.home5.HomePlaylist
import com.talsazo.hrd.data.model.response.home5.HomeSection
import com.talsazo.hrd.data.model.response.home5.MenuDetail
import com.talsazo.hrd.data.model.response.home5.SubSectionX
import com.talsazo.hrd.data.model.response.success.learningcontent.CreateGroup
import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdateList
import com.talsazo.hrd.util.NavigationMenu
import com.talsazo.hrd.data.model.response.home5.HomeNews
import com.talsazo.hrd.data.model.response.home5.HomePlaylistItem
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.AccountRepository
import com.talsazo.hrd.data.repository.HomeRepository
import com.talsazo.hrd.data.repository.IdentificationRepository
import com.talsazo.hrd.data.repository.LearningContentRepository
import com.talsazo.hrd.data.repository.NewChatRepository
import com.talsazo.hrd.data.repository.NotificationRepository
import com.talsazo.hrd.data.repository.PlayListRepository
import com.talsazo.hrd.data.repository.TermRepository
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.request.TermsAcceptRequest
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.util.Section
import com.talsazo.hrd.util.livedataevent.Event
import com.talsazo.socket.SessionSocketHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.java.KoinJavaComponent.inject

/**
 * Implements both Home5ViewModel and its Input interface, so a single instance serves as the state
 * holder and as the receiver of screen actions.
 */
class Home5ViewModelImpl(
    private val homeRepository: HomeRepository,
    private val playlistRepository: PlayListRepository,
    private val sessionSocketHelper: SessionSocketHelper,
    private val learningContentRepository: LearningContentRepository,
    private val accountRepository: AccountRepository,
    private val termRepository: TermRepository,
    private val identificationRepository: IdentificationRepository,
    private val notificationRepository: NotificationRepository,
    private val newChatRepository: NewChatRepository
) : Home5ViewModel(), Home5ViewModel.Input {
    
    /**
     * Resolved lazily through Koin on first access, and read only for the CSRF token sent with the
     * follow, unfollow and consent-accept requests.
     */
    internal val pref: ConfigStore by inject(ConfigStore::class.java)
    
    /**
     * Returns this instance, so a call through input reaches the override methods below.
     */
    override val input: Home5ViewModel.Input
        get() = this
    
    /**
     * fetchMenu and refreshMenu write this with .value, not postValue, so both must be called on
     * the main thread. The init block calls fetchMenu, which means the view model must also be
     * constructed on the main thread.
     */
    internal val _isMenuRefreshing = MutableLiveData<Boolean>()
    override val isMenuRefreshing: LiveData<Boolean>
        get() = _isMenuRefreshing
    
    /**
     * Holds one page of sections wrapped in Event. loadMore posts each page, and fetchAll posts an
     * empty list to clear the screen before a reload.
     */
    internal val _homeConfigList = MutableLiveData<Event<List<Section>>>()
    override val homeConfigList: LiveData<Event<List<Section>>> = _homeConfigList
    
    private val _highlightList = MutableLiveData<Event<List<HomeHighlight>>>()
    override val highlightList: LiveData<Event<List<HomeHighlight>>> = _highlightList
    
    private val _banner = MutableLiveData<HomeBanner>()
    override val banner: LiveData<HomeBanner> = _banner
    
    private val _category = MutableLiveData<List<HomeCategory>>()
    override val category: LiveData<List<HomeCategory>> = _category
    
    private val _news = MutableLiveData<HomeNews>()
    override val news: LiveData<HomeNews> = _news
    
    private val _contentProvider = MutableLiveData<List<HomeContentProvider>>()
    override val contentProvider: LiveData<List<HomeContentProvider>> = _contentProvider
    
    private val _instructor = MutableLiveData<List<HomeInstructor>>()
    override val instructor: LiveData<List<HomeInstructor>> = _instructor
    
    private val _learningProgram = MutableLiveData<List<HomeLearningProgram>>()
    override val learningProgram: LiveData<List<HomeLearningProgram>> = _learningProgram
    
    private val _playlist = MutableLiveData<List<HomePlaylist>>()
    override val playlist: LiveData<List<HomePlaylist>> = _playlist
    
    /**
     * Internal rather than private, so code in the same module that holds this instance, such as
     * the updater objects passed to onSuccess, can reach it.
     */
    internal val _menuNavigation = MutableLiveData<Event<List<NavigationMenu>>>()
    override val menuNavigation: LiveData<Event<List<NavigationMenu>>>
        get() = _menuNavigation
    
    /**
     * Raised before the consent and follow calls and lowered when they finish. Because each value
     * is wrapped in Event, an observer handles each change once.
     */
    private val _loadingState = MutableLiveData<Event<Boolean>>()
    override val loadingState: LiveData<Event<Boolean>>
        get() = _loadingState
    
    
    /**
     * Carries the HTTP code of responses whose code falls in ServiceResult.error.
     */
    private val _serviceError = MutableLiveData<Event<Int>>()
    override val serviceError: LiveData<Event<Int>> = _serviceError
    
    private val _followPlaylistState = MutableLiveData<Event<Boolean>>()
    override val followPlaylistState: LiveData<Event<Boolean>> = _followPlaylistState
    
    private val _profile = MutableLiveData<Profile>()
    override val profile: LiveData<Profile> = _profile
    
    private val _showChatBadge = MutableLiveData<Event<Boolean>>()
    override val showChatBadge: LiveData<Event<Boolean>> = _showChatBadge
    
    /**
     * Unit means the notification badge is shown and null means it is hidden. Socket events and a
     * positive notification count post Unit, and clearBadgeNotification posts null.
     */
    private val _showNotificationBadge = MutableLiveData<Unit?>()
    override val showNotificationBadge: LiveData<Unit?> = _showNotificationBadge
    
    /**
     * Uses the same Unit-or-null scheme for the chat badge, set only by the chat count in
     * fetchNotification.
     */
    private val _isShowBadgeNotiChatBadge = MutableLiveData<Unit?>()
    override val showBadgeNotiChatBadge: LiveData<Unit?> = _isShowBadgeNotiChatBadge
    
    internal val _moreFirstPartList = MutableLiveData<List<HomeSection>>()
    override val moreFirstPartList: LiveData<List<HomeSection>> = _moreFirstPartList
    
    internal val _exploreList = MutableLiveData<List<Pair<String?, SubSectionX?>>>()
    override val exploreList: LiveData<List<Pair<String?, SubSectionX?>>> = _exploreList
    
    internal val _moreList = MutableLiveData<List<MenuDetail>>()
    override val moreList: LiveData<List<MenuDetail>> = _moreList
    
    internal val _learnList = MutableLiveData<List<SubSectionX>>()
    override val learnList: LiveData<List<SubSectionX>> = _learnList
    
    internal val _createList = MutableLiveData<Event<List<CreateGroup>>>()
    override val createList: LiveData<Event<List<CreateGroup>>> = _createList
    
    private val _homeContinueList = MutableLiveData<List<HomeContinueItem>>()
    override val homeContinueList: LiveData<List<HomeContinueItem>> = _homeContinueList
    
    private val _pdpaResponse = MutableLiveData<Event<PDPAResponse>>()
    override val pdpaResponse: LiveData<Event<PDPAResponse>> = _pdpaResponse
    
    private val _identificationManagementProgress = MutableLiveData<Event<Checkpoint>>()
    override val identificationManagementProgress: LiveData<Event<Checkpoint>> = _identificationManagementProgress
    
    private val _onFinishCheckDataConsent = MutableLiveData<Event<Unit>>()
    override val onFinishCheckDataConsent: LiveData<Event<Unit>> = _onFinishCheckDataConsent
    
    internal val _newsUpdateList = MutableLiveData<Event<NewsUpdateList>>()
    override val newsUpdateList: LiveData<Event<NewsUpdateList>> = _newsUpdateList
    
    /**
     * Set after a consent-accept reply to whether the server reports the consent as accepted, or
     * false when the body is missing.
     */
    override val acceptDataConsent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    override val dataContentFilter = MutableLiveData<Pair<List<HomeAllFeed>, Section>>()
    
    /**
     * Written only by updateLogo, after a 500 ms delay.
     */
    private val _updateLogo = MutableLiveData<String?>()
    override val updateLogo: MutableLiveData<String?>
        get() = _updateLogo
    
    // Home sections not yet shown; handed out page by page in loadMore()
    internal var remainingList = MutableLiveData<ArrayList<Section>>(ArrayList())
    
    /**
     * Both jobs are kept so fetchAll can cancel the running collectors before starting new ones.
     * Without the cancel, every emission would post twice.
     */
    private var chatBadgeJob: Job? = null
    private var notificationJob: Job? = null
    
    /**
     * Starts the menu fetch, then the one-off badge counts, then the live socket collectors, which
     * run until cancelled or until viewModelScope ends.
     */
    init {
        fetchMenu()
        fetchNotification()
        
        // Every emission shows the chat badge, whatever value the stream emits.
        chatBadgeJob = sessionSocketHelper
            .getChatBadge()
            .onEach { _showChatBadge.postValue(Event(true)) }
            .launchIn(viewModelScope)
        
        notificationJob = sessionSocketHelper
            .getNotification()
            .onEach { _showNotificationBadge.postValue(Unit) }
            .launchIn(viewModelScope)
    }
    
    /**
     * Only callCheckDataConsent calls this, and only when the publish flag is set. It re-raises
     * the loading flag and lowers it on every outcome. A success with an empty body posts nothing
     * except the loading change.
     */
    private fun callDataConsentDetail() {
        with(viewModelScope) {
            launch {
                _loadingState.postValue(Event(true))
                termRepository
                    .callDataConsentDetail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        _loadingState.postValue(Event(false))
                        // The when has no else, so a code in neither range only ends the spinner.
                        when (it.code()) {
                            in ServiceResult.success -> it.body()?.let { _pdpaResponse.postValue(Event(it)) }
                            in ServiceResult.error -> _serviceError.postValue(Event(it.code()))
                        }
                    }, {
                        _loadingState.postValue(Event(false))
                        _error.postValue(it)
                    })
            }
        }
    }
    
    /**
     * Raises the spinner and asks whether the terms and privacy consent is published. If it is,
     * the detail call takes over and keeps the spinner up. Otherwise the spinner drops and
     * onFinishCheckDataConsent fires straight away.
     */
    override fun callCheckDataConsent() {
        with(viewModelScope) {
            launch {
                _loadingState.postValue(Event(true))
                termRepository
                    .checkIsTermAndPrivacyPublish()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                response.body()!!.also {
                                    // The spinner is not lowered on this branch, because
                                    // callDataConsentDetail lowers it when its own request
                                    // completes.
                                    if (it.isPublishDataConsent) {
                                        callDataConsentDetail()
                                    } else {
                                        _loadingState.postValue(Event(false))
                                        _onFinishCheckDataConsent.postValue(Event(Unit))
                                    }
                                }
                            }
                            
                            in ServiceResult.error -> {
                                _loadingState.postValue(Event(false))
                                _serviceError.postValue(Event(response.code()))
                            }
                        }
                    }, {
                        _loadingState.postValue(Event(false))
                        _error.postValue(it)
                    })
            }
        }
    }
    
    /**
     * Sends the accept or decline decision together with the chosen subscription ids. It does not
     * raise the spinner itself, but it does lower it when the call completes.
     */
    override fun callCheckDataConsentAccept(isAccept: Boolean, selectedSubscribeIdList: ArrayList<Int>) {
        with(viewModelScope) {
            launch {
                termRepository
                    .callCheckDataConsentAccept(pref.getCSRFToken, TermsAcceptRequest(selectedSubscribeIdList, isAccept))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        _loadingState.postValue(Event(false))
                        // Branches are tried in order, so a 404 takes the first branch even if
                        // ServiceResult.error also covers it. For example, a 404 with no body
                        // finishes the consent flow and posts Event(false) to acceptDataConsent.
                        when (response.code()) {
                            in ServiceResult.success,
                            404,
                            -> {
                                _onFinishCheckDataConsent.postValue(Event(Unit))
                                acceptDataConsent.postValue(Event(response.body()?.isAcceptedDataConsent ?: false))
                            }
                            
                            in ServiceResult.error -> _serviceError.postValue(Event(response.code()))
                        }
                    }, {
                        _loadingState.postValue(Event(false))
                        _error.postValue(it)
                    })
            }
        }
    }
    
    /**
     * Fetches the identification checkpoint and posts it when the body is present. Like the
     * consent accept call, it lowers the spinner without raising it first.
     */
    override fun callIdentificationLoginManagement() {
        with(viewModelScope) {
            launch {
                identificationRepository.callIdentificationLoginManagementProgress()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        _loadingState.postValue(Event(false))
                        when (response.code()) {
                            in ServiceResult.success -> {
                                response.body()?.also { _identificationManagementProgress.postValue(Event(it)) }
                            }
                            
                            in ServiceResult.error -> _serviceError.postValue(Event(response.code()))
                        }
                    }, {
                        _loadingState.postValue(Event(false))
                        _error.postValue(it)
                    })
            }
        }
    }
    
    /**
     * Posts null, which hides the notification badge until a socket event or a positive count
     * shows it again.
     */
    override fun clearBadgeNotification() {
        _showNotificationBadge.postValue(null)
    }
    
    /**
     * Reloads the badge counts and the home config, restarts the socket collectors, and clears
     * both the shown page and the queued sections.
     */
    override fun fetchAll() {
        fetchNotification()
        fetchHomeConfig()
        
        // Each call replaces the collectors started earlier in viewModelScope, including those
        // started in init.
        chatBadgeJob?.cancel()
        chatBadgeJob = sessionSocketHelper
            .getChatBadge()
            .onEach { _showChatBadge.postValue(Event(true)) }
            .launchIn(viewModelScope)
        
        notificationJob?.cancel()
        notificationJob = sessionSocketHelper
            .getNotification()
            .onEach { _showNotificationBadge.postValue(Unit) }
            .launchIn(viewModelScope)
        _homeConfigList.postValue(Event(ArrayList()))
        remainingList.postValue(ArrayList())
    }
    
    /**
     * Errors are ignored, so the banner keeps whatever value it held before.
     */
    override fun fetchBanner() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchBanner()
                flow.onSuccess({ _banner.postValue(it) }, {})
            }
        }
    }
    
    /**
     * Posts at most the first 10 categories. For example, 14 results post 10, and 6 results post
     * all 6.
     */
    override fun fetchCategory() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchCategory()
                flow.onSuccess(
                    {
                        _category.postValue(it.take(10))
                    },
                    {},
                )
            }
        }
    }
    
    override fun fetchContentProvider() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchContentProvider()
                flow.onSuccess(
                    {
                        _contentProvider.postValue(it)
                    },
                    {},
                )
            }
        }
    }
    
    /**
     * Hands the result to CreateListUpdater together with this instance, instead of posting it
     * here.
     */
    override fun fetchCreate() {
        with(viewModelScope) {
            launch {
                val flow = learningContentRepository.fetchCreate()
                flow.onSuccess(function = CreateListUpdater(this@Home5ViewModelImpl))
            }
        }
    }
    
    /**
     * Sends the section name in lowercase as the filter parameter, so a section named NEWS queries
     * news. The result goes only to the callback, paired with the section, and is not posted to
     * dataContentFilter.
     */
    override fun fetchFilterContent(section: Section, data: (Pair<List<HomeAllFeed>, Section>) -> Unit) {
        with(viewModelScope) {
            launch {
                val param = section.name.lowercase()
                val flow = homeRepository.fetchContentFilter(param)
                flow.onSuccess(false) {
                    data?.invoke(Pair(it, section))
                }
            }
        }
    }
    
    override fun fetchHighlight() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchHighlight()
                flow.onSuccess(
                    onSuccess = {
                        _highlightList.postValue(Event(it))
                    },
                    onError = {},
                )
            }
        }
    }
    
    /**
     * Rebuilds the section queue from the server config through HomeConfigUpdater.
     */
    override fun fetchHomeConfig() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchHomeConfig()
                // The configs are expanded into sections: the first page is shown now, the rest
                // waits for loadMore()
                flow.onSuccess(function = HomeConfigUpdater(this@Home5ViewModelImpl))
            }
        }
    }
    
    /**
     * Posts only the results list taken from the continue-learning response.
     */
    override fun fetchHomeContinueLearning() {
        with(viewModelScope) {
            launch {
                val flow = accountRepository.fetchHomeContinueLearning()
                flow.onSuccess(
                    {
                        _homeContinueList.postValue(
                            it.results,
                        )
                    },
                    {},
                )
            }
        }
    }
    
    override fun fetchInstructor() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchInstructor()
                flow.onSuccess(
                    onSuccess = {
                        _instructor.postValue(it)
                    },
                    onError = {},
                )
            }
        }
    }
    
    override fun fetchLearningProgram() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchLearningProgram()
                flow.onSuccess(
                    {
                        _learningProgram.postValue(it)
                    },
                    {},
                )
            }
        }
    }
    
    /**
     * Marks the menu as refreshing straight away on the calling thread, then leaves the result to
     * MenuUpdater.
     */
    override fun fetchMenu() {
        _isMenuRefreshing.value = true
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchMenu()
                flow.onSuccess(function = MenuUpdater(this@Home5ViewModelImpl))
            }
        }
    }
    
    /**
     * Posts only when at least one of the pinned or unpinned lists has items. If both are empty,
     * observers keep the previous news.
     */
    override fun fetchNews() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchNews()
                flow.onSuccess(
                    {
                        if (it.pinNewsList.isNotEmpty() ||
                            it.unpinNewsList.isNotEmpty()
                        ) {
                            _news.postValue(it)
                        }
                    },
                    {},
                )
            }
        }
    }
    
    override fun fetchNewsUpdatePin() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchNewsUpdatePin()
                flow.onSuccess(function = NewsUpdatePinUpdater(this@Home5ViewModelImpl))
            }
        }
    }
    
    /**
     * A successful fetch also lowers the spinner, which is how toggleFollowPlaylist's spinner ends
     * after a successful toggle. An error is only logged and leaves the spinner as it was.
     */
    override fun fetchPlaylist() {
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchPlaylist()
                flow.onSuccess(
                    {
                        _playlist.postValue(it)
                        _loadingState.postValue(Event(false))
                    },
                    {
                        Logger.e("fetchPlaylist Error -> $it")
                    },
                )
            }
        }
    }
    
    /**
     * Takes up to five queued sections as the next page and keeps the rest. For example, 12 queued
     * sections post pages of 5, 5 and 2, and hasNextConfigSet becomes false only after the last
     * one. A null queue posts an empty page.
     */
    override fun loadMore() {
        with(viewModelScope) {
            launch {
                val currentList = remainingList.value?.take(5) ?: listOf()
                val updatedList = remainingList.value?.drop(5)
                remainingList.postValue(updatedList?.toCollection(ArrayList()))
                hasNextConfigSet = !updatedList.isNullOrEmpty()
                _homeConfigList.postValue(Event(currentList))
            }
        }
    }
    
    /**
     * Works like fetchMenu, except that flow errors are routed to MenuRefreshFlowCatch and success
     * goes to MenuRefreshUpdater.
     */
    override fun refreshMenu() {
        _isMenuRefreshing.value = true
        with(viewModelScope) {
            launch {
                val flow = homeRepository.fetchMenu()
                flow.catch(MenuRefreshFlowCatch(this@Home5ViewModelImpl))
                    .onSuccess(function = MenuRefreshUpdater(this@Home5ViewModelImpl))
            }
        }
    }
    
    override fun setProfile(profile: Profile) {
        _profile.postValue(profile)
    }
    
    /**
     * Lets the screen hide the chat badge as well as show it, for example after the user opens
     * chat.
     */
    override fun setShowChatBadge(isShow: Boolean) {
        _showChatBadge.postValue(Event(isShow))
    }
    
    /**
     * The item's current state decides the request: is_follower equal to true sends unfollow, and
     * false or a null follower sends follow. The Rx subscription runs outside viewModelScope and
     * is not stored.
     */
    override fun toggleFollowPlaylist(learningProgram: HomePlaylistItem) {
        val call = when (learningProgram.follower?.is_follower == true) {
            true -> playlistRepository.callUnFollowPlaylist(pref.getCSRFToken, learningProgram.id)
            false -> playlistRepository.callFollowPlaylist(pref.getCSRFToken, learningProgram.id)
        }
        _loadingState.postValue(Event(true))
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        fetchPlaylist()
                        // Reads the item captured before the request, so true means the user just
                        // followed and false means the user just unfollowed.
                        if (learningProgram.follower?.is_follower != true) {
                            _followPlaylistState.postValue(Event(true))
                        } else {
                            _followPlaylistState.postValue(Event(false))
                        }
                    }
                    
                    in ServiceResult.error -> {
                        _loadingState.postValue(Event(false))
                        _serviceError.postValue(Event(response.code()))
                    }
                }
            }, {
                _loadingState.postValue(Event(false))
                _error.postValue(it)
            })
    }
    
    /**
     * Each call posts its own resource after 500 ms, so when calls overlap, the last post to land
     * is the logo observers see.
     */
    override fun updateLogo(resource: String) {
        with(viewModelScope) {
            launch {
                delay(500)
                _updateLogo.postValue(resource)
            }
        }
    }
    
    /**
     * Reads both counts once. A positive notification count shows that badge, while a zero or
     * missing count leaves it unchanged. The chat count instead posts Unit when positive and null
     * otherwise, so a zero count hides the chat badge. Codes outside ServiceResult.success change
     * neither badge.
     */
    override fun fetchNotification() {
        notificationRepository.callNotificationCount().onSubscribe { response ->
            if (response.code() in ServiceResult.success) {
                if ((response.body()?.count ?: 0) > 0) _showNotificationBadge.postValue(Unit)
            }
        }
        
        newChatRepository.callChatNotification().onSubscribe { response ->
            if (response.code() in ServiceResult.success) {
                val showBadge = (response.body()?.count ?: 0) > 0
                if (showBadge) {
                    _isShowBadgeNotiChatBadge.postValue(Unit)
                } else {
                    _isShowBadgeNotiChatBadge.postValue(null)
                }
            }
        }
    }
    
}
