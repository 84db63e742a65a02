/*
 * Runs the GIF panel of a custom keyboard, with category browsing, GIF search, and a switch for
 * the GIF preview setting. Search text is debounced and sent to GIFViewModel. The three streams
 * that come back all drive one RecyclerView: category lists attach a grid of categories, paged
 * results attach a staggered grid of GIFs, and the recent list sets the first category tile and
 * then fetches categories again. The mode field records which adapter is attached, and the
 * settings panel hides and restores the search views based on that mode.
 */
package com.talsazo.commo.ui.keyboard.view

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.config.ConfigStore
import app.content.SwitchColors
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentKeyboardGifBinding
import com.talsazo.commo.model.ui.GIFCategoryModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.keyboard.adapter.GIFCategoryAdapter
import com.talsazo.commo.ui.keyboard.adapter.GIFDetailAdapter
import com.talsazo.commo.ui.keyboard.viewmodel.GIFViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.textChanges
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * listener is used only to ask for the full-size keyboard; gifListener receives picked GIFs and is
 * told before the settings panel opens.
 */
class GIFFragment(
    private val listener: SpacialKeyboard.KeyboardListener,
    private val gifListener: SpacialKeyboard.GIFListener
) : BaseBindingFragment<FragmentKeyboardGifBinding>() {

    companion object {
        private const val GIF_MODE_CATEGORY = 0
        private const val GIF_MODE_DETAIL = 1
        /**
         * Used both as the span count of both layout managers and as the number of leading items
         * that get the extra top margin.
         */
        private const val GIF_SPAN = 2
    }

    private val gifViewModel: GIFViewModel by viewModel()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * -1 matches neither mode, so the first emission of either stream runs its setup function.
     */
    private var mode = -1
    var isFocusSearch = false
        private set
    /**
     * Set by clearSearch so that the debounced empty query which follows skips checkGIFRecent; the
     * back arrow already calls it directly. Emptying the field by hand leaves this false, so that
     * case does call checkGIFRecent.
     */
    private var isClear = false
    /**
     * The newest recent GIF, used as the image of the recently-used tile at the head of the
     * category list.
     */
    private var lastGif: GIFModel? = null

    // region Event
    private fun clearSearch() {
        isClear = true
        binding.viewSearch.etSearch.setText("")
    }
    //endregion

    //region Adapter
    private val gifCategoryAdapter by lazy {
        // A tap only fills the search field, and the debounced watcher turns that into a search.
        // The recently-used tile writes the localized label, which search() maps to fetchGIFRecent
        // instead of fetchGIF.
        GIFCategoryAdapter { category ->
            binding.btnArrowBack.isVisible = true
            if (category.isRecently) {
                binding.viewSearch.etSearch.setText(dict.getDict("chat_keyboard_recently_used"))
            } else
                binding.viewSearch.etSearch.setText(category.name)
        }
    }
    private val gifAdapter by lazy {
        GIFDetailAdapter {
            gifListener.onSelectGIF(it)
        }
    }
    //endregion

    //region Binding
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKeyboardGifBinding =
        FragmentKeyboardGifBinding.inflate(inflater, container, false)
    //endregion

    //region Handle
    private fun handleGIFCategory(value: List<GIFCategoryModel>?) {
        // Setup runs only on a mode change, so repeated emissions don't replace the layout manager
        // and adapter.
        if (mode != GIF_MODE_CATEGORY)
            setupGIFCategory()

        // With lastGif set and five categories, the list holds six items, and the recently-used
        // tile (id -1, isRecently true) comes first.
        val list = mutableListOf<GIFCategoryModel>()
        lastGif?.let {
            list.add(
                GIFCategoryModel(
                    -1,
                    dict.getDict("chat_keyboard_recently_used"),
                    it.image,
                    it.imageUrl,
                    true
                )
            )
        }
        list.addAll(value.orEmpty())
        gifCategoryAdapter.submitList(list)
    }

    private fun handleGIFDetail(pagingData: PagingData<GIFModel>?) {
        if (mode != GIF_MODE_DETAIL)
            setupGIFDetail()

        // submitData suspends, so it runs in lifecycleScope. A null value becomes
        // PagingData.empty(), which clears the old results.
        lifecycleScope.launch {
            gifAdapter.submitData(pagingData ?: PagingData.empty())
        }
    }

    private fun handleGIFRecent(list: List<GIFModel>?) {
        // A null or empty list clears lastGif. The categories are then fetched again, so
        // handleGIFCategory rebuilds the list with or without the recent tile.
        lastGif = list?.firstOrNull()
        gifViewModel.input.fetchGIFCategory()
    }
    // endregion

    //region Setup

    private val gifItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val margin8 = resources.getDimensionPixelSize(R.dimen.margin_8)
            val margin16 = resources.getDimensionPixelSize(R.dimen.margin_16)

            // Only the first GIF_SPAN positions (the top row) get margin_16 above them.
            if (parent.getChildLayoutPosition(view) < GIF_SPAN) {
                outRect.top = margin16
            }

            // Each side gets half of margin_8, so two neighbours together have one margin_8
            // between them.
            outRect.left = margin8 / 2
            outRect.right = outRect.left
            outRect.bottom = margin8
        }
    }

    private fun setupGIFCategory() {
        mode = GIF_MODE_CATEGORY

        binding.rvSpacialKeyboard.layoutManager = GridLayoutManager(requireContext(), GIF_SPAN)
        binding.rvSpacialKeyboard.adapter = gifCategoryAdapter

        // imgPowerGyGiphy is shown only in category mode; hideSetting applies the same rule.
        binding.imgPowerGyGiphy.isVisible = true
    }

    private fun setupGIFDetail() {
        mode = GIF_MODE_DETAIL

        binding.rvSpacialKeyboard.layoutManager =
            StaggeredGridLayoutManager(GIF_SPAN, RecyclerView.VERTICAL)
        binding.rvSpacialKeyboard.adapter = gifAdapter
        binding.imgPowerGyGiphy.isVisible = false
    }

    private fun setupRecycleView() {
        // Added once in initView. The setup functions only swap the layout manager and adapter, so
        // the same offsets apply in both modes, and adding it again would stack them.
        binding.rvSpacialKeyboard.addItemDecoration(gifItemDecoration)
    }

    private fun setupSetting() {
        binding.tvSettingTitle.setTextColorExt(R.color.global_color_neutral_grey_700)
        binding.tvSettingTitle.text = dict.getDict("chat_keyboard_gif_preview_title")
        binding.tvSettingDetail.setTextColorExt(R.color.global_color_neutral_grey_500)
        binding.tvSettingDetail.text = dict.getDict("chat_keyboard_gif_preview_desc")

        // pref.globalColorPrimary must be a string that Color.parseColor accepts, otherwise it
        // throws IllegalArgumentException.
        binding.switchSetting.trackTintList = SwitchColors.instance.getSwitchColorState(
            Color.parseColor(pref.globalColorPrimary),
            ContextCompat.getColor(requireContext(), R.color.gray)
        )
        // setupView has already attached the checked-change listener. If the stored value differs
        // from the switch's state, this line fires that listener, which writes the same value back
        // and calls updateGIFSetting.
        binding.switchSetting.isChecked = pref.isPreviewGIF

        binding.btnBack.setImageTintListExt(R.color.global_color_neutral_grey_700)
        binding.btnBack.setOnClickListener {
            hideSetting()
        }
        binding.imgSetting.setImageTintListExt(R.color.global_color_neutral_grey_900)
        binding.btnSetting.setOnClickListener {
            gifListener.onChangeView()
            // The panel switches 100 ms after onChangeView. Running in lifecycleScope, the switch
            // is dropped if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(100)
                showSetting()
            }
        }
    }

    private fun setupView() {
        binding.viewSearch.layoutEtSearch.apply {
            endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            setEndIconDrawable(R.drawable.ic_clear_text_with_bg)
            setEndIconTintList(null)
        }

        binding.viewSearch.etSearch.apply {
            hint = dict.getDict("chat_keyboard_search_gif")

            // An empty query asks for recents unless it came from clearSearch. The recently-used
            // label loads recent GIFs, and any other text is a search.
            fun search(query: String) {
                if (query.isEmpty()) {
                    if (!isClear) {
                        gifViewModel.input.checkGIFRecent()
                    } else isClear = false
                } else {
                    if (query == dict.getDict("chat_keyboard_recently_used")) gifViewModel.input.fetchGIFRecent()
                    else gifViewModel.input.fetchGIF(query)
                }
            }

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    binding.btnArrowBack.isVisible = s.toString().isNotEmpty()
                }
            })

            // Focus opens the full-size keyboard. The click handler covers taps on a field that is
            // already focused, since those don't change focus.
            setOnFocusChangeListener { _, hasFocus ->
                isFocusSearch = hasFocus
                if (hasFocus)
                    listener.showFullSize()
            }
            setOnClickListener { if (isFocusSearch) listener.showFullSize() }

            // A query runs only after the text stays unchanged for 800 ms. Collection is tied to
            // the view's lifecycle. Pressing search earlier runs the query at once, and the
            // debounce still runs it again later.
            textChanges().debounce(800L).onEach {
                search(it.toString().trim())
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(text.toString().trim())
                    true
                } else false
            }
        }

        // Every toggle is saved to pref at once, and the view model is then told to apply it.
        binding.switchSetting.setOnCheckedChangeListener { _, isChecked ->
            pref.isPreviewGIF = isChecked
            gifViewModel.input.updateGIFSetting()
        }

        binding.btnArrowBack.setImageTintListExt(R.color.global_color_neutral_grey_600)
        // Clears the field and asks for recents directly; isClear stops the debounced empty query
        // from asking again.
        binding.btnArrowBack.setOnClickListener {
            clearSearch()
            gifViewModel.input.checkGIFRecent()
        }
    }

    private fun hideSetting() {
        // The arrow stays visible in detail mode even with empty text, so the user can return to
        // categories.
        binding.btnArrowBack.isVisible = binding.viewSearch.etSearch.text.toString().isNotEmpty() || mode == GIF_MODE_DETAIL
        binding.viewSearch.root.visibility = View.VISIBLE
        binding.rvSpacialKeyboard.visibility = View.VISIBLE
        binding.layoutSetting.visibility = View.GONE
        binding.imgPowerGyGiphy.isVisible = mode == GIF_MODE_CATEGORY
        binding.btnSetting.visibility = View.VISIBLE
    }

    private fun showSetting() {
        binding.btnArrowBack.visibility = View.GONE
        binding.viewSearch.root.visibility = View.GONE
        binding.rvSpacialKeyboard.visibility = View.GONE
        binding.layoutSetting.visibility = View.VISIBLE
        binding.imgPowerGyGiphy.visibility = View.GONE
        binding.btnSetting.visibility = View.GONE
    }
    //endregion

    //region Base function override
    override fun getViewModels(): List<BaseViewModel2> = listOf(gifViewModel)

    /**
     * setupView must run before setupSetting, and hideSetting comes last so the panel opens on
     * search and results, not settings.
     */
    override fun initView() {
        super.initView()

        setupView()
        setupRecycleView()
        setupSetting()
        hideSetting()
    }

    /**
     * The three streams are subscribed before the first requests, recents and the preview setting,
     * are made.
     */
    override fun observer() {
        super.observer()

        gifViewModel.apply {
            // result observer
            observe(gif, ::handleGIFDetail)
            observe(gifCategory, ::handleGIFCategory)
            observe(gifRecent, ::handleGIFRecent)

            input.checkGIFRecent()
            input.fetchGIFSetting()
        }
    }
}
//endregion
