/*
 * Hosts the create-chat navigation flow, with an intent extra recording whether a single or a
 * group chat is being started. A back press on either first screen of the flow closes the activity
 * instead of popping the navigation stack.
 */
package com.talsazo.commo.ui.create.chat

import android.app.Activity
import android.content.Intent
import androidx.navigation.findNavController
import com.talsazo.commo.R
import com.talsazo.commo.databinding.ActivityNewChatBinding
import com.talsazo.commo.ui.create.chat.viewmodel.CreateChatViewModel
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setStatusBarColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateChatActivity : BaseActivity<ActivityNewChatBinding>() {

    companion object {
        const val TYPE = "TYPE"
        /**
         * These are the values for the TYPE extra; the placeholder fragment reads it with SINGLE
         * as the default.
         */
        const val SINGLE = 1
        const val GROUP = 2

        fun startActivity(
            activity: Activity,
            type: Int,
        ) {
            val intent = Intent(activity, CreateChatActivity::class.java)
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }
    }

    private val createChatViewModel: CreateChatViewModel by viewModel()
    override fun getViewBinding() = ActivityNewChatBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf()

    override fun initView() {
        super.initView()
        setStatusBarColor(resColor = R.color.white)
    }

    override fun onBackPressed() {
        val navHostFragment =
            findNavController(R.id.navHost)
        // Destination labels are compared as plain strings, so they must match the labels declared
        // in the navigation graph.
        if (navHostFragment.currentDestination?.label == "CreateSingleChatFragment" || navHostFragment.currentDestination?.label == "CreateGroupNameChatFragment") {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
