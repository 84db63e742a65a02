/*
 * Hosts the room-member screen with its own view binding and no view models registered with the
 * base class. Callers open it through startActivity, which packs a room id and a member string
 * into the intent. It then waits for a result through the caller's launcher.
 */
package com.talsazo.commo.ui.create.room

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.talsazo.commo.databinding.ActivityCreateRoomMemberBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2

class CreateRoomMemberActivity : BaseActivity2() {

    override fun getViewBinding(): ActivityCreateRoomMemberBinding {
        return ActivityCreateRoomMemberBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2>? {
        return listOf()
    }

    companion object {

        const val ID = "ID"
        const val MEMBER = "MEMBER"

        fun startActivity(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            id: Int?,
            members: String
        ) {
            val i = Intent(activity, CreateRoomMemberActivity::class.java)
            // id is an Int?, so the only matching putExtra takes a Serializable; it is stored as a
            // boxed Integer, or null.
            i.putExtra(ID, id)
            i.putExtra(MEMBER, members)
            launcher.launch(i)
        }

    }
}
