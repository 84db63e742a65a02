/*
 * Shows one chat room's messages and lets the user send new ones, with the presenter doing the
 * requests and calling back into this view. onCreate injects and attaches the presenter, reads the
 * room id and group name from the intent, styles the screen, then asks for the room's instructors.
 * Each batch comes back through setMessenger tagged CHAT_LOADMORE, CHAT_SENT or CHAT_NEW: the
 * first CHAT_NEW builds the list and the RecyclerView, and later batches are appended. Scrolling
 * to the top asks for older messages before the first loaded one. Pausing clears the presenter's
 * subscriptions, and resuming resets the success flag and asks again with CHAT_NEW, so the list is
 * replaced and redrawn.
 */
package com.talsazo.hrd.ui.main.menu.notificationmessage.message.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setScrollToLastPosition
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.model.response.success.messenger.Message
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityMessageChatBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.menu.notificationmessage.message.instructor.MessageInstructorActivity
import com.talsazo.hrd.util.InputMethodUtils
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

class MessageChatActivity : BaseActivity<ActivityMessageChatBinding>(), MessageChatView {

	@Inject
	lateinit var mDataManager: DataManager

	@Inject
	lateinit var presenter: MessageChatPresenter

	@Inject
	lateinit var adapter: MessageChatAdapter

	/**
	 * Set by the scroll listener when the list cannot scroll further down. It decides whether a
	 * new batch scrolls to the end or shows the latest-message button.
	 */
	private var isBottomReached = false
	/**
	 * Stops a second load-more request while one is pending. The CHAT_LOADMORE branch of
	 * setMessenger clears it.
	 */
	private var isLoadMore = false
	private var isFirstMessage = false
	/**
	 * Lets onResume refetch only after a real pause, not on the first resume that follows
	 * onCreate.
	 */
	private var isPause = false
	private var roomId = 0
	private var groupName = ""

	private lateinit var layoutManager: LinearLayoutManager
	/**
	 * Holds the messages on screen and is passed to the adapter; setShowDisplay and setDateHeader
	 * change its items. It is first assigned by the first CHAT_NEW, so load-more, sending and the
	 * other branches assume that call has happened.
	 */
	private lateinit var mMessageList: ArrayList<Message>
	/**
	 * Stays null until the first CHAT_NEW; onCreateOptionsMenu reads it to decide whether the menu
	 * shows.
	 */
	private var mInstructorList: ArrayList<Instructor>? = null

	override fun getViewBinding(): ActivityMessageChatBinding {
		return ActivityMessageChatBinding.inflate(layoutInflater)
	}

	companion object {
		const val EXTRAS_ROOM_ID = "EXTRAS_ROOM_ID"
		const val EXTRAS_GROUP_NAME = "EXTRAS_GROUP_NAME"
		/**
		 * Codes passed to the presenter and returned to setMessenger, where they choose how a
		 * batch is merged.
		 */
		const val CHAT_LOADMORE = 1
		const val CHAT_SENT = 2
		const val CHAT_NEW = 3

		/**
		 * Unless isFromPageDetail is true, starts the screen for a result with request code 999;
		 * back and up navigation here set RESULT_OK.
		 */
		fun startActivity(activity: Activity, roomId: Int, groupName: String, isFromPageDetail: Boolean = false) {
			val intent = Intent(activity, MessageChatActivity::class.java)
			intent.putExtra(EXTRAS_ROOM_ID, roomId)
			intent.putExtra(EXTRAS_GROUP_NAME, groupName)
			if (isFromPageDetail) {
				activity.startActivity(intent)
			} else {
				activity.startActivityForResult(intent, 999)
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		activityComponent().inject(this)
		presenter.attachView(this)
		// Must run before bindUI and loadData, since the toolbar title uses groupName and the
		// request uses roomId.
		getIntentExtras()
		bindUI()
		loadData()
	}

	override fun onPause() {
		super.onPause()
		isPause = true
		// Drops pending requests so no response reaches the view while it is paused.
		presenter.clearDisposable()
	}

	override fun onResume() {
		super.onResume()
		if (isPause) {
			isPause = false
			presenter.clearDisposable()
			// With the flag false, the coming CHAT_NEW takes the first-load branch: it replaces
			// mMessageList and redraws instead of appending. The send button stays inactive until
			// then.
			setCallApiSuccess(false)
			presenter.callMessageLast(roomId, null, CHAT_NEW)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.detachView()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_messenger, menu)

		// Items show only when instructor-room creation is on and instructors have loaded;
		// otherwise all are hidden. invalidateOptionsMenu in the first CHAT_NEW reruns this once
		// the list arrives.
		if (::mDataManager.isInitialized && mDataManager.messengerContentIsCreateInstructorRoom && mInstructorList.isNullOrEmpty()) {
			for (i in 0 until menu.size()) {
				menu.getItem(i).isVisible = false
			}
		} else if (::mDataManager.isInitialized && !mDataManager.messengerContentIsCreateInstructorRoom) {
			for (i in 0 until menu.size()) {
				menu.getItem(i).isVisible = false
			}
		}

		//Set menu color
		for (i in 0 until menu.size()) {
			val item = menu.getItem(i)
			val drawable = item.icon
			if (drawable != null) {
				// mutate gives this item its own drawable state, so the color filter does not
				// spread to other users of the same icon.
				drawable.mutate()
				drawable.setColorFilter(Color.parseColor(mDataManager.headerTextColor), PorterDuff.Mode.SRC_ATOP)
			}
		}
		return true
	}

	override fun onBackPressed() {
		// Reports RESULT_OK to a caller that started this screen for a result.
		setResult(Activity.RESULT_OK)
		super.onBackPressed()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				setResult(Activity.RESULT_OK)
				supportFinishAfterTransition()
			}

			R.id.item_instructor -> {
				MessageInstructorActivity.startActivity(this, roomId)
			}
		}

		return super.onOptionsItemSelected(item)
	}

