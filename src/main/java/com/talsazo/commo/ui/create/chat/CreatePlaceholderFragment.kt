/*
 * Shows an empty layout only to route into the right first screen of the create-chat flow. The
 * choice depends on the TYPE extra on the hosting activity's intent.
 */
package com.talsazo.commo.ui.create.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentEmptyBinding
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2

class CreatePlaceholderFragment : BaseBindingFragment<FragmentEmptyBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentEmptyBinding.inflate(inflater, container, false)

    override fun getViewModels(): List<BaseViewModel2> = listOf()

    override fun initView() {
        super.initView()
        // A missing extra counts as SINGLE; any other value, GROUP or not, leads to the group-name
        // screen.
        val action = if (requireActivity().intent.getIntExtra(
                CreateChatActivity.TYPE,
                CreateChatActivity.SINGLE
            ) == CreateChatActivity.SINGLE
        ) R.id.action_placeholder_to_createSingleChatFragment
        else R.id.action_placeholder_to_createGroupNameChatFragment
        navigateWithAction(action)
    }
}
