/*
 * Builds the group-chat creation screen, where the user searches and picks people, sees the chosen
 * members and up to six of their avatars, and can set a group picture from the gallery or camera.
 * The selected people live in the activity-scoped CreateChatViewModel's users list, which drives
 * the member strip, the avatar preview, the create button and the selection marks in the recent
 * and paged people lists. Creating a group goes through checkImage. If no image has been uploaded,
 * it renders the profile layout to a PNG and uploads it, then waits for handleUploadStatus and
 * handlePreSignedUrl to store the URL and key. checkImage then runs again, opens ChatActivity and
 * finishes the host activity.
 */
package com.talsazo.commo.ui.create.chat

import android.Manifest
import android.app.Activity.RESULT_OK
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentNewGroupChatBinding
import com.talsazo.commo.model.ui.GroupModel
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.ui.chat.ChatActivity
import com.talsazo.commo.ui.create.adapter.MemberAdapter
import com.talsazo.commo.ui.create.adapter.PeopleAdapter
import com.talsazo.commo.ui.create.adapter.RecentAdapter
import com.talsazo.commo.ui.create.chat.viewmodel.CreateChatViewModel
import com.talsazo.commo.ui.dialog.ListSelectorBottomSheetDialog
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel
import com.talsazo.core.model.ContentType
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.utils.extension.convertBitmapToFile
import com.talsazo.core.utils.extension.convertBitmapToFilePNG
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.openMediaPicker
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.core.utils.extension.takePhoto
import com.talsazo.core.utils.extension.textChanges
import com.talsazo.core.utils.extension.verifyType
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import com.google.android.material.textfield.TextInputLayout
import app.config.ConfigStore
import dictionary.Dictionary
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.content.PermissionHelper
import java.util.UUID

class CreateGroupChatFragment : BaseBindingFragment<FragmentNewGroupChatBinding>() {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Scoped to the host activity rather than this fragment, so users, name, profile, key and
     * imageUrl outlive this fragment's view.
     */
    private val createChatViewModel by sharedViewModel<CreateChatViewModel>(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )
    /**
     * True only while create is generating the group picture from the profile layout. The upload
     * and pre-signed URL handlers use it to decide whether to continue into checkImage or only
     * refresh the preview. Only a failed upload resets it.
     */
    private var isGenerateImage = false
    /**
     * True while a non-empty query is active; the people load-state listener shows the not-found
     * panel only when this is set.
     */
    private var searchFlag = false
    /**
     * Last query sent to fetchPeople, so that the same non-empty text reaching the search callback
     * twice (debounce plus the IME search key) fetches only once.
     */
    private var searchWord = ""

