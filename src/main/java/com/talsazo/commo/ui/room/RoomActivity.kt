package com.talsazo.commo.ui.room

import android.app.Activity
import android.content.Intent
import app.config.ConfigStore
import com.talsazo.commo.databinding.ActivityRoomBinding
import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setStatusBarColor
import org.koin.android.ext.android.inject

class RoomActivity : BaseActivity2() {

    companion object {

        /**
         * Intent extra key under which startActivity stores the boolean chat flag.
         */
        const val FROM_CHAT = "FROM_CHAT"

        /**
         * The flag is always written, so the extra is present even when callers omit fromChat and
         * it defaults to false.
         */
        fun startActivity(activity: Activity, fromChat: Boolean = false) {
            val intent = Intent(activity, RoomActivity::class.java)
            intent.putExtra(FROM_CHAT, fromChat)
            activity.startActivity(intent)
        }

    }

    /**
     * Returns an empty list, so this screen supplies no view models.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf()
    }


    /**
     * Koin resolves this lazily on first access, which happens in initView.
     */
    private val pref: ConfigStore by inject()

    override fun getViewBinding(): ActivityRoomBinding {
        return ActivityRoomBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // Tints the status bar with the configured header background color after the base setup
        // has run.
        setStatusBarColor(pref.getHeaderBackgroundColor)
    }


}
