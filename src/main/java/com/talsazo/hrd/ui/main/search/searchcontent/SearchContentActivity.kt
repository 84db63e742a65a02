/*
 * Shows a search bar above one results fragment, whose kind is fixed by the integer passed to
 * startActivity. initView reads that type, labels the cancel button and hint from the DataManager
 * dictionary, and wires the clear button and the keyboard search action. Each search builds a
 * fresh list fragment with the keyword in its filter map and swaps it into the vpResult container;
 * clearing removes it.
 */
package com.talsazo.hrd.ui.main.search.searchcontent

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ActivitySearchContentBinding
import com.talsazo.hrd.ui.main.content.main.classes.list.classes.ClassesListFragment
import com.talsazo.hrd.ui.main.content.main.classprogram.ClassesProgramListFragment
import com.talsazo.hrd.ui.main.content.main.course.list.CourseListFragment
import com.talsazo.hrd.ui.main.content.main.pathway.PathwayFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchContentActivity : BaseActivity<ActivitySearchContentBinding>(), KoinComponent {
    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    /**
     * Stays null when the Intent has no extras, in which case setAdapter matches no branch and
     * shows nothing.
     */
    private var typePage: Int? = null

    companion object {
        private const val TYPE_PAGE = "TYPE_PAGE"
        /**
         * Type codes read by setAdapter; any other value leaves the results area empty.
         */
        const val SEARCH_COURSE = 1
        const val SEARCH_PATHWAY = 2
        const val SEARCH_ALL_CLASS = 3
        const val SEARCH_CLASS_PROGRAM = 4

        fun startActivity(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, SearchContentActivity::class.java).apply {
                putExtra(TYPE_PAGE, type)
            })
        }
    }

    var fragment: Fragment? = null
    private val mDataManager by inject<DataManager>()

    override fun initView() {
        super.initView()

        intent.extras?.apply {
            // Bundle.getInt returns 0 for a missing key, and 0 matches none of the SEARCH_ codes.
            typePage = getInt(TYPE_PAGE)
        }

        binding.apply {
            tvCancel.text = mDataManager.getDict("cancel")
            tvCancel.setOnClickWithDebounce {
                onBackPressed()
            }
            // Clearing empties the text and removes the current results fragment rather than
            // loading an unfiltered list.
            btnClear.setOnClickListener {
                edtSearch.text?.clear()
                removeFragment()
            }

            edtSearch.hint = mDataManager.getDict("search")
        }
        searchAction()
    }

    override fun getViewBinding(): ActivitySearchContentBinding {
        return ActivitySearchContentBinding.inflate(layoutInflater)
    }

    private fun searchAction() {
        binding.edtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.isBlank()) {
                    setAdapter(null)
                } else {
                    setAdapter(
                        hashMapOf("search" to v.text.toString())
                    )
                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }
    }

    fun removeFragment() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(binding.vpResult.id)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    fun setAdapter(
        filter: HashMap<String, String>? = null
    ) {

        // There is no else branch; because typePage is fixed for the life of the activity, an
        // unknown type leaves fragment null on every search.
        when {
            typePage != null && typePage == SEARCH_COURSE -> {
                // The list fragments take no search flag: the keyword travels in filter["search"].
                fragment = CourseListFragment.newInstance(
                    title = "course.course",
                    filter = filter
                )
            }
            typePage != null && typePage == SEARCH_PATHWAY -> {
                fragment = PathwayFragment.newInstance(
                    filter = filter
                )
            }
            typePage != null && typePage == SEARCH_ALL_CLASS -> {
                fragment = ClassesListFragment.newInstance(
                    classType = mDataManager.getDict("classType"),
                    filter = filter,
                    type = ""
                )
            }
            typePage != null && typePage == SEARCH_CLASS_PROGRAM -> {
                fragment = ClassesProgramListFragment.newInstance(
                    filter = filter
                )
            }
        }

        // replace swaps out any fragment already in the container, so repeated searches show one
        // result list instead of stacking them.
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(binding.vpResult.id, it)
                .commit()
        }
    }
}
