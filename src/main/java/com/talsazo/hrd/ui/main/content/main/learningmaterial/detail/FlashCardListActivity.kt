/*
 * Shows the cards of one flash-card set as a two-column grid and lets the user select, duplicate,
 * delete or add cards, or open the card detail screen. The card list arrives through the presenter
 * as raw JSON results, which Gson turns into mResultsList; one component request per card then
 * fills componentList. Every edit rebuilds the grid the same way: the shared lists are cleared,
 * loadData() runs again, and setAdapter(), setRecyclerView() and updateBottomLayout() redraw it.
 * The grid positions the user taps are kept in cardSelect, and each bulk action maps them to card
 * ids through mResultsList. A set holds at most 24 cards, checked before adding or duplicating.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talsazo.core.utils.extension.createToolbarRoundedActionButton
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogWarningCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.FlashCard
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBacktopFlashCardBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.FlashCardViewHolder
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import org.json.JSONArray
import org.koin.android.ext.android.inject

import dictionary.Dictionary

class FlashCardListActivity : BaseActivity<ViewRecyclerviewToolbarBacktopFlashCardBinding>(), FlashCardListView,
    FlashCardViewHolder.ClickListener {

    @Inject
    lateinit var presenter: FlashCardListPresenter
    private lateinit var mDataManager: DataManager
    private var contentId = 0
    private lateinit var mFlashCardMain: UgcMainResponse
    private var flashCardId = 0
    private lateinit var mCardlistResponse: UgcMainResponse.FlashCardList
    private var layoutManager: LinearLayoutManager? = null
    lateinit var adapter: FlashCardListAdapter
    private var isLoadMore: Boolean = false
    private var total: Int = 0
    /**
     * Resolved from Koin; here it only supplies the maximum-card warning text.
     */
    private val dict : Dictionary by inject() // get dict with koin
    /**
     * Cards of the current set in server order; a card's grid position is its index here, which is
     * how cardSelect positions become card ids.
     */
    private var mResultsList = ArrayList<UgcMainResponse.FlashResponseCardIdResponse>()
    /**
     * One component response is appended per card request, so loadData() treats the grid as ready
     * once this list is as long as mResultsList.
     */
    private var componentList = ArrayList<UgcMainResponse.FlashCardComponentResponse>()
    private var contentType :String = ""
    private var page_next = 1
    private var indexLoading = -1
    private var mProgressLog: ProgressLog? = null
    private var mProgressList = ArrayList<ProgressResult>()
    private var position = 1
    private var mFlashCard = ArrayList<FlashCard>()
    /**
     * Holds the card count plus one (set in loadData), so tvTotal shows cardSize - 1 and the value
     * 1 means the set is empty.
     */
    private var cardSize = 1
    private var page = 1
    /**
     * Grid positions currently selected; onCardClick toggles entries in and out.
     */
    private var cardSelect = ArrayList<Int>()
    /**
     * Card ids built from cardSelect just before a duplicate or delete request; an entry falls
     * back to 0 when the card has no id.
     */
    private var cardIdSelect = ArrayList<Int>()

    companion object {
        const val EXTRAS_CONTENT_TYPE               = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_PAGE_SIZE               = "EXTRAS_PAGE_SIZE"
        const val EXTRAS_FLASH_CARD_ID               = "EXTRAS_FLASH_CARD_ID"
        const val EXTRAS_FLASH_CARD_ID_RESPONSE               = "EXTRAS_FLASH_CARD_ID_RESPONSE"
        const val EXTRAS_FLASH_CARD_LIST               = "EXTRAS_FLASH_CARD_LIST"
        const val EXTRAS_FLASH_CARD_PAGE              = "EXTRAS_FLASH_CARD_PAGE"
        // Passes only the page size and the set id.
        fun startActivity(activity: Activity,cardSize:Int, mFlashCardId: Int) {
            val intent = Intent(activity, FlashCardListActivity::class.java)
            intent.putExtra(EXTRAS_PAGE_SIZE         , cardSize)
            intent.putExtra(EXTRAS_FLASH_CARD_ID      , mFlashCardId)
            activity.startActivity(intent)
        }
        // Also passes the whole set response, which getIntentExtras() reads back into
        // mFlashCardMain.
        fun startActivity(activity: Activity,cardSize:Int,mFlashCardId: Int, mFlashCardResponse: UgcMainResponse) {
            val intent = Intent(activity, FlashCardListActivity::class.java)
            intent.putExtra(EXTRAS_PAGE_SIZE             , cardSize)
            intent.putExtra(EXTRAS_FLASH_CARD_ID      , mFlashCardId)
            intent.putExtra(EXTRAS_FLASH_CARD_ID_RESPONSE     , mFlashCardResponse)
            activity.startActivity(intent)
        }
    }

    /**
     * getIntentExtras() must run before loadData(), because loadData() requests cards for
     * flashCardId and the toolbar reads mFlashCardMain. mDataManager is assigned first because
     * loadData() and the colour helpers use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        getIntentExtras()
        loadData()
        bindUI()
        setAdapter()
        setRecyclerView()
        updateBottomLayout()
    }

    /**
     * Replaces the first menu item's title with a rounded button drawn in the primary colour and
     * labelled with the "post" dictionary text.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_file_detail, menu)
        val menuItem = menu?.getItem(0)
        menuItem?.run {
            title = this@FlashCardListActivity.createToolbarRoundedActionButton(mDataManager.getPrimaryColor(), mDataManager.getDict("post"))
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // Re-reads the card list and opens the detail screen on the first card at position
                // 0. finish() runs right after this request is issued, not inside its callback.
                presenter.callCardList(flashCardId = mFlashCardMain.id?:0) {
                    mResultsList.clear()
                    mResultsList.addAll(Gson().fromJson<Collection<UgcMainResponse.FlashResponseCardIdResponse>>(JSONArray(it.results).toString(),object : TypeToken<Collection<UgcMainResponse.FlashResponseCardIdResponse>>(){}.type))
                    LearningMaterialFlashCardDetailActivity.startActivity(
                        this@FlashCardListActivity,
                        flashCardId = mFlashCardMain.id ?: 0,
                        cardId = mResultsList[0]?.id ?: 0,
                        cardSize = mResultsList.size,
                        position = 0,
                        mFlashCardMain = mFlashCardMain
                    )
                }
               finish()
            }

            R.id.btnPost -> {
                // Opens the approval request for this set under the "flashcard.flashcard" content
                // code and carries over its download permission.
                RequestApprovalActivity.startActivity(
                    activity = this@FlashCardListActivity,
                    mFlashCardMain = mFlashCardMain,
                    contentCode = "flashcard.flashcard",
                    isFromHome = false,
                    isAllowDownLoad = mFlashCardMain.isAllowDownload
                )
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun bindUI() {
        binding.apply {
            presenter.setViewColor()
            presenter.setToolBar()

            // Acts only while at least one card is selected. It clears the selection and opens the
            // detail screen at the last card tapped in onCardClick.
            layoutSelect.setOnClickListener {
                if (!cardSelect.isNullOrEmpty()) {
                    cardSelect.clear()
                    updateBottomLayout()
                    val cardId = mResultsList[position]?.id?:0
                    LearningMaterialFlashCardDetailActivity.startActivity(
                        this@FlashCardListActivity,
                        flashCardId = flashCardId,
                        cardId = cardId,
                        cardSize = mResultsList.size,
                        position = position,
                        mFlashCardMain = this@FlashCardListActivity.mFlashCardMain
                    )
                    finish()
                }
            }
            // Example of the limit check: with 20 cards, selecting 5 gives 25 > 24 and shows the
            // warning, while selecting 4 gives 24 and sends the duplicate request.
            layoutDuplicate.setOnClickListener {
                cardIdSelect.clear()
                cardSelect.forEach {
                    cardIdSelect.add(mResultsList[it]?.id?:0)
                }
                if(cardSelect.size + mResultsList.size > 24) {
                    DialogWarningCustom(
                        1,
                        dict.getDict("warning_maximum_card")
                    ).apply {
                        show(
                            supportFragmentManager,
                            DialogWarningCustom::class.java.name
                        )
                    }
                }
                else {
                    presenter.callCardDuplicate(flashCardId = flashCardId,cardIdSelect = cardIdSelect) {
                        cardIdSelect.clear()
                        componentList.clear()
                        mResultsList.clear()
                        loadData()
                        setAdapter()
                        setRecyclerView()
                        updateBottomLayout()
                    }
                }

                // Runs as soon as the request is issued, whether or not it was sent, so the grid
                // drops its selection marks at once; the full reload happens in the callback.
                cardSelect.clear()
                setAdapter()
                setRecyclerView()


            }

            // Same limit as onAddCardClick(): at 24 cards only the warning is shown. A new card is
            // given sort = current count + 1, so it lands last.
            layoutAddCard.setOnClickListener {
                if(mResultsList.size >= 24) {
                    DialogWarningCustom(
                        1,
                        dict.getDict("warning_maximum_card")
                    ).apply {
                        show(
                            supportFragmentManager,
                            DialogWarningCustom::class.java.name
                        )
                    }
                    return@setOnClickListener
                }
                presenter.callCreateCardCardId(flashCardId = flashCardId,sort = mResultsList.size+1) {
                    cardIdSelect.clear()
                    cardSelect.clear()
                    componentList.clear()
                    mResultsList.clear()
                    loadData()
                    setAdapter()
                    setRecyclerView()
                    updateBottomLayout()
                }
            }

            // The ids are collected before the selection is cleared, because the positions in
            // cardSelect are needed to look them up in mResultsList. After the server confirms,
            // the whole list is reloaded.
            layoutDelete.setOnClickListener {
                cardIdSelect.clear()
                cardSelect.forEach {
                    cardIdSelect.add(mResultsList[it]?.id?:0)
                }
                cardSelect.clear()
                updateBottomLayout()
                presenter.callCardDelete(flashCardId = flashCardId,cardIdSelect = cardIdSelect) {
                    cardIdSelect.clear()
                    cardSelect.clear()
                    componentList.clear()
                    mResultsList.clear()
                    loadData()
                    setAdapter()
                    setRecyclerView()
                    updateBottomLayout()
                }
            }
        }
    }

    override fun getViewBinding(): ViewRecyclerviewToolbarBacktopFlashCardBinding = ViewRecyclerviewToolbarBacktopFlashCardBinding.inflate(layoutInflater)

    fun getActivity(): FlashCardListActivity = this
    /**
     * Bundle.getInt gives 0 for a missing key, so page and the size default to 0, and the card
     * list defaults to empty.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            cardSize = it.getInt(EXTRAS_PAGE_SIZE)
            mFlashCard = it.getParcelableArrayList<FlashCard>(EXTRAS_FLASH_CARD_LIST)?: arrayListOf()
            page = it.getInt(EXTRAS_FLASH_CARD_PAGE)
            flashCardId = it.getInt(EXTRAS_FLASH_CARD_ID)
            mFlashCardMain = it.getParcelable<UgcMainResponse>(EXTRAS_FLASH_CARD_ID_RESPONSE) as UgcMainResponse

        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Greys out the Select label when nothing is selected and shows the count otherwise, e.g.
     * "Select (3)". Add and Duplicate turn grey once the set reaches 24 cards.
     */
    fun updateBottomLayout() {
        binding.apply {
            if(cardSelect.size > 0) {
                tvSelect.setTextColorExt(R.color.grey_primary)
                imgSelect.setImageTintListResExt(R.color.grey_primary)
                tvSelect.text = String.format(
                    "Select (%s)",cardSelect.size
                )
            }
            else {
                tvSelect.setTextColorExt(R.color.grey_quinary)
                imgSelect.setImageTintListResExt(R.color.grey_quinary)
                tvSelect.text = String.format(
                    "Select"
                )
            }
            if(mResultsList.size >= 24) {
                tvAddCard.setTextColorExt(R.color.grey_quinary)
                imgAddCard.setImageTintListResExt(R.color.grey_quinary)
                tvDuplicate.setTextColorExt(R.color.grey_quinary)
                imgDuplicate.setImageTintListResExt(R.color.grey_quinary)
            }
            else {
                tvAddCard.setTextColorExt(R.color.grey_primary)
                imgAddCard.setImageTintListResExt(R.color.grey_primary)
                tvDuplicate.setTextColorExt(R.color.grey_primary)
                imgDuplicate.setImageTintListResExt(R.color.grey_primary)
            }
        }
    }

    /**
     * Does nothing when the network check fails.
     */
    override fun loadData() {
        val currentAvailable = NetWorkUtils.isNetworkAvailable(this@FlashCardListActivity,true,mDataManager)
        if(currentAvailable) {
            presenter.callCardList(flashCardId = flashCardId) {
                setResultsList(it)
                // Example: 3 cards give cardSize 4, so three component requests go out. The grid
                // is rebuilt when the third response brings componentList to 3.
                cardSize = mResultsList.size +1
                if(cardSize != 1) {
                    for(i in 0 until mResultsList.size) {
                        presenter.callFlashCardComponent(flashCardId = flashCardId,cardId = mResultsList[i]?.id?:0) {
                            showLoading()
                            setComponentList(it)
                            if(componentList.size >= mResultsList.size) {
                                setAdapter()
                                setRecyclerView()
                                hideLoading()
                            }
                        }
                    }
                }
                else {
                    // An empty set gets its first card created with sort 1, and the list is then
                    // fetched again so the grid shows it.
                    presenter.callCreateCardCardId(flashCardId = flashCardId,sort = mResultsList.size+1) {
                        presenter.callCardList(flashCardId = flashCardId) {
                            showLoading()
                            setResultsList(it)
                            cardSize = mResultsList.size +1
                            setAdapter()
                            setRecyclerView()
                            hideLoading()
                        }
                    }
                }
            }
            // Runs right after the list request is issued, without waiting for its callback. The
            // delayed block then redraws the grid from whatever the lists hold 2000 ms later.
            hideLoading()
            Handler().postDelayed( {
                setAdapter()
                setRecyclerView()
                hideLoading()
            }, 2000)
        }
    }
    fun setComponentList(mCompnentList: UgcMainResponse.FlashCardComponentResponse ) {
        componentList.add(mCompnentList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Appends to mProgressList without clearing it, and requires a non-null log.
     */
    fun setResultsList(mBaseResponseList: ProgressLog?){
        mProgressLog = mBaseResponseList
        mProgressList.addAll(Gson().fromJson<Collection<ProgressResult>>(JSONArray(mBaseResponseList!!.results).toString(),object : TypeToken<Collection<ProgressResult>>(){}.type))
    }

    fun setAdapter() {
        binding.apply {
            // Shows the card count (cardSize - 1) through the "pages" plural pattern inside the
            // "total_xx" template.
            tvTotal.text = String.format(mDataManager.getDict("total_xx"),MessageFormatHelper.messageChoice(mDataManager.getDict("pages"),cardSize-1))
            updateBottomLayout()
            // Hands the shared selection, card and component lists to the adapter, together with
            // this activity as the click listener.
            adapter.setAdapter(this@FlashCardListActivity,this@FlashCardListActivity,mDataManager,page,cardSize,mFlashCard,cardSelect,mResultsList,componentList,this@FlashCardListActivity)
        }
    }

    /**
     * Replaces the card list rather than appending to it, so repeated reloads never duplicate
     * cards. total falls back to 0 when the response has none.
     */
    fun setResultsList(mCardlistResponse: UgcMainResponse.FlashCardList){
        this.mCardlistResponse = mCardlistResponse
        mResultsList.clear()
        mResultsList.addAll(Gson().fromJson<Collection<UgcMainResponse.FlashResponseCardIdResponse>>(JSONArray(
            mCardlistResponse.results).toString(),object : TypeToken<Collection<UgcMainResponse.FlashResponseCardIdResponse>>(){}.type))
        total = this.mCardlistResponse.total?:0
    }



    fun setRecyclerView() {
        binding.apply {
            // Creates a new two-column grid layout manager on every call and re-attaches the
            // adapter.
            layoutManager = GridLayoutManager(this@FlashCardListActivity,2)
            rvItem.layoutManager = layoutManager
            rvItem.adapter = adapter
        }
    }

    /**
     * The toolbar title is the set's content name, or empty if it is null. The post button inside
     * the included toolbar is hidden.
     */
    override fun setToolBar() {
        val nameContent = mFlashCardMain.name_content ?: ""

        binding.includeToolBar.apply {
            setToolBarHome(
                toolBar,
                tvTitle,
                nameContent,
                mDataManager
            )

            btnPost.visibility = View.GONE
            toolBar.setBackgroundColorExt(mDataManager.getPrimaryColor())
            toolBar.setTitleTextColor(Color.WHITE)
        }

    }

    override fun setViewColor(mDataManager: DataManager) {
        binding.includeToolBar.apply {
            toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        }
    }

    override fun showError(error: Throwable) {

    }

    /**
     * Always reports RESULT_OK to the caller, whatever changed on this screen.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }


    /**
     * Mirrors the layoutAddCard handler: warns at 24 cards, otherwise creates a card at the end
     * and reloads. Unlike that handler, it keeps cardSelect as it is.
     */
    override fun onAddCardClick() {
        if(mResultsList.size >= 24) {
            DialogWarningCustom(
                1,
                dict.getDict("warning_maximum_card")
            ).apply {
                show(
                    supportFragmentManager,
                    DialogWarningCustom::class.java.name
                )
            }

            return
        }
        presenter.callCreateCardCardId(flashCardId = flashCardId,sort = mResultsList.size+1) {
            cardIdSelect.clear()
            componentList.clear()
            mResultsList.clear()
            loadData()
            setAdapter()
            setRecyclerView()
            updateBottomLayout()
        }
    }

    /**
     * Tapping a selected position removes it, and tapping any other adds it, so a position never
     * appears twice. The bottom toolbar becomes visible after the first tap and stays visible.
     */
    override fun onCardClick(position: Int, cardSize: Int) {
        this.position = position
        this.cardSize = cardSize
        binding.apply {
            if(!cardSelect.contains(position)) {
                cardSelect.add(position)
            }
            else  {
                cardSelect.remove(position)
            }
            updateBottomLayout()
            setAdapter()
            setRecyclerView()
            layoutBottomToolbar.visibility = View.VISIBLE
        }
    }

    override fun showRequestNotSuccess(responseCode: Int) {

    }
}
