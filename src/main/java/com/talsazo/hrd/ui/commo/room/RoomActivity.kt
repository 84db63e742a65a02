/*
 * Screen that inflates its room layout binding, gets a config object from Koin and passes that
 * object's data to observeData after the base class's own data binding.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.observeData
import app.config.ConfigStore as AppConfig
import com.talsazo.commo.databinding.ActivityRoomBinding
import org.koin.android.ext.android.inject

class RoomActivity : BaseActivity<ActivityRoomBinding>() {

    /**
     * Koin resolves this lazily on first access, which happens in bindData.
     */
    private val viewModel: AppConfig by inject()

    override fun getHolders(): List<ViewModelHolder> = emptyList()

    override fun bindData() {
        super.bindData()

        // Runs after super.bindData, so the base class's binding steps come first.
        observeData(viewModel.data)
    }

    override fun createBinding(): ActivityRoomBinding = ActivityRoomBinding.inflate(layoutInflater)

    companion object {
    }
}