	override fun bindUI() {
		presenter.setViewColor()
		presenter.setDict()
		presenter.setToolBar()
	}

	override fun loadData() {
		if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
			presenter.callMessageInstructor(roomId)
		}
	}

	private fun onLoadMore() {
		// Uses the oldest loaded message's id as the cursor. first() throws on an empty list; the
		// scroll listener calls this only when position 0 is fully visible.
		presenter.callMessageLoadMore(roomId, mMessageList.first().id, CHAT_LOADMORE)
	}

	fun getIntentExtras() {
		// Without extras, roomId stays 0 and groupName stays empty.
		intent.extras?.let {
			roomId = it.getInt(EXTRAS_ROOM_ID)
			groupName = it.getString(EXTRAS_GROUP_NAME) ?: ""
		}
	}

	override fun setToolBar() {
		setToolBarResetScrollFlag(getBinding()?.includeToolBar!!.toolBar, getBinding().includeToolBar.tvTitle, groupName, mDataManager)
	}

	override fun setViewColor(mDataManager: DataManager) {
		// Replaces the injected DataManager with the presenter's, which later color and dictionary
		// lookups use.
		this.mDataManager = mDataManager
		getBinding()?.apply {
			includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
			tvLatestMessage.setBackgroundTintListExt(mDataManager.primaryColor)
		}
	}

	/**
	 * Called from the first CHAT_NEW while rvItem has no adapter. It sets up the layout, the
	 * adapter and all input listeners once.
	 */
	fun setRecyclerView() {
		getBinding().apply {
			layoutManager = LinearLayoutManager(this@MessageChatActivity)
			rvItem.layoutManager = layoutManager
			rvItem.adapter = adapter
			rvItem.setScrollToLastPosition()

			rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
					super.onScrolled(recyclerView, dx, dy)

					val pos = layoutManager.findFirstCompletelyVisibleItemPosition()
					// canScrollVertically(1) is false when nothing is left below, so the flag is
					// true exactly at the bottom.
					isBottomReached = !recyclerView.canScrollVertically(1)

					if (isBottomReached) {
						imgDown.visibility = View.GONE
						tvLatestMessage.visibility = View.GONE
					} else {
						imgDown.visibility = View.VISIBLE
						// The click listener is set again on each scroll event while the list is
						// away from the bottom.
						imgDown.setOnClickListener { rvItem.setScrollToLastPosition() }
					}

					/**
					Use [isFirstMessage] to disable load more.
					It will set to [true] only when load more returns no messages.
					 **/
					if (!isLoadMore && pos == 0 && !isFirstMessage) {
						// Set before the request so repeated onScrolled calls at the top send only
						// one.
						isLoadMore = true
						onLoadMore()
					}
				}
			})

			edtChat.addTextChangedListener(object : TextWatcher {
				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {  }

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {   }

				override fun afterTextChanged(keyWord: Editable?) {
					// The send icon is grey for empty input and takes the primary color otherwise.
					if (keyWord.toString().isEmpty()) {
						iconSend.setImageTintListResExt(R.color.md_grey_500)
					} else {
						iconSend.setImageTintListExt(mDataManager.primaryColor)
					}
				}
			})

			iconSend.setOnClickListener {
				if (edtChat.text.toString().isNotEmpty()) {
					// Taps before the first load succeeds are ignored and the text is kept.
					if (isCallApiSuccess) {
						// Passes the newest message's id, or null when the room has no messages
						// yet.
						presenter.callMessageComment(roomId, if (mMessageList.isNotEmpty()) mMessageList.last().id else null
								, 0, edtChat.text.toString(), null)
						edtChat.setText("")
						InputMethodUtils.hideSoftKeyboard(this@MessageChatActivity, edtChat)
					}
				}
			}
		}
	}

	override fun setDict() {
		getBinding()?.apply {
			edtChat.hint = "${mDataManager.getDict("type_message")}..."
			tvNoMessage.text = mDataManager.getDict("no_messages")
			tvNoMessageDesc.text = mDataManager.getDict("no_messages_desc")
			tvLatestMessage.text = mDataManager.getDict("latest_message")
		}
	}

	override fun setMessenger(messageList: ArrayList<Message>, instructorList: ArrayList<Instructor>, type: Int) {
		getBinding().apply {

			/**
			Check [CHAT_LOADMORE]
			1) to check whether the loaded list is empty. If it is empty,
			[isFirstMessage] = true, then nothing will happen in onScrolled while user scrolls up.
			2) to enable onScroll after load more api has been successfully called.

			Check [CHAT_SENT]
			to append the sent message and scroll to the last position.

			Check [CHAT_NEW]
			to scroll down when Page resume and get newMessage
			OR just only render data in setAdapter()
			 **/
			when (type) {
				CHAT_LOADMORE -> {
					if (messageList.isNotEmpty()) {
						// Older messages now come before this item, so its header flag is cleared.
						// setDateHeader below only sets flags, so it would otherwise keep a header
						// it may no longer need.
						mMessageList.first().isDateHeader = false
						adapter.addAllLoadmore(messageList)
					} else {
						isFirstMessage = true
					}
					isLoadMore = false
				}

				CHAT_SENT -> {
					mMessageList.addAll(messageList)
					// The whole list, with the new messages at the end, goes to the adapter.
					adapter.addAllNewMessage(mMessageList)
					rvItem.setScrollToLastPosition()
				}

				CHAT_NEW -> {
					// True for the first response after onCreate or onResume.
					if (!isCallApiSuccess) {
						setCallApiSuccess(true)
						mInstructorList = instructorList
						invalidateOptionsMenu()
						mMessageList = messageList

						setAdapter()
						// After a resume the list is already set up, with its listeners; it only redraws.
						if (rvItem.adapter == null) {
							setRecyclerView()
						} else {
							adapter.notifyDataSetChanged()
							rvItem.setScrollToLastPosition()
						}
					} else {
						mMessageList.addAll(messageList)
						adapter.addAllNewMessage(mMessageList)

						/**
						 * Scroll down when the list is already at the bottom,
						 * otherwise show the latest message button for new messages.
						 */
						if (isBottomReached) {
							rvItem.setScrollToLastPosition()
						} else {
							if (messageList.isNotEmpty()) {
								tvLatestMessage.visibility = View.VISIBLE
								tvLatestMessage.setOnClickListener { rvItem.setScrollToLastPosition() }
							}
						}
					}
				}
			}

			// Headers and sender labels are recomputed only when this batch had messages. An empty
			// batch keeps the current view if older messages exist, and shows the no-messages
			// layout if there are none.
			if (mMessageList.isNotEmpty() && messageList.isNotEmpty()) {
				setDateHeader()
				setShowDisplay()

				layoutNoMessage.visibility = View.GONE
				rvItem.visibility = View.VISIBLE
			} else {
				if (mMessageList.isEmpty()) {
					layoutNoMessage.visibility = View.VISIBLE
					rvItem.visibility = View.GONE
				}
			}
		}
	}

	/**
	 * A message shows its sender when it is first, when its account email differs from the one
	 * before, or when the email matches but the group id differs. Flags are only ever set to true.
	 * Every message needs a non-null account. For example, senders A, A, B set flags on items 0
	 * and 2.
	 */
	private fun setShowDisplay() {
		for (i in mMessageList.indices) {
			if (i == 0) {
				mMessageList[i].isShowDisplay = true
			} else {
				if (mMessageList[i - 1].account!!.email != mMessageList[i].account!!.email) {
					mMessageList[i].isShowDisplay = true
				} else {
					if (mMessageList[i - 1].group?.id != mMessageList[i].group?.id) {
						mMessageList[i].isShowDisplay = true
					}
				}
			}
		}
	}

	private fun setDateHeader() {
		// groupingBy with eachCount keeps the order in which dates are first met, so this works
		// when messages are sorted by time. For example, dates D1, D1, D2, D2, D2, D3 give counts
		// 2, 3, 1, and headers go on items 0, 2 and 5.
		val dateCount = mMessageList.groupingBy { DateTimeUtils.convertDateFormatToDate(DateTimeUtils.isoDateTimeFormat(it.datetime_create)) }.eachCount()

		var i = 0
		dateCount.values.forEach {
			mMessageList[i].isDateHeader = true
			i += it
		}
	}

	fun setAdapter() {
		adapter.setAdapter(this, mDataManager!!, mMessageList)
	}

	override fun showRequestNotSuccess(responseCode: Int) {
		// Hands the response code to the shared error alert.
		ServiceResult.onAlertError(this, responseCode, mDataManager)
	}

	override fun showError(error: Throwable) {
		Logger.e(error.message.toString())
		ServiceResult.onThrowableException(this, error)
	}

	override fun showLoading() {
		getBinding()?.loadingView!!.showLoading()
	}

	override fun hideLoading() {
		getBinding()?.loadingView!!.showContent()
	}
}
