package com.talsazo.commo.ui.chat

import android.app.Activity
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.core.net.toFile
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.FileChatModel
import com.talsazo.commo.ui.chat.adapter.ChatAdapter
import com.talsazo.commo.ui.chat.adapter.ChatLoadingAdapter
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.StorageHelper
import com.talsazo.core.utils.extension.getDurationFromVideo
import com.talsazo.core.utils.extension.getFile
import com.talsazo.core.utils.extension.getFilename
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.openSetting
import com.talsazo.core.utils.extension.requestPermissions
import com.talsazo.core.utils.extension.showSnackBar
import com.talsazo.core.utils.extension.verifyType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.storage.utils.FileDownloader
import java.util.UUID
import app.content.PermissionHelper

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

  private var isOpenExtended = false
  /**
   * The first access reads chatListener, so that lateinit must already be assigned or access
   * throws. NONE assumes main-thread access only.
   */
  val chatAdapter: ChatAdapter by lazy(LazyThreadSafetyMode.NONE) {
    ChatAdapter(chatMainViewModel.roomType, pref, dict, chatListener)
  }
  val bottomLoadingAdapter: ChatLoadingAdapter by lazy { ChatLoadingAdapter() }

  /**
   * Both senders must be assigned before any launcher result is delivered.
   */
  private lateinit var sendLocalMessage: (String) -> ChatMainViewModel
  private lateinit var sendRemoteMessage: (String) -> ChatMainViewModel
  private lateinit var chatListener: ChatListener

  private fun activityLauncher(fragment: ChatFragment, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      // There are no request codes
      result.data?.let {
        val dataPayload = it.getParcelableArrayListExtra<MessagePayload>("data")

        // The queued message is shown locally before it is sent remotely, both under the same
        // queueId.
        val queueId = fragment.prepareQueueMessage(preShareMessage = dataPayload)
        sendLocalMessage(queueId)
        sendRemoteMessage(queueId)
        updateExtendSection()
      }
    }
  }

  /**
   * Order sets the layout: top loader, messages, bottom loader. The first access also creates
   * chatAdapter.
   */
  private val adapter: ConcatAdapter by lazy {
    ConcatAdapter(
      topLoadingAdapter,
      chatAdapter,
      bottomLoadingAdapter
    )
  }

  private fun animateExtendSection() {
    binding.apply {
      // A fresh matrix each time makes the rotation absolute (0° closed, 45° open), so repeated
      // calls never accumulate.
      val matrix = Matrix()
      // imageMatrix only takes effect with the MATRIX scale type.
      btnPlus.scaleType = ImageView.ScaleType.MATRIX
      val degree = if (isOpenExtended) 45F else 0F
      // The pivot is the drawable's centre, so the icon turns in place.
      val xPiv = btnPlus.drawable.bounds.width() / 2F
      val yPiv = btnPlus.drawable.bounds.height() / 2F
      matrix.postRotate(degree, xPiv, yPiv)
      btnPlus.imageMatrix = matrix
    }
  }

  private fun cameraLauncher(fragment: ChatFragment, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      result.data?.let { data ->
        val dataFileUri = data.getParcelableExtra<Uri>("RESULT_FILE")

        dataFileUri?.let { fileUri ->
          val file = fileUri.toFile()
          file?.let { okFile ->
            val uri = Uri.fromFile(okFile)
            var attachMessageModels = arrayListOf<FileChatModel>()
            when {
              // Case Image
              uri.verifyType(fragment.requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                attachMessageModels.add(
                  FileChatModel(
                    MessageType.Image, listOf(
                      FileChatModel.FileDescription(
                        file = okFile,
                        fileName = uri.getFilename(fragment.requireContext()),
                        mimeType = uri.getMimeType(fragment.requireContext()),
                        keyPrefix = "commo/messageGroup/${UUID.randomUUID()}.${okFile.extension}",
                        duration = null
                      )
                    )
                  )
                )
              } // Case Video
              uri.verifyType(fragment.requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                attachMessageModels.add(
                  FileChatModel(
                    MessageType.Video, listOf(
                      FileChatModel.FileDescription(
                        file = okFile,
                        fileName = uri.getFilename(fragment.requireContext()),
                        mimeType = uri.getMimeType(fragment.requireContext()),
                        keyPrefix = "commo/messageGroup/${UUID.randomUUID()}.${okFile.extension}",
                        duration = uri.getDurationFromVideo(fragment.requireContext())
                      )
                    )
                  )
                )
              }
            }
            // If the capture is neither JPEG/PNG nor MP4/MOV, the list stays empty and is still
            // queued.
            val queueId = fragment.prepareQueueMessage(fileChatModel = attachMessageModels)
            // Update local message
            sendLocalMessage(queueId)
            // Stream file
            chatViewModel.input.uploadMultipleFile(queueId, attachMessageModels)
          }
        }
      }
    }
  }

  private fun clearContent() {
    // The content is cleared first so that setupContent renders the empty state.
    chatMainViewModel.setContent(null)
    setupContent()
  }

  private var messageRefPayload: MessagePayload.MessageRefPayload? = null

  private fun clearReply() {
    binding.viewChatReply.root.apply {
      isVisible = false
      // Drops the reply reference together with hiding the view, so the next send carries no
      // reply.
      messageRefPayload = null
    }
  }

  private val downloadFile: (MessagePayload, Int) -> FragmentActivity = { message, position ->
    val activity = requireActivity()
    val onPermissionConfirmed = {
      message.payload?.let { payload ->
        val filename = if (payload.fileName.isNullOrEmpty()) {
          // gen file name
          System.currentTimeMillis().toString() +
            "." +
            payload.key?.substringAfter(".")
        } else {
          // Without a stored name, a name is built from the current millis plus everything after
          // the first "." in the key. Key "a/b.tar.gz" gives "12345.tar.gz".
          payload.fileName
        }
        filename?.let { name ->
          val uri: Uri?
          if (position == -1) {
            // A position of -1 downloads the message's own url. Any other value downloads the
            // thumbnail of that image.
            uri = payload.url?.let { link -> Uri.parse(link) }
            if (uri != null) {
              FileDownloader.downloadFile(requireActivity(), uri, name)
            } else {
              activity.showSnackBar("Download failed.", -1)
            }
          } else {
            // position must be a valid index into imageList. List.get throws when it is out of
            // range.
            uri = payload.imageList?.get(position)?.media?.thumbnail?.url?.let { link -> Uri.parse(link) }
            if (uri != null) {
              FileDownloader.downloadFile(requireActivity(), uri, name)
            } else {
              activity.showSnackBar("Download failed.", -1)
            }
          }
        }
      }
    }
    if (Build.VERSION.SDK_INT >= 33) {
      // From API 33 on, writing to shared storage needs no runtime permission, so the download
      // starts at once.
      onPermissionConfirmed()
    } else {
      activity.requestPermissions(
        PermissionHelper.storageWritePermissions().toList(),
        { onPermissionConfirmed() }
      ) {
        // When permission is denied, the snackbar offers a shortcut to the app settings.
        activity.showSnackBar(
          dict.getDict("android_deny_permission_storage_msg"),
          actionText = dict.getDict("android_setting_msg")
        ) {
          activity.openSetting()
        }
      }
    }
    activity
  }

  private fun fileLauncher(fragment: ChatFragment, result: ActivityResult) {
    if (result.resultCode == Activity.RESULT_OK) {
      val confirmAction: (Int, Long, () -> Unit, String?) -> Unit = { size, fileSize, action, singleFileName ->
        fragment.requireActivity().showSnackBar(
          message = when {
            // For one file the "s" placeholder is blanked, and every "file" in the translated text
            // is replaced by the file name when one is given. With name "a.pdf", "Share 1 file?"
            // becomes "Share 1 a.pdf?". Selections from clipData pass null, so the word stays
            // "file".
            size > 1 -> fragment.dict.getDict(
              "android_confirm_share_files",
              mapOf("number" to size.toString())
            )

            else -> fragment.dict.getDict(
              "android_confirm_share_files", mapOf(
                "number" to size.toString(),
                "s" to ""
              )
            ).replace(
              "file",
              singleFileName ?: "file"
            )
          },
          actionText = fragment.dict.getDict(
            "android_dialog_yes_btn"
          ),
          action = {
            // Check with minimum storage size
            when {
              // fileSize is the total byte count of every resolved file in the selection, checked
              // once for the whole batch.
              StorageHelper.isAvailableStorage(fileSize) -> action.invoke()
              else -> fragment.requireActivity().showSnackBar(fragment.dict.getDict("android_reject_more_storage_msg"))
            }
          }
        )
      }
      result.data?.let { data ->
        data.clipData?.let { clipData ->
          val mapUri = mutableMapOf<String, MutableList<FileChatModel.FileDescription>>()
          var fileSize = 0L
          for (i in 0 until clipData.itemCount) {
            val item = clipData.getItemAt(i)
            val uri = item.uri
            uri.getFile(fragment.requireContext())?.let { file ->
              when {
                // Case Image
                uri.verifyType(fragment.requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                  val contentType = ContentType.IMAGE
                  if (mapUri[contentType.value].isNullOrEmpty()) {
                    mapUri[contentType.value] = arrayListOf()
                  }
                  mapUri[contentType.value]?.add(
                    FileChatModel.FileDescription(
                      file = file,
                      fileName = uri.getFilename(fragment.requireContext()),
                      mimeType = uri.getMimeType(fragment.requireContext()),
                      keyPrefix = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                      duration = null
                    )
                  )
                } // Case Video
                uri.verifyType(fragment.requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                  val contentType = ContentType.VIDEO
                  if (mapUri[contentType.value].isNullOrEmpty()) {
                    mapUri[contentType.value] = arrayListOf()
                  }
                  mapUri[contentType.value]?.add(
                    FileChatModel.FileDescription(
                      file = file,
                      fileName = uri.getFilename(fragment.requireContext()),
                      mimeType = uri.getMimeType(fragment.requireContext()),
                      keyPrefix = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                      duration = uri.getDurationFromVideo(fragment.requireContext())
                    )
                  )
                } // Case Audio
                uri.verifyType(fragment.requireContext(), ContentType.MP3.value) -> {
                  val contentType = ContentType.AUDIO
                  if (mapUri[contentType.value].isNullOrEmpty()) {
                    mapUri[contentType.value] = arrayListOf()
                  }
                  mapUri[contentType.value]?.add(
                    FileChatModel.FileDescription(
                      file = file,
                      fileName = uri.getFilename(fragment.requireContext()),
                      mimeType = uri.getMimeType(fragment.requireContext()),
                      keyPrefix = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                      duration = uri.getDurationFromVideo(fragment.requireContext())
                    )
                  )
                } // Case Attachment
                else -> {
                  // Each file that is not an image, video or MP3 gets its own random key, so every
                  // such file becomes a separate message. Images, videos and audio instead share
                  // one list per content type and go out as one grouped message each.
                  val contentType = UUID.randomUUID().toString()
                  if (mapUri[contentType].isNullOrEmpty()) {
                    mapUri[contentType] = arrayListOf()
                  }
                  mapUri[contentType]?.add(
                    FileChatModel.FileDescription(
                      file = file,
                      fileName = uri.getFilename(fragment.requireContext()),
                      mimeType = uri.getMimeType(fragment.requireContext()),
                      keyPrefix = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                      duration = null
                    )
                  )
                }
              }
              // Only items whose file could be resolved add to the total. Items where getFile
              // returns null are skipped entirely.
              fileSize += file.length()
            }
          }

          // Each group's message type is decided again from the first entry's file name, not from
          // the URI check that built the group.
          val sendEvent: () -> Unit = {
            val attachMessageModels = arrayListOf<FileChatModel>()
            mapUri.values.forEach { chatModel ->
              chatModel.firstOrNull()?.fileName?.let { fileName ->
                when {
                  // is Image
                  fileName.verifyType(ContentType.JPEG.value, ContentType.PNG.value) -> {
                    attachMessageModels.add(
                      FileChatModel(
                        MessageType.Image,
                        chatModel
                      )
                    )
                  } // is Video
                  fileName.verifyType(ContentType.MP4.value, ContentType.MOV.value) -> {
                    attachMessageModels.add(
                      FileChatModel(
                        MessageType.Video,
                        chatModel
                      )
                    )
                  } // is Audio
                  fileName.verifyType(ContentType.MP3.value) -> {
                    attachMessageModels.add(
                      FileChatModel(
                        MessageType.Audio,
                        chatModel
                      )
                    )
                  } // File types
                  else -> {
                    attachMessageModels.add(
                      FileChatModel(
                        MessageType.File,
                        chatModel
                      )
                    )
                  }
                }
              }
            }
            val queueId = fragment.prepareQueueMessage(fileChatModel = attachMessageModels)
            // Update local message
            sendLocalMessage(queueId)
            // Stream file
            chatViewModel.input.uploadMultipleFile(queueId, attachMessageModels)
          }
          // Nothing is queued or uploaded until the user taps yes on the snackbar, and then only
          // if the summed size passes the storage check.
          confirmAction.invoke(clipData.itemCount, fileSize, sendEvent, null)
        }
        data.data?.let { uri ->
          uri.getFile(fragment.requireContext())?.let { file ->
            val sendEvent: () -> Unit = {
              val contentType = when {
                // Case Image
                uri.verifyType(fragment.requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                  ContentType.IMAGE
                } // Case Video
                uri.verifyType(fragment.requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                  ContentType.VIDEO
                } // Case Audio
                uri.verifyType(fragment.requireContext(), ContentType.MP3.value) -> {
                  ContentType.AUDIO
                } // Other files
                else -> {
                  ContentType.ALL
                }
              }
              val fileName = uri.getFilename(fragment.requireContext())
              val mediaDescription = listOf(
                FileChatModel.FileDescription(
                  file = file,
                  fileName = fileName,
                  mimeType = uri.getMimeType(fragment.requireContext()),
                  keyPrefix = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}",
                  duration = uri.getDurationFromVideo(fragment.requireContext())
                )
              )
              val attachMessageModels = arrayListOf(
                FileChatModel(
                  when (contentType) {
                    ContentType.IMAGE -> MessageType.Image
                    ContentType.VIDEO -> MessageType.Video
                    ContentType.AUDIO -> MessageType.Audio
                    else -> MessageType.File
                  },
                  mediaDescription
                )
              )
              val queueId = fragment.prepareQueueMessage(fileChatModel = attachMessageModels)
              // Update local message
              sendLocalMessage(queueId)
              // Stream file
              chatViewModel.input.uploadMultipleFile(queueId, attachMessageModels)
            }
            confirmAction.invoke(1, file.length(), sendEvent, uri.getFilename(fragment.requireContext()))
          }
        }
        // Runs as soon as the result arrives, before the user confirms the send.
        if (isOpenExtended) updateExtendSection()
      }
    }
  }
}
