/*
 * Shows a description text under a toolbar. initView first sets up the bar, then fills the text
 * view from the fragment's arguments. Colours come from ConfigStore and the title from Dictionary,
 * both injected with Koin.
 */
package com.talsazo.commo.ui.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentDescBinding
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DescFragment : BaseBindingFragment<FragmentDescBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * No view models are handed to the base class, since this screen only displays its argument.
     */
    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentDescBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        initBar()
        setDesc()
    }

    private fun initBar() {
        binding.layoutBar.ivBack.isVisible = true
        binding.layoutBar.ivBack.setImageResource(R.drawable.ic_chevron_left)
        binding.layoutBar.ivBack.setImageTintListExt(pref.getHeaderTextColor)
        // The back arrow hands off to the activity's back handling and uses the delayed click
        // helper rather than a plain listener.
        binding.layoutBar.ivBack.setOnDelayClickable{
            requireActivity().onBackPressed()
        }
        // The title is looked up by key, so its wording comes from the dictionary rather than from
        // a string resource.
        binding.layoutBar.tvTitle.text=dict.getDict("directory_team_desc_title")
        binding.layoutBar.tvTitle.setTextColorExt(pref.getHeaderTextColor)
        setToolBar(binding.layoutBar.layoutToolbar)
    }

    private fun setDesc() {
        // Reads the "desc" entry from the arguments bundle and turns it into text with toString.
        binding.tvDesc.text = arguments?.get("desc").toString()
    }

}
