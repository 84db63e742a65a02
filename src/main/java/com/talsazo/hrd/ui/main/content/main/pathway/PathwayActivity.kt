/*
 * This activity hosts PathwayFragment in its nav host and passes the fragment the IS_TALSAZO_X
 * flag taken from the launching intent. It also handles add-to-playlist requests by opening
 * SelectPlaylistActivity. It registers no view models with the base activity.
 */
package com.talsazo.hrd.ui.main.content.main.pathway

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityPathwayBinding
import com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist.SelectPlaylistActivity
import com.talsazo.hrd.util.LearningPlaylistUtils

class PathwayActivity: BaseActivity<ActivityPathwayBinding>(), LearningPlaylistUtils.AddContentToPlaylist {
    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun getViewBinding(): ActivityPathwayBinding =
        ActivityPathwayBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()
        // The list of learning paths fills the host; after recreation the manager restores it.
        if (supportFragmentManager.findFragmentById(binding.navHost.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.navHost.id, PathwayFragment.newInstance(intent.getBooleanExtra(IS_TALSAZO_X, false)))
                .commit()
        }
    }

    /**
     * Only the content type and the content id are forwarded to the playlist picker.
     */
    override fun onAddToPlaylistClicked(contentTypeId: Int, contentId: Int, position: Int) {
        SelectPlaylistActivity.startActivity(this, contentTypeId, contentId)
    }

    /**
     * Pre: Navigate to [PathwayActivity]
     * Post: On [PathwayActivity]
     * Description: Start PathwayActivity
     */
    fun startActivity(activity: Activity, isTalsazoX: Boolean = false) {
        // The flag written here is read back in initView with a default of false, so an intent
        // without the extra opens the non-X variant.
        Intent(activity, PathwayActivity::class.java).apply {
            putExtra(IS_TALSAZO_X, isTalsazoX)
        }.also {
            activity.startActivity(it)
        }
    }

    companion object {
        /**
         * This is the intent extra key, shared by startActivity and initView.
         */
        const val IS_TALSAZO_X = "IS_TALSAZO_X"
    }
}
