/*
 * Shows a list of IDP plans, either for the signed-in user or for another member's profile, and
 * opens a plan's detail screen when an item is tapped. The list starts with only the plan adapter
 * inside a ConcatAdapter. When a profile ID was passed, a member profile header is inserted at the
 * top once the account arrives. observer() shows a progress dialog and requests the plans; the
 * plan-list observer dismisses the dialog and shows either the plans or the empty layout.
 */
package com.talsazo.hrd.ui.main.idp.ui.planlistjourney

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.config.ConfigStore
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.databinding.ActivityIdpPlanListJourneyBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.idp.ui.baseidpprofileview.IDPMemberProfileAdapter
import com.talsazo.hrd.ui.main.idp.ui.plandetail.IDPPlanDetailActivity
import com.talsazo.hrd.ui.main.idp.ui.planlistjourney.viewmodel.IDPPlanListJourneyViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import dictionary.Dictionary

class IDPPlanListJourneyActivity : BaseActivity<ActivityIdpPlanListJourneyBinding>() {
    private val pref by inject<ConfigStore>()
    private val dict by inject<Dictionary>()
    private val viewModel by viewModel<IDPPlanListJourneyViewModel>()
    /**
     * A missing or null extra yields 0, which the rest of the screen treats as viewing the
     * signed-in user's own plans.
     */
    private val profileID by lazy {
        intent.extras?.getInt(EXTRA_USER_PROFILE_ID) ?: 0
    }
    private val profileAdapter by lazy { IDPMemberProfileAdapter(pref, dict) }
    private val planListJourneyAdapter by lazy {
        IDPPlanListJourneyAdapter(pref, dict) {
            // The tapped item's id is converted with toInt(), and the viewed profile ID is
            // forwarded so the detail screen stays on the same member.
            IDPPlanDetailActivity.startActivity(this, it.toInt(), profileID)
        }
    }
    /**
     * Holds only the plan adapter at first, so the profile header can be slotted in front of it
     * later without replacing the RecyclerView's adapter.
     */
    private val concatAdapter by lazy { ConcatAdapter(planListJourneyAdapter) }

    companion object {
        private const val EXTRA_USER_PROFILE_ID = "EXTRA_USER_PROFILE_ID"

        fun startActivity(
            activity: Activity,
            profileId: Int? = null
        ) {
            val intent = Intent(activity, IDPPlanListJourneyActivity::class.java)
            intent.putExtra(EXTRA_USER_PROFILE_ID, profileId)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityIdpPlanListJourneyBinding {
        return ActivityIdpPlanListJourneyBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    override fun initView() {
        super.initView()
        bindUI()
    }

    private fun bindUI() {
        val binding = binding

        binding.actionBarView.bind(
            this,
            // The looked-up text is itself used as the key for the title
            title = dict.getDict(
                dict.getDict(
                    if (profileID != 0) {
                        "development_journey"
                    } else {
                        "my_idp"
                    }
                )
            ),
            pref = pref,
        )

        binding.tvNoContent.text = dict.getDict("idp_plan_empty")
        binding.tvDecs.text = dict.getDict("no_plan_suggest")

        binding.rvItemPlanList.adapter = concatAdapter
    }

    override fun observer() {
        super.observer()
        observe(viewModel.planJourneyList) {
            lifecycleScope.launch {
                dialogProgress.dismissDialog()
                // A null or empty list reveals the no-content layout and leaves the plan adapter
                // as it was.
                if (it.isNullOrEmpty()) {
                    binding.layoutNoContent.visibility = View.VISIBLE
                } else {
                    planListJourneyAdapter.submitList(it)
                }
            }
        }

        observe(viewModel.account) {
            // The header is shown only for another member; it submits the account LiveData's
            // current value.
            if (profileID != 0) {
                lifecycleScope.launch {
                    profileAdapter.submitList(listOf(viewModel.account.value))
                    concatAdapter.addAdapter(0, profileAdapter)
                }
            }
        }

        // The dialog is shown after both observers are registered, because only the plan-list
        // observer dismisses it.
        dialogProgress.showDialog()
        viewModel.input.getPlanJourneyList(
            if (profileID == 0) {
                pref.getUserId()
            } else {
                profileID
            }
        )
    }
}