    /**
     * Accepts a picked URI only if verifyType reports it as an image. The URI is stored as the
     * profile and uploaded at once, which also assigns the view model key.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let { uri ->
                if (uri.verifyType(requireContext(), ContentType.IMAGE.value)) {
                    createChatViewModel.profile = uri
                    uploadImage()
                }
            }
        }
    }

    /**
     * Reads the camera result's "data" extra as a Bitmap, writes it to a file and uploads that
     * file's URI the same way as a gallery pick.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.extras?.get("data")?.let { data ->
                val bitmap = data as Bitmap
                val uri = bitmap.convertBitmapToFile(requireContext()).toUri()
                createChatViewModel.profile = uri
                uploadImage()
            }
        }
    }

    /**
     * Recent rows come first, then the paged people, in one RecyclerView. Non-isolated view types
     * let both child adapters share one view-type space.
     */
    private val adapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            recentAdapter, peopleAdapter
        )
    }

    /**
     * Toggles one person. The same person can sit in both the recent and the people list, so each
     * adapter is searched and its row updated. Example: an unselected model flips to true, both
     * matching rows are marked and redrawn, and the model is added to users. Deselecting removes
     * the users entry found by id. The member strip, avatar preview and create button are then
     * refreshed from users.
     */
    private val onSelectPeople: (PeopleModel) -> Unit = { model ->
        val isSelect = !model.isSelect

        val recentPosition = recentAdapter.findPosition(model)
        if (recentPosition >= 0) {
            recentAdapter.data[recentPosition].isSelect = isSelect
            recentAdapter.notifyItemChanged(recentPosition)
        }

        val peoplePosition = peopleAdapter.findPosition(model)
        if (peoplePosition >= 0) {
            // Mutates the item held in the current paging snapshot in place instead of submitting
            // new paging data, then redraws only that row.
            peopleAdapter.snapshot().items[peoplePosition].isSelect = isSelect
            peopleAdapter.notifyItemChanged(peoplePosition)
        }

        val position = createChatViewModel.users.indexOf(
            createChatViewModel.users.firstOrNull { it.id == model.id }
        )

        when (isSelect) {
            true -> {
                model.isSelect = isSelect
                createChatViewModel.users.add(model)
            }

            else -> createChatViewModel.users.removeAt(position)
        }

        syncMember()
        syncProfile()
        setupBottomBar()
    }

    /**
     * The listener runs on every load-state change. Once the source refresh is idle with no items
     * during a search, it shows the not-found panel, with the current search text formatted into
     * its description. Once idle with items, it passes users to compareSelected and hides the
     * panel. An empty result with no active search changes nothing.
     */
    private val peopleAdapter by lazy {
        PeopleAdapter(pref, true, onSelectPeople).apply {
            addLoadStateListener { combinedLoadStates ->
                if (combinedLoadStates.source.refresh is LoadState.NotLoading && itemCount < 1) {
                    if (searchFlag) {
                        binding.layoutSearchNotFound.root.isVisible = true
                        binding.layoutSearchNotFound.tvTitle.text = dict.getDict("chat_search_not_found_title")
                        binding.layoutSearchNotFound.tvDescription.text = String.format(dict.getDict("chat_search_not_found_desc"), binding.searchBox.layoutEtSearch.editText?.text.toString())
                    }
                } else if (combinedLoadStates.source.refresh is LoadState.NotLoading) {
                    compareSelected(
                        selectedData = createChatViewModel.users
                    )
                    binding.layoutSearchNotFound.root.isVisible = false
                }
            }
        }
    }

    private val recentAdapter by lazy {
        RecentAdapter(pref, onSelectPeople)
    }

    /**
     * Removing a member chip deletes that person from users. syncList is called here, unlike in
     * onSelectPeople, because the rows in the recent and people lists were not touched directly
     * and must pick up the change from users.
     */
    private val memberAdapter by lazy {
        MemberAdapter { model ->
            val position = createChatViewModel.users.indexOf(
                createChatViewModel.users.firstOrNull { it.id == model.id }
            )

            if (position >= 0) {
                createChatViewModel.users.remove(model)
            }

            syncMember()
            syncList()
            syncProfile()
            setupBottomBar()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedState: Bundle?
    ): FragmentNewGroupChatBinding {
        return FragmentNewGroupChatBinding.inflate(inflater, parent, false)
    }

    /**
     * The button is enabled only when at least one user is selected. In the empty case the click
     * action is replaced with a no-op, so a stale checkImage handler cannot fire. It must be
     * re-run after every change to users.
     */
    private fun setupBottomBar() = binding.btnCreate.apply {
        text = dict.getDict("chat_create_room_btn_new_group")
        if (createChatViewModel.users.isEmpty()) {
            isEnabled = false
            setBackgroundTintListExt(colorRes = R.color.global_color_neutral_grey_200)
            setTextColorExt(colorRes = R.color.global_color_neutral_grey_600)
            setOnDelayClickable { }
        } else {
            isEnabled = true
            setBackgroundTintListExt(pref.globalColorPrimary)
            setTextColorExt(colorRes = R.color.white)
            setOnDelayClickable { checkImage() }
        }
    }

    /**
     * Wires the back button and search. An empty query restores the member strip, recent section
     * and avatar preview and fetches the unfiltered list. A new non-empty query hides them and
     * fetches filtered people. Example: typing "ann" emits "ann" once after the debounce. Pressing
     * search then passes "ann" again, which is skipped because searchWord already equals it. An
     * empty value always refetches.
     */
    private fun setupToolbar() = binding.apply {
        (requireActivity() as? AppCompatActivity)?.setupToolBarColorView(
            toolBarView = layoutToolbar,
            viewToTint = listOf(btnBack),
            configStore = pref
        )

        btnBack.setOnDelayClickable { requireActivity().onBackPressed() }

        val searchCallback: (String?) -> Unit = { value ->
            if (value.isNullOrEmpty()) {
                searchWord = ""
                searchFlag = false

                binding.rvMember.isVisible = true
                recentAdapter.isVisible(true)
                binding.viewImageProfile.root.isVisible = true


                createChatViewModel.input.fetchPeople()
            } else if (searchWord != value) {
                searchFlag = true
                searchWord = value

                binding.viewImageProfile.root.isVisible = false
                binding.rvMember.isVisible = false
                recentAdapter.isVisible(false)


                createChatViewModel.input.fetchPeople(value)
            }
        }

        binding.apply {
            searchBox.layoutEtSearch.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            searchBox.layoutEtSearch.setEndIconDrawable(R.drawable.ic_clear_text)

            searchBox.etSearch.hint = dict.getDict("chat_search_title")
            // Each text change waits 1000 ms of quiet before the trimmed text reaches
            // searchCallback, so fast typing triggers one fetch.
            searchBox.etSearch.textChanges()
                .debounce(1000)
                .onEach { text -> searchCallback.invoke(text.toString().trim()) }
                .launchIn(lifecycleScope)

            // The IME search key hides the keyboard and runs the callback immediately without
            // waiting for the debounce. It returns true to consume only that action.
            searchBox.layoutEtSearch.editText?.setOnEditorActionListener { textView, id, _ ->
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    searchCallback.invoke(textView.text.toString().trim())
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    private fun setupRecyclerView() = binding.apply {
        rvMember.adapter = memberAdapter
        rvPeople.adapter = adapter
    }

    /**
     * Passes users to both list adapters so their rows can reflect the current selection after a
     * removal from the member strip.
     */
    private fun syncList() {
        recentAdapter.compareSelected(
            selectedData = createChatViewModel.users
        )
        peopleAdapter.compareSelected(
            selectedData = createChatViewModel.users
        )
    }

    /**
     * Submits a fresh ArrayList copy, so later mutations of users do not change the list the
     * member adapter was given.
     */
    private fun syncMember(): Any {
        return memberAdapter.submitList(
            ArrayList(createChatViewModel.users)
        )
    }

    /**
     * Fills six fixed avatar slots from the first six users. Slot n is shown only if user n
     * exists. Example: with three users, slots 1 to 3 load images and slots 4 to 6 are hidden.
     * Each image uses thumb_user as placeholder and error fallback.
     */
    private fun syncProfile() = binding.viewImageProfile.apply {
        createChatViewModel.users.take(6).let { user ->
            val default = R.drawable.thumb_user
            user.getOrNull(0)?.let { profile ->
                imgProfile1.isVisible = true
                imgProfile1.setImageWithUrl(
                    url = profile.image,
                    cacheKey = profile.key,
                    errorId = default,
                    placeholderId = default
                )
            } ?: kotlin.run {
                imgProfile1.isVisible = false
            }
            user.getOrNull(1)?.let { profile ->
                imgProfile2.isVisible = true
                imgProfile2.setImageWithUrl(
                    url = profile.image,
                    cacheKey = profile.key,
                    errorId = default,
                    placeholderId = default
                )
            } ?: kotlin.run {
                imgProfile2.isVisible = false
            }

            user.getOrNull(2)?.let { profile ->
                imgProfile3.isVisible = true
                imgProfile3.setImageWithUrl(
                    url = profile.image,
                    cacheKey = profile.key,
                    errorId = default,
                    placeholderId = default
                )
            } ?: kotlin.run {
                imgProfile3.isVisible = false
            }

            user.getOrNull(3)?.let { profile ->
                imgProfile4.isVisible = true
                imgProfile4.setImageWithUrl(
                    url = profile.image,
                    cacheKey = profile.key,
                    errorId = default,
                    placeholderId = default
                )
            } ?: kotlin.run {
                imgProfile4.isVisible = false
            }

            user.getOrNull(4)?.let { profile ->
                imgProfile5.isVisible = true
                imgProfile5.setImageWithUrl(
                    url = profile.image,
                    cacheKey = profile.key,
                    errorId = default,
                    placeholderId = default
                )
            } ?: kotlin.run {
                imgProfile5.isVisible = false
            }

            user.getOrNull(5)?.let { profile ->
                imgProfile6.isVisible = true
                imgProfile6.setImageWithUrl(
                    url = profile.image,
                    cacheKey = profile.key,
                    errorId = default,
                    placeholderId = default
                )
            } ?: kotlin.run {
                imgProfile6.isVisible = false
            }
        }
    }

    /**
     * Draws the group picture preview. When a profile URI exists, that image is shown and the
     * initials hidden. Otherwise, the initials from name (if any) are shown over the fixed
     * background color. It also wires the upload button to a bottom sheet whose value 7 opens the
     * image picker and value 6 opens the camera.
     */
    private fun setupProfile() = binding.viewImageProfile.apply {
        createChatViewModel.name?.let { value ->
            binding.tvProfileText.text = value.generateProfileImage()
        }
        // Cleared first so an image from an earlier call does not remain behind the new state.
        binding.imgGroupProfile.setImageDrawable(null)
        binding.imgGroupProfile.setBackgroundColorExt(color = "#686DFB")

        when {
            createChatViewModel.profile != null -> {
                imgGroupProfile.setImageURI(createChatViewModel.profile)
                tvProfileText.isGone = true
            }

            else -> {
                createChatViewModel.name?.let { value ->
                    tvProfileText.text = value.generateProfileImage()
                    tvProfileText.isVisible = true
                }
                imgGroupProfile.setImageDrawable(null)
                imgGroupProfile.setBackgroundColorExt(color = "#686DFB")
            }
        }

        btnUploadImage.setOnDelayClickable {
            val color = R.color.global_color_neutral_grey_600
            ListSelectorBottomSheetDialog.createDialog(
                selectorList = listOf(
                    SelectorModel(
                        icon = R.drawable.ic_image_outline,
                        title = dict.getDict("chat_photo_library"),
                        value = 7,
                        iconColor = color
                    ),
                    SelectorModel(
                        icon = R.drawable.ic_camera_outline,
                        title = dict.getDict("chat_camera"),
                        value = 6,
                        iconColor = color
                    )
                ),
                onItemSelected = { selector ->
                    when (selector.value) {
                        // The camera path needs the CAMERA permission. A denial shows a snackbar
                        // whose action opens the app settings.
                        6 -> {
                            val activity = requireActivity()
                            activity.requestPermissions(
                                permissions = listOf(Manifest.permission.CAMERA),
                                allow = {
                                    cameraLauncher.takePhoto()
                                },
                                deny = {
                                    activity.showSnackBar(
                                        message = dict.getDict("android_deny_permission_camera_msg"),
                                        actionText = dict.getDict("android_setting_msg"),
                                        action = { activity.openSetting() }
                                    )
                                }
                            )
                        }

                        // The gallery path requests no permission here and opens the media picker
                        // restricted to image content.
                        7 -> {
                            requireActivity().run {
                                galleryLauncher.openMediaPicker(
                                    fileType = ContentType.IMAGE.value
                                )
                            }
                        }
                    }
                }
            ).show(childFragmentManager, ListSelectorBottomSheetDialog::class.java.name)
        }
    }

    /**
     * Runs in two passes. With neither key nor imageUrl set, it shows progress, raises
     * isGenerateImage, draws layoutProfile to a PNG, sets it as the profile and uploads it, then
     * returns. Either value being set skips generation. After handlePreSignedUrl fills them, the
     * second call builds the group and leaves.
     */
    private fun checkImage() {
        if (createChatViewModel.key == null && createChatViewModel.imageUrl == null) {
            val activity = requireActivity()
            // Without an uploaded image, the profile layout is rendered and uploaded as the group image
            val generateImage = {
                dialogProgress.showDialog()
                isGenerateImage = true
                val bitmap = binding.layoutProfile.drawToBitmap()
                val uri = bitmap.convertBitmapToFilePNG(requireContext()).toUri()
                createChatViewModel.profile = uri
                uploadImage()
            }
            // On Android 13 (TIRAMISU) and later, generation runs directly. Earlier versions first
            // ask for the storage write permissions from PermissionHelper, and a denial only shows
            // a settings snackbar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                generateImage.invoke()
            } else {
                activity.requestPermissions(
                    permissions = PermissionHelper.storageWritePermissions().toList(),
                    allow = {
                        generateImage.invoke()
                    },
                    deny = {
                        activity.showSnackBar(
                            message = dict.getDict("needs_photos_access"),
                            actionText = dict.getDict("android_setting_msg"),
                            action = { activity.openSetting() }
                        )
                    }
                )
            }
            return
        }

        // The group carries the name, image URL, image key and the selected users. The progress
        // dialog from generation is dismissed and the host activity finished, so back from the
        // chat does not return here.
        ChatActivity.startActivity(
            activity = requireActivity(),
            roomType = MessageGroupType.Group.value,
            canBack = true,
            group = GroupModel(
                name = createChatViewModel.name,
                imageUrl = createChatViewModel.imageUrl,
                imageKey = createChatViewModel.key,
                member = createChatViewModel.users
            )
        )
        dialogProgress.dismissDialog()
        requireActivity().finish()
    }

    /**
     * Builds the storage key from a random UUID and the file's extension. Example: a PNG file
     * gives "commo/groupProfile/<uuid>.png". The key is stored before the upload result arrives
     * through uploadStatus. If the profile yields no file, nothing is uploaded and key is
     * unchanged.
     */
    private fun uploadImage() {
        createChatViewModel.profile.getFile(requireContext())?.let { file ->
            val code = UUID.randomUUID()
            val type = file.extension
            createChatViewModel.apply {
                key = "commo/groupProfile/${code}.${type}"
                input.uploadSingleFile(key, file)
            }
        }
    }

    override fun getViewModels(): List<BaseViewModel> {
        return listOf(createChatViewModel)
    }

    /**
     * Syncs the member strip and avatars last, so a selection already held by the shared view
     * model shows as soon as the view is built.
     */
    override fun initView() {
        super.initView()
        setupToolbar()
        setupProfile()
        setupRecyclerView()
        setupBottomBar()
        syncMember()
        syncProfile()
    }

    /**
     * Subscribes to people, recent, pre-signed URL and upload status first, then starts the first
     * unfiltered people fetch and the recent fetch.
     */
    override fun observer() {
        super.observer()

        observe(createChatViewModel.people, ::handlePeopleList)
        observe(createChatViewModel.recent, ::handleRecentList)
        observe(createChatViewModel.url, ::handlePreSignedUrl)
        observe(createChatViewModel.uploadStatus, ::handleUploadStatus)


        createChatViewModel.input.fetchPeople()
        createChatViewModel.input.fetchRecent()
    }

    /**
     * A null status is ignored. Success requests a pre-signed URL for the current key; for a
     * user-picked image it also re-runs setupProfile to show the new profile. Failure clears
     * profile, key and isGenerateImage, so the preview falls back to initials and the next create
     * generates again.
     */
    private fun handleUploadStatus(response: Boolean?) {
        when {
            response != null -> {
                if (response) {
                    when {
                        isGenerateImage -> createChatViewModel.input.getPreSignedUrl(createChatViewModel.key)
                        else -> {
                            createChatViewModel.input.getPreSignedUrl(createChatViewModel.key)
                            setupProfile()
                        }
                    }
                } else {
                    // On failure the chosen profile and key are cleared so the preview falls back to
                    // initials and the next create generates the image again.
                    createChatViewModel.profile = null
                    createChatViewModel.key = null
                    isGenerateImage = false
                    dialogProgress.dismissDialog()
                    requireActivity().showSnackBar("Upload image failed")
                }
            }

            else -> Unit
        }
    }

    /**
     * A non-empty list gets a header row with the recent-section title placed before it. A null or
     * empty list leaves the recent adapter cleared with no header.
     */
    private fun handleRecentList(model: List<PeopleModel>?) {
        val list = arrayListOf<PeopleModel>()
        when {
            !model.isNullOrEmpty() -> {
                // The header is a PeopleModel with only the dictionary title as its second
                // argument and isHeader set, so the adapter can draw it as a section title.
                list.add(PeopleModel(null, dict.getDict("chat_create_room_section_recent"), null, null).apply {
                    isHeader = true
                })
                list.addAll(model)
            }
        }

        recentAdapter.apply {
            clear()
            addAll(list)
        }
    }

    /**
     * Hands new paging data to the people adapter, then waits 200 ms and scrolls to the top so a
     * new result set starts at its first row. A null value skips the submit but still scrolls.
     */
    private fun handlePeopleList(model: PagingData<PeopleModel>?) {
        lifecycleScope.launch {
            model?.let { peopleAdapter.submitData(lifecycle, it) }
            delay(200)
            binding.rvPeople.smoothScrollToPosition(0)
        }
    }

    /**
     * Uses only the first result. Its URL and filePath replace imageUrl and key and are shown in
     * the group image. During generation it then calls checkImage again, which now sees both
     * values and opens the chat. An empty result list changes nothing.
     */
    private fun handlePreSignedUrl(response: GetPreSignedUrlResponse?) {
        when {
            response != null -> response.results.firstOrNull()?.let { model ->
                createChatViewModel.imageUrl = model.url
                createChatViewModel.key = model.filePath

                when {
                    isGenerateImage -> {
                        binding.viewImageProfile.imgGroupProfile.setImageWithUrl(
                            url = model.url,
                            cacheKey = model.filePath
                        )
                        checkImage()
                    }

                    else -> {
                        binding.viewImageProfile.imgGroupProfile.setImageWithUrl(
                            url = model.url,
                            cacheKey = model.filePath
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}
