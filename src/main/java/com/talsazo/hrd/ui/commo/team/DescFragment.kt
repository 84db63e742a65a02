/*
 * Shows a single block of text handed in through the fragment arguments under a toolbar with a
 * back button and a fixed title. The fragment gets its tint colour from the Koin-provided config
 * store and its title from the string dictionary. initViews runs the base setup first, then wires
 * the toolbar, then fills the text.
 */
package com.talsazo.hrd.ui.commo.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.setOnClick
import com.talsazo.core.utils.extension.textColor
import com.talsazo.core.utils.extension.tint
import com.talsazo.hrd.R

import dictionary.Dictionary as StringResources

import app.config.ConfigStore as AppConfig

import com.talsazo.commo.databinding.FragmentDescBinding
import org.koin.android.ext.android.get

class DescFragment : BaseFragment<FragmentDescBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentDescBinding = FragmentDescBinding.inflate(inflater, container, false)

    override fun getPages(): List<ViewModelHolder> = emptyList()

    /**
     * Both lazy delegates look up Koin only on first access, which happens inside bindToolbar, so
     * neither lookup runs before initViews.
     */
    private val cache by lazy { get<AppConfig>() }
    private val repository by lazy { get<StringResources>() }

    private fun bindToolbar() {
        binding.layoutBar.ivBack.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_back)
            tint(cache.color())
            // The back icon only forwards to the activity's back handling and does nothing
            // fragment-specific.
            setOnClick {
                requireActivity().onBackPressed()
            }
        }
        binding.layoutBar.tvTitle.apply {
            text = repository.getString("directory_team_desc_title")
            textColor(cache.color())
        }
        applyToolbarInsets(binding.layoutBar.layoutToolbar)
    }

    private fun bindDescription() {
        // If there are no arguments or no "desc" entry, Kotlin's toString on null puts the literal
        // text "null" in the view.
        binding.tvDesc.text = arguments?.get("desc").toString()
    }

    override fun initViews() {
        super.initViews()
        bindToolbar()
        bindDescription()
    }
}
