/*
 * Shows a locked-content screen with one button that asks the pathway detail view model to show
 * information. The button takes its tint from the configured primary color and its label from the
 * dictionary entry "go_to_information". The view model is the one scoped to the host activity, so
 * whichever screen observes its updateEvent receives the click. initView calls setupViewLock,
 * which needs the binding to already exist.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.detail

import dictionary.Dictionary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.databinding.FragmentLockContentBinding
import com.talsazo.hrd.ui.main.content.main.pathway.viewmodel.PathwayDetailViewModel
import com.talsazo.hrd.util.livedataevent.Event
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PathwayLockContentFragment : BaseBindingFragment<FragmentLockContentBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Scoped to the activity, so this is the same instance the host and any sibling fragments
     * hold.
     */
    private val viewModel: PathwayDetailViewModel by sharedViewModel()

    companion object {
        fun newInstance(): PathwayLockContentFragment {
            val fragment = PathwayLockContentFragment()
            return fragment
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentLockContentBinding {
        return FragmentLockContentBinding.inflate(inflater, container, false)
    }

    private fun setupViewLock() {
        binding.apply {
            btnInformation.setBackgroundTintListExt(pref.globalColorPrimary)
            btnInformation.text = dict.getDict("go_to_information")
            btnInformation.setOnDelayClickable {
                // postValue hands the value to the main thread, and each click wraps true in a new
                // Event.
                viewModel.updateEvent.postValue(Event(true))
            }
        }
    }

    /**
     * Returns no view models to the base class, so the shared view model is not included in this
     * list.
     */
    override fun getViewModels(): List<BaseViewModel2>? {
      return emptyList()
    }

    override fun initView() {
        super.initView()

        setupViewLock()
    }
}
