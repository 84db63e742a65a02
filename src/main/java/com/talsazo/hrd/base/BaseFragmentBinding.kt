package com.talsazo.hrd.base

import androidx.navigation.fragment.NavHostFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.talsazo.hrd.base.mvp.BaseFragment.FragmentNavigation
import com.talsazo.hrd.core.LoadingContract
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom

import dagger.android.support.DaggerFragment

/**
 * Inflates layoutId through data binding. binding is only usable from onCreateView onward.
 */
abstract class BaseFragmentBinding<DB : ViewDataBinding>(val layoutId: Int) : DaggerFragment(),
    LoadingContract {
    lateinit var binding: DB

    protected var fragmentNavigation: FragmentNavigation? = null

    /** loading progress bar
     * Thuộc tính delegate dùng cho hiển thị progressDialog cần thiết cho loading*/
    private val loadingProgressBar: DialogProgressCustom by lazy {
        // Built on the first showLoadingView or hiddenLoadingView call. requireContext throws if
        // the fragment is not attached at that moment.
        return@lazy DialogProgressCustom(requireContext())
    }

    abstract fun initView()
    abstract fun getConfigApp()

    /** ẩn ProgressDialog đang hiện bằng cách gọi phương thức dismissDialog trong ProgressDialog
     */
    override fun hiddenLoadingView() {
        loadingProgressBar.dismissDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // fragmentNavigation stays null when the host does not implement FragmentNavigation.
        if (context is FragmentNavigation) {
            fragmentNavigation = context
        }
    }

    /**binding view */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        )
        return binding.root
    }

    /**navigate up when the action bar home button is pressed */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            NavHostFragment.findNavController(this).navigateUp()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** call getConfigApp and initView */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getConfigApp runs before initView, so initView can rely on what it sets up.
        getConfigApp()
        initView()
    }


    /** hiện ProgressDialog ở màn hình bằng cách gọi phương thức showDialog() trong ProgressDialog
     */
    override fun showLoadingView() {
        loadingProgressBar.showDialog()
    }
}
