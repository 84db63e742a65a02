/*
 * Replaces any fragment the default FragmentFactory fails to instantiate with a dialog that closes
 * itself on start, instead of throwing Fragment.InstantiationException.
 */
package com.talsazo.core.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class AppFragmentFactory : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return try {
            super.instantiate(classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            DismissOnStartDialogFragment()
        }
    }

    class DismissOnStartDialogFragment : DialogFragment() {
        override fun onStart() {
            super.onStart()
            // Allowing state loss lets the dismissal go ahead even if state is already saved.
            dismissAllowingStateLoss()
        }
    }
}
