/*
 * Opens the chat and directory screens and supplies a room fragment behind the CommoFacade
 * interface. getChatIntent only builds an Intent for the caller to launch, while openChat starts
 * ChatActivity itself through its startActivity helper, passing false and true as the last two
 * arguments.
 */
package com.talsazo.commo.contact

import facade.CommoFacade
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.commo.ui.directory.DirectoryActivity
import com.talsazo.commo.ui.room.RoomFragment

internal class CommoFacadeImpl : CommoFacade {
    override fun getChatIntent(
        context: Context,
        messageGroupType: Int,
        messageGroupId: String?
    ): Intent {
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("ROOM_TYPE", messageGroupType)
        // ChatActivity reads the id as an Int extra.
        messageGroupId?.toIntOrNull()?.let { intent.putExtra("MESSAGE_GROUP_ID", it) }
        intent.putExtra("CAN_BACK", false)
        intent.putExtra("IS_UNREAD", true)
        // NEW_TASK lets the Intent be started from a non-Activity context; CLEAR_TOP finishes
        // activities above an existing ChatActivity in the task so that one is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return intent
    }

    override fun openChat(
        activity: Activity,
        messageGroupType: Int?,
        messageGroupId: Int?
    ) {
        ChatActivity.startActivity(activity, messageGroupType, messageGroupId, false, true)
    }

    override fun openDirectoryActivity(activity: Activity) {
        DirectoryActivity.startActivity(activity)
    }

    override fun RoomFragmentPage(): RoomFragment {
        // Each call returns a new fragment; none is cached.
        return RoomFragment()
    }
}
