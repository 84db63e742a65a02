/*
 * Shows a QR code screen: a toolbar, a tab strip over a ViewPager2 whose pages come from
 * QrCodeAdapter, and a profile card that can be saved as an image. initView builds the toolbar,
 * pager, tabs and card in that order, and observer subscribes to the activity-scoped
 * QrCodeViewModel. Each non-null qrCode string is rendered into imgQrcode, and each non-null
 * eventCapture value starts download. The Long it carries becomes the saved file's name. The
 * activity intent's "MODE" extra, 1 when absent, decides tab visibility and the toolbar title.
 */
package com.talsazo.hrd.ui.main.qrcode5

import android.annotation.SuppressLint
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.FragmentQrCodeBinding
import com.talsazo.hrd.extension.visible
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import qrcode.QrGenerator
import app.config.ConfigStore
import app.content.PermissionHelper
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.io.FileOutputStream

class QrCodeFragment :
  BaseBindingFragment<FragmentQrCodeBinding>() {
  override fun getViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): FragmentQrCodeBinding = FragmentQrCodeBinding.inflate(inflater, container, false)

  override fun getViewModels(): List<BaseViewModel2> = emptyList()

  private val pref: ConfigStore by inject()

  @SuppressLint("UseCompatLoadingForDrawables")
  private fun setupTab() {
    // Each pair is a tab label and icon, indexed by page position. The pager must not have more
    // pages than this list, or the mediator below goes out of bounds.
    val tabIcon =
      listOf(
        Pair(dict.getDict("my_qr") ,R.drawable.ic_outline_qr_code_24),
        Pair(dict.getDict("scan"), R.drawable.ic_baseline_crop_free_24px)
      )

    // Tabs are shown only in mode 1. Any other mode, such as 2 for scanning, hides them and leaves
    // the pager on its current page.
    binding.tlQrCode.isVisible = requireActivity().intent.getIntExtra("MODE", 1) == 1

    // Color.parseColor throws IllegalArgumentException if the configured primary color is not a
    // valid color string.
    binding.tlQrCode.setSelectedTabIndicatorColor(Color.parseColor(pref.globalColorPrimary))

    binding.tlQrCode.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
      override fun onTabSelected(tab: TabLayout.Tab) {
        val selectedColor = ContextCompat.getColor(requireContext(), R.color.textPrimary)
        // SRC_ATOP paints the color only where the icon is opaque, so its shape stays and only its
        // hue changes.
        tab.icon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
          selectedColor,
          BlendModeCompat.SRC_ATOP
        )
      }

      override fun onTabReselected(tab: TabLayout.Tab) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
        val unselectedColor = ContextCompat.getColor(requireContext(), R.color.darkGray)
        tab.icon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
          unselectedColor,
          BlendModeCompat.SRC_ATOP
        )
      }

    })

    // attach() needs the pager's adapter to be set already, which is why initView calls
    // setupViewPager before setupTab.
    TabLayoutMediator(binding.tlQrCode, binding.vpQrCode) { tab, position ->
      tab.text = tabIcon[position].first
      tab.icon = ContextCompat.getDrawable(requireContext(), tabIcon[position].second)
    }.attach()

    // Restores the tab index kept in the shared view model, so the selection survives this
    // fragment's view being recreated.
    binding.tlQrCode.selectTab(binding.tlQrCode.getTabAt(qrCodeViewModel.tab))
  }

  private fun setupToolbar() {
    // Mode 2 gets the scan title; every other value, including the default 1, gets the plain QR
    // code title.
    val title =
      if (requireActivity().intent.getIntExtra("MODE", 1) == 2) dict.getDict("scan_qr_code")
      else dict.getDict("qr_code")

    binding.toolBar.bind(
      activity = requireActivity(),
      {
        setImageResource(R.drawable.ic_baseline_arrow_back_24px)
        setOnDelayClickable {
          // Go back
          requireActivity().onBackPressed()
        }
        visible()
      },
      title = title,
      pref = pref
    )
  }

  /**
   * Lazy because viewLifecycleOwner only exists once the view is created. It is first read in
   * setupViewPager, during initView.
   */
  private val adapter: QrCodeAdapter by lazy {
    QrCodeAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
  }

  private fun setupViewPager() {
    binding.vpQrCode.adapter = adapter
    // Swiping is off, so pages change only when a tab is selected.
    binding.vpQrCode.isUserInputEnabled = false
  }

  private val qrCodeViewModel by sharedViewModel<QrCodeViewModel>()

  override fun initView() {
    super.initView()
    setupToolbar()
    setupViewPager()
    setupTab()
    setupDownloadQrCode()
  }

  override fun observer() {
    super.observer()
    qrCodeViewModel.apply {
      this@QrCodeFragment.observe(qrCode, ::handleQrCode)
      this@QrCodeFragment.observe(eventCapture, ::capture)
    }
  }

  private fun capture(action: Long?) {
    // Null emissions are ignored. A value like 1700 is passed on and yields the file name
    // "IMG_1700.jpg".
    action?.let(download)
  }

  /**
   * A null code leaves the previously drawn bitmap in place.
   */
  private fun handleQrCode(qrCode: String?) {
    if (qrCode != null) {
      binding.imgQrcode.setImageBitmap(
        QrGenerator(qrCode, "TEXT_TYPE", 1024).getBitmap(0)
      )
    }
  }

  private val dict: Dictionary by inject()

  /**
   * Inserts a MediaStore row under Pictures, marked pending, writes the JPEG at quality 100, then
   * clears the pending flag so the image becomes visible. If insert returns null, nothing is
   * written or updated.
   */
  @RequiresApi(Build.VERSION_CODES.Q)
  private fun saveImage(timeserve: Long, bitmap: Bitmap) {
    val fileName = "IMG_${timeserve}.jpg"
    val values =
      ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
          put(MediaStore.Images.Media.IS_PENDING, 1)
        }
      }
    val resolver = requireActivity().contentResolver
    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

    val imageOutputStream = imageUri?.let { resolver.openOutputStream(it) }

    imageOutputStream?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

    // Cleared so the update below sends only IS_PENDING and does not rewrite the name, type or
    // path.
    values.clear()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      values.put(MediaStore.Images.Media.IS_PENDING, 0)
    }
    if (imageUri != null) {
      resolver.update(imageUri, values, null, null)
    }
  }

  /**
   * Writes straight into the public Pictures directory, which needs the write permission requested
   * in download.
   */
  private fun saveImageLegacy(timeserve: Long, bitmap: Bitmap) {
    val fileName = "IMG_${timeserve}.jpg"
    val root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    val file = File(root, fileName)
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
  }

  /**
   * Requests storage permission, then renders layoutDownload as it is now drawn and saves it. The
   * method depends on the API level: MediaStore on Q and later, a direct file below Q. A snackbar
   * follows the save. On denial, the snackbar's action opens the app's settings.
   */
  private val download: (action: Long) -> FragmentActivity = { timeServe ->
    val activity = requireActivity()
    activity.requestPermissions(
      permissions = PermissionHelper.storageWritePermissions(),
      allow = {
        val bitmap = binding.layoutDownload.drawToBitmap()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          saveImage(timeServe, bitmap)
        } else {
          saveImageLegacy(timeServe, bitmap)
        }
        activity.showSnackBar(dict.getDict("download_complete"), Snackbar.LENGTH_SHORT)
      },
      deny = {
        activity.showSnackBar(
          message = dict.getDict("needs_photos_access"),
          actionText = dict.getDict("android_setting_msg"),
          action = { activity.openSetting() }
        )
      }
    )
    activity
  }

  /**
   * Fills the downloadable card from ConfigStore: logo URL, background tint from the primary
   * color, and the name as first and last name joined by one space.
   */
  private fun setupDownloadQrCode() {

    binding.apply {
      imgLogo.setImageWithUrl(url = pref.logo)
      layoutLogo.setBackgroundTintListExt(pref.globalColorPrimary)
      tvName.text = "${pref.profileFirstName} ${pref.profileLastName}"
      tvPosition.text = pref.profilePosition
    }
  }
}
