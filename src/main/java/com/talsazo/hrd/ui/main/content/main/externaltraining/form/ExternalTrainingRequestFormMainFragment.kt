/*
 * A fragment for the main screen of the external training request form. It only inflates its view
 * binding and registers no view models of its own.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.FragmentExternalTrainingRequestFormMainBinding

class ExternalTrainingRequestFormMainFragment :
    BaseBindingFragment<FragmentExternalTrainingRequestFormMainBinding>() {

    companion object {
        /**
         * No arguments Bundle is set, so the fragment starts without arguments.
         */
        fun newInstance(): ExternalTrainingRequestFormMainFragment =
            ExternalTrainingRequestFormMainFragment()
    }

    override fun getViewModels(): List<BaseViewModel2>? = null

    //Code terkait view
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentExternalTrainingRequestFormMainBinding =
        FragmentExternalTrainingRequestFormMainBinding.inflate(layoutInflater)
}
