/*
 * Edits the cards of one flash card one at a time. The presenter fetches the card list, setCards
 * copies it into cards, and showCard draws the card at position with a numbered tab strip for
 * jumping between cards. Adding or deleting a card goes through the presenter, and the list it
 * returns is passed to setCards, which resets position and cardId. flashCardId, position and the
 * material come from the intent extras, and onCreate reads them before bindUI and loadData use
 * them. Leaving the screen opens the approval screen for the whole flash card.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.android.material.tabs.TabLayout
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLearningMaterialFlashCardBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.storage.model.response.UploadUrlResponse
import javax.inject.Inject
import logging2.Logger

/**
 * One card of a flash card being made: it shows the card, adds a card before or after it,
 * deletes it and moves between the cards. Closing goes on to send the flash card for approval.
 */
class LearningMaterialFlashCardDetailActivity : BaseActivity<ActivityLearningMaterialFlashCardBinding>(),
    LearningMaterialFlashCardView {

    @Inject
    lateinit var presenter: LearningMaterialFlashCardPresenter

    @Inject
    lateinit var adapter: LearningMaterialFlashCardQuizAdapter

    private lateinit var mDataManager: DataManager
    private lateinit var mFlashCardMain: UgcMainResponse
    private var flashCardId = 0
    /**
     * Id of the card on screen, which is the one the delete button removes; showCard keeps it in
     * step with position, and it is 0 when there is no card.
     */
    private var cardId = 0
    /**
     * Index into cards of the card shown; setCards clamps it to the list and tab taps change it.
     */
    private var position = 0
    private var isFromHome = false
    private var cards = arrayListOf<UgcMainResponse.FlashResponseCardIdResponse>()

    override fun getViewBinding(): ActivityLearningMaterialFlashCardBinding =
        ActivityLearningMaterialFlashCardBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before attachView because presenter is an injected field.
        activityComponent().inject(this)
        presenter.attachView(this)
        mDataManager = dataManagerUtils.getDataManager()
        // The extras are read before bindUI because setToolBar shows the material's name and the
        // back handler hands mFlashCardMain on.
        intent.extras?.let {
            flashCardId = it.getInt(EXTRAS_FLASH_CARD_ID)
            cardId = it.getInt(EXTRAS_CARD_ID)
            position = it.getInt(EXTRAS_POSITION)
            isFromHome = it.getBoolean(EXTRAS_IS_FROM_HOME)
            mFlashCardMain = it.getParcelable(EXTRAS_FLASH_CARD_MAIN) ?: UgcMainResponse()
        }
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
        binding.imgAddPageLeft.setOnClickListener { addCard(position) }
        // Left inserts the new card at the current index and right inserts it just after. For
        // example, on the third card (position 2) right asks for sort 3.
        binding.imgAddPageRight.setOnClickListener { addCard(position + 1) }
        binding.imgDeletePage.setOnClickListener {
            // After a delete the previous card is shown, floored at 0, so deleting card index 0
            // shows the new first card.
            presenter.callCardDelete(flashCardId, arrayListOf(cardId)) { setCards(it, (position - 1).coerceAtLeast(0)) }
        }
        binding.imgPreview.setOnClickListener {
            LearningMaterialFlashCardPreviewActivity.startActivity(this, flashCardId, true)
        }
        binding.imgClose.setOnClickListener { onBackPressed() }
    }

    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            // Nothing loads without a network; uploadSuccess calls this again to refresh.
            presenter.callCardList(flashCardId) { setCards(it, position) }
        }
    }

    private fun addCard(sort: Int) {
        // Once the card is created the whole list is fetched again and the screen jumps to index
        // sort.
        presenter.callCreateCardCardId(flashCardId, sort) {
            presenter.callCardList(flashCardId) { list -> setCards(list, sort) }
        }
    }

    private fun setCards(list: UgcMainResponse.FlashCardList, showPosition: Int) {
        // The results go through a JSON round trip into a typed list, so cards is a fresh list not
        // tied to the response object; null results give an empty list.
        cards = Gson().fromJson(
            Gson().toJson(list.results.orEmpty()),
            object : TypeToken<ArrayList<UgcMainResponse.FlashResponseCardIdResponse>>() {}.type
        )
        // Clamps to the last card: with 3 cards a request for 5 gives 2. With no cards the upper
        // bound is raised to 0, so position becomes 0.
        position = showPosition.coerceIn(0, (cards.size - 1).coerceAtLeast(0))
        showCard()
    }

    private fun showCard() {
        // getOrNull covers an empty list: card is null, cardId becomes 0 and no image is added.
        val card = cards.getOrNull(position)
        cardId = card?.id ?: 0
        binding.tvpageIndicator.text = "${position + 1}/${cards.size}"
        // The frame is emptied on each call so that only the current card's image is shown.
        binding.frameLayoutt.removeAllViews()
        card?.image?.let { image ->
            binding.frameLayoutt.addView(ImageView(this).apply { setImageCenterCrop(image) })
        }
        binding.tabLayout.removeAllTabs()
        // The tabs are rebuilt on every call, numbered from 1, and the tab at position is selected
        // as it is added.
        cards.forEachIndexed { index, _ -> binding.tabLayout.addTab(binding.tabLayout.newTab().setText("${index + 1}"), index == position) }
        // Earlier listeners are dropped so that exactly one is attached after each rebuild.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The guard skips a tab that already matches position. This stops showCard from
                // calling itself when the tab for the card already shown gets selected, including
                // while the tabs are being rebuilt.
                if (tab.position != position) {
                    position = tab.position
                    showCard()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back goes on to the approval screen with the flash-card content code and finishes this
        // screen.
        RequestApprovalActivity.startActivity(this, mFlashCardMain, "flashcard.flashcard", isFromHome, mFlashCardMain.isAllowDownload)
        finish()
    }

    override fun setToolBar() {
        setToolBarHome(binding.includeToolBar.toolBar, binding.includeToolBar.tvTitle, mFlashCardMain.name_content.orEmpty(), mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun uploadSuccess() {
        loadData()
    }

    override fun showUploadFail(id: String) {
        Logger.instance.e("upload failed: $id")
    }

    override fun getUpload(uploadUrlResponse: UploadUrlResponse) {}

    override fun showLoading() {
        // While a call runs, the root view is disabled rather than covered by a loader.
        binding.rootViewflash.isEnabled = false
    }

    override fun hideLoading() {
        binding.rootViewflash.isEnabled = true
    }

    override fun showError(error: Throwable) {
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    companion object {
        const val EXTRAS_FLASH_CARD_ID = "EXTRAS_FLASH_CARD_ID"
        const val EXTRAS_CARD_ID = "EXTRAS_CARD_ID"
        const val EXTRAS_POSITION = "EXTRAS_POSITION"
        const val EXTRAS_FLASH_CARD_MAIN = "EXTRAS_FLASH_CARD_MAIN"
        const val EXTRAS_IS_FROM_HOME = "EXTRAS_IS_FROM_HOME"

        /**
         * cardSize is what the caller counted; the screen loads the cards itself.
         */
        fun startActivity(
            activity: Activity,
            flashCardId: Int,
            cardId: Int,
            cardSize: Int,
            position: Int,
            mFlashCardMain: UgcMainResponse,
            isFromHome: Boolean = false,
        ) {
            // Each argument goes under the EXTRAS_ key that onCreate reads it from; isFromHome
            // defaults to false.
            activity.startActivity(Intent(activity, LearningMaterialFlashCardDetailActivity::class.java).apply {
                putExtra(EXTRAS_FLASH_CARD_ID, flashCardId)
                putExtra(EXTRAS_CARD_ID, cardId)
                putExtra(EXTRAS_POSITION, position)
                putExtra(EXTRAS_FLASH_CARD_MAIN, mFlashCardMain)
                putExtra(EXTRAS_IS_FROM_HOME, isFromHome)
            })
        }
    }
}
