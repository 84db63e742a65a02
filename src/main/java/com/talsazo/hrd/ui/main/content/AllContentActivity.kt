/*
 * Shows a single fragment, picked from intent extras, inside this activity's navHost container.
 * The companion startActivity puts a content type, a simple name and two flags into an Intent. It
 * then asks DeepLinkHelper for a fragment, first by content type and flags and then by simple
 * name, and starts the activity only if one of those lookups returns non-null. initView reads the
 * same extras and runs the same two lookups in the same order, then adds the result. Both sides
 * must keep the keys and the lookup order in step.
 */
package com.talsazo.hrd.ui.main.content

import android.app.Activity
import android.content.Intent
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityAllContentBinding
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.util.LogUtil

class AllContentActivity: BaseActivity<ActivityAllContentBinding>() {

    companion object {

        /**
         * Extra keys written by startActivity and read back by initView, so both sides depend on
         * these exact strings.
         */
        const val CONTENT_TYPE = "CONTENT_TYPE"
        const val SIMPLE_NAME = "SIMPLE_NAME"
        const val IS_TALSAZO_X = "IS_TALSAZO_X"
        const val IS_SECOND_TAB = "IS_SECOND_TAB"

        /**
         * Default parameters provided.
         * The activity is only started when a fragment can be resolved.
         */
        fun startActivity(
                activity: Activity,
                contentType: String? = null,
                fragmentSimpleName: String? = null,
                isTalsazoX: Boolean = false,
                isSecondTab: Boolean = false
        ) {
            val intent = Intent(activity, AllContentActivity::class.java)

            intent.putExtra(CONTENT_TYPE, contentType)
            intent.putExtra(SIMPLE_NAME, fragmentSimpleName)
            intent.putExtra(IS_TALSAZO_X, isTalsazoX)
            intent.putExtra(IS_SECOND_TAB, isSecondTab)

            // This lookup only decides whether to launch, and initView resolves its own instance
            // again. A null contentType is passed as "" through orEmpty.
            var deepLinkFragment = DeepLinkHelper(activity)
                    .getFragmentList(contentType.orEmpty(), isTalsazoX, isSecondTab)

            // Falls back to a lookup by simple name only when the content-type lookup returned
            // null.
            if (deepLinkFragment == null)
                deepLinkFragment = DeepLinkHelper(activity)
                        .getFragment(fragmentSimpleName.orEmpty())

            if (deepLinkFragment != null) {
                activity.startActivity(intent)
            }

        }
    }

    override fun getViewModels() = emptyList<BaseViewModel2>()

    override fun getViewBinding() = ActivityAllContentBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        with(LogUtil) { logCurrentDisplayingFragment() }

        // A fragment already in navHost, for example one restored after recreation, is kept, so a
        // second copy is not stacked on top.
        if (supportFragmentManager.findFragmentById(binding.navHost.id) != null)
            return

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        var fragment = DeepLinkHelper(this)
                .getFragmentList(
                        intent?.getStringExtra(CONTENT_TYPE) ?: "",
                        intent?.getBooleanExtra(IS_TALSAZO_X, false) ?: false,
                        intent?.getBooleanExtra(IS_SECOND_TAB, false) ?: false
                )

        // The fragment is tagged with its class simple name, so it can later be found by that tag.
        if (fragment != null)
            fragmentTransaction.add(
                    binding.navHost.id,
                    fragment!!,
                    fragment!!::class.simpleName
            )
        else
            DeepLinkHelper(this)
                    .getFragment(intent?.getStringExtra(SIMPLE_NAME) ?: "")
                    ?.let {
                        fragment = it
                        fragmentTransaction.add(
                                binding.navHost.id,
                                fragment!!,
                                fragment!!::class.simpleName
                        )
                    }

        // The commit runs even when neither lookup found a fragment, and the container then stays
        // empty.
        fragmentTransaction.commit()
    }
}
