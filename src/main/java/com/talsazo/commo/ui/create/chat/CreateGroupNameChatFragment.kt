/*
 * Lets the user name a new group chat and optionally attach a profile image before moving on to
 * the next creation step. All state (name, profile URI, upload key, image URL) lives in the shared
 * CreateChatViewModel rather than in the fragment. Each edit of the name field writes the name
 * back and redraws the hint counter, the initials avatar and the add-user button. A gallery or
 * camera pick is stored as the profile and uploaded under a new random key. A successful upload
 * then asks for a pre-signed URL for that key, and the observer displays the image from it.
 */
package com.talsazo.commo.ui.create.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentNewGroupNameBinding
import com.talsazo.commo.model.ui.SelectorModel
import com.talsazo.commo.ui.create.chat.viewmodel.CreateChatViewModel
import com.talsazo.commo.ui.dialog.ListSelectorBottomSheetDialog
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.camera.CameraActivity
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.CustomColorToolbarConfigs
import com.talsazo.core.utils.extension.NameToolbarConfigs
import com.talsazo.core.utils.extension.ToolbarConfigs
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.verifyType
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.openMediaPicker
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.setPartialTextColor
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.setupToolBarColorView
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.storage.model.response.GetPreSignedUrlResponse
import com.google.android.material.button.MaterialButton
import dictionary.Dictionary
import java.util.UUID
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CreateGroupNameChatFragment :
    BaseBindingFragment<FragmentNewGroupNameBinding>() {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so the name and image
     * chosen here are the same values that later creation fragments in that activity read.
     */
    private val createChatViewModel: CreateChatViewModel by sharedViewModel<CreateChatViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNewGroupNameBinding {
        return FragmentNewGroupNameBinding.inflate(inflater, container, false)
    }

    /**
     * Launchers are created as property initializers, so registration happens when the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val uriImage = activityResult.data?.data
            uriImage?.let {
                // Only URIs whose content passes the image type check are kept; any other pick is
                // dropped without feedback and nothing is uploaded.
                if (it.verifyType(requireContext(), ContentType.IMAGE.value)) {
                    createChatViewModel.profile = it
                    uploadImage()
                }
            }
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            // The camera screen hands back its file URI in the "RESULT_FILE" extra; unlike the
            // gallery path, no type check is applied before upload.
            val uri = activityResult.data?.getParcelableExtra<Uri>("RESULT_FILE")
            uri?.let {
                createChatViewModel.profile = it
                uploadImage()
            }
        }

    override fun observer() {
        super.observer()
        // Both observers feed the upload flow: uploadStatus fires after uploadSingleFile, and url
        // fires after the getPreSignedUrl request that a success triggers.
        observe(createChatViewModel.url, ::handlePreSignedUrl)
        observe(createChatViewModel.uploadStatus, ::handleUploadStatus)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        super.initView()
        setupToolbar()
        setupText()
        setupProfile()
        setupEdittext()
        setupBottomBar()
    }

    private fun handlePreSignedUrl(url: GetPreSignedUrlResponse?) {
        // Only the first result is used; a null response or an empty results list leaves imageUrl,
        // key and the shown image untouched.
        url?.results?.firstOrNull()?.let {
            createChatViewModel.imageUrl = it.url
            createChatViewModel.key = it.filePath
            binding.viewImageProfile.imgGroupProfile.setImageWithUrl(it.url, it.filePath)
        }
    }

    /**
     * A null status is ignored. On true, the key that uploadImage stored is used to request the
     * pre-signed URL, and the local URI is shown at once while that request is pending.
     */
    private fun handleUploadStatus(status: Boolean?) {
        status?.let {
            if (it) {
                createChatViewModel.input.getPreSignedUrl(createChatViewModel.key)
                setupProfile()
            } else {
                // On failure the chosen image and its key are dropped, so the next setupProfile
                // call falls back to initials and the create generates the image again.
                createChatViewModel.profile = null
                createChatViewModel.key = null
                requireActivity().showSnackBar("Upload image failed")
            }
        }
    }

    /**
     * Button state follows the stored name: null or empty disables it with grey colours; any other
     * value enables it with the configured primary tint and navigates on click. It is rebuilt on
     * every keystroke.
     */
    private fun setupBottomBar(): MaterialButton {
        return binding.btnAddUser.apply {
            text = dict.getDict("chat_create_room_btn_add_user")

            val name = createChatViewModel.name

            if (name.isNullOrEmpty()) {
                isEnabled = false
                setBackgroundTintListExt(R.color.global_color_neutral_grey_200)
                setTextColorExt(R.color.global_color_neutral_grey_600)
                setOnDelayClickable {

                }
            } else {
                isEnabled = true
                setBackgroundTintListExt(pref.globalColorPrimary)
                setTextColorExt(R.color.white)
                setOnDelayClickable {
                    navigateWithAction(R.id.action_createGroupNameChatFragment_to_createGroupChatFragment)
                }
            }
        }
    }

    private fun setupEdittext() {
        // A stored name is restored before the watcher below is attached, so this setText does not
        // trigger onTextChanged.
        val name = createChatViewModel.name
        name?.let {
            binding.edtGroupName.setText(it)
        }

        binding.edtGroupName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change writes the whole field back to the view model, then redraws all
                // three name-dependent views so they never lag behind the text.
                createChatViewModel.name = s.toString()
                setupText()
                setupProfile()
                setupBottomBar()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Losing focus closes the keyboard.
        binding.edtGroupName.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }

        binding.btnClear.setOnDelayClickable {
            // Clearing goes through the watcher, so the name becomes an empty string rather than
            // null; on a later view recreation the default-name branch below is therefore skipped.
            binding.edtGroupName.setText("")
        }
        // When no name is stored yet, this runs after the watcher is registered, so it fires
        // onTextChanged and the view model name becomes the default name, refreshing hint,
        // initials and button.
        if (name == null) {
            binding.edtGroupName.setText(dict.getDict("chat_create_room_group_default_name"))
        }
    }

    /**
     * A chosen image takes priority over initials. Initials are drawn only when a name exists, and
     * the image view is cleared and given a fixed background so the initials sit on a solid
     * colour.
     */
    private fun setupProfile() {
        binding.viewImageProfile.apply {
            val profile = createChatViewModel.profile
            if (profile != null) {
                imgGroupProfile.setImageURI(profile)
                tvProfileText.visibility = View.GONE
            } else {
                createChatViewModel.name?.let {
                    tvProfileText.text = it.generateProfileImage()
                    tvProfileText.visibility = View.VISIBLE
                }
                imgGroupProfile.setImageDrawable(null)
                imgGroupProfile.setBackgroundColorExt("#686DFB")
            }

            // The click listener is installed again on each redraw, which happens on every name
            // change and after each successful upload.
            btnUploadImage.setOnDelayClickable {
                // The third argument of each row is the value matched in the when block below, so
                // the two must stay in step.
                val list = listOf(
                    SelectorModel(
                        R.drawable.ic_image_outline,
                        dict.getDict("chat_photo_library"),
                        7,
                        R.color.global_color_neutral_grey_600
                    ),
                    SelectorModel(
                        R.drawable.ic_camera_outline,
                        dict.getDict("chat_camera"),
                        6,
                        R.color.global_color_neutral_grey_600
                    )
                )

                ListSelectorBottomSheetDialog.createDialog(
                    selectorList = list
                ) {
                    when (it.value) {
                        7 -> galleryLauncher.openMediaPicker(
                            ContentType.IMAGE.value
                        )

                        6 -> {
                            val activity = requireActivity()
                            // The camera opens only after the CAMERA permission is granted. A
                            // denial shows a snackbar whose action opens the app settings, because
                            // the system may not ask again.
                            activity.requestPermissions(listOf(Manifest.permission.CAMERA),
                                allow = {
                                    CameraActivity.startActivity(
                                        requireActivity(),
                                        cameraLauncher,
                                        isVideoEnable = false
                                    )
                                },
                                deny = {
                                    activity.showSnackBar(
                                        dict.getDict("android_deny_permission_camera_msg"),
                                        action = {
                                            activity.openSetting()
                                        },
                                        actionText = dict.getDict("android_setting_msg"),
                                    )
                                }
                            )
                        }
                    }
                }.show(childFragmentManager, ListSelectorBottomSheetDialog::class.java.name)
            }
        }
    }

    private fun setupText(): TextView {
        val name = createChatViewModel.name
        // A null name counts as 0 characters.
        val number = name?.length ?: 0
        // The dictionary string is used as a format pattern for the count. For a name of "Team" it
        // gets 4, and the result is wrapped as "(…)" and appended after the label.
        val limitText =
            String.format(dict.getDict("chat_create_room_group_name_limit"), number)
        val limitTextSecond = "($limitText)"
        val text = dict.getDict("chat_create_room_group_name") + " $limitTextSecond"

        return binding.tvHint.apply {
            // Only the parenthesised counter is recoloured, so limitTextSecond must appear in the
            // text exactly as built above.
            setText(text)
        }.apply { setPartialTextColor(limitTextSecond, Color.parseColor("#801F75FE")) }
    }

    private fun setupToolbar() {
        (requireActivity() as? AppCompatActivity)?.let {
            it.setupToolBarColorView(
                toolBarView = binding.layoutToolbar,
                titleView = binding.tvTitle,
                viewToTint = listOf(binding.btnBack),
                configStore = pref,
                toolbarConfigs = ToolbarConfigs(
                    nameToolbarConfigs = NameToolbarConfigs(
                        titleName = dict.getDict("chat_create_room_group_title")
                    ),
                    CustomColorToolbarConfigs()
                ),
                changeStatusBarColor = false
            )
        }

        binding.btnBack.setOnDelayClickable {
            requireActivity().onBackPressed()
        }
    }

    private fun uploadImage() {
        // If the profile URI cannot be resolved to a file, nothing is uploaded and the previous
        // key stays in place.
        val file = createChatViewModel.profile.getFile(requireContext())
        file?.let {
            val extension = it.extension
            val uuid = UUID.randomUUID()
            // The key combines a fixed folder, a random UUID and the file's own extension. A jpg
            // file yields commo/groupProfile/<uuid>.jpg, so repeated picks never reuse a key.
            val key = "commo/groupProfile/$uuid.$extension"
            // The key is stored before the upload starts so that handleUploadStatus can request
            // the pre-signed URL for this exact key.
            createChatViewModel.key = key
            createChatViewModel.input.uploadSingleFile(
                createChatViewModel.key, it
            )
        }
    }

    /**
     * Returns the shared view model as this fragment's only entry in the list.
     */
    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(createChatViewModel)
    }
}
