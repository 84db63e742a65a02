/*
 * Hosts one or two library pages in a ViewPager2 and, when there are two, switches between them
 * with chip tabs. initView first reads the arguments and builds the page list, then sets up the
 * pager. Creators get their own materials at position 0 and the library content at position 1,
 * while everyone else gets only the library content and no chips. Chip colours come from the
 * configured grey semantic palette, and checking a chip restyles it and moves the pager to the
 * page with the same index.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.FragmentMaterial5Binding
import com.talsazo.hrd.ui.main.content.main.learningmaterial.list.MyMaterialListFragment
import com.talsazo.hrd.ui.main.menu.mylibrary.content.MyLibraryContentFragment
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.chip.Chip
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class Material5Fragment : BaseBindingFragment<FragmentMaterial5Binding>(){

    private lateinit var listFragment: ArrayList<Fragment>

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private var contentTypeId = 0
    private var profile: Profile? = null
    private var contentType = ""

    companion object {
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"

        /**
         * The type id and name go into the arguments bundle, so they survive fragment recreation;
         * getArgs reads them back.
         */
        fun newInstance(contentTypeId: Int, contentType: String): Material5Fragment {
            val fragment = Material5Fragment()
            val args = Bundle()
            args.putInt(ARGS_CONTENT_TYPE_ID, contentTypeId)
            args.putString(ARGS_CONTENT_TYPE, contentType)
            fragment.arguments = args
            return fragment
        }

    }


    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentMaterial5Binding {
        return FragmentMaterial5Binding.inflate(inflater, container, false)
    }

    private fun initViewPager() {

        // Pages are managed by the child fragment manager and follow the view lifecycle rather
        // than the fragment's own lifecycle.
        val adapter = object :FragmentStateAdapter(childFragmentManager,viewLifecycleOwner.lifecycle){
            override fun createFragment(position: Int): Fragment {
                // This returns the instance built in getArgs instead of creating a new one, so
                // each position maps to one fixed fragment object.
                return listFragment[position]
            }

            override fun getItemCount(): Int {
                return listFragment.size
            }
        }
        binding.vp.adapter = adapter

        // A single page only happens for non-creators, so the tabs are hidden.
        if(listFragment.size == 1){
            binding.chipGroup.visibility = View.GONE
        }else{

            val listTab = listOf(
                dict.getDict("my_materials"),
                dict.getDict("other_materials")
            )
            // Each chip's id is its tab index, so the checked id selects the matching page
            listTab.indices.map { n ->
                with(binding.chipGroup) {
                    val chip = Chip(requireContext())
                    chip.text = listTab[n]
                    chip.id = n
                    chip.buttonDrawable = null
                    chip.textSize = 13f
                    chip.setTextAppearance(R.style.TextAppearance_AppCompat_Medium)
                    chip.setTextColor(chip.resources.getColor(R.color.black))
                    chip.isCheckable = true
                    chip.isCheckedIconVisible = false
                    chip.chipStrokeWidth = 2f
                    // The starting colours are the unchecked style: a shade 50 background with a
                    // shade 200 stroke.
                    chip.chipBackgroundColor = ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_50))
                    chip.chipStrokeColor = ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_200))
                    // This listener is registered before isChecked is set below, so the chip
                    // checked at start already gets the checked style of a shade 200 background
                    // and a shade 900 stroke.
                    chip.setOnCheckedChangeListener { buttonView, isChecked ->
                        if(isChecked){
                            chip.chipBackgroundColor = ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_200))
                            chip.chipStrokeColor = ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_900))
                        }else{
                            chip.chipBackgroundColor = ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_50))
                            chip.chipStrokeColor = ColorStateList.valueOf(ColorsUtils.getColorConfigIntColor(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_200))
                        }
                    }
                    // Chip 1, for the library content page, starts checked, and chip 0 stays
                    // unchecked.
                    chip.isChecked = n == 1
                    addView(chip)
                }
            }
            // This listener is registered after the chips were checked, so it does not fire for
            // the starting selection.
            binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
                binding.vp.currentItem = checkedId
            }
            // The starting page is set directly to index 1 to match the pre-checked chip, because
            // the group listener missed that selection.
            binding.vp.currentItem = 1
        }

    }

    fun getArgs(){
        arguments?.run {
            // A missing id argument reads as 0, and a missing type reads as an empty string.
            contentTypeId = getInt(ARGS_CONTENT_TYPE_ID)
            contentType = getString(ARGS_CONTENT_TYPE)?:""
        }

        // The creator flag decides whether two pages or one are built, and the chip labels in
        // initViewPager assume this same order.
        listFragment = if (pref.isCreator) {
            arrayListOf(
                MyMaterialListFragment.newInstance(true),
                MyLibraryContentFragment.newInstance(contentTypeId, contentType, true)
            )
        } else {
            arrayListOf(
                MyLibraryContentFragment.newInstance(contentTypeId, contentType,true)
            )
        }
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return emptyList()
    }

    override fun initView() {
        super.initView()
        // getArgs must run first, because it fills the lateinit listFragment that initViewPager
        // reads.
        getArgs()
        initViewPager()


    }
}
