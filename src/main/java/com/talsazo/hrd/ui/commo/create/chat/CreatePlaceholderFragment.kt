/*
 * Serves as an empty start destination that immediately forwards to the right create screen, using
 * the "TYPE" extra on the host activity's intent.
 */
package com.talsazo.hrd.ui.commo.create.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import databinding.FragmentCreatePlaceholderBinding

class CreatePlaceholderFragment : BaseFragment<FragmentCreatePlaceholderBinding>() {

    override val viewModelHolder: List<ViewModelHolder>
        get() = emptyList()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentCreatePlaceholderBinding {
        return FragmentCreatePlaceholderBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Defaults to 1 when the extra is missing, so a launch without TYPE opens single-chat
        // creation.
        val type = requireActivity().intent.getIntExtra("TYPE", 1)

        // Only exactly 1 means single chat; for example startChat(activity, 2) or any other value
        // goes to the group name screen.
        if (type == 1) {
            navigate(R.id.action_placeholder_to_createSingleChatFragment)
        } else {
            navigate(R.id.action_placeholder_to_createGroupNameChatFragment)
        }
    }

}
