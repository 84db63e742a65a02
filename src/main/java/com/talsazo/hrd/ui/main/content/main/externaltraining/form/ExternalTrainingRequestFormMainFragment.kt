package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.hrd.databinding.FragmentExternalTrainingRequestFormMainBinding

/**
 * A layout-only fragment with no arguments or state.
 */
class ExternalTrainingRequestFormMainFragment :
    BaseBindingFragment<FragmentExternalTrainingRequestFormMainBinding, Nothing>() {

    companion object {
        fun newInstance(): ExternalTrainingRequestFormMainFragment =
            ExternalTrainingRequestFormMainFragment()
    }

    /**
     * With Nothing as the type argument, this fragment has no view model, and null is the only
     * possible value.
     */
    override val viewModels: Nothing?
        get() = null

    //Code terkait view
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentExternalTrainingRequestFormMainBinding =
        FragmentExternalTrainingRequestFormMainBinding.inflate(layoutInflater)
}
