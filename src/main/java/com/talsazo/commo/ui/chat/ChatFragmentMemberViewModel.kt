/*
 * Gives ChatFragment a ChatMemberViewModel that Koin obtains from the fragment's own
 * ViewModelStore through viewModelOwner.
 */
package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMemberViewModel
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

val ChatFragment.memberViewModel: ChatMemberViewModel
    get() = vmDelegate(
        null,
        viewModelOwner,
        ChatMemberViewModel::class
    ).value

private fun <T : ViewModel> ComponentCallbacks.vmDelegate(
    qualifier: Qualifier? = null,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>
) = lazy {
    // A new lazy per access is read immediately, so repeated reads rely on the store to return the
    // same instance.
    getViewModel(qualifier, clazz, owner, null)
}
