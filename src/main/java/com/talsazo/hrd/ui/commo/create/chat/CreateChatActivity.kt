/*
 * Hosts the chat-creation flow inside a navigation host and is opened through the companion
 * launcher with an int "TYPE" extra, which the start fragment reads to pick single or group
 * creation. After base initialisation it makes the status bar white. Back presses check the
 * current destination's label and either finish the activity or fall through to default handling.
 * It registers no view models through viewModelHolder.
 */
package com.talsazo.hrd.ui.commo.create.chat

import android.app.Activity
import android.content.Intent
import androidx.navigation.findNavController
import com.talsazo.commo.R
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.setStatusBar
import com.talsazo.hrd.ui.commo.create.chat.viewmodel.CreateChatViewModel
import databinding.CreateChatBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateChatActivity : BaseActivity<CreateChatBinding>() {

    private val viewModel: CreateChatViewModel by viewModel()

    companion object ChatLauncher {
        // A type of 1 leads to the single-chat screen in CreatePlaceholderFragment; any other
        // value leads to group naming.
        fun startChat(activity: Activity, type: Int) {
            val intent = Intent(activity, CreateChatActivity::class.java)
            intent.putExtra("TYPE", type)
            activity.startActivity(intent)
        }
    }

    override val viewModelHolder: List<ViewModelHolder>
        get() = emptyList()


    override fun createBinding(): CreateChatBinding {
        return CreateChatBinding.inflate(layoutInflater)
    }

    override fun initial() {
        super.initial()
        setStatusBar(color = R.color.white)
    }

    // The first screens of the create flow close the activity instead of popping back
    override fun onBackPressed() {
        val nav = findNavController(R.id.navHost)
        // Labels are compared as exact strings, so a destination whose label differs even slightly
        // takes the default back path instead of finishing.
        if (nav.currentDestination?.label == "CreateSingleChatFragment"
            || nav.currentDestination?.label == "CreateGroupNameChatFragment"
        ) {
            finish()
        } else super.onBackPressed()
    }
}
