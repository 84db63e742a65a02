/*
 * Screen that lists the status guideline. It closes on the toolbar close button, titles the
 * toolbar from the dictionary and feeds three fixed section keys to IDPStatusGuidelineCardAdapter,
 * which expands each key into its own card; it uses no view models.
 */
package com.talsazo.hrd.ui.main.idp.ui.plandetail.statusguideline

import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityIdpStatusGuidelineBinding
import org.koin.android.ext.android.inject

class IDPStatusGuidelineActivity : BaseActivity<ActivityIdpStatusGuidelineBinding>() {
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    /**
     * Created lazily, so pref and dict are first read when initView touches the adapter.
     */
    private val statusAdapter by lazy {  IDPStatusGuidelineCardAdapter(
        pref,
        dict
    )}
    override fun getViewBinding(): ActivityIdpStatusGuidelineBinding {
        return ActivityIdpStatusGuidelineBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf()
    }

    override fun initView() {
        super.initView()
        with(binding) {
            mainToolBar.closeButton.setOnClickListener {
                finish()
            }
            mainToolBar.title.text = dict.getDict("idp_status_guideline")
            // This order is the card order; the card adapter treats any key other than the first
            // two as the result section.
            statusAdapter.submitList(listOf(
                    "idp_plan_status",
                    "idp_plan_status_progress",
                    "idp_plan_result"
                ))
            rvItemAction.adapter = statusAdapter
        }
    }


}
