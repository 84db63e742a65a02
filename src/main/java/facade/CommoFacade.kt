package facade

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * The chat module's screens as the app opens them. Implemented by
 * com.talsazo.commo.contact.CommoFacadeImpl.
 */
interface CommoFacade {
    fun getChatIntent(context: Context, messageGroupType: Int, messageGroupId: String?): Intent

    fun openChat(activity: Activity, messageGroupType: Int?, messageGroupId: Int?)

    fun openDirectoryActivity(activity: Activity)

    /** The chat room list, as a page of the app's main screen. */
    fun RoomFragmentPage(): Fragment
}
