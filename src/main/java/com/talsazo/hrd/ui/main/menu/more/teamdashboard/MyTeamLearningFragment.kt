/*
 * Shows a header line and a detail line of text passed in as fragment arguments.
 * newInstance(headerTxt, titleTxt) stores both strings in the argument Bundle, extractExtras reads
 * them back into the lateinit fields, and onViewCreated copies the fields into the two text views,
 * so the extras must be read before the view is created.
 */
package com.talsazo.hrd.ui.main.menu.more.teamdashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.FragmentMyTeamLearningBinding

class MyTeamLearningFragment : BaseBindingFragment<FragmentMyTeamLearningBinding>() {

    private lateinit var txtHeader: String
    private lateinit var txtTitle: String

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentMyTeamLearningBinding {
        return FragmentMyTeamLearningBinding.inflate(layoutInflater, container, false)
    }

    override fun extractExtras(arguments: Bundle) {
        // When a key is absent, getString returns null and toString on null gives the text "null",
        // so each field is always set to some string.
        txtHeader = arguments.getString(HEADER_EXTRA).toString()
        txtTitle = arguments.getString(TITLE_EXTRA).toString()
    }

    /**
     * Returns null because the fragment only shows the passed text and observes no view model.
     */
    override fun getViewModels(): List<BaseViewModel2>? = null

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        with(binding) {
            tvMyTeamLearningHeader.text = txtHeader
            tvMyTeamLearningDetail.text = txtTitle
        }
    }

    companion object {
        private const val HEADER_EXTRA = "HEADER_EXTRA"
        private const val TITLE_EXTRA = "TITLE_EXTRA"

        fun newInstance() = MyTeamLearningFragment()

        /**
         * The keys written here must match the ones extractExtras reads.
         */
        fun newInstance(headerTxt: String, titleTxt: String) : MyTeamLearningFragment {
            val f = MyTeamLearningFragment()
            val args = Bundle()
            args.putString(HEADER_EXTRA, headerTxt)
            args.putString(TITLE_EXTRA, titleTxt)
            f.arguments = args

            return f
        }
    }
}
