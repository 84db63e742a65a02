/*
 * Shows a learning material list by placing a LearningMaterialListFragment in the layout's navHost
 * container. The companion startActivity packs the title, filter map and two flags into the
 * Intent. initView reads those extras back and passes them to
 * LearningMaterialListFragment.newInstance, so the keys written and read must stay the same. The
 * fragment is added only once per container.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.list

import android.app.Activity
import android.content.Intent

import com.talsazo.core.base.BaseActivity2
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityLearningMaterialListBinding

class LearningMaterialListActivity : BaseActivity2() {

    companion object {
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_CONTENT_ID = "ARGS_CONTENT_ID"
        const val ARGS_FILTER = "ARGS_FILTER"
        const val ARGS_TYPE = "ARGS_TYPE"
        const val ARGS_TOTAL = "ARGS_TOTAL"
        const val ARGS_IS_CONICLEX = "ARGS_IS_CONICLEX"
        const val ARGS_CONTENT_TYPE_ID = "ARGS_CONTENT_TYPE_ID"
        const val ARGS_CONTENT_TYPE = "ARGS_CONTENT_TYPE"

        /**
         * title and filter are put only when they are non-null, so the reader gets null for them.
         * The two flags are always put, and initView reads them back with a default of false.
         */
        fun startActivity(activity: Activity, title: String? = null, filter: HashMap<String, String>? = null,isShowTotal : Boolean = false, isTalsazoX : Boolean = false) {
            Intent(activity, LearningMaterialListActivity::class.java).apply {
                title?.let { putExtra(ARGS_TITLE, it) }
                filter?.let { putExtra(ARGS_FILTER, it) }
                putExtra(ARGS_TOTAL,isShowTotal)
                putExtra(ARGS_IS_CONICLEX,isTalsazoX)
                activity.startActivity(this)
            }
        }
    }

    override fun getViewBinding(): ActivityLearningMaterialListBinding {
        return ActivityLearningMaterialListBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(
        )
    }

    override fun initView() {
        super.initView()
        // After a configuration change the fragment manager restores the fragment already in
        // navHost, so this check stops a second copy being stacked on top of it.
        if (supportFragmentManager.findFragmentById((binding as ActivityLearningMaterialListBinding).navHost.id) == null) {
            supportFragmentManager.beginTransaction().apply {
                // The fragment's class simple name is its tag, so it can be found again with
                // findFragmentByTag.
                add(
                    (binding as ActivityLearningMaterialListBinding).navHost.id,
                    LearningMaterialListFragment.newInstance(
                        intent.getStringExtra(ARGS_TITLE),
                        intent.getSerializableExtra(ARGS_FILTER) as HashMap<String, String>?,
                        intent.getBooleanExtra(ARGS_TOTAL,false),
                        intent.getBooleanExtra(ARGS_IS_CONICLEX,false)
                    ),
                    LearningMaterialListFragment::class.simpleName
                )
            }.commit()
        }
    }

}
