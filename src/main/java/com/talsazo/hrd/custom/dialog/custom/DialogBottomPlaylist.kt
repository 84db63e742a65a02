/*
 * Shows a bottom sheet of playlist actions, where each string key in menuList becomes a row with
 * translated text and an icon picked by key. When initView runs, setView adds the rows in list
 * order and drops the divider under the last one. Tapping a row sends the key, the
 * playlistContentSetting and the position given at construction to the ClickListener, then
 * dismisses the sheet. The companion holds two ready-made key lists that callers can pass as
 * menuList. onCreate makes the sheet wrap its content.
 */
package com.talsazo.hrd.custom.dialog.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.base.BaseBottomSheetDialog
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting
import com.talsazo.hrd.databinding.VhItemListMinimalBinding
import com.talsazo.hrd.databinding.ViewDailogBottomSheetItemListBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import dictionary.Dictionary
import org.koin.android.ext.android.inject

class DialogBottomPlaylist(
    val clickListener: ClickListener,
    val menuList: ArrayList<String>,
    val playlistContentSetting: PlaylistContentSetting? = null,
    val position: Int = 0
): BaseBottomSheetDialog<ViewDailogBottomSheetItemListBinding>() {
    companion object {
        val menuUploadList : ArrayList<String> = arrayListOf(
            "upload_cover", "mixed"
        )
        val menuListPlaylist : ArrayList<String> = arrayListOf(
            "create_new_playlist", "duplicate_playlist"
        )
    }

    val dict : Dictionary by inject()

    /**
     * The setting may be null and the position defaults to 0, as passed to the dialog's
     * constructor; the dialog never changes either one.
     */
    interface ClickListener{
        fun onDialogBottomListMenuItemClicked(itemClickedName: String, playlistContentSetting: PlaylistContentSetting? = null, itemPosition: Int)
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ViewDailogBottomSheetItemListBinding {
        return ViewDailogBottomSheetItemListBinding.inflate(layoutInflater)
    }

    /**
     * This is computed during construction from dict. It relies on dict being declared above it,
     * because property initializers run in declaration order.
     */
    val deleteDict = String.format(dict.getDict("delete_xx"), dict.getDict("playlist"))

    /*
   * creates text with icon views
   * */
    private fun getItemViewTextAndImage(itemName: String, isLast: Boolean): View {
        val binding = VhItemListMinimalBinding.inflate(layoutInflater)

        binding.tvItemListName.text = dict.getDict(itemName)

        // Every branch matches a raw key except deleteDict, which is already-translated text, so a
        // menu entry only gets the remove icon there if it equals that formatted string. Any key
        // with no branch yields 0.
        val iconRes = when(itemName){

            "upload_cover" ->{
                R.drawable.ic_image
            }

            "mixed" -> {
                R.drawable.ic_random
            }

            "change_to_unremovable", "manage_playlist" -> {
                R.drawable.ic_manage_list
            }

            "remove_from_playlist", deleteDict, "remove_recommend",
            "cancel_unremovable" -> {
                R.drawable.ic_remove_video_btn
            }

            "recommend" ->{
                R.drawable.ic_learning_star
            }

            "add_content", "ask_to_add_content",
            "add_to_playlist", "create_new_playlist" ->{
                R.drawable.ic_add_thin_36
            }

            "duplicate_playlist" ->{
                R.drawable.ic_duplicate_playlist
            }

            "setting_playlist" ->{
                R.drawable.ic_setting_playlist
            }
            "change_to_public_type" -> {
                R.drawable.ic_change_to_public
            }
            else ->{
                0
            }
        }

        // The last row has no divider below it, so the list does not end with a stray line.
        if (isLast) binding.lineBottom.visibility = View.GONE

        // A 0 from the mapping above hides the image view and leaves a text-only row.
        if (iconRes != 0 )
            binding.imgItemList.setImageDrawableExt(iconRes)
        else
            binding.imgItemList.visibility = View.GONE

        binding.root.setOnClickWithDebounce {
            clickListener.onDialogBottomListMenuItemClicked(
                itemName,
                playlistContentSetting,
                position
            )
            dismiss()
        }

        return binding.root
    }

    private fun setView() = binding.run {
        // As in the other list dialog, hasNext after taking an item marks the final row. For the
        // two-entry preset lists, only the second row drops its divider.
        val iterator = menuList.iterator()
        for (itemName in iterator)
            layoutItemList.addView(getItemViewTextAndImage(itemName, !iterator.hasNext()))

    }

    override fun initView() {
        super.initView()

        isCancelable = true

        setView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the sheet sizes to its rows rather than a fixed height.
        heightState = HeightState.WARP_CONTENT
    }
}
