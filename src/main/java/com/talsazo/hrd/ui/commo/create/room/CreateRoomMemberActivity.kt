/*
 * Opened through a launcher the caller registered, so the caller's result callback gets whatever
 * this screen returns; the room id and members travel as extras.
 */
package com.talsazo.hrd.ui.commo.create.room

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import databinding.CreateRoomMemberBinding

class CreateRoomMemberActivity : BaseActivity<CreateRoomMemberBinding>() {

    companion object RoomMemberLauncher {
        /**
         * The id may be null, for example when no room exists yet, and members is passed as a
         * single string rather than a list.
         */
        fun startRoomMember(activity: Activity, launcher: ActivityResultLauncher<Intent>, id: Int?, members: String) {
            val intent = Intent(activity, CreateRoomMemberActivity::class.java)
            intent.putExtra("ID", id)
            intent.putExtra("MEMBER", members)
            // Using the launcher instead of startActivity is what routes this screen's result back
            // to the caller.
            launcher.launch(intent)
        }
    }

    override val viewModelHolder: List<ViewModelHolder>
        get() = emptyList()

    override fun createBinding(): CreateRoomMemberBinding {
        return CreateRoomMemberBinding.inflate(layoutInflater)
    }
}
