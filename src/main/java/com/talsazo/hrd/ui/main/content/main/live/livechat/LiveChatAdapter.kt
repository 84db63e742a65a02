/*
 * Holds the chat messages behind a RecyclerView and splits them into rows for the current user and
 * rows for everyone else, by comparing each message's account id with the DataManager's user id.
 * setAdapter must run first, because it fills the lateinit context, activity and DataManager.
 * Every change to the list ends in setShowDisplay, which copies the list size into size on the UI
 * thread and then redraws. getItemCount reads size rather than the list, so a change shows only
 * after that step has run.
 */
package com.talsazo.hrd.ui.main.content.main.live.livechat

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.NewMessage
import com.talsazo.hrd.ui.main.content.main.live.livechat.viewholder.LiveChatMeViewHolder
import com.talsazo.hrd.ui.main.content.main.live.livechat.viewholder.LiveChatOtherViewHolder

class LiveChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity
    var userID: Int = 0
    var mMessageList: ArrayList<NewMessage> = arrayListOf()
    /**
     * Row count reported to RecyclerView; it is kept apart from the list and refreshed only in
     * setAdapter and setShowDisplay.
     */
    var size: Int = 0
    var isRerun : Boolean = false

    companion object {
        const val VH_COMMENT_ME = 0
        const val VH_COMMENT_OTHER = 1
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mMessageList: ArrayList<NewMessage>, isRerun: Boolean) {
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        // The caller's list is kept as it is, so later edits made here change that same list.
        this.mMessageList = mMessageList
        this.isRerun = isRerun
        size = mMessageList.size
        userID = mDataManager.userId
    }

    fun addAllLoadMore(mMessageList: ArrayList<NewMessage>) {
        // The current first row may stop being first, and setShowDisplay only ever sets the flag
        // to true, so it is cleared here to let it be worked out again.
        this.mMessageList.firstOrNull()?.isShowDisplay = false
        // Inserting at index 0 in reverse keeps the batch in order ahead of the old rows: [C] plus
        // [A, B] inserts B and then A, giving [A, B, C].
        mMessageList.reversed().forEach {
            this.mMessageList.add(0, it)
        }
        setShowDisplay()
    }

    fun addAllOldMessage(mMessageList: ArrayList<NewMessage>) {
        this.mMessageList = mMessageList
        setShowDisplay()
    }

    fun addNewMessage(newMessage: NewMessage) {
        activity.runOnUiThread {
            mMessageList.add(newMessage)
            setShowDisplay()
        }
    }

    fun addNewMessage(mMessageList: ArrayList<NewMessage>, click: () -> Unit) {
        activity.runOnUiThread {
            // The first new message shows its sender when its account differs from the last
            // message already held.
            if (this.mMessageList.lastOrNull()?.account?.id != mMessageList.firstOrNull()?.account?.id) {
                mMessageList.firstOrNull()?.isShowDisplay = true
            }
            this.mMessageList.addAll(mMessageList)
            setShowDisplay()
        }
        // click runs right away on the calling thread, outside the posted block, so it is not
        // ordered after the list update.
        click()
    }

    // Shows the sender on the first message and wherever the sender changes, then refreshes the list.
    private fun setShowDisplay() {
        // The update and notification are posted to the UI thread, so callers may run on any thread.
        activity.runOnUiThread {
            val pastMessage = mMessageList
            for (i in 0 until pastMessage.size) {
                if (i != 0) {
                    if (pastMessage[i - 1].account.id != pastMessage[i].account.id) {
                        pastMessage[i].isShowDisplay = true
                    }
                }
            }
            pastMessage.firstOrNull()?.isShowDisplay = true
            size = mMessageList.size
            notifyDataSetChanged()
        }
    }

    fun clearMessage() {
        mMessageList = arrayListOf()
        setShowDisplay()
    }

    override fun getItemCount(): Int = size

    override fun getItemViewType(position: Int): Int {
        return if (mMessageList[position].account.id == userID) {
            VH_COMMENT_ME
        } else VH_COMMENT_OTHER
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LiveChatMeViewHolder) {
            holder.bind(mMessageList[position], isRerun)
        } else if (holder is LiveChatOtherViewHolder) {
            holder.bind(mMessageList[position], isRerun)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_COMMENT_ME -> {
                LiveChatMeViewHolder.from(parent)
            }
            VH_COMMENT_OTHER -> {
                LiveChatOtherViewHolder.from(parent)
            }

            else -> {
                LiveChatOtherViewHolder.from(parent)
            }
        }
    }
}
