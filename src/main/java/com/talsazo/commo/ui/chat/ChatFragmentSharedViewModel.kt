/*
 * Gives ChatFragment a ChatMainViewModel kept in the host activity's ViewModelStore, so callers
 * using that activity as owner get one shared instance.
 */
package com.talsazo.commo.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.qualifier.Qualifier

val ChatFragment.sharedChatMainViewModel: ChatMainViewModel
    get() = delegate(
        null,
        sharedViewModelOwner,
        ChatMainViewModel::class
    ).value

private fun <T : ViewModel> Fragment.delegate(
    qualifier: Qualifier? = null,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>
) = lazy {
    // requireActivity runs only when this lazy is read, which the getter does immediately.
    getSharedViewModel(
        qualifier,
        clazz,
        owner,
        null
    )
}
