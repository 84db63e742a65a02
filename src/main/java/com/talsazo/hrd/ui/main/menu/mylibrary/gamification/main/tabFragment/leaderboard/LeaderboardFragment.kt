/*
 * Shows a gamification leaderboard tab with a three-column podium and a ranked list. Both are fed
 * by a view model shared with the host activity. initView checks the host activity's class to
 * decide if this is the user's own board, and hides the title if not. It then asks the view model
 * for that board and builds both adapters. observer connects rankList, top3, clearHistory and
 * loading to handlers that swap adapter data and refresh. Those handlers use the lateinit
 * adapters, so data must not arrive before setupRecyclerView has run.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard

import dictionary.Dictionary
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.hrd.custom.dialog.custom.DialogGamificationDetail
import com.talsazo.hrd.data.model.response.success.pointGamification.TopRanks
import com.talsazo.hrd.databinding.FragmentGamificationLeaderboardBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.RankAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationActivity
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.adapter.LeaderBoardAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.leaderboard.viewmodel.LeaderBoardViewModel
import com.talsazo.hrd.util.livedataevent.Event
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LeaderboardFragment : BaseBindingFragment<FragmentGamificationLeaderboardBinding>(),
    LeaderBoardAdapter.LeaderBoardListener {

    lateinit var rankAdapter: RankAdapter
    private val leaderBoardViewModel: LeaderBoardViewModel by sharedViewModel()
    private val dict: Dictionary by inject()
    lateinit var leaderBoardAdapter: LeaderBoardAdapter
    lateinit var concatAdapter: ConcatAdapter
    /**
     * Set in initView. Delegates.notNull has no default, so reading it before then throws.
     */
    var isUserLeaderboard by Delegates.notNull<Boolean>()
    companion object {
        fun newInstance() = LeaderboardFragment()

    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGamificationLeaderboardBinding {
        return FragmentGamificationLeaderboardBinding.inflate(inflater, container, false)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(leaderBoardViewModel)
    }

    override fun initView() {
        super.initView()
        // This is true only when the host class is exactly GamificationActivity. A subclass host,
        // or a null activity when the fragment is detached, gives false.
        isUserLeaderboard = activity?.javaClass == GamificationActivity::class.java
        if (!isUserLeaderboard){
            binding.layoutTitle.gone()
        }
        leaderBoardViewModel.input.callLeaderBoard(isUserLeaderboard)
        setupRecyclerView()
        binding.btnInfo.setOnClickListener {
            DialogGamificationDetail(dict.getDict("top_rank_desc"), dict.getDict("top_rank"), dict.getDict("close")).show(parentFragmentManager, DialogGamificationDetail::class.java.name)
        }
        binding.tvNoTopRank.text = dict.getDict("no_top_rank")
    }

    private fun setupRecyclerView() {
        rankAdapter = RankAdapter()
        // The podium starts with an empty list, and handleTop3Rank later replaces it.
        rankAdapter.setAdapter(requireContext(), null, listOf(), dict)
        binding.rvTop3Rank.layoutManager =
            GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        binding.rvTop3Rank.adapter = rankAdapter

        leaderBoardAdapter = LeaderBoardAdapter(dict,this,false)
        binding.rvRankList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvRankList.adapter = leaderBoardAdapter
    }

    /**
     * A null list is ignored. An empty list shows the no-top-rank text and leaves the adapter's
     * earlier collection in place.
     */
    private fun handleLeaderBoard(list: List<TopRanks.Data>?) {
        if (list != null) {
            if (list.isEmpty()){
                binding.tvNoTopRank.visible()
            }else{
                binding.tvNoTopRank.gone()
                // Exactly 11 entries turn on the adapter's display-my-rank mode. Nothing here sets
                // it back to false, so a later list of 10 keeps the mode on.
                if (list.size == 11){
                    leaderBoardAdapter.setDisplayMyRank(true)
                }
                // The list is copied into a new mutable list, so the adapter does not hold the
                // view model's list.
                leaderBoardAdapter.collection = list.toMutableList()
                leaderBoardAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * A null value keeps the podium as it is. Otherwise the whole list replaces rankList.
     */
    private fun handleTop3Rank(responseModel: List<TopRanks.Data>?) {
        responseModel?.let {
            rankAdapter.rankList = responseModel
            rankAdapter.notifyDataSetChanged()
        }
    }

    /**
     * When clearHistory fires, this blanks both views. The list becomes empty and the podium keeps
     * its three slots.
     */
    private fun handleClearHistory(event: Event<Unit>?) {
        event?.let {
            it.hasBeenHandled
            // Reset the podium to three empty placeholders
            rankAdapter.rankList = mutableListOf(TopRanks.Data(), TopRanks.Data(), TopRanks.Data())
            rankAdapter.notifyDataSetChanged()
            leaderBoardAdapter.collection = arrayListOf()
            leaderBoardAdapter.notifyDataSetChanged()
        }
    }

    override fun observer() {
        super.observer()
        // Each LiveData gets its own handler, so podium, list, reset and loading state update
        // separately.
        observe(leaderBoardViewModel.rankList,this::handleLeaderBoard)
        observe(leaderBoardViewModel.top3,this::handleTop3Rank)
        observe(leaderBoardViewModel.clearHistory,this::handleClearHistory)
        observe(leaderBoardViewModel.loading,this::handleLoading)
    }

    /**
     * A row click shows the row's detail text under the dictionary "detail" title, with the same
     * close label as the info dialog.
     */
    override fun onClicked(detail: String) {
        DialogGamificationDetail(detail, dict.getDict("detail"), dict.getDict("close")).show(parentFragmentManager, DialogGamificationDetail::class.java.name)

    }
}
